package com.brabefen.AutoDownload

import android.content.Intent
import android.net.Uri
import com.brabefen.FinalDashBoard.DashBoardFinal
import com.brabefen.Network.Urls

/**
 * Auto Sender is not on the store: opens its download link for the user to install it.
 */
class AutoSender(dashBoard: DashBoardFinal) {
    init {
        dashBoard.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(Urls.BASE_URL + "download/AutoSender.apk")))
    }
}

package com.brabefen.Login

import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings

/**
 * Opens the system wireless settings without finishing the login activity, so Back returns to it.
 */
class WifiSettingsListener(private val listener: MobileClickListener) :
        DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, id: Int) {
        // When the user taps Yes, launch the wireless settings activity
        listener.activity.startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS))
    }
}

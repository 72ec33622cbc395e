package com.brabefen.FinalDashBoard

import android.content.Intent
import android.net.Uri
import java.net.URLEncoder

/**
 * Opens a chat with +91<phone> in the given WhatsApp app, with msg filled in. Does nothing when
 * that app is not installed.
 */
internal fun openWhatsappChat(dashboard: DashBoardFinal, whatsappPackage: String, phone: CharSequence?, msg: String) {
    val url = "https://api.whatsapp.com/send?phone=+91" + phone + "&text=" + URLEncoder.encode(msg, "UTF-8")
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(whatsappPackage)
    if (intent.resolveActivity(dashboard.packageManager) != null) {
        dashboard.startActivity(intent)
    }
}

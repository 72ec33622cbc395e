/*
 * On tap, opens a WhatsApp chat with the first customer record's empcontact number, prefixed with
 * +91, and msg as the draft text. Nothing happens when no activity in the com.whatsapp package can
 * handle the link.
 */
package com.brabefen.FinalDashBoard

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View

import java.net.URLEncoder

class MarketingPackRepWhatsAppListener(private val parent: MarketingPackClickListener, private val msg: String) : View.OnClickListener {
    override fun onClick(view: View?) {
        val pm: PackageManager = parent.dashboard.packageManager
        val sendIntent = Intent(Intent.ACTION_VIEW)

        try {
            // URLEncoder turns "Hi,\n" into "Hi%2C%0A"; the phone part is appended unencoded.
            val url = "https://api.whatsapp.com/send?phone="+"+91"  + parent.dashboard.customerDetails!![0].empcontact+ "&text=" + URLEncoder.encode(msg, "UTF-8")
            sendIntent.setPackage("com.whatsapp")
            sendIntent.data = Uri.parse(url)
            if (sendIntent.resolveActivity(pm) != null) {
                parent.dashboard.startActivity(sendIntent)
            }
        } catch (e: Exception) {
            // A null customerDetails throws inside the try, so it is only printed.
            e.printStackTrace()
        }
    }
}

/*
 * Opens a WhatsApp chat with the employee contact from the first customer record when the view is
 * clicked, with the text filled in from the message given at construction.
 */
package com.brabefen.FinalDashBoard

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View

import java.net.URLEncoder

class RepWhatsappListener(private val parent: PackDialogActionListener, private val msg: String) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        val packageManager: PackageManager = parent.dashboard.packageManager
        val i = Intent(Intent.ACTION_VIEW)
        try {
            // The raw number is appended after +91, and the message is URL-encoded as UTF-8 so its
            // newlines survive in the text parameter.
            val url =
                "https://api.whatsapp.com/send?phone=+91" + parent.dashboard.customerDetails!![0].empcontact + "&text=" + URLEncoder.encode(
                    msg,
                    "UTF-8"
                )
            i.setPackage("com.whatsapp")
            i.data = Uri.parse(url)
            if (i.resolveActivity(packageManager) != null) {
                parent.dashboard.startActivity(i)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

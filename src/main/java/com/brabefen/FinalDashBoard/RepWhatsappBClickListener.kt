package com.brabefen.FinalDashBoard

import android.view.View

/**
 * Opens a chat with the representative in WhatsApp Business, with the pack's message filled in.
 */
class RepWhatsappBClickListener(private val parent: PackDialogActionListener, private val msg: String) : View.OnClickListener {
    override fun onClick(v: View?) {
        openWhatsappChat(parent.dashboard, "com.whatsapp.w4b", parent.dashboard.customerDetails!![0].empcontact, msg)
    }
}

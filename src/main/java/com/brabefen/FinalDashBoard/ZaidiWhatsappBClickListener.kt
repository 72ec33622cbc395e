package com.brabefen.FinalDashBoard

import android.view.View

/**
 * Opens a chat with the office in WhatsApp Business, with the pack's message filled in.
 */
class ZaidiWhatsappBClickListener(private val parent: PackDialogActionListener, private val msg: String) : View.OnClickListener {
    override fun onClick(v: View?) {
        openWhatsappChat(parent.dashboard, "com.whatsapp.w4b", parent.dashboard.zaidi_phone!!.text, msg)
    }
}

package com.brabefen.FinalDashBoard

import android.view.View

/**
 * Opens a chat with the office in WhatsApp, with the pack's message filled in.
 */
class ZaidiWhatsappClickListener(private val parent: PackDialogActionListener, private val msg: String) : View.OnClickListener {
    override fun onClick(v: View?) {
        openWhatsappChat(parent.dashboard, "com.whatsapp", parent.dashboard.zaidi_phone!!.text, msg)
    }
}

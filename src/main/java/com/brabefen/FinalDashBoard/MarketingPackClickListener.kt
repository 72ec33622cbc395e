/*
 * Builds and shows the marketing pack dialog, stores each of its views in fields on
 * DashBoardFinal, and wires up the call, WhatsApp and pay-online buttons. The class also acts as
 * the PackDialogActionListener passed to every button listener, and those listeners reach the
 * shared state through its dashboard. Every label and message comes from the first entry of
 * customerDetails, so that list must be non-null and non-empty before a click.
 */
package com.brabefen.FinalDashBoard

import android.app.Dialog
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.view.Window

import com.brabefen.R

class MarketingPackClickListener(override val dashboard: DashBoardFinal) : View.OnClickListener, PackDialogActionListener {
    override fun onClick(v: View?) {
        // Preventing multiple clicks, using threshold of 1 second
        if (SystemClock.elapsedRealtime() - dashboard.mLastClickTime < 1000) {
            return
        }
        // The time is recorded before the dialog is built. A second click 600 ms later gives a
        // difference of 600, which is under 1000, so it returns early and no second dialog
        // replaces dashboard.dialog.
        dashboard.mLastClickTime = SystemClock.elapsedRealtime()
        // Each accepted click creates a new Dialog and overwrites dashboard.dialog, which is the
        // dialog that listeners such as PayOrderListener dismiss.
        dashboard.dialog = Dialog(dashboard, R.style.Theme_AppCompat_Light_Dialog_Alert)
        dashboard.dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dashboard.dialog!!.setCancelable(true)
        dashboard.dialog!!.setContentView(R.layout.custom_dialog_layout)
        dashboard.dialog!!.show()
        dashboard.dialog!!.window?.setLayout(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        dashboard.payOnline = dashboard.dialog!!.findViewById(R.id.payOnline)
        dashboard.packOnePrice()
        dashboard.whatsappcheck()
        // The label reads dashboard.price only after packOnePrice() and whatsappcheck() have run,
        // so it shows any value they set.
        dashboard.payOnline!!.text = "PAY ONLINE: " + dashboard.price + "/-"
        dashboard.franchise_name = dashboard.dialog!!.findViewById(R.id.f_name)
        dashboard.franchise_phone = dashboard.dialog!!.findViewById(R.id.fr_phone)
        dashboard.zaidi_phone = dashboard.dialog!!.findViewById(R.id.off_phone)

        dashboard.rep_phone = dashboard.dialog!!.findViewById(R.id.rep_phone)
        // The franchise and rep phone listeners are set again further down; setOnClickListener
        // replaces the earlier listener, so the later instances are the ones that run.
        dashboard.franchise_phone!!.setOnClickListener(DialFranchiseListener(this))
        dashboard.rep_phone!!.setOnClickListener(RepPhoneClickListener(this))
        dashboard.zaidi_phone!!.setOnClickListener(ZaidiPhoneClickListener(this))

        dashboard.fran_whatsapp = dashboard.dialog!!.findViewById(R.id.fran_whatsapp)
        dashboard.rep_whatsapp = dashboard.dialog!!.findViewById(R.id.rep_whatsapp)

        dashboard.fran_whatsappB = dashboard.dialog!!.findViewById(R.id.fran_whatsappB)
        dashboard.rep_whatsappB = dashboard.dialog!!.findViewById(R.id.rep_whatsappB)
        dashboard.zaidi_whatsapp = dashboard.dialog!!.findViewById(R.id.zaidi_whatsapp)
        dashboard.zaidi_whatsappB = dashboard.dialog!!.findViewById(R.id.zaidi_whatsappB)


        // Message sent through the WhatsApp buttons
        val msg =
            "Hi,\nI want to purchase Marketing Pack!\nPlease contact me.\n\nThanks\n" + dashboard.customerDetails!![0].name

        dashboard.rep_name = dashboard.dialog!!.findViewById(R.id.rep_name)
        // This looks up the same rep_phone view again, so the listener already attached to it
        // stays in place.
        dashboard.rep_phone = dashboard.dialog!!.findViewById(R.id.rep_phone)
        dashboard.animate_this = dashboard.dialog!!.findViewById(R.id.animate_this)

        dashboard.lottie_anim = dashboard.dialog!!.findViewById(R.id.lottie_anim)

        // Index 0 throws if customerDetails is empty.
        dashboard.franchise_name!!.text = dashboard.customerDetails!![0].dealername
        dashboard.franchise_phone!!.text = dashboard.customerDetails!![0].deacontact
        dashboard.rep_name!!.text = dashboard.customerDetails!![0].employeename
        dashboard.rep_phone!!.text = dashboard.customerDetails!![0].empcontact
        dashboard.franchise_phone!!.setOnClickListener(DialFranchiseListener(this))
        dashboard.rep_phone!!.setOnClickListener(RepPhoneClickListener(this))
        // All six WhatsApp buttons get the same message, which ends with the customer's name.
        dashboard.fran_whatsapp!!.setOnClickListener(MarketingPackFranchiseWhatsAppListener(this, msg))
        dashboard.rep_whatsapp!!.setOnClickListener(MarketingPackRepWhatsAppListener(this, msg))
        dashboard.fran_whatsappB!!.setOnClickListener(FranWhatsappBClickListener(this, msg))
        dashboard.rep_whatsappB!!.setOnClickListener(RepWhatsappBClickListener(this, msg))
        dashboard.zaidi_whatsapp!!.setOnClickListener(ZaidiWhatsappClickListener(this, msg))
        dashboard.zaidi_whatsappB!!.setOnClickListener(ZaidiWhatsappBClickListener(this, msg))
        dashboard.payOnline!!.setOnClickListener(MarketingPackPayListener(this))
    }
}

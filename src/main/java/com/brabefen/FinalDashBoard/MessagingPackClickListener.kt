/*
 * Each accepted tap builds a new dialog and stores its views on DashBoardFinal fields, so other
 * code reaches them through dashboard. Control moves from a one-second tap guard, to creating and
 * showing the dialog, to two dashboard calls, to view lookups, and then to listener wiring and
 * text taken from the first customer record. Every phone and WhatsApp listener gets this object as
 * its parent and reads the dashboard through it.
 */
package com.brabefen.FinalDashBoard

import android.app.Dialog
import android.os.SystemClock
import android.view.View
import android.view.Window
import android.view.WindowManager

import com.brabefen.R

/**
 * Opens the Messaging Pack purchase dialog and wires its phone, WhatsApp and pay buttons to shared
 * fields on the dashboard.
 */
class MessagingPackClickListener(override val dashboard: DashBoardFinal) : View.OnClickListener, PackDialogActionListener {
    override fun onClick(view: View?) {
        // Ignore repeated taps within one second
        if (SystemClock.elapsedRealtime() - dashboard.mLastClickTime < 1000) {
            return
        }
        // The time is stored on the dashboard, so any code using mLastClickTime shares this guard.
        // For example, a tap at 5.4 s after one at 5.0 s is dropped, while a tap at 6.0 s passes.
        dashboard.mLastClickTime = SystemClock.elapsedRealtime()
        // This overwrites dashboard.dialog, so code that dismisses the dialog through this field
        // reaches only the newest one.
        dashboard.dialog = Dialog(dashboard, R.style.Theme_AppCompat_Light_Dialog_Alert)
        dashboard.dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dashboard.dialog!!.setCancelable(true)
        // setContentView must run before the findViewById calls below, because they look up views
        // inside this layout.
        dashboard.dialog!!.setContentView(R.layout.custom_dialog_layout)
        dashboard.dialog!!.show()
        dashboard.dialog!!.window?.setLayout(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        dashboard.packMessaging()
        dashboard.whatsappcheck()

        dashboard.payOnline = dashboard.dialog!!.findViewById(R.id.payOnline)

        // price is read after packMessaging() and whatsappcheck() have run. For example, a value
        // of 499 gives "PAY ONLINE: 499/-".
        dashboard.payOnline!!.text = "PAY ONLINE: " + dashboard.price + "/-"

        dashboard.franchise_name = dashboard.dialog!!.findViewById(R.id.f_name)

        dashboard.franchise_phone = dashboard.dialog!!.findViewById(R.id.fr_phone)

        dashboard.rep_name = dashboard.dialog!!.findViewById(R.id.rep_name)

        dashboard.rep_phone = dashboard.dialog!!.findViewById(R.id.rep_phone)

        dashboard.fran_whatsapp = dashboard.dialog!!.findViewById(R.id.fran_whatsapp)

        dashboard.rep_whatsapp = dashboard.dialog!!.findViewById(R.id.rep_whatsapp)
        dashboard.zaidi_phone = dashboard.dialog!!.findViewById(R.id.off_phone)
        dashboard.fran_whatsappB = dashboard.dialog!!.findViewById(R.id.fran_whatsappB)
        dashboard.rep_whatsappB = dashboard.dialog!!.findViewById(R.id.rep_whatsappB)
        dashboard.zaidi_whatsapp = dashboard.dialog!!.findViewById(R.id.zaidi_whatsapp)
        dashboard.zaidi_whatsappB = dashboard.dialog!!.findViewById(R.id.zaidi_whatsappB)

        // The message is six lines, with a blank one before "Thanks", and it ends with the first
        // customer's name. A null or empty customerDetails throws here, before any listener is
        // set.
        val msg = "Hi,"+ "\n" + "I want to purchase Messaging Pack!" + "\n" + "Please contact me." + "\n\n" + "Thanks" + "\n" + dashboard.customerDetails!![0].name

        // Every WhatsApp button sends the same prepared text.
        dashboard.fran_whatsapp!!.setOnClickListener(FranchiseWhatsappListener(this, msg))
        dashboard.rep_whatsapp!!.setOnClickListener(RepWhatsappListener(this, msg))
        dashboard.fran_whatsappB!!.setOnClickListener(FranWhatsappBClickListener(this, msg))
        dashboard.rep_whatsappB!!.setOnClickListener(RepWhatsappBClickListener(this, msg))
        dashboard.zaidi_whatsapp!!.setOnClickListener(ZaidiWhatsappClickListener(this, msg))
        dashboard.zaidi_whatsappB!!.setOnClickListener(ZaidiWhatsappBClickListener(this, msg))
        // DialFranchiseListener reads deacontact at tap time, not now, so a later change to
        // customerDetails is used.
        dashboard.franchise_phone!!.setOnClickListener(DialFranchiseListener(this))
        dashboard.rep_phone!!.setOnClickListener(RepPhoneClickListener(this))
        dashboard.zaidi_phone!!.setOnClickListener(ZaidiPhoneClickListener(this))
        dashboard.animate_this = dashboard.dialog!!.findViewById(R.id.animate_this)
        dashboard.lottie_anim = dashboard.dialog!!.findViewById(R.id.lottie_anim)
        // These labels show the same record fields that the dial and WhatsApp listeners read, for
        // example deacontact for the franchise row.
        dashboard.franchise_name!!.text =  dashboard.customerDetails!![0].dealername
        dashboard.franchise_phone!!.text = dashboard.customerDetails!![0].deacontact
        dashboard.rep_name!!.text = dashboard.customerDetails!![0].employeename
        dashboard.rep_phone!!.text = dashboard.customerDetails!![0].empcontact
        // The pay button is wired last, so it only works if every lookup and text assignment above
        // succeeded.
        dashboard.payOnline!!.setOnClickListener(PayOrderListener(this))
    }
}

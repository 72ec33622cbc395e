/*
 * Builds and shows the pack payment dialog on the dashboard, storing the dialog and each of its
 * views in fields of owner rather than in locals. After a one-second click guard, it fills in the
 * price and the dealer and employee contact details from the first customerDetails entry. It then
 * wires each phone, WhatsApp and pay view to its own listener class. Those listeners receive this
 * object, which exposes owner as dashboard through PackDialogActionListener, so they reach the
 * dialog's views and data through the dashboard fields set here.
 */
package com.brabefen.FinalDashBoard

import android.app.Dialog
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.brabefen.R

class ShowPaymentDialogClickListener internal constructor(private val owner:DashBoardFinal): View.OnClickListener, PackDialogActionListener{
    /**
     * Satisfies PackDialogActionListener by handing back the activity this listener was built
     * with.
     */
    override val dashboard get() = owner

    override fun onClick(view: View) {

        // Preventing multiple clicks, using threshold of 1 second
        if (SystemClock.elapsedRealtime() - owner.mLastClickTime < 1000) {
            return
        }
        // The stamp is updated only on accepted clicks: after a click at 5000 ms, one at 5600 is
        // ignored and one at 6200 opens a new dialog.
        owner.mLastClickTime = SystemClock.elapsedRealtime()
        // Each accepted click replaces owner.dialog with a new Dialog, so the views looked up
        // below belong to the newest one.
        owner.dialog=Dialog(owner,R.style.Theme_AppCompat_Light_Dialog_Alert)
        // The title feature is requested before setContentView, the order Dialog requires.
        owner.dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        owner.dialog!!.setCancelable(true)
        owner.dialog!!.setContentView(R.layout.custom_dialog_layout)
        owner.dialog!!.show()

        val window=owner.dialog!!.window
        window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT)
        owner.payOnline=owner.dialog!!.findViewById(R.id.payOnline)
        // owner.price is read for the label only after packThreePrice() and whatsappcheck() have
        // run.
        owner.packThreePrice()
        owner.whatsappcheck()
        owner.payOnline!!.text="PAY ONLINE: "+owner.price+"/-"
        owner.franchise_name=owner.dialog!!.findViewById(R.id.f_name)
        owner.franchise_phone=owner.dialog!!.findViewById(R.id.fr_phone)
        owner.rep_name=owner.dialog!!.findViewById(R.id.rep_name)
        owner.rep_phone=owner.dialog!!.findViewById(R.id.rep_phone)
        owner.zaidi_phone=owner.dialog!!.findViewById(R.id.off_phone)
        owner.animate_this=owner.dialog!!.findViewById(R.id.animate_this)
        owner.lottie_anim=owner.dialog!!.findViewById(R.id.lottie_anim)
        // All four texts come from index 0, so customerDetails must be non-null and non-empty
        // here, or the handler throws.
        owner.franchise_name!!.text=owner.customerDetails!![0].dealername
        owner.franchise_phone!!.text=owner.customerDetails!![0].deacontact
        owner.rep_name!!.text=owner.customerDetails!![0].employeename
        owner.rep_phone!!.text=owner.customerDetails!![0].empcontact
        owner.fran_whatsapp=owner.dialog!!.findViewById(R.id.fran_whatsapp)
        owner.rep_whatsapp=owner.dialog!!.findViewById(R.id.rep_whatsapp)
        owner.fran_whatsappB=owner.dialog!!.findViewById(R.id.fran_whatsappB)
        owner.rep_whatsappB=owner.dialog!!.findViewById(R.id.rep_whatsappB)
        owner.zaidi_whatsapp=owner.dialog!!.findViewById(R.id.zaidi_whatsapp)
        owner.zaidi_whatsappB=owner.dialog!!.findViewById(R.id.zaidi_whatsappB)
        // One message, ending with the customer's name, is shared by all six WhatsApp listeners.
        val msg="Hi,\nI want to purchase Training Pack!" +
                "\nPlease contact me.\n\nThanks\n"+owner.customerDetails!![0].name
        // Listeners get this listener rather than the views, so they read the dashboard fields
        // assigned above when clicked.
        owner.franchise_phone!!.setOnClickListener(
            DialFranchiseListener(
                this
            )
        ) //franPhone
        owner.rep_phone!!.setOnClickListener(
            RepPhoneClickListener(
                this
            )
        )//repPhone
        owner.zaidi_phone!!.setOnClickListener(
            ZaidiPhoneClickListener(
                this
            )
        )
        owner.fran_whatsapp!!.setOnClickListener(
            FranchiseWhatsappListener(
                this, msg
            )
        ) //franWhatsapp
        owner.rep_whatsapp!!.setOnClickListener(
            RepWhatsappListener(
                this, msg
            )
        ) //RepWhatsapp
        owner.fran_whatsappB!!.setOnClickListener(
            FranWhatsappBClickListener(
                this, msg
            )
        ) //f_wa_b
        owner.rep_whatsappB!!.setOnClickListener(
            RepWhatsappBClickListener(
                this, msg
            )
        ) //r_wa_b
        owner.zaidi_whatsapp!!.setOnClickListener(
            ZaidiWhatsappClickListener(
                this, msg
            )
        )
        owner.zaidi_whatsappB!!.setOnClickListener(
            ZaidiWhatsappBClickListener(
                this, msg
            )
        )
        // The pay view gets only this listener, with no message.
        owner.payOnline!!.setOnClickListener(
            PayOnlineTextListener(
                this
            )
        ) //payOnlineNow
    }
}

/*
 * On a tap, opens the pay-online dialog, wires its text fields and contact buttons, and fills them
 * from the first stored customer record. The dialog and every view looked up in it are stored on
 * the dashboard. Each child listener receives this object, whose dashboard property exposes that
 * same dashboard through PackDialogActionListener. The WhatsApp listeners also receive a fixed
 * purchase message that ends with the customer's name.
 */
package com.brabefen.FinalDashBoard

import android.app.Dialog
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import com.brabefen.R

class PayOnlineClickListener(private val dashBoard: DashBoardFinal) : View.OnClickListener, PackDialogActionListener {
    override val dashboard get() = dashBoard

    override fun onClick(v: View) {
        // Ignore repeated taps within one second
        if (SystemClock.elapsedRealtime() - dashBoard.mLastClickTime < 1000) {
            return
        }
        dashBoard.mLastClickTime = SystemClock.elapsedRealtime()
        dashBoard.dialog = Dialog(dashBoard, R.style.Theme_AppCompat_Light_Dialog_Alert)
        dashBoard.dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dashBoard.dialog!!.setCancelable(true)
        dashBoard.dialog!!.setContentView(R.layout.custom_dialog_layout)
        dashBoard.dialog!!.show()
        // Sizing is applied after show(), and only when a window exists; it makes the dialog wrap
        // its content.
        val window = dashBoard.dialog!!.window
        if (window != null) {
            window.setLayout(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        dashBoard.payOnline = dashBoard.dialog!!.findViewById(R.id.payOnline)
        // The label reads dashBoard.price after packFourPrice and whatsappcheck have run, so it
        // shows the value current at that point.
        dashBoard.packFourPrice()
        dashBoard.whatsappcheck()
        dashBoard.payOnline!!.text = "PAY ONLINE: " + dashBoard.price + "/-"
        dashBoard.franchise_name = dashBoard.dialog!!.findViewById(R.id.f_name)
        dashBoard.franchise_phone = dashBoard.dialog!!.findViewById(R.id.fr_phone)
        dashBoard.rep_name = dashBoard.dialog!!.findViewById(R.id.rep_name)
        dashBoard.rep_phone = dashBoard.dialog!!.findViewById(R.id.rep_phone)
        dashBoard.zaidi_phone = dashBoard.dialog!!.findViewById(R.id.off_phone)
        dashBoard.fran_whatsapp = dashBoard.dialog!!.findViewById(R.id.fran_whatsapp)
        dashBoard.rep_whatsapp = dashBoard.dialog!!.findViewById(R.id.rep_whatsapp)
        dashBoard.fran_whatsappB = dashBoard.dialog!!.findViewById(R.id.fran_whatsappB)
        dashBoard.rep_whatsappB = dashBoard.dialog!!.findViewById(R.id.rep_whatsappB)
        dashBoard.zaidi_whatsapp = dashBoard.dialog!!.findViewById(R.id.zaidi_whatsapp)
        dashBoard.zaidi_whatsappB = dashBoard.dialog!!.findViewById(R.id.zaidi_whatsappB)
        // Built once per opening and passed to all six WhatsApp listeners; customerDetails must
        // hold at least one entry.
        val msg =
            "Hi, \nI want to purchase your online products!\nPlease contact me.\n\nThanks\n" + dashBoard.customerDetails!![0].name
        dashBoard.franchise_phone!!.setOnClickListener(DialFranchiseListener(this))
        dashBoard.rep_phone!!.setOnClickListener(RepPhoneClickListener(this))
        dashBoard.zaidi_phone!!.setOnClickListener(ZaidiPhoneClickListener(this))
        dashBoard.fran_whatsapp!!.setOnClickListener(FranchiseWhatsappListener(this, msg))
        dashBoard.rep_whatsapp!!.setOnClickListener(RepWhatsappListener(this, msg))
        dashBoard.fran_whatsappB!!.setOnClickListener(FranWhatsappBClickListener(this, msg))
        dashBoard.rep_whatsappB!!.setOnClickListener(RepWhatsappBClickListener(this, msg))

        dashBoard.zaidi_whatsapp!!.setOnClickListener(ZaidiWhatsappClickListener(this, msg))
        dashBoard.zaidi_whatsappB!!.setOnClickListener(ZaidiWhatsappBClickListener(this, msg))

        // These two views are looked up and stored here but not used further in this method.
        dashBoard.animate_this = dashBoard.dialog!!.findViewById<FrameLayout>(R.id.animate_this)
        dashBoard.lottie_anim = dashBoard.dialog!!.findViewById(R.id.lottie_anim)

        // The franchise row uses the dealer fields of the first customer record, and the
        // representative row below uses its employee fields.
        dashBoard.franchise_name!!.text = dashBoard.customerDetails!![0].dealername
        dashBoard.franchise_phone!!.text = dashBoard.customerDetails!![0].deacontact

        dashBoard.rep_name!!.text = dashBoard.customerDetails!![0].employeename
        dashBoard.rep_phone!!.text = dashBoard.customerDetails!![0].empcontact

        // The pay button's listener is set last, once every view above has been looked up and
        // filled.
        dashBoard.payOnline!!.setOnClickListener(PayOnlineTextListener(this))
    }
}

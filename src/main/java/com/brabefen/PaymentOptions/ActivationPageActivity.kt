/*
 * Shows a transaction-success message in a dialog as soon as the screen opens and, once OK is
 * tapped, moves to the dashboard and closes itself. The dialog is built in onCreate and dismissed
 * either by its button or in onDestroy.
 */
package com.brabefen.PaymentOptions

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.brabefen.FinalDashBoard.DashBoardFinal
import com.brabefen.R

class ActivationPageActivity : AppCompatActivity() {

    val textView: TextView? = null

    var dialog: Dialog? = null
    var imageIcon: ImageView? = null
    var txtVwTitle: TextView? = null
    var txtAlertMessage: TextView? = null
    var buttonOk: Button? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_activation_page)

        dialog = Dialog(this)
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // With cancelling off, neither back nor an outside tap closes the dialog, so the OK button
        // is the only way forward.
        dialog!!.setCancelable(false)
        dialog!!.setContentView(R.layout.alertbox)
        dialog!!.show()
        dialog!!.window?.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog!!.window?.setBackgroundDrawableResource(android.R.color.transparent)

        imageIcon = dialog!!.findViewById(R.id.imageIcon)
        txtVwTitle = dialog!!.findViewById(R.id.txtVwTitle)
        txtAlertMessage = dialog!!.findViewById(R.id.txtAlertMessage)
        buttonOk = dialog!!.findViewById(R.id.buttonOk)

        imageIcon!!.setImageResource(R.drawable.check)
        txtVwTitle!!.text = "Transaction Status!"
        txtAlertMessage!!.text = "Transaction Successful!"
        buttonOk!!.text = "OK"

        buttonOk!!.setOnClickListener {
            dialog!!.dismiss()
            val intent = Intent(this@ActivationPageActivity, DashBoardFinal::class.java)
            // Passes the string refresh under the key refresh for DashBoardFinal to read.
            intent.putExtra("refresh", "refresh")
            startActivity(intent)
            // Finishing removes this screen from the back stack, so back from the dashboard does
            // not return to the success dialog.
            finish()
        }
    }

    /**
     * Dismissing here keeps the dialog's window from outliving the activity if it is destroyed
     * before OK is tapped.
     */
    override fun onDestroy() {
        dialog?.dismiss()
        super.onDestroy()
    }
}

/*
 * Shows the same custom website confirmation dialog as the sibling listeners, but hands the VIEW
 * button to a ProductWebsiteClickListener built from this listener instead of opening an address
 * itself. The dialog is inflated from custom_alertbox on each click, shown with a transparent
 * window, then given its icon, message and labels. CANCEL only dismisses the dialog.
 */
package com.brabefen.FinalDashBoard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.brabefen.R

/**
 * dashBoard and k are public vals here, so any holder of this instance, such as the listener built
 * at VIEW, can read them.
 */
class ShowWebsiteDialogListener(val dashBoard: DashBoardFinal, val k: Int) : View.OnClickListener {
    override fun onClick(v: View?) {

        val viewGroup = dashBoard.findViewById<ViewGroup>(android.R.id.content)
        val dialogView = LayoutInflater.from(dashBoard).inflate(R.layout.custom_alertbox, viewGroup, false)
        val builder = AlertDialog.Builder(dashBoard)
        val icon = dialogView.findViewById<ImageView>(R.id.app_icon)
        val okButton = dialogView.findViewById<TextView>(R.id.yes)
        val cancelButton = dialogView.findViewById<TextView>(R.id.no)
        val text = dialogView.findViewById<TextView>(R.id.app_text)
        //setting the view of the builder to our custom view that we alread inflated
        builder.setView(dialogView)
        val dialog = builder.create()

        //finally creating the alert dialog and displaying it
        dialog.show()
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)


        icon.setImageResource(R.mipmap.www)
        text.setText("Do you want to View your webste?")
        okButton.setText("VIEW")
        cancelButton.setText("CANCEL")

        // This listener instance is passed in, not the dialog, so that listener has no direct
        // handle on the dialog.
        okButton?.setOnClickListener(ProductWebsiteClickListener(this))

        cancelButton?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                dialog.dismiss()
            }

        })

    }

}

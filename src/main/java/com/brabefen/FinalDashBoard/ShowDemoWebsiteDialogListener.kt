/*
 * Asks through a custom confirmation dialog whether to open a fixed demo site, and opens it in
 * whatever app handles a view intent for an http address. On each click a new dialog is inflated
 * from custom_alertbox, shown with a transparent window background, and then its icon, message and
 * button labels are filled in. VIEW starts the view intent and leaves the dialog open behind it,
 * while CANCEL only dismisses the dialog.
 */
package com.brabefen.FinalDashBoard

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.brabefen.R

class ShowDemoWebsiteDialogListener(private val dashBoard: DashBoardFinal) : View.OnClickListener {
    override fun onClick(v: View?) {

        val viewGroup = dashBoard.findViewById<ViewGroup>(android.R.id.content)
        // Passing the content root as parent with attachToRoot false lets the layout's root params
        // resolve without adding the view to the activity's own hierarchy.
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
        // A transparent window background leaves only the inflated layout's own background
        // visible; the ?. skips this when the dialog has no window.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)


        // These views belong to dialogView, so setting them after show still updates the dialog on
        // screen.
        icon.setImageResource(R.mipmap.www)
        text.setText("Do you want to View Demo webste?")
        okButton.setText("VIEW")
        cancelButton.setText("CANCEL")

        okButton?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {

                val uri = Uri.parse("http://demo-site.example/")
                val intent = Intent(Intent.ACTION_VIEW, uri)
                dashBoard.startActivity(intent)
            }

        })

        cancelButton?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                dialog.dismiss()
            }

        })

    }

}

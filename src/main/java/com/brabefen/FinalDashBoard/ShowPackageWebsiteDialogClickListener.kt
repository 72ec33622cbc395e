/*
 * Asks for confirmation before opening the web address of the productDetails entry at the index
 * given to the constructor. Each click inflates the shared custom_alertbox layout, shows it as a
 * new AlertDialog, then fills in the icon, prompt and button labels. VIEW builds an http URI from
 * that entry's domain_name and starts an ACTION_VIEW activity from owner, while CANCEL dismisses
 * the dialog.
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

class ShowPackageWebsiteDialogClickListener(private val owner:DashBoardFinal,private val index:Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val viewGroup = owner.findViewById<ViewGroup>(android.R.id.content)
        val dialogView =
            LayoutInflater.from(owner).inflate(R.layout.custom_alertbox, viewGroup, false)
        val builder = AlertDialog.Builder(owner)
        val app_icon = dialogView.findViewById<ImageView>(R.id.app_icon)
        val yes = dialogView.findViewById<TextView>(R.id.yes)
        val no = dialogView.findViewById<TextView>(R.id.no)
        val app_text = dialogView.findViewById<TextView>(R.id.app_text)
        builder.setView(dialogView)
        val alertDialog = builder.create()
        alertDialog.show()
        val window = alertDialog.window
        // The window is read only after show(), and the safe call skips the background change if
        // it is absent.
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        app_icon.setImageResource(R.mipmap.www)
        app_text.text = "Do you want to View your webste?"
        yes.text = "VIEW"
        no.text = "CANCEL"
        yes.setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(view: View) {
                    val uri =
                        Uri.parse("http://" + owner.productDetails!![index].domain_name)
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    owner.startActivity(intent)
                }
            })
        no.setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(view: View) {
                    alertDialog.dismiss()
                }
            })
    }

}

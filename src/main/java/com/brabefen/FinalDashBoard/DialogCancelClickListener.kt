/*
 * Closes the given alert dialog when the view it is set on is clicked.
 */
package com.brabefen.FinalDashBoard

import android.view.View
import androidx.appcompat.app.AlertDialog

class DialogCancelClickListener(private val alertDialog: AlertDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        alertDialog.dismiss()
    }
}

package com.brabefen.FinalDashBoard

import android.content.Intent
import android.net.Uri
import android.view.View

/**
 * Opens the productDetails entry chosen by the dialog listener's index, read at click time.
 */
class ProductWebsiteClickListener(private val owner:ShowWebsiteDialogListener) : View.OnClickListener {
    override fun onClick(view: View) {
        val uri =
            Uri.parse("http://" + owner.dashBoard.productDetails!![owner.k].domain_name)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        owner.dashBoard.startActivity(intent)
    }

}

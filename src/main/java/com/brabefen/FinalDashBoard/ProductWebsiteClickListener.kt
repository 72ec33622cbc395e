package com.brabefen.FinalDashBoard

import android.content.Intent
import android.net.Uri
import android.view.View

/**
 * Opens the productDetails entry chosen by the dialog listener's index, read at click time.
 */
class ProductWebsiteClickListener(private val owner:ProductWebsiteDialogClickListener) : View.OnClickListener {
    override fun onClick(view: View) {
        val uri =
            Uri.parse("http://" + owner.owner.productDetails!![owner.index].domain_name)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        owner.owner.startActivity(intent)
    }

}

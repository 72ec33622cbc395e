/*
 * Opens the dialer with the first customer record's deacontact number filled in; ACTION_DIAL
 * leaves placing the call to the user.
 */
package com.brabefen.FinalDashBoard

import android.content.Intent
import android.net.Uri
import android.view.View

class DialFranchiseListener(private val parent: PackDialogActionListener): View.OnClickListener {
    override fun onClick(view: View?) {
        val mobile = Intent(Intent.ACTION_DIAL)
        mobile.data = Uri.parse("tel:" + parent.dashboard.customerDetails!![0].deacontact)
        parent.dashboard.startActivity(mobile)
    }
}

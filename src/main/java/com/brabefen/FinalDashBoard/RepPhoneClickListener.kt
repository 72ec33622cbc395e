/*
 * When tapped, fills the phone dialer with the representative's number from the first customer
 * details entry.
 */
package com.brabefen.FinalDashBoard

import android.content.Intent
import android.net.Uri
import android.view.View

class RepPhoneClickListener(private val parent: PackDialogActionListener) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Throws when customerDetails is null or empty; ACTION_DIAL leaves placing the call to the
        // user.
        parent.dashboard.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + parent.dashboard.customerDetails!![0].empcontact)))
    }
}

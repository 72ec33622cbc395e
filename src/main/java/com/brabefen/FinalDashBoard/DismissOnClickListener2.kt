/*
 * Stateless dialog button handler: any press dismisses the dialog and ignores the index.
 */
package com.brabefen.FinalDashBoard

import android.content.DialogInterface

object DismissOnClickListener2 : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        di.dismiss()
    }
}

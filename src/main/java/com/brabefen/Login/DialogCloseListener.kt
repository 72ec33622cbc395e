package com.brabefen.Login

import android.content.DialogInterface

/**
 * Declining the connection prompt closes the login screen instead of leaving it offline.
 */
class DialogCloseListener(private val listener: MobileClickListener) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, id: Int) {
        // When the user taps No, finish the activity
        listener.activity.finish()
    }
}

/*
 * Dialog button handler that finishes the login activity held by the given callback, whichever
 * button fires.
 */
package com.brabefen.Login

import android.content.DialogInterface

class LoginResponseCloseListener(private val callback: LoginCallback) :
        DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        callback.loginActivity.finish()
    }
}

/*
 * Dialog button handler that asks the callback's login activity to verify the OTP, whichever
 * button was pressed.
 */
package com.brabefen.Login

import android.content.DialogInterface

class LoginResponseVerifyListener(private val callback: LoginCallback) :
        DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        callback.loginActivity.verifyOtp()
    }
}

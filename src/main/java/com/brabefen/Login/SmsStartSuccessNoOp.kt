/*
 * Another no-op Void success listener, usable wherever a listener instance is required.
 */
package com.brabefen.Login

import com.google.android.gms.tasks.OnSuccessListener

object SmsStartSuccessNoOp : OnSuccessListener<Void?> {
    override fun onSuccess(aVoid: Void?) {
    }
}

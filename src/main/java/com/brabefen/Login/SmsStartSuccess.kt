/*
 * Singleton success listener for Void-result tasks; its callback performs no action.
 */
package com.brabefen.Login

import com.google.android.gms.tasks.OnSuccessListener

object SmsStartSuccess : OnSuccessListener<Void?> {
    override fun onSuccess(aVoid: Void?) {
    }
}

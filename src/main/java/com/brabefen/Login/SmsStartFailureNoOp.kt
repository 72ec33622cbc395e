/*
 * Another singleton failure listener; onFailure has an empty body, so errors vanish.
 */
package com.brabefen.Login

import com.google.android.gms.tasks.OnFailureListener

object SmsStartFailureNoOp : OnFailureListener {
    override fun onFailure(exception: Exception) {
    }
}

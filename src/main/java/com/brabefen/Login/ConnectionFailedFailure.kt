/*
 * Gives a shared failure listener whose handler ignores the exception it receives.
 */
package com.brabefen.Login

import com.google.android.gms.tasks.OnFailureListener

object ConnectionFailedFailure : OnFailureListener {
    override fun onFailure(exception: Exception) {
    }
}

// Stand-in for the activity-transition library, which no registry serves: only what the app calls.
package com.blogspot.atifsoftwares.animatoolib

import android.app.Activity

object Animatoo {
    /** The next screen slides in from the left while this one leaves to the right. */
    @JvmStatic
    fun animateSwipeRight(activity: Activity) {
        activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right)
    }
}

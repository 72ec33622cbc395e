// Stand-in for the circular-reveal transition library, which no registry serves: only what the app
// calls.
package com.tombayley.activitycircularreveal

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewAnimationUtils

/** Reveals the started screen in a growing circle from the centre of the view that was tapped. */
class CircularReveal(private val rootView: View) {

    class Builder(val activity: Activity, val view: View, val intent: Intent, val duration: Long) {
        var revealColor = 0
        fun setRevealColor(color: Int): Builder = apply { revealColor = color }
    }

    /** Plays the reveal on this screen's root when it was started by presentActivity. */
    fun onActivityCreate(intent: Intent) {
        if (!intent.hasExtra(EXTRA_X)) return
        val x = intent.getIntExtra(EXTRA_X, 0)
        val y = intent.getIntExtra(EXTRA_Y, 0)
        val duration = intent.getLongExtra(EXTRA_DURATION, 0)
        rootView.visibility = View.INVISIBLE
        rootView.post {
            val radius = Math.hypot(rootView.width.toDouble(), rootView.height.toDouble()).toFloat()
            rootView.visibility = View.VISIBLE
            if (rootView.isAttachedToWindow) {
                ViewAnimationUtils.createCircularReveal(rootView, x, y, 0f, radius).setDuration(duration).start()
            }
        }
    }

    companion object {
        private const val EXTRA_X = "circular_reveal_x"
        private const val EXTRA_Y = "circular_reveal_y"
        private const val EXTRA_DURATION = "circular_reveal_duration"

        @JvmStatic
        fun presentActivity(builder: Builder) {
            val location = IntArray(2)
            builder.view.getLocationInWindow(location)
            builder.intent.putExtra(EXTRA_X, location[0] + builder.view.width / 2)
                .putExtra(EXTRA_Y, location[1] + builder.view.height / 2)
                .putExtra(EXTRA_DURATION, builder.duration)
            builder.activity.window.decorView.setBackgroundColor(builder.revealColor)
            builder.activity.startActivity(builder.intent)
            builder.activity.overridePendingTransition(0, 0)
        }
    }
}

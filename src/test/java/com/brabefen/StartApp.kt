package com.brabefen

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.brabefen.FinalDashBoard.SplashFinal
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Not a test: the README's start command. It runs the app from its launcher screen against the
 * backend's stand-in, doing the device's part (the storage permission granted, each screen the app
 * starts brought up), and prints what the screen it ends on shows.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp : AppTest() {
    @Test
    fun start() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        var screen: Activity = Robolectric.buildActivity(SplashFinal::class.java).setup().get()
        while (true) {
            var next: android.content.Intent? = null
            repeat(500) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                next = next ?: shadowOf(screen).nextStartedActivity?.takeIf { it.component != null }
                Thread.sleep(5)
            }
            val intent = next ?: break
            screen = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()
        }
        println("Screen: " + screen.javaClass.simpleName)
        printViews(screen.findViewById(android.R.id.content))
    }

    private fun printViews(view: View) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView) println("  " + view.javaClass.simpleName + ": " + view.text.ifEmpty { view.hint ?: "" })
        if (view is ViewGroup) (0 until view.childCount).forEach { printViews(view.getChildAt(it)) }
    }
}

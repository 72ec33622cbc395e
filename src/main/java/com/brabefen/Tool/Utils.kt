/*
 * Two stateless activity helpers: one reports connectivity and the other colours the status bar.
 */
package com.brabefen.Tool

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.view.WindowManager
import androidx.core.content.ContextCompat

class Utils {
    /**
     * True while the active network is connected.
     */
    fun isNetworkEnabled(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null activeNetworkInfo, as when there is no network, makes the comparison false
        // instead of throwing.
        return connectivityManager.activeNetworkInfo?.isConnected == true
    }

    fun setSystemBarColor(activity: Activity, color: Int) {
        // The window must draw system bar backgrounds and not be translucent for statusBarColor to
        // show. color is a colour resource id, resolved on the next lines.
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        activity.window.statusBarColor = ContextCompat.getColor(activity, color)
    }
}

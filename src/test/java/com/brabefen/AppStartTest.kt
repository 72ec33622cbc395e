package com.brabefen

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.Button
import com.brabefen.FinalDashBoard.DashBoardFinal
import com.brabefen.FinalDashBoard.SplashFinal
import com.brabefen.Login.LoginActivity
import com.google.android.material.textfield.TextInputEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.backend.BackendStandIn
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppStartTest : AppTest() {
    /**
     * Grants the storage permission before building, so the splash starts in the granted state.
     */
    private fun startSplash(): SplashFinal {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        return Robolectric.buildActivity(SplashFinal::class.java).setup().get()
    }

    @Test
    fun splashWithEmptyDatabaseOpensLoginScreen() {
        val splash = startSplash()
        // With no stored user there is no reply to await, so the clock is simply advanced three
        // seconds for the splash to move on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component!!.className)

        val login = Robolectric.buildActivity(LoginActivity::class.java, next).setup().get()
        assertEquals(View.VISIBLE, login.findViewById<TextInputEditText>(R.id.mobile_no).visibility)
        assertEquals(View.VISIBLE, login.findViewById<Button>(R.id.submit).visibility)
    }

    @Test
    fun splashWithStoredUserChecksTheNumberAndOpensTheDashboard() {
        signIn()
        assertEquals(DashBoardFinal::class.java.name, awaitStarted(startSplash()).component!!.className)
    }

    @Test
    fun splashSendsAnyOtherReplyToTheLoginScreen() {
        signIn()
        // Changing the device id after signing in makes the device differ from the one stored with
        // the user, so the reply no longer leads to the dashboard.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "another-device")
        assertEquals(LoginActivity::class.java.name, awaitStarted(startSplash()).component!!.className)
    }

    @Test
    fun splashWithoutConnectionAsksToConnect() {
        signIn()
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Clearing the active network makes the splash see no connection and show the connect
        // dialog.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        answerConnectDialog(startSplash())
    }

    @Test
    fun deniedStoragePermissionIsReportedAndTheAppGoesOn() {
        val splash = Robolectric.buildActivity(SplashFinal::class.java).setup().get()
        // The denied result is delivered by hand, not through a prompt. The app must report it and
        // still go on, here to login because nothing is stored.
        splash.onRequestPermissionsResult(1, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), intArrayOf(PackageManager.PERMISSION_DENIED))
        assertTrue(ShadowToast.showedToast("Permission Denied"))
        assertEquals(LoginActivity::class.java.name, awaitStarted(splash).component!!.className)
    }

    @Test
    fun failedNumberCheckIsReportedAndOpensTheLoginScreen() {
        signIn()
        BackendStandIn.FAULTS["/api/AppChkMobile"] = 0
        val splash = startSplash()
        assertEquals(LoginActivity::class.java.name, awaitStarted(splash).component!!.className)
        assertTrue(ShadowToast.showedToast("Something Went Wrong!") && splash.isFinishing)
        // The spinner must be dismissed on failure, not only the toast shown.
        assertFalse(splash.pDialog_Getting_data!!.isShowing)
    }
}

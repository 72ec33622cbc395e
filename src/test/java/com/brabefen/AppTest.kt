package com.brabefen

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.brabefen.FinalDashBoard.SplashFinal
import com.brabefen.Login.LoginActivity
import com.brabefen.ROOM.Userdatabase
import com.google.android.material.textfield.TextInputEditText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.backend.BackendStandIn
import java.io.File
import java.net.BindException
import java.time.Duration

/**
 * Base of the app's tests: the backend's stand-in runs for the whole JVM, each test gets a fresh
 * database and its own device id, and replies are awaited on the main looper.
 */
abstract class AppTest {
    val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun newDevice() {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "test" + System.nanoTime())
    }

    @After
    fun closeDatabase() {
        BackendStandIn.FAULTS.clear()
        val field = Userdatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
        (field.get(null) as Userdatabase?)?.close()
        field.set(null, null)
    }

    /** Runs the main looper until the condition holds, as replies arrive on other threads. */
    fun await(condition: () -> Boolean) {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            if (condition()) return
            Thread.sleep(10)
        }
        fail("timed out")
    }

    /** Clicks after a second has passed, as the screens ignore taps within a second of the last. */
    fun click(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        view.performClick()
    }

    fun awaitToast(text: String) = await { ShadowToast.showedToast(text) }

    fun awaitDialog(): Dialog {
        val before = ShadowDialog.getLatestDialog()
        await { ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog()?.isShowing == true }
        return ShadowDialog.getLatestDialog()
    }

    /** Starts the app as a user does: the splash opens the login screen, where the number is sent. */
    fun loginFromSplash(mobile: String, deviceId: String): LoginActivity {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, deviceId)
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val splash = Robolectric.buildActivity(SplashFinal::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val login = Robolectric.buildActivity(LoginActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        login.findViewById<TextInputEditText>(R.id.mobile_no).setText(mobile)
        click(login.findViewById(R.id.submit))
        return login
    }

    /**
     * Signs in as the app does for a customer whose device the backend knows: the number is
     * checked and the reply stored. Returns the dashboard's intent.
     */
    fun signIn(mobile: String = "9800000001", deviceId: String = "a1b2c3d4e5f60001"): Intent =
        awaitStarted(loginFromSplash(mobile, deviceId))

    /** The latest dialog asks to connect: Yes opens the wireless settings, No closes the screen. */
    fun answerConnectDialog(screen: Activity) {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(screen).nextStartedActivity.action)
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.isFinishing)
    }

    /** The next screen the activity starts, once a reply has led to it. */
    fun awaitStarted(activity: Activity): Intent {
        var next: Intent? = null
        await { shadowOf(activity).nextStartedActivity?.takeIf { it.component != null }?.also { next = it } != null }
        return next!!
    }

    /** The code the stand-in logged for the last OTP it issued to that number. */
    fun otpFor(mobile: String): String =
        File(System.getProperty("standin.log")).readLines().last { it.endsWith(" issued for $mobile") }.split(" ")[1]

    companion object {
        init {
            try {
                BackendStandIn.start()
            } catch (alreadyRunning: BindException) {
            }
        }
    }
}

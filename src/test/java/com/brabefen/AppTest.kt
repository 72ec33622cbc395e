package com.brabefen

import android.app.Dialog
import android.os.Looper
import android.provider.Settings
import android.view.View
import com.brabefen.ROOM.Userdatabase
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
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
        val field = Userdatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
        (field.get(null) as Userdatabase?)?.close()
        field.set(null, null)
    }

    /** Idles the main looper until the condition holds, as replies arrive on other threads. */
    fun await(condition: () -> Boolean) {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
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

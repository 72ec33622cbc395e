package com.brabefen

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.brabefen.FinalDashBoard.DashBoardFinal
import com.brabefen.Login.LoginActivity
import com.brabefen.PaymentOptions.PayUmoneyActivity
import com.brabefen.ROOM.Userdatabase
import com.brabefen.Registration.RegistrationActivity
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.material.bottomsheet.BottomSheetDialog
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

@RunWith(RobolectricTestRunner::class)
class LoginTest : AppTest() {
    /**
     * Starts the login screen directly, not through the splash, then types the number and taps
     * submit after the tap guard.
     */
    private fun login(mobile: String): LoginActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<TextInputEditText>(R.id.mobile_no).setText(mobile)
        click(login.findViewById<Button>(R.id.submit))
        return login
    }

    private fun awaitOtpSheet(): BottomSheetDialog {
        // Waits for a BottomSheetDialog specifically, since other dialogs may appear first.
        await { ShadowDialog.getLatestDialog() is BottomSheetDialog }
        return ShadowDialog.getLatestDialog() as BottomSheetDialog
    }

    private fun enterOtp(sheet: BottomSheetDialog, otp: String) {
        sheet.findViewById<EditText>(R.id.enter_otp)!!.setText(otp)
        // Unlike click, this taps at once, without advancing the clock.
        sheet.findViewById<Button>(R.id.submit_otp)!!.performClick()
    }

    @Test
    fun invalidNumberIsRefused() {
        // Five digits are refused before any request is made, so no dialog is showing.
        login("98765")
        assertTrue(ShadowToast.showedToast("Please Enter Valid Mobile Number"))
        assertFalse(ShadowDialog.getLatestDialog()?.isShowing == true)
    }

    @Test
    fun withoutConnectionLoginAsksToConnect() {
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val login = login("9811111111")
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)!!.text.toString()
        assertEquals("Please Connect To Internet!!!", message)
        answerConnectDialog(login)
    }

    @Test
    fun newUserVerifiesTheOtpAndIsSentToRegistration() {
        val mobile = "97" + System.nanoTime().toString().takeLast(8)
        val login = login(mobile)
        val sheet = awaitOtpSheet()
        // The wrong code is 000000 unless that is the issued one, in which case it is 111111.
        enterOtp(sheet, "000000".takeIf { it != otpFor(mobile) } ?: "111111")
        awaitToast("Invalid OTP")
        enterOtp(sheet, otpFor(mobile))
        val registration = awaitStarted(login)
        assertEquals(RegistrationActivity::class.java.name, registration.component!!.className)
        // The registration screen receives the verified number as the phone extra.
        assertEquals(mobile, registration.getStringExtra("phone"))
    }

    @Test
    fun newAppUserIsRegisteredAfterTheOtpAndSignedIn() {
        val login = loginFromSplash("9800000003", "a1399c6a7a5eff27")
        val sheet = awaitOtpSheet()
        // The number is already stored locally while the OTP sheet is still waiting.
        assertEquals("9800000003", Userdatabase.getInstance(app).userdatadao().getAllUserData()[0].personal_contact)
        enterOtp(sheet, otpFor("9800000003"))
        val intent = awaitStarted(login)
        assertEquals(DashBoardFinal::class.java.name, intent.component!!.className)
        // The first reply's lists were stored: this customer owns the training pack, and the
        // marketing pack has its price and can be ordered.
        val dashboard = Robolectric.buildActivity(DashBoardFinal::class.java, intent).setup().get()
        assertEquals("Purchased!", dashboard.findViewById<TextView>(R.id.ribbonView4).text.toString())
        assertEquals("₹ 2999", dashboard.findViewById<TextView>(R.id.ribbonView2).text.toString())
        click(dashboard.findViewById(R.id.btn_pack_one))
        click(ShadowDialog.getLatestDialog().findViewById(R.id.payOnline))
        val payment = awaitStarted(dashboard)
        assertEquals(PayUmoneyActivity::class.java.name, payment.component!!.className)
        assertTrue(payment.getStringExtra("order_id")!!.startsWith("ORD"))
    }

    @Test
    fun newDeviceIsChangedAfterTheOtpOrTheScreenCloses() {
        // The first attempt declines the device-change question, which closes the login screen.
        val declined = login("9800000002")
        val question = awaitDialog() as AlertDialog
        question.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(declined.isFinishing)

        val login = login("9800000002")
        // The second attempt waits for a new question dialog, not the declined one, and accepts it
        // to get the OTP sheet.
        await { ShadowDialog.getLatestDialog().let { it is AlertDialog && it != question && it.isShowing } }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val sheet = awaitOtpSheet()
        val otp = otpFor("9800000002")
        enterOtp(sheet, otp)
        assertEquals(DashBoardFinal::class.java.name, awaitStarted(login).component!!.className)
        // The code was used up, so sending it again finds none.
        ShadowToast.reset()
        enterOtp(sheet, otp)
        awaitToast("Invalid OTP")
    }

    @Test
    fun knownDeviceSignsInToDashboard() {
        val dashboard = signIn()
        assertEquals(DashBoardFinal::class.java.name, dashboard.component!!.className)
        val stored = Userdatabase.getInstance(app).userdatadao().getAllUserData()[0]
        assertEquals("9800000001" to "F", stored.personal_contact to stored.gender)
    }

    @Test
    fun failedNumberCheckIsReportedAndClosesTheSpinner() {
        // A 500 on the number check must show the toast and also close the spinner.
        BackendStandIn.FAULTS["/api/AppChkMobile"] = 500
        val login = login("9800000001")
        awaitToast("Something Went Wrong!")
        assertFalse(login.pDialog_Getting_data!!.isShowing)
    }

    @Test
    fun smsReceiverHandsTheCodeOnWhileTheSheetWaits() {
        login("9822222222")
        val sheet = awaitOtpSheet()
        // Builds the broadcast the SMS Retriever would send. The receiver's 4-to-8-digit pattern
        // picks 123456 out of "Your code is 123456".
        fun retrieved(status: Int) = Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status(status))
            .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "Your code is 123456")
        app.sendBroadcast(retrieved(CommonStatusCodes.SUCCESS))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowToast.showedToast("Otp Received 123456"))
        app.sendBroadcast(retrieved(CommonStatusCodes.TIMEOUT))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowToast.showedToast("Time out, please resend"))

        // Once the sheet is dismissed, the same broadcast must no longer lead to any toast.
        sheet.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        ShadowToast.reset()
        app.sendBroadcast(retrieved(CommonStatusCodes.SUCCESS))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, ShadowToast.shownToastCount())
    }
}

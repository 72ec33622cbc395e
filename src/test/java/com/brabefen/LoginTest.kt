package com.brabefen

import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.brabefen.FinalDashBoard.DashBoardFinal
import com.brabefen.Login.LoginActivity
import com.brabefen.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class LoginTest : AppTest() {
    private fun login(mobile: String): LoginActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<TextInputEditText>(R.id.mobile_no).setText(mobile)
        click(login.findViewById<Button>(R.id.submit))
        return login
    }

    @Test
    fun newNumberOpensOtpSheet() {
        login("9811111111")
        await { ShadowDialog.getLatestDialog() is BottomSheetDialog }
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun knownDeviceSignsInToDashboard() {
        val dashboard = signIn()
        assertEquals(DashBoardFinal::class.java.name, dashboard.component!!.className)
        val dashboardActivity = Robolectric.buildActivity(DashBoardFinal::class.java, dashboard).setup().get()
        assertEquals("Purchased!", dashboardActivity.findViewById<TextView>(R.id.ribbonView2).text.toString())
    }
}

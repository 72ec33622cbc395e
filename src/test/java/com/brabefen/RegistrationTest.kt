/*
 * Drives the registration screen for a new number: the designation spinner, the birth date picker,
 * the pincode and branch code lookups as they are typed, the order of the proceed checks, and full
 * registrations sent to the backend. open() builds the screen from the intent a new number
 * receives and keeps it in screen, which every helper reads. type() appends one character at a
 * time, so each partial value reaches the screen as a keystroke would. For example, "5600" already
 * brings up the invalid pincode toast.
 */
package com.brabefen

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import com.brabefen.FinalDashBoard.DashBoardFinal
import com.brabefen.ROOM.Userdatabase
import com.brabefen.Registration.RegistrationActivity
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
class RegistrationTest : AppTest() {
    private lateinit var screen: RegistrationActivity

    /** Opens registration as LoginCallback does for a new number. */
    private fun open(phone: String? = null) {
        val intent = Intent(app, RegistrationActivity::class.java).putExtra("customer_id", "0")
        // The phone extra is optional. Without it the contact field starts empty, which the
        // check-order test relies on.
        phone?.let { intent.putExtra("phone", it) }
        screen = Robolectric.buildActivity(RegistrationActivity::class.java, intent).setup().get()
    }

    private fun field(id: Int) = screen.findViewById<EditText>(id)

    private fun type(id: Int, text: String) = text.forEach { field(id).append(it.toString()) }

    private fun selectDesignation(position: Int) {
        screen.findViewById<Spinner>(R.id.edt_designation).setSelection(position)
        // The spinner's selection reaches its listener through the main looper, so idling runs it
        // before the field is read.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun proceedShows(toast: String) {
        click(screen.findViewById<Button>(R.id.proceed))
        // The toast is read at once, so this helper suits only checks that fail before any network
        // call.
        assertEquals(toast, ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun designationSpinnerFillsOrUnlocksTheField() {
        open()
        // Position 4 unlocks an empty field for free text. Position 1 fills in "Agent" and locks
        // it.
        selectDesignation(4)
        assertTrue(field(R.id.designation).isEnabled)
        assertEquals("", field(R.id.designation).text.toString())
        selectDesignation(1)
        assertFalse(field(R.id.designation).isEnabled)
        assertEquals("Agent", field(R.id.designation).text.toString())
    }

    @Test
    fun birthDatePickerAllowsNoFutureDateAndWritesDayMonthYear() {
        open()
        field(R.id.birth_date).performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        assertTrue(picker.datePicker.maxDate <= System.currentTimeMillis())
        // Months are zero-based: 2 is March, so the field reads 05-03-2001.
        picker.updateDate(2001, 2, 5)
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("05-03-2001", field(R.id.birth_date).text.toString())
    }

    @Test
    fun pincodeAndBranchCodeAreLookedUpAsTheyAreTyped() {
        open()
        type(R.id.pincode, "5600")
        assertTrue(ShadowToast.showedToast("Please enter valid Pincode"))
        type(R.id.pincode, "01")
        await { field(R.id.cityid).text.toString() == "Bengaluru" }
        assertEquals("Karnataka", field(R.id.stateid).text.toString())
        type(R.id.licbranchcode, "B101")
        await { field(R.id.branchid).text.toString() == "Central Branch" }
        assertEquals("South Division", field(R.id.divisionid).text.toString())
        // Removing the last character clears the division at once, before any lookup runs.
        field(R.id.licbranchcode).text!!.delete(3, 4)
        assertEquals("", field(R.id.divisionid).text.toString())
        // With the branch check failing, typing the character back keeps the earlier branch name.
        BackendStandIn.FAULTS["/api/CheckBranch"] = 500
        type(R.id.licbranchcode, "1")
        await { !screen.pDialog_Getting_data!!.isShowing }
        assertEquals("Central Branch", field(R.id.branchid).text.toString())
    }

    @Test
    fun eachMissingOrInvalidFieldIsReportedInTurn() {
        open()
        // Each proceed reports only the first failing check, so fields are filled in check order:
        // name, designation, email, phone, birth date, branch code, branch, division, pincode,
        // city, state.
        proceedShows("Please Enter Your Name.")
        field(R.id.customer_name).setText("Asha")
        proceedShows("Please Select Designation")
        selectDesignation(1)
        proceedShows("Please Enter Email Id")
        field(R.id.email_id).setText("asha")
        proceedShows("Please Enter Valid Email Id.")
        field(R.id.email_id).setText("asha@mail.example")
        proceedShows("Please enter your phone no.")
        // Five digits fail the mobile check. The ten-digit number below passes.
        field(R.id.personal_contact).setText("12345")
        proceedShows("Invalid Mobile Number")
        field(R.id.personal_contact).setText("9812345678")
        proceedShows("Please Enter Date of Birth")
        field(R.id.birth_date).setText("05-03-2001")
        proceedShows("Please Enter LIC branch code")
        field(R.id.licbranchcode).setText("X9")
        // Branch and division are set directly here, so the checks move on without waiting for a
        // lookup.
        proceedShows("Please Enter Branch")
        field(R.id.branchid).setText("Central Branch")
        proceedShows("Please Enter Division")
        field(R.id.divisionid).setText("South Division")
        proceedShows("Please Enter Pincode")
        field(R.id.pincode).setText("999999")
        proceedShows("Please Enter City.")
        field(R.id.cityid).setText("Bengaluru")
        proceedShows("Please Enter State Name.")
    }

    /** Fills every field as a user does, with lookups that succeed, and taps proceed. */
    private fun register(phone: String) {
        // The await calls let each lookup fill city, state, branch and division before proceed is
        // tapped.
        open(phone)
        field(R.id.customer_name).setText("Asha Rao")
        selectDesignation(2)
        field(R.id.email_id).setText("asha@mail.example")
        field(R.id.birth_date).setText("05-03-1990")
        type(R.id.pincode, "560001")
        await { field(R.id.stateid).text.toString() == "Karnataka" }
        type(R.id.licbranchcode, "B101")
        await { field(R.id.divisionid).text.toString() == "South Division" }
        click(screen.findViewById<Button>(R.id.proceed))
    }

    @Test
    fun completeFormRegistersStoresTheUserAndOpensTheDashboard() {
        // The last eight digits of the clock give a number unlikely to be registered yet, since
        // the backend refuses a number already in use.
        val phone = "96" + System.nanoTime().toString().takeLast(8)
        register(phone)
        assertEquals(DashBoardFinal::class.java.name, awaitStarted(screen).component!!.className)
        val stored = Userdatabase.getInstance(app).userdatadao().getAllUserData()[0]
        // Position 2 stores "Development Officer". The ids come from the lookups, 501 for the city
        // and 11 for the branch, and gender is left null.
        assertEquals(listOf("Asha Rao", "Development Officer", phone, "501", "11", null),
            listOf(stored.name, stored.designation, stored.personal_contact, stored.city_id, stored.branch_id, stored.gender))
    }

    @Test
    fun refusedRegistrationIsReportedAndStoresNothing() {
        // The stand-in refuses a number that another customer owns.
        register("9800000001")
        awaitToast("Something Went Wrong!..")
        // A refused registration leaves the user table empty.
        assertTrue(Userdatabase.getInstance(app).userdatadao().getAllUserData().isEmpty())
    }
}

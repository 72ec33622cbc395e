/*
 * Opens the profile screen the way a user reaches it, from the dashboard's profile icon. The tests
 * check its locked view, edit mode, the pincode and branch code lookups, the order of the save
 * checks, and a save that updates the stored user. openProfile() stores the activity in profile,
 * which field(), text() and save() read, so each test calls it first. fields lists the eleven
 * inputs in screen order, and tests compare values or enabled states as lists in that order.
 * BackendStandIn.FAULTS makes a chosen backend path fail so that lookup error handling can be
 * reached.
 */
package com.brabefen

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.ProgressDialog
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import com.brabefen.FinalDashBoard.DashBoardFinal
import com.brabefen.ROOM.Userdatabase
import com.google.android.material.textfield.TextInputEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.backend.BackendStandIn

@RunWith(RobolectricTestRunner::class)
class ProfileTest : AppTest() {
    private lateinit var profile: ProfileActivity

    private fun field(id: Int) = profile.findViewById<TextInputEditText>(id)
    private fun text(id: Int) = field(id).text.toString()
    private val fields = listOf(R.id.customer_name, R.id.designation, R.id.birth_date, R.id.personal_contact, R.id.email_id,
        R.id.pincode, R.id.cityid, R.id.stateid, R.id.licbranchcode, R.id.branchid, R.id.divisionid)

    /** Signs in, opens the profile from the dashboard's profile icon and taps edit if asked. */
    private fun openProfile(edit: Boolean = true): ProfileActivity {
        val dashboard = Robolectric.buildActivity(DashBoardFinal::class.java, signIn()).setup().get()
        click(dashboard.findViewById(R.id.profile))
        // The intent the profile icon started is built into a real activity, so the profile
        // receives whatever extras the dashboard put on it.
        val next = shadowOf(dashboard).nextStartedActivity
        profile = Robolectric.buildActivity(ProfileActivity::class.java, next).setup().get()
        // btnUpdate switches the screen into edit mode. Most tests need that, so it is the
        // default.
        if (edit) click(profile.findViewById(R.id.btnUpdate))
        return profile
    }

    private fun save(): String? {
        click(profile.findViewById(R.id.save))
        // Reads the toast straight after the click. That fits only checks that fail at once; saves
        // that reach the backend use awaitToast instead.
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun showsStoredUserLocked() {
        openProfile(edit = false)
        val user = Userdatabase.getInstance(app).userdatadao().getAllUserData()[0]
        assertEquals("Profile", profile.findViewById<TextView>(R.id.title_text).text.toString())
        // Every field shows the stored user's value, in the order of fields.
        assertEquals(listOf(user.name, user.designation, user.dob, user.personal_contact, user.email_id, user.pincode,
            user.city_name, user.state_name, user.branch_code, user.branch_name, user.division_name), fields.map(::text))
        assertEquals(listOf("Meera Iyer", "9800000001", "560001", "Bengaluru", "Karnataka", "B101", "Central Branch", "South Division"),
            listOf(user.name, user.personal_contact, user.pincode, user.city_name, user.state_name, user.branch_code, user.branch_name, user.division_name))
        // In the locked view every input is disabled, and only the update button shows.
        assertTrue(fields.none { field(it).isEnabled })
        assertEquals(View.GONE, profile.findViewById<View>(R.id.designation_lay).visibility)
        assertEquals(View.GONE, profile.findViewById<View>(R.id.save).visibility)
        assertEquals(View.GONE, profile.findViewById<View>(R.id.proceed).visibility)
        assertEquals(View.VISIBLE, profile.findViewById<View>(R.id.btnUpdate).visibility)
    }

    @Test
    fun editUnlocksDobPincodeBranchCodeAndDesignation() {
        openProfile()
        // Edit enables exactly these four, in fields order. Name, contact, email and the looked-up
        // fields stay locked.
        assertEquals(listOf(R.id.designation, R.id.birth_date, R.id.pincode, R.id.licbranchcode), fields.filter { field(it).isEnabled })
        assertEquals(View.VISIBLE, profile.findViewById<View>(R.id.designation_lay).visibility)
        assertEquals(View.VISIBLE, profile.findViewById<View>(R.id.save).visibility)

        // Position 3 fills the field with a fixed title and locks it again. Position 4 unlocks it
        // instead, as saveChecksFieldsInOrder uses.
        profile.findViewById<Spinner>(R.id.edt_designation).setSelection(3)
        await { text(R.id.designation) == "Branch Manager" }
        assertFalse(field(R.id.designation).isEnabled)
    }

    @Test
    fun lookupsFillCityStateBranchAndDivision() {
        openProfile()
        field(R.id.pincode).setText("411001")
        await { text(R.id.cityid) == "Pune" }
        assertEquals("Maharashtra", text(R.id.stateid))
        // The lookup also keeps the city and state ids on the activity for the later save.
        assertEquals("502" to "27", profile.city_id to profile.state_id)

        field(R.id.licbranchcode).setText("B999")
        // An unknown code leaves the fields as they were, so the progress dialog closing is the
        // only sign the lookup has finished.
        await { !profile.pDialog_Getting_data!!.isShowing }
        assertEquals("Central Branch" to "South Division", text(R.id.branchid) to text(R.id.divisionid))
        field(R.id.licbranchcode).setText("B202")
        await { text(R.id.divisionid) == "West Division" }
        assertEquals("East Branch", text(R.id.branchid))
        assertEquals("12" to "4", profile.branch_id to profile.division_id)
        // With the branch check failing, the fields keep the previous lookup's values.
        BackendStandIn.FAULTS["/api/CheckBranch"] = 500
        field(R.id.licbranchcode).setText("B101")
        await { !profile.pDialog_Getting_data!!.isShowing }
        assertEquals("East Branch", text(R.id.branchid))
    }

    @Test
    fun unknownPincodeShowsDialogAndBackendRefusesSave() {
        openProfile()
        field(R.id.pincode).setText("999999")
        // The progress dialog is an AlertDialog as well, so it is skipped while waiting for the
        // error dialog.
        await { ShadowAlertDialog.getLatestAlertDialog().let { it != null && it !is ProgressDialog && it.isShowing } }
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Invalid Pincode!", shadowOf(dialog).title.toString())
        assertEquals("Please Enter Valid Pincode", shadowOf(dialog).message.toString())
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        await { !dialog.isShowing }

        // City and state still hold the old values, so the checks pass and the backend says no.
        click(profile.findViewById(R.id.save))
        awaitToast("Something Went Wrong!..")
        // The stored row keeps its old pincode and no activity starts.
        assertEquals("560001", Userdatabase.getInstance(app).userdatadao().getAllUserData()[0].pincode)
        assertNull(shadowOf(profile).nextStartedActivity)
    }

    @Test
    fun saveChecksFieldsInOrder() {
        // Each step breaks a field checked earlier than the last one, so the message moves up the
        // order: designation, branch code, division, pincode, city.
        openProfile()
        field(R.id.cityid).setText("")
        assertEquals("Please Enter City.", save())
        // Dropping the sixth digit clears city and state, yet the pincode check comes first.
        field(R.id.pincode).text!!.delete(5, 6)
        assertEquals("", text(R.id.cityid) + text(R.id.stateid))
        assertEquals("Please Enter Valid Pincode", save())
        // A three-character code clears the division, and the division check comes before the
        // pincode check.
        field(R.id.licbranchcode).text!!.delete(3, 4)
        assertEquals("Please Enter Division", save())
        field(R.id.licbranchcode).setText("")
        assertEquals("Please Enter LIC branch code", save())
        profile.findViewById<Spinner>(R.id.edt_designation).setSelection(4)
        // Position 4 unlocks the designation field for free text, so it can be emptied.
        await { field(R.id.designation).isEnabled }
        field(R.id.designation).setText("")
        assertEquals("Please Select Designation", save())
    }

    /**
     * The date of birth is picked as a user does. Changes customer 9800000001's birth date in the stand-in to "12-04-1985" (it keeps its
     * pincode and branch). The stand-in answers "Success" only for the id that owns the number,
     * so the reply shows the stored customer id was sent.
     */
    @Test
    fun saveUpdatesStoredRowAndOpensDashboard() {
        openProfile()
        click(field(R.id.birth_date))
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // Months are zero-based, so 3 is April and the field reads 12-04-1985.
        picker.updateDate(1985, 3, 12)
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick()
        await { text(R.id.birth_date) == "12-04-1985" }
        click(profile.findViewById(R.id.save))
        awaitToast("Data Saved!")
        assertEquals(DashBoardFinal::class.java.name, shadowOf(profile).nextStartedActivity.component!!.className)
        // single() also checks that the save left exactly one stored row.
        val user = Userdatabase.getInstance(app).userdatadao().getAllUserData().single()
        assertEquals(listOf("12-04-1985", "560001", "B101"), listOf(user.dob, user.pincode, user.branch_code))
    }
}

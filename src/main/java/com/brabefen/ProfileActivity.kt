/*
 * Shows the first customer row stored in the local Room database in read-only fields, and lets the
 * user unlock some of them, edit them, and save the result to the server and to the local table.
 * onCreate fills the form from that row and wires only the edit button. Tapping edit enables birth
 * date, pincode, branch code and designation, and registers their listeners and the save handler.
 * Typing in the pincode or branch code field fires lookups that fill city, state, branch and
 * division and update the id fields. Save reads every field through getData, validates them in
 * order, posts them through registartionapi and, on success, rewrites the local row and opens the
 * dashboard with a cleared task.
 */
package com.brabefen

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.ProgressDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.util.Patterns
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.Button
import android.widget.DatePicker
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputEditText
import com.brabefen.FinalDashBoard.DashBoardFinal
import com.brabefen.MODEL.CheckBranch
import com.brabefen.MODEL.CheckPinCode
import com.brabefen.MODEL.Register
import com.brabefen.Network.Api
import com.brabefen.Network.ApiClient
import com.brabefen.ROOM.UserDataEntity
import com.brabefen.ROOM.Userdatabase
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Calendar

@Suppress("DEPRECATION")
class ProfileActivity : AppCompatActivity() {

    /**
     * Room database handle set in onCreate. It is used again after a successful save to update the
     * stored row.
     */
    private var userDatabse: Userdatabase? = null
    /**
     * Every row the DAO returned. Only index 0 is read anywhere, so the screen needs at least one
     * stored row and throws on an empty list.
     */
    var customerDetails: List<UserDataEntity>? = null
    /**
     * Zero-padded day and month strings built by the date picker callback. mmYear holds the picked
     * year.
     */
    var mmDay: String? = null
    var mmMonth: String? = null
    var mmYear: Int = 0
    /**
     * Retrofit service built once in onCreate. All three requests go through it, so it must be set
     * before any listener fires.
     */
    var urls: Api? = null
    /**
     * One progress dialog field shared by the save, pincode and branch requests. Each request
     * replaces it with a new dialog, and each callback dismisses whatever dialog the field holds
     * when its response arrives.
     */
    var pDialog_Getting_data: ProgressDialog? = null
    var cust_id: String? = null
    /**
     * Server ids, not display names. Edit seeds them from the stored row, the pincode lookup
     * overwrites city and state, and the branch lookup overwrites branch and division. Save sends
     * these values.
     */
    var state_id: String? = null
    var city_id: String? = null
    var branch_id: String? = null
    var division_id: String? = null
    /**
     * Free-text designation field. getData reads the designation from here; the spinner only fills
     * or unlocks it.
     */
    var edt_designation: TextInputEditText? = null
    var title_status: TextView? = null
    var designation_layout: RelativeLayout? = null
    var designation_spinner: Spinner? = null
    /**
     * Text of the spinner's selected item as last read by getData. Neither validation nor the
     * request uses it.
     */
    var designation_spinnerr: String? = null
    var save: Button? = null
    var designation_lay: RelativeLayout? = null
    var cust_name: TextInputEditText? = null
    var birth_date: TextInputEditText? = null
    var personal_contact: TextInputEditText? = null
    var email_id: TextInputEditText? = null
    var edt_pincode: TextInputEditText? = null
    var edt_licbranchcode: TextInputEditText? = null
    var edt_city: TextInputEditText? = null
    var edt_state: TextInputEditText? = null
    var lic_branch_name: TextInputEditText? = null
    var division: TextInputEditText? = null
    /**
     * Device details filled by getPhoneDetail. They are sent with the registration request and
     * stored in the local row.
     */
    var androidid: String? = null
    var brand: String? = null
    var device_model: String? = null
    var proceed: Button? = null
    var edit: ImageView? = null
    var android_ver: String? = null
    var device_mc: String? = null
    var prod_code: String? = null
    /**
     * Plain strings copied from the form by getData. Save validates these copies, not the views.
     */
    var designation: String? = null
    var dob: String? = null
    var contact: String? = null
    var email: String? = null
    var pincode: String? = null
    var city: String? = null
    var name: String? = null
    /**
     * These hold the branch and division names shown in the text fields, while branch_id and
     * division_id hold the matching ids.
     */
    var branchid: String? = null
    var divisionid: String? = null
    var state: String? = null
    /**
     * Last text seen by the branch code watcher, also overwritten by getData. The branch lookup
     * sends this value.
     */
    var licbranchcode: String = ""
    /**
     * Last text seen by the pincode watcher. The pincode lookup sends this value.
     */
    var area_edt_pincode: String = ""


    /**
     * HardwareIds covers the ANDROID_ID read in getPhoneDetail, which is reached from the edit
     * listener set up here.
     */
    @SuppressLint("HardwareIds")
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_registration)

        val retrofit = ApiClient.client

        urls = retrofit?.create(Api::class.java)

        //change status bar color
        val window: Window = this.window
        // statusBarColor only takes effect when the window draws system bar backgrounds and the
        // translucent status flag is cleared, so both flags are set first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = ContextCompat.getColor(this, R.color.purple_700)

        userDatabse = Userdatabase.getInstance(this)

        // Reads every stored user row. The form below is filled from the first one.
        customerDetails = userDatabse!!.userdatadao().getAllUserData()


        cust_id = customerDetails!![0].cust_id


        // initView must run before the fields are touched. Until then every view field is null:
        // the ?. calls below would silently do nothing and the !! on edit would throw.
        initView()

        edit!!.visibility = View.VISIBLE
        // The fields are filled before any text watcher exists, so these setText calls do not
        // trigger the pincode or branch lookups.
        cust_name?.setText(customerDetails!![0].name)
        edt_designation?.setText(customerDetails!![0].designation)
        birth_date?.setText(customerDetails!![0].dob)
        personal_contact?.setText(customerDetails!![0].personal_contact)
        email_id?.setText(customerDetails!![0].email_id)
        edt_pincode?.setText(customerDetails!![0].pincode)
        edt_city?.setText(customerDetails!![0].city_name)
        edt_state?.setText(customerDetails!![0].state_name)
        lic_branch_name?.setText(customerDetails!![0].branch_name)
        edt_licbranchcode?.setText(customerDetails!![0].branch_code)
        division?.setText(customerDetails!![0].division_name)



        title_status?.setText("Profile")

        // Starts in view-only mode: every input is disabled, the designation spinner and layout
        // are hidden, and proceed is removed. Name, contact and email stay disabled even after
        // edit is tapped.
        personal_contact?.isEnabled = false
        cust_name?.isEnabled = false
        birth_date?.isEnabled = false
        email_id?.isEnabled = false
        designation_spinner?.visibility = View.GONE

        edt_city?.isEnabled = false
        edt_designation?.isEnabled = false
        edt_state?.isEnabled = false
        edt_pincode?.isEnabled = false
        edt_licbranchcode?.isEnabled = false
        lic_branch_name?.isEnabled = false
        division?.isEnabled = false
        designation_layout?.visibility = View.GONE
        proceed!!.visibility = View.GONE





        // Edit switches the screen into edit mode and installs all remaining listeners. Nothing
        // below runs until it is tapped.
        edit!!.setOnClickListener(object : View.OnClickListener {

            @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
            override fun onClick(v: View?) {
                // One tap unlocks the form; another would register every listener below again.
                edit!!.setOnClickListener(null)

                save!!.visibility = View.VISIBLE
                birth_date?.isEnabled = true
                edt_pincode?.isEnabled = true
                edt_licbranchcode?.isEnabled = true

                designation_lay?.visibility = View.VISIBLE
                designation_spinner?.visibility = View.VISIBLE
                designation_lay?.isEnabled = true
                designation_layout?.visibility = View.VISIBLE
                designation_layout?.isEnabled = true
                designation_spinner?.isEnabled = true
                edt_designation?.isEnabled = true


                // Seeds the ids from the stored row, so save can send them unchanged if the user
                // never triggers a lookup.
                city_id = customerDetails!![0].city_id
                state_id = customerDetails!![0].state_id
                branch_id = customerDetails!![0].branch_id
                division_id = customerDetails!![0].division_id





                birth_date?.setOnClickListener(object : View.OnClickListener {

                    override fun onClick(v: View?) {
                        // The picker opens on today's date.
                        val c = Calendar.getInstance()
                        val year = c[Calendar.YEAR]
                        val month = c[Calendar.MONTH]
                        val day: Int = c[Calendar.DAY_OF_MONTH]

                        val datePickerDialog = DatePickerDialog(
                            this@ProfileActivity,
                            object : DatePickerDialog.OnDateSetListener {
                                override fun onDateSet(
                                    view: DatePicker?,
                                    year: Int,
                                    monthOfYear: Int,
                                    dayOfMonth: Int
                                ) {
                                    mmYear = year
                                    // DatePicker months are zero-based, so one is added. Example:
                                    // 5 March 1990 arrives as monthOfYear 2, becomes months 3, and
                                    // is written as "05-03-1990"; 15 November gives months 11 and
                                    // "15-11-1990".
                                    val months = monthOfYear + 1
                                    // The four branches zero-pad any day or month below 10, giving
                                    // a dd-MM-yyyy string. In the second branch the day is always
                                    // 10 or more, so only its inner else side runs.
                                    if (months < 10 && dayOfMonth < 10) {
                                        mmMonth = "0$months"
                                        mmDay = "0$dayOfMonth"
                                    } else if (months < 10) {
                                        mmMonth = "0$months"
                                        if (dayOfMonth < 10) {
                                            mmDay = "0$dayOfMonth"
                                        } else {
                                            mmDay = dayOfMonth.toString()
                                        }
                                    } else if (dayOfMonth < 10) {
                                        mmMonth = months.toString()
                                        mmDay = "0$dayOfMonth"
                                    } else {
                                        mmDay = dayOfMonth.toString()
                                        mmMonth = months.toString()
                                    }
                                    birth_date?.setText(
                                        "$mmDay-$mmMonth-$year"
                                    )
                                }
                            },
                            year,
                            month,
                            day
                        )

                        // Caps the picker at the current moment, so a future birth date cannot be
                        // chosen.
                        datePickerDialog.datePicker.maxDate = System.currentTimeMillis()

                        datePickerDialog.show()
                    }
                })





                designation_spinner?.onItemSelectedListener =
                    object : AdapterView.OnItemSelectedListener {
                        override fun onItemSelected(
                            parent: AdapterView<*>?,
                            view: View?,
                            position: Int,
                            id: Long
                        ) {
                            // "Other" unlocks the text field for free entry. The placeholder
                            // "Select Designation" locks it and leaves its text as is. Any other
                            // item is copied into the field and locked.
                            if (designation_spinner?.selectedItem.toString()
                                    .equals("Other", ignoreCase = true)
                            ) {
                                edt_designation?.isEnabled = true
                            } else if (designation_spinner?.selectedItem.toString()
                                    .equals("Select Designation", ignoreCase = true)
                            ) {
                                edt_designation?.isEnabled = false
                            } else {
                                edt_designation?.setText(designation_spinner?.selectedItem.toString())
                                edt_designation?.isEnabled = false
                            }
                        }

                        override fun onNothingSelected(parent: AdapterView<*>?) {

                        }
                    }



                edt_pincode?.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {

                    }

                    override fun afterTextChanged(s: Editable?) {}

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                        // count is the number of characters just inserted. A deletion (count 0)
                        // clears city and state, while any insertion sends the whole current text
                        // to the lookup. Typing six digits therefore sends six requests, the first
                        // five with partial pincodes.
                        area_edt_pincode = s.toString()
                        if (count == 0) {
                            edt_city?.setText("")
                            edt_state?.setText("")
                        } else {
                            // getPinCodeData refreshes all form strings through getData before its
                            // request.
                            getPinCodeData()
                        }
                    }
                })





                edt_licbranchcode?.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun afterTextChanged(s: Editable?) {}
                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                        // Same pattern as the pincode watcher. A deletion clears only the division
                        // text and leaves the branch name. Each inserted character sends a branch
                        // lookup with the full current text.
                        licbranchcode = s.toString()
                        if (count == 0) {
                            division?.setText("")
                        } else {
                            getBranchCodeData()
                        }
                    }
                })


                // Fills the device fields now, so they are set before any request runs.
                getPhoneDetail() //getting device info





                save!!.setOnClickListener(object : View.OnClickListener {
                    @SuppressLint("ResourceType")
                    override fun onClick(v: View?) {
                        // Refreshes every string from the views. The checks below read only these
                        // copies.
                        getData()
                        // The checks run in order and stop at the first failure with a toast. Each
                        // empty test joins isBlank and a length test with and, so it fires only on
                        // an empty string. getData trims the name, so an all-space name also
                        // counts as empty.
                        if (!(name!!.isNotEmpty()) && name!!.isBlank()) {
                            Toast.makeText(
                                this@ProfileActivity.getApplicationContext(),
                                "Please Enter Your Name.",
                                Toast.LENGTH_LONG
                            ).show()
                            return
                        } else if (designation!!.isBlank() && !(designation!!.length > 0)) {
                            Toast.makeText(
                                this@ProfileActivity.getApplicationContext(),
                                "Please Select Designation",
                                Toast.LENGTH_LONG
                            ).show()
                            return
                        } else if (!(email!!.length > 0) && email!!.isBlank()) {
                            Toast.makeText(
                                this@ProfileActivity.getApplicationContext(),
                                "Please Enter Email Id",
                                Toast.LENGTH_LONG
                            ).show()
                            return
                        } else if (!isEmailValid(email!!)) {
                            Toast.makeText(
                                this@ProfileActivity.getApplicationContext(),
                                "Please Enter Valid Email Id.",
                                Toast.LENGTH_LONG
                            ).show()
                            return
                        } else if (contact!!.isBlank() && !(contact!!.length > 0)) {
                            Toast.makeText(
                                this@ProfileActivity.getApplicationContext(),
                                "Please enter your phone no.",
                                Toast.LENGTH_LONG
                            ).show()
                            return
                        } else if ((1..9).contains(personal_contact!!.length())) {
                            Toast.makeText(
                                this@ProfileActivity.getApplicationContext(),
                                "Invalid Mobile Number",
                                Toast.LENGTH_LONG
                            ).show()
                            return
                        } else if (!(dob!!.length > 0) && dob!!.isBlank()) {
                            Toast.makeText(
                                this@ProfileActivity.getApplicationContext(),
                                "Please Enter Date of Birth",
                                Toast.LENGTH_LONG
                            ).show()
                            return
                        } else if (licbranchcode.isBlank() && !(licbranchcode.length > 0)) {
                            Toast.makeText(
                                this@ProfileActivity.getApplicationContext(),
                                "Please Enter LIC branch code",
                                Toast.LENGTH_LONG
                            ).show()
                            return
                        } else if (!(branchid!!.length > 0) && branchid!!.isBlank()) {
                            Toast.makeText(
                                this@ProfileActivity.getApplicationContext(),
                                "Please Enter Branch",
                                Toast.LENGTH_LONG
                            ).show()
                            return
                        } else if (divisionid!!.isBlank() && !(divisionid!!.length > 0)) {
                            Toast.makeText(
                                this@ProfileActivity.getApplicationContext(),
                                "Please Enter Division",
                                Toast.LENGTH_LONG
                            ).show()
                            return
                        } else if (pincode!!.isBlank() || (1..5).contains(pincode!!.length)) {
                            // An empty or short pincode reaches here. The inner condition is then
                            // always true, so it shows the toast and returns.
                            if (!(1..5).contains(pincode!!.length) || pincode!!.length <= 6) {
                                Toast.makeText(
                                    this@ProfileActivity.getApplicationContext(),
                                    "Please Enter Valid Pincode",
                                    Toast.LENGTH_LONG
                                ).show()
                                return
                            }
                        } else if (city!!.isBlank() && !(city!!.length > 0)) {
                            Toast.makeText(
                                this@ProfileActivity.getApplicationContext(),
                                "Please Enter City.",
                                Toast.LENGTH_LONG
                            ).show()
                            return
                        } else if (!(state!!.length > 0) && state!!.isBlank()) {
                            Toast.makeText(
                                this@ProfileActivity.getApplicationContext(),
                                "Please Enter State Name.",
                                Toast.LENGTH_LONG
                            ).show()
                            return
                        }

                        // Sends the ids, not the display names, for city, state, branch and
                        // division. city_id and state_id must be non-null here, which holds once
                        // edit has seeded them from the stored row.
                        registartionapi(
                            cust_id!!,
                            name!!,
                            designation!!,
                            email!!,
                            contact!!,
                            dob!!,
                            pincode!!,
                            city_id!!,
                            state_id!!,
                            licbranchcode,
                            branch_id,
                            division_id,
                            androidid,
                            brand,
                            device_model,
                            android_ver,
                            device_mc,
                            prod_code
                        )



                    }

                })


            }

        })
    }

    /**
     * Shows a progress dialog and posts the profile to the register endpoint. On a "Success" reply
     * it replaces the local row and opens the dashboard. The parameters are passed to registerData
     * in that endpoint's own order, not the order declared here.
     */
    private fun registartionapi(
        cust_id: String,
        name: String,
        designation: String,
        email: String,
        contact: String,
        dob: String,
        pincode: String,
        city_id: String,
        stateId: String,
        licbranchcode: String,
        branch: String?,
        division: String?,
        androidid: String?,
        brand: String?,
        deviceModel: String?,
        androidVer: String?,
        deviceMc: String?,
        prodCode: String?
    ) {
        // Refreshes the device fields. The row built on success reads these fields, not the device
        // parameters.
        getPhoneDetail()

        pDialog_Getting_data = ProgressDialog(this)
        pDialog_Getting_data!!.setMessage("Getting Data...")
        pDialog_Getting_data!!.setIndeterminate(true)
        pDialog_Getting_data!!.setCanceledOnTouchOutside(false)
        // Style 0 is ProgressDialog's spinner style. The dialog can be cancelled with back but not
        // by touching outside it.
        pDialog_Getting_data!!.setProgressStyle(0)
        pDialog_Getting_data!!.setCancelable(true)
        pDialog_Getting_data!!.show()



        urls!!.registerData(
            cust_id,
            name,
            contact,
            email,
            pincode,
            dob,
            licbranchcode,
            designation,
            stateId,
            city_id,
            branch,
            division,
            androidid,
            brand,
            deviceModel,
            androidVer,
            deviceMc,
            prodCode,
        ).enqueue(object : Callback<Register> {
            override fun onResponse(call: Call<Register>, response: Response<Register>) {
                var body = response.body()
                var success = body?.success
                // Dismisses before reading the reply, so the dialog closes on every response,
                // including one with no body.
                pDialog_Getting_data!!.dismiss()

                // success is compared as the string "true", not as a boolean. A missing body
                // leaves success null and does nothing more.
                if (success != null) {
                    when (success) {
                        "true" -> {

                            // Even when success is "true", nothing else happens unless message is
                            // exactly "Success": no toast and no local save.
                            var message = body!!.message

                            if (message == "Success") {
                                // The new row mixes several sources. Edited strings come from the
                                // parameters, city and state names from getData's copies, and ids
                                // from the fields the lookups fill. Device values come from
                                // getPhoneDetail. Every column this screen does not edit is copied
                                // from the first stored row, so the update keeps it.
                                val customerdata = UserDataEntity(
                                    cust_id,
                                    name,
                                    designation,
                                    dob,
                                    contact,
                                    email,
                                    pincode,
                                    city_id,
                                    city!!,
                                    state_id!!,
                                    state!!,
                                    licbranchcode,
                                    branch_id!!,
                                    branchid!!,
                                    division_id!!,
                                    divisionid!!,
                                    androidid!!,
                                    brand!!,
                                    device_model!!,
                                    device_mc!!,
                                    android_ver!!,
                                    "1.8",
                                    prod_code!!,
                                    gender = customerDetails!![0].gender,
                                    homecontact = customerDetails!![0].homecontact,
                                    address = customerDetails!![0].address,
                                    marriagedate = customerDetails!![0].marriagedate,
                                    category = customerDetails!![0].category,
                                    mdrttick = customerDetails!![0].mdrttick,
                                    profilepicture = customerDetails!![0].profilepicture,
                                    password = customerDetails!![0].password,
                                    employeename = customerDetails!![0].employeename,
                                    empcontact = customerDetails!![0].empcontact,
                                    empmail = customerDetails!![0].empmail,
                                    dealername = customerDetails!![0].dealername,
                                    deacontact = customerDetails!![0].deacontact,
                                    deamail = customerDetails!![0].deamail,
                                    club_member = customerDetails!![0].club_member,
                                    lifeinsurance = customerDetails!![0].lifeinsurance,
                                    nonlife = customerDetails!![0].nonlife,
                                    healthinsurance = customerDetails!![0].healthinsurance,
                                    mutualfunds = customerDetails!![0].mutualfunds,
                                    other = customerDetails!![0].other,
                                    efrom = customerDetails!![0].efrom,
                                    edate = customerDetails!![0].edate,
                                    website = customerDetails!![0].website,
                                    maxdate = customerDetails!![0].maxdate,
                                )

                                // Room's update overwrites the stored row whose primary key
                                // matches this entity. If no row matches, nothing is written.
                                userDatabse!!.userdatadao().update(customerdata)

                                val intent = Intent(applicationContext, DashBoardFinal::class.java)
                                // NEW_TASK with CLEAR_TASK ends this activity and everything under
                                // it, so back from the dashboard does not return here.
                                intent.flags =
                                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                startActivity(intent)

                                Toast.makeText(
                                    applicationContext,
                                    "Data Saved!",
                                    Toast.LENGTH_LONG
                                ).show()

                            }

                        }

                        else -> {
                            Toast.makeText(
                                this@ProfileActivity.getApplicationContext(),
                                "Something Went Wrong!..",
                                Toast.LENGTH_LONG
                            ).show()
                        }

                    }

                }

            }

            // On a network or parse failure only a toast appears. The fields and the local row
            // stay unchanged.
            override fun onFailure(call: Call<Register>, t: Throwable) {
                pDialog_Getting_data!!.dismiss()
                Toast.makeText(applicationContext, "Something Went Wrong!..", Toast.LENGTH_LONG).show()
            }
        })
    }

    /**
     * Uses Android's built-in address pattern, and the whole string must match it.
     */
    private fun isEmailValid(email: String): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    /**
     * Looks up the typed branch code and fills the branch name, division and their ids from the
     * first entry of the reply. It runs for every character inserted into the branch code field.
     */
    private fun getBranchCodeData() {

        getPhoneDetail()

        pDialog_Getting_data = ProgressDialog(this)
        pDialog_Getting_data!!.setIndeterminateDrawable(resources.getDrawable(R.drawable.progress));
        pDialog_Getting_data!!.setMessage("Getting Data...")
        pDialog_Getting_data!!.setIndeterminate(true)
        pDialog_Getting_data!!.setCanceledOnTouchOutside(false)
        pDialog_Getting_data!!.setProgressStyle(0)
        pDialog_Getting_data!!.setCancelable(true)
        pDialog_Getting_data!!.show()

        urls!!.checkBranch(licbranchcode)
            .enqueue(object : Callback<CheckBranch> {
                override fun onResponse(call: Call<CheckBranch>, response: Response<CheckBranch>) {


                    var body = response.body()
                    var success = body?.success
                    if (pDialog_Getting_data != null) {
                        pDialog_Getting_data!!.hide()
                    }
                    pDialog_Getting_data!!.dismiss()
                    // Only a "true" success with message "Success" changes anything. Any other
                    // reply, including a missing body, just closes the dialog and keeps the old
                    // values.
                    if (success == "true") {

                        var message = body!!.message
                        if (success != null) {
                            if (message == "Success") {
                                // Only the first entry is used, and an empty list throws here.
                                var data_list = body!!.dataList

                                lic_branch_name?.setText(data_list!![0].branchname)
                                division?.setText(data_list!![0].division)

                                // These ids replace the seeded ones and are what save sends.
                                branch_id = data_list!![0].licbranchid
                                division_id = data_list!![0].licdivisionentryid
                            }
                        }

                    }

                }

                // On failure the error is logged, the dialog closed, and the previous branch and
                // division are left as they were.
                override fun onFailure(call: Call<CheckBranch>, t: Throwable) {
                    Log.i("-----", t.toString())
                    pDialog_Getting_data!!.dismiss()
                    pDialog_Getting_data!!.hide()
                }
            })
    }

    /**
     * Looks up area_edt_pincode and fills the city and state names plus their ids from the first
     * entry of the reply. A "false" reply shows an alert instead. It runs for every character
     * inserted into the pincode field.
     */
    private fun getPinCodeData() {

        // getData refreshes all form strings here, so city and state still hold the text from
        // before this lookup completes.
        getData()

        pDialog_Getting_data = ProgressDialog(this)
        pDialog_Getting_data!!.setMessage("Getting Data...")
        pDialog_Getting_data!!.setIndeterminate(true)
        pDialog_Getting_data!!.setCanceledOnTouchOutside(false)
        pDialog_Getting_data!!.setProgressStyle(0)
        pDialog_Getting_data!!.setCancelable(true)
        pDialog_Getting_data!!.show()

        urls!!.checkPinCode(area_edt_pincode)
            .enqueue(object : Callback<CheckPinCode> {
                override fun onResponse(
                    call: Call<CheckPinCode>,
                    response: Response<CheckPinCode>
                ) {
                    val body: CheckPinCode? = response.body()
                    // Closes the dialog for every reply. A null body or a null success does
                    // nothing more.
                    pDialog_Getting_data!!.dismiss()
                    if (body != null) {
                        val string = body.success
                        if (string != null) {
                            when (string) {
                                "true" -> {

                                    var message = body.message
                                    if (message == "Success") {
                                        val data_list = body.dataList

                                        // Only the first entry is used. The ids set here are the
                                        // ones save sends.
                                        edt_city?.setText(data_list[0].city_name)
                                        city_id = data_list[0].city_id
                                        edt_state?.setText(data_list[0].state_name)
                                        state_id = data_list[0].state_id
                                    }
                                }

                                "false" -> {

                                    // The server's message becomes the alert title, followed by
                                    // "!", with a fixed prompt as the body. success values other
                                    // than "true" or "false" are ignored.
                                    val longToast: String? = body.message
                                    val builder =
                                        AlertDialog.Builder(this@ProfileActivity)
                                    builder.setTitle("$longToast!")
                                    builder.setMessage("Please Enter Valid Pincode")
                                    builder.setPositiveButton("OK",
                                        DialogInterface.OnClickListener { dialog, which -> dialog.dismiss() })
                                    builder.show()
                                }
                            }

                        }


                    }

                }

                // Logs the error and closes the dialog. City, state and their ids stay as they
                // were.
                override fun onFailure(call: Call<CheckPinCode>, t: Throwable) {
                    Log.i("======", t.toString())
                    pDialog_Getting_data!!.dismiss()
                }
            })
    }

    /**
     * Copies every view's text into the string fields. It runs before validation and before each
     * pincode lookup. If a view is still null, toString on the null text gives the string "null"
     * rather than null.
     */
    private fun getData() {

        name = cust_name?.text.toString().trim()  //getting string from edit text
        designation_spinnerr = designation_spinner?.selectedItem.toString()
        designation = edt_designation?.text.toString()
        dob = birth_date?.text.toString()
        contact = personal_contact?.text.toString()
        email = email_id?.text.toString()
        pincode = edt_pincode?.text.toString()
        city = edt_city?.text.toString()
        state = edt_state?.text.toString()
        licbranchcode = edt_licbranchcode?.text.toString()
        branchid = lic_branch_name?.text.toString()
        divisionid = division?.text.toString()

    }

    /**
     * Fills the device fields: ANDROID_ID from secure settings, and manufacturer, model and
     * release from Build. device_mc and prod_code are fixed literals.
     */
    private fun getPhoneDetail() {


        androidid = Settings.Secure.getString(
            getApplicationContext().getContentResolver(),
            Settings.Secure.ANDROID_ID
        );
        brand = android.os.Build.MANUFACTURER
        device_model = android.os.Build.MODEL
        device_mc = "02:00:00:00:00:00"
        android_ver = Build.VERSION.RELEASE
        prod_code = "992"

    }

    /**
     * Binds the view fields to layout ids and must run before any field is used. designation_lay
     * and designation_layout are bound to the same id, so both names drive one view. The spinner
     * is found under R.id.edt_designation and the text field under R.id.designation.
     */
    private fun initView() {

        designation_lay = findViewById(R.id.designation_lay)
        designation_layout = findViewById(R.id.designation_lay)
        designation_spinner = findViewById(R.id.edt_designation)
        edt_designation = findViewById(R.id.designation)
        cust_name = findViewById(R.id.customer_name)
        birth_date = findViewById(R.id.birth_date)
        personal_contact = findViewById(R.id.personal_contact)
        email_id = findViewById(R.id.email_id)
        edt_pincode = findViewById(R.id.pincode)
        edt_licbranchcode = findViewById(R.id.licbranchcode)
        edt_city = findViewById(R.id.cityid)
        edt_state = findViewById(R.id.stateid)
        lic_branch_name = findViewById(R.id.branchid)
        division = findViewById(R.id.divisionid)
        proceed = findViewById(R.id.proceed)
        title_status = findViewById(R.id.title_text)
        save = findViewById(R.id.save)
        edit = findViewById(R.id.btnUpdate)

    }
}

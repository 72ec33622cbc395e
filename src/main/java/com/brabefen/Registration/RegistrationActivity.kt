/*
 * Shows a registration form, fills parts of it from two server lookups, and on submit sends the
 * form to the backend and stores the accepted profile in the local Room database before opening
 * the dashboard. onCreate binds the views through initView and attaches the listeners: a
 * designation spinner, a date picker, and text watchers on the branch-code and pincode fields that
 * call getBranchCodeData and getPinCodeData as characters are typed. Those lookups write display
 * names into text fields and keep the backend ids in branch_id, division_id, city_id and state_id,
 * which the submit path sends instead of the shown names. On Proceed, getData copies every field
 * into the String properties, a nested chain of checks shows a toast for the first missing value,
 * and registartionapi posts the request while the click handler builds the row that the success
 * callback inserts. All three network methods share the single pDialog_Getting_data reference for
 * their progress dialog.
 */
package com.brabefen.Registration

import android.app.DatePickerDialog
import android.app.ProgressDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.util.Patterns
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.Button
import android.widget.Spinner
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.google.android.material.textfield.TextInputEditText
import com.brabefen.FinalDashBoard.DashBoardFinal
import com.brabefen.MODEL.CheckBranch
import com.brabefen.MODEL.CheckPinCode
import com.brabefen.MODEL.Register
import com.brabefen.Network.Api
import com.brabefen.Network.ApiClient
import com.brabefen.R
import com.brabefen.ROOM.UserDataEntity
import com.brabefen.ROOM.Userdatabase
import com.brabefen.Tool.Utils

import java.util.Calendar

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RegistrationActivity : AppCompatActivity() {
    /**
     * Retrofit service created once in onCreate and used by the branch, pincode and registration
     * requests.
     */
    var urls: Api? = null

    private var userDatabse: Userdatabase? = null
    /**
     * Every stored user row, read once in onCreate; only its first element is used, as the source
     * of profile fields the form does not collect.
     */
    var customerDetails: List<UserDataEntity>? = null

    //Device Details
    var androidid: String? = null
    /**
     * Like androidid above, these stay null until getPhoneDetail runs, which happens before the
     * branch lookup and before the registration request.
     */
    var brand: String?= null
    var device_model: String?= null
    var device_mc:String?= null
    var android_ver:String?= null
    /**
     * App version name read from the package manager in onCreate; it stays null if that lookup
     * throws NameNotFoundException.
     */
    var version: String?= null
    var prod_code: String?= null


    var cust_id: String? = null
    var contact: String? = null
    var email: String? = null

    var edtname: TextInputEditText?= null
    /**
     * Spinner whose choice drives edtdesignation below; the submitted designation is the text of
     * edtdesignation, not the spinner item.
     */
    var edt_designation: Spinner? = null
    var edtdesignation: TextInputEditText?= null
    var edt_dob: TextInputEditText?= null
    var edtcontact: TextInputEditText?= null
    var edt_email_id: TextInputEditText?= null
    var edt_pincode: TextInputEditText?= null
    /**
     * City, state, branch and division fields show names returned by the lookups; the ids sent
     * with the registration are kept separately in city_id, state_id, branch_id and division_id.
     */
    var edt_cityid: TextInputEditText?= null
    var edt_stateid: TextInputEditText?= null
    var edt_licbranchcode: TextInputEditText?= null
    var edt_branchid: TextInputEditText?= null
    var edt_divisionid: TextInputEditText?= null

    //EditTextValues
    var name: String?= null
    /**
     * Snapshot of form values, refreshed by getData before each submit and each pincode lookup; a
     * value becomes the text "null" rather than null if its view was not found, since toString is
     * called on a nullable.
     */
    var designation_spinner: String? = null
    var designation: String?= null
    var dob: String?= null
    var pincode : String?= null
    var city : String?= null
    var state: String?= null
    /**
     * Also written directly by the branch-code watcher on every change, so a lookup always sends
     * the latest typed text.
     */
    var licbranchcode: String = ""
    var branchid: String? = null
    var divisionid: String? = null

    //Button
    var proceed: Button? = null

    var utils: Utils = Utils()

    //Date confirmdialog

    var mmDay: String? = null
    /**
     * Zero-padded day and month from the last date picked, plus its year; only the date text built
     * in the picker callback reads them.
     */
    var mmMonth: String? = null
    var mmYear: Int = 0

    //checkLICbranchcode values
    var area_edt_pincode: String = ""
    /**
     * Set only by a successful lookup: city_id and state_id by getPinCodeData, branch_id and
     * division_id by getBranchCodeData; they keep earlier values if a later lookup fails or
     * returns no match.
     */
    var city_id: String? = null
    var state_id: String? = null
    var branch_id: String? = null
    var division_id: String? = null
    /**
     * Progress dialog shared by the three network methods; whichever method ran last owns the
     * reference.
     */
    var pDialog_Getting_data: ProgressDialog? = null
    // The row stored once the backend accepts the registration.
    private var user: UserDataEntity? = null

    /**
     * elapsedRealtime of the last accepted Proceed tap, used to drop taps that follow within one
     * second.
     */
    private var mLastClickTime: Long = 0
    /**
     * Order matters here: initView must run before the intent values are copied into the fields
     * and before the listeners are attached, since both steps read the view properties it sets.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_registration)

        urls = ApiClient.client?.create(Api::class.java)

        try {
            val pInfo = getPackageManager().getPackageInfo(getPackageName(), 0)
            version = pInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        userDatabse = Userdatabase.getInstance(this)

        // Reads the stored rows at startup; the result supplies the extra fields of the row built
        // on submit.
        customerDetails = userDatabse!!.userdatadao().getAllUserData()

        supportActionBar?.setTitle("Registration")

        val window = window
        // The system-bar-background flag has to be set and the translucent flag cleared for
        // statusBarColor to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = ContextCompat.getColor(this, R.color.red_lite)


        initView()

        val intent = intent

        if (intent.getExtras() != null){
            // getString with a default returns "" for a missing key, so cust_id and contact are
            // non-null whenever the intent carries extras.
            cust_id = intent.getExtras()!!.getString("customer_id","")
            contact = intent.getExtras()!!.getString("phone","")

        }

        // email has not been assigned yet at this point, so the email field starts empty; contact
        // shows the phone passed in.
        edt_email_id!!.setText(email)
        edtcontact!!.setText(contact)

        if (edt_designation != null){
            edt_designation!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Three cases by item text, ignoring case: "Other" clears and enables the
                    // free-text field; the placeholder "Select Designation" clears and disables
                    // it, so the submit check then finds it empty; any other item is copied into
                    // the disabled field.
                    if (edt_designation?.selectedItem.toString().equals("Other",true)){
                        edtdesignation?.setText("")
                        edtdesignation?.isEnabled = true
                    }else if (edt_designation?.selectedItem.toString().equals("Select Designation",true)){
                        edtdesignation?.setText("")
                        edtdesignation?.isEnabled = false
                    }else{
                        edtdesignation?.setText(edt_designation?.selectedItem.toString())
                        edtdesignation?.isEnabled = false
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {


                }
            }
        }

        if (edt_dob != null){


            edt_dob!!.setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {

                    // The picker opens on today's date; Calendar.MONTH is zero-based, the same
                    // base DatePickerDialog expects.
                    val c = Calendar.getInstance()
                    val mmYear1 = c.get(Calendar.YEAR)
                    val mmMonth1 = c.get(Calendar.MONTH)
                    val mmDay1 = c.get(Calendar.DAY_OF_MONTH)

                    // Launch Date Picker Dialog
                    val dpd = DatePickerDialog(this@RegistrationActivity,
                        DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                            // Display Selected date in textbox
                            mmYear = year
                            // monthOfYear is zero-based, so one is added; day and month are then
                            // zero-padded to two digits. Example: 5 March 2000 gives monthOfYear
                            // 2, mmm 3, and the text "05-03-2000".
                            val mmm = monthOfYear + 1
                            if (mmm < 10 && dayOfMonth < 10){
                                mmMonth = "0" + mmm.toString()
                                mmDay = "0" + dayOfMonth.toString()
                            }else{
                                if (mmm < 10){
                                    mmMonth = "0" + mmm.toString()
                                }else{
                                    mmMonth = mmm.toString()
                                }

                                if (dayOfMonth < 10){
                                    mmDay = "0" + dayOfMonth.toString()
                                }else{
                                    mmDay = dayOfMonth.toString()
                                }
                            }

                            edt_dob?.setText(("" + mmDay + "-" + mmMonth + "-" + year))

                        }, mmYear1, mmMonth1, mmDay1
                    )

                    val mydate = System.currentTimeMillis()
                    // Caps the picker at the current time so a future birth date cannot be chosen.
                    dpd.getDatePicker().setMaxDate(mydate)
                    dpd.show()


                }

            })
        }


        if (edt_licbranchcode != null){

            edt_licbranchcode!!.addTextChangedListener(object : TextWatcher{
                override fun afterTextChanged(s: Editable?) {


                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {


                }

                // count is the number of characters just inserted, so a deletion (count 0) only
                // clears the division text while the branch name and ids stay; every insertion,
                // including a paste or setText, starts a new branch lookup with the whole current
                // text.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                      licbranchcode = s.toString()
                    if (count == 0){
                        edt_divisionid?.setText("")
                    }else{
                        getBranchCodeData()
                    }

                }

            })
        }


        if (edt_pincode != null){

            edt_pincode!!.addTextChangedListener(object : TextWatcher{
                override fun afterTextChanged(s: Editable?) {


                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {


                }

                // Same pattern for the pincode: a deletion clears the city and state text but not
                // city_id or state_id, and each inserted character sends a lookup for the full
                // text, so typing six digits one by one sends six requests.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                      area_edt_pincode = s.toString()
                    if (count == 0){
                        edt_cityid?.setText("")
                        edt_stateid?.setText("")
                    }else{
                        getPinCodeData()
                    }

                }

            })
        }


        if (proceed != null){
            proceed!!.setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {

                    // Taps within 1000 ms of the last accepted tap are ignored; e.g. a tap at 5400
                    // ms after one accepted at 5000 ms returns here, while one at 6100 ms goes on.
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();

                    // Refreshes every form property from the views; the checks below read only
                    // these properties, apart from the contact length, which is read from the
                    // view.
                    getData()


                    // Checks run in form order and the first failing one shows its toast. Name
                    // uses &&, so a blank name fails; the later checks join isNotBlank and
                    // isNotEmpty with ||, which passes any non-empty text, spaces included.
                    if (name!!.isNotEmpty() && !name!!.isBlank()){

                           if (designation!!.isNotBlank() || designation!!.isNotEmpty()){

                               if (email!!.isNotEmpty() || email!!.isNotBlank()){

                                   if (isEmailValid(email!!)){

                                       // An empty contact is stopped here, so only contacts of ten
                                       // or more characters get past the range test below.
                                       if (contact!!.isNotBlank() || contact!!.isNotEmpty()){

                                           // numbers with 1 to 9 digits are rejected
                                           if ((edtcontact!!.length() !in 1..9)) {

                                               if (dob!!.isNotBlank() || dob!!.isNotEmpty()) {

                                                   // branchid and divisionid here are the displayed
                                                   // texts of the branch lookup fields, and city and
                                                   // state those of the pincode lookup fields, not the
                                                   // ids.
                                                   if (licbranchcode!!.isNotBlank()||licbranchcode!!.isNotEmpty()){
                                                          if (branchid!!.isNotEmpty()||branchid!!.isNotBlank()){
                                                              if (divisionid!!.isNotBlank()||divisionid!!.isNotEmpty()){
                                                                  if (pincode!!.isNotEmpty()||pincode!!.isNotBlank()){
                                                                      if (city!!.isNotBlank()||city!!.isNotEmpty()){
                                                                          if (state!!.isNotEmpty()||state!!.isNotBlank()){


                                                                              // The city and state parameters receive city_id and
                                                                              // state_id, and the branch and division parameters
                                                                              // receive branch_id and division_id, so the backend
                                                                              // gets ids rather than displayed names. The request
                                                                              // is only enqueued here; Retrofit on Android
                                                                              // delivers its callback on the main thread after
                                                                              // this handler returns, so user below is set before
                                                                              // onResponse reads it.
                                                                              registartionapi(cust_id,name!!,designation!!,email!!,contact!!,dob!!,pincode!!,city_id!!,state_id!!,licbranchcode,branch_id,division_id,androidid,brand,device_model,android_ver,device_mc,prod_code)

                                                                              // the remaining profile fields come from any row stored before
                                                                              val old = customerDetails?.firstOrNull()
                                                                              // The displayed branch and division names are stored
                                                                              // alongside their ids; the device fields were filled
                                                                              // by getPhoneDetail inside registartionapi just
                                                                              // above.
                                                                              user = UserDataEntity(cust_id!!,name!!,designation!!,dob!!,contact!!,email!!,pincode!!,city_id!!,city!!,state_id!!,state!!,licbranchcode,branch_id!!,branchid!!, division_id!!,divisionid!!,androidid!!,brand!!,
                                                                                  device_model!!,device_mc!!,android_ver!!,version!!,prod_code!!,old?.gender,old?.homecontact,old?.address,old?.marriagedate,old?.category,
                                                                                  old?.mdrttick,old?.profilepicture,old?.password,old?.employeename,old?.empcontact,
                                                                                  old?.empmail,old?.dealername,old?.deacontact,old?.deamail,old?.club_member,
                                                                                  old?.lifeinsurance,old?.nonlife,old?.healthinsurance,old?.mutualfunds,
                                                                                  old?.other,old?.efrom,old?.edate,old?.website,old?.maxdate)


                                                                          }else{
                                                                              Toast.makeText(applicationContext,"Please Enter State Name.",Toast.LENGTH_LONG).show()
                                                                          }
                                                                      }else{
                                                                          Toast.makeText(applicationContext,"Please Enter City.",Toast.LENGTH_LONG).show()
                                                                      }
                                                                  }else{
                                                                      Toast.makeText(applicationContext,"Please Enter Pincode",Toast.LENGTH_LONG).show()
                                                                  }
                                                              }else{
                                                                  Toast.makeText(applicationContext,"Please Enter Division",Toast.LENGTH_LONG).show()
                                                              }
                                                          }else{
                                                              Toast.makeText(applicationContext,"Please Enter Branch",Toast.LENGTH_LONG).show()
                                                          }
                                                   }else{
                                                       Toast.makeText(applicationContext,"Please Enter LIC branch code",Toast.LENGTH_LONG).show()
                                                   }

                                               }else{
                                                   Toast.makeText(applicationContext,"Please Enter Date of Birth",Toast.LENGTH_LONG).show()
                                               }
                                           }else{
                                               Toast.makeText(applicationContext,"Invalid Mobile Number",Toast.LENGTH_LONG).show()
                                           }
                                       }else{
                                           Toast.makeText(applicationContext,"Please enter your phone no.",Toast.LENGTH_LONG).show()
                                       }

                                   }else{
                                       Toast.makeText(applicationContext,"Please Enter Valid Email Id.",Toast.LENGTH_LONG).show()
                                   }


                               }else{
                                   Toast.makeText(applicationContext,"Please Enter Email Id",Toast.LENGTH_LONG).show()
                               }

                           }else{
                              Toast.makeText(applicationContext,"Please Select Designation",Toast.LENGTH_LONG).show()
                           }

                    }else{
                        Toast.makeText(applicationContext,"Please Enter Your Name.",Toast.LENGTH_LONG).show()
                    }

                }

            })
        }
    }

    /**
     * Refreshes the device fields, shows the progress dialog and requests the branch matching
     * licbranchcode; no other form value is sent.
     */
    private fun getBranchCodeData() {
        getPhoneDetail()


        // Each call makes a new dialog and replaces the reference. The callbacks dismiss whichever
        // dialog is current when they run.
        pDialog_Getting_data = ProgressDialog(this)
        // Only this dialog gets the custom progress drawable; the pincode and registration dialogs
        // use the default spinner.
        pDialog_Getting_data!!.setIndeterminateDrawable(getResources().getDrawable(R.drawable.progress));
        pDialog_Getting_data!!.setMessage("Getting Data...")
        pDialog_Getting_data!!.setIndeterminate(true)
        pDialog_Getting_data!!.setCanceledOnTouchOutside(false)
        pDialog_Getting_data!!.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        pDialog_Getting_data!!.setCancelable(true)
        pDialog_Getting_data!!.show()



        // The service call may return null; the ?. below skips enqueue in that case.
        val call = urls!!.checkBranch(licbranchcode)

        call?.enqueue(object : Callback<CheckBranch> {
            override fun onResponse(call: Call<CheckBranch>, response: Response<CheckBranch>) {
                val res = response.body()
                val status = res?.success



                pDialog_Getting_data?.dismiss()
                // Only a body whose success is the string "true" and whose message is exactly
                // "Success" is used, and then only the first element of dataList; any other reply
                // just closes the dialog and leaves the fields as they were.
                if (status == "true") {
                    val message = res!!.message
                    if (status != null && message == "Success") {
                        val mdata = res.dataList
                        edt_branchid?.setText(mdata!![0].branchname)
                        edt_divisionid?.setText(mdata!![0].division)

                        branch_id = mdata!![0].licbranchid
                        division_id = mdata[0].licdivisionentryid


                    }
                }
            }

            override fun onFailure(call: Call<CheckBranch>, t: Throwable) {

                // Failures are only logged; the form keeps its previous branch text and ids.
                Log.i("-----", t.toString())
                pDialog_Getting_data!!.dismiss()



            }

        })
    }

    /**
     * Unlike the branch lookup, this refreshes all form properties via getData first, then
     * requests the city and state for area_edt_pincode.
     */
    private fun getPinCodeData() {




        getData()

        pDialog_Getting_data = ProgressDialog(this)
        pDialog_Getting_data!!.setMessage("Getting Data...")
        pDialog_Getting_data!!.setIndeterminate(true)
        pDialog_Getting_data!!.setCanceledOnTouchOutside(false)
        pDialog_Getting_data!!.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        pDialog_Getting_data!!.setCancelable(true)
        pDialog_Getting_data!!.show()

        // Pincodes of one to five characters show a warning but the request is still sent; e.g.
        // "4000" (length 4) shows the toast and is looked up anyway.
        if (1 <= area_edt_pincode.length && 5 >= area_edt_pincode.length){
            Toast.makeText(getApplicationContext(), "Please enter valid Pincode", Toast.LENGTH_LONG).show()

        }



        val call = urls!!.checkPinCode(area_edt_pincode)

        call?.enqueue(object : Callback<CheckPinCode> {
            override fun onResponse(call: Call<CheckPinCode>, response: Response<CheckPinCode>) {

                val res = response.body()

                // Dismissed before the body is checked, so the dialog closes on any HTTP reply.
                pDialog_Getting_data!!.dismiss()

                if (res != null) {
                    val status = res.success
                    // Accepts only success "true" with message "Success", taking the first
                    // dataList element for both the displayed names and the ids.
                    if (status != null && status == "true" && res.message == "Success") {
                        val mdata = res.dataList
                        edt_cityid?.setText(mdata!![0].city_name)
                        edt_stateid?.setText(mdata!![0].state_name)

                        city_id = mdata!![0].city_id
                        state_id = mdata[0].state_id


                    }
                }
            }

            // As with the branch lookup, a failure is only logged and the earlier city and state
            // values stay.
            override fun onFailure(call: Call<CheckPinCode>, t: Throwable) {
                Log.i("======", t.toString())
                pDialog_Getting_data!!.dismiss()

            }

        })
    }

    /**
     * Sends the registration. Its parameter order differs from the argument order passed to
     * registerData below, so match arguments by name when editing either call.
     */
    private fun registartionapi(
        cust_id: String?, name: String?, designation: String?, email: String?, contact: String?, dob: String?,
        pincode: String?, city: String?, state: String?,licbranchcode: String?, branchid: String?,
        divisionid: String?, androidid: String?, brand: String?, device_model: String?, android_ver: String?, device_mc: String?, prod_code: String?
    ) {
        // Fills the device fields before the request. The row built after this call reads them,
        // and they are set synchronously.
        getPhoneDetail()

        pDialog_Getting_data = ProgressDialog(this)
        pDialog_Getting_data!!.setMessage("Getting Data...")
        pDialog_Getting_data!!.setIndeterminate(true)
        pDialog_Getting_data!!.setCanceledOnTouchOutside(false)
        pDialog_Getting_data!!.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        pDialog_Getting_data!!.setCancelable(true)
        pDialog_Getting_data!!.show()


        urls!!.registerData(cust_id, name, contact, email, pincode, dob, licbranchcode, designation, state,city,branchid,divisionid,androidid, brand, device_model,android_ver,device_mc,prod_code).enqueue(
            object : Callback<Register> {
                override fun onFailure(call: Call<Register>, t: Throwable) {

                    pDialog_Getting_data!!.dismiss()
                    // Transport failures (no connection, timeout, unparsable reply) land here; the
                    // prepared user row is not inserted.
                    Toast.makeText(applicationContext, "Something Went Wrong!..", Toast.LENGTH_LONG).show()



                }

                override fun onResponse(call: Call<Register>, response: Response<Register>) {
                    // Retrofit leaves body null for non-2xx replies, so those fall through to the
                    // error toast below.
                    val res: Register? = response.body()

                    var status: String? = null

                    if (res != null) {
                        status = res.success
                    }

                    // The dialog is closed before any check. A "true" status with any other
                    // message stays on this screen with no notice.
                    pDialog_Getting_data!!.dismiss()
                    if (status == "true") {


                        val message: String? = res?.message

                        // equals on a nullable String is Kotlin's null-safe extension, so a null
                        // message fails this test. On acceptance the row prepared by the click
                        // handler is inserted, then the dashboard starts and finish removes this
                        // screen from the back stack.
                        if (message.equals("Success")) {
                            userDatabse!!.userdatadao().insert(user!!)

                            val intent = Intent(applicationContext, DashBoardFinal::class.java)
                            startActivity(intent)
                            finish()

                        }
                    } else {
                        // Reached for a null body or any success value other than "true".
                        Toast.makeText(
                            applicationContext,
                            "Something Went Wrong!..",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }

            }
        )
    }

    /**
     * Sets the device fields from the secure setting ANDROID_ID and the Build constants; device_mc
     * and prod_code are fixed strings, not read from the device.
     */
    private fun getPhoneDetail() {

        androidid = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID)
        brand = Build.MANUFACTURER
        device_model = Build.MODEL
        device_mc = "02:00:00:00:00:00"
        android_ver = Build.VERSION.RELEASE
        prod_code = "992"

    }

    /**
     * Uses the platform email pattern on the whole string; the text is not trimmed first, so
     * leading or trailing spaces fail the match.
     */
    private fun isEmailValid(email: String): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Only name is trimmed; the other values keep any spaces the user typed.
     */
    private fun getData(){

        name = edtname?.text.toString().trim()
        designation_spinner = edt_designation?.selectedItem.toString()
        designation = edtdesignation?.text.toString()
        dob = edt_dob?.text.toString()
        contact = edtcontact?.text.toString()
        email = edt_email_id?.text.toString()
        pincode = edt_pincode?.text.toString()
        city = edt_cityid?.text.toString()
        state = edt_stateid?.text.toString()
        licbranchcode = edt_licbranchcode?.text.toString()

        branchid = edt_branchid?.text.toString()
        divisionid = edt_divisionid?.text.toString()

    }

    /**
     * Binds the views by id; onCreate runs this before anything reads the view properties.
     */
    private fun initView() {
        edtname = findViewById(R.id.customer_name)
        edt_designation = findViewById(R.id.edt_designation)
        edtdesignation = findViewById(R.id.designation)
        edt_dob = findViewById(R.id.birth_date)
        edtcontact = findViewById(R.id.personal_contact)
        edt_email_id = findViewById(R.id.email_id)
        edt_pincode = findViewById(R.id.pincode)
        edt_cityid = findViewById(R.id.cityid)
        edt_stateid = findViewById(R.id.stateid)
        edt_licbranchcode = findViewById(R.id.licbranchcode)
        edt_branchid = findViewById(R.id.branchid)
        edt_divisionid = findViewById(R.id.divisionid)
        proceed = findViewById(R.id.proceed)

    }
}

/*
 * Runs a phone-number login against the server and mirrors the account data into Room. onCreate
 * builds the Retrofit Api and the database handle, then hands clicks on submit to
 * MobileClickListener. process_login reads device details into fields and posts them with
 * mobile_no; registartionapi and checkOtp call process_login again after a good reply. verifyOtp
 * opens a bottom sheet, registers an SMS receiver and starts SmsRetriever, and checkOtp sends the
 * typed code with cust_id. saveData wipes every table and writes the user, bought-product, slider
 * and product rows, and it reads the device fields with !!, so process_login must have run first.
 */
package com.brabefen.Login

import android.app.ProgressDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.util.Patterns
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputEditText
import com.brabefen.R
import com.brabefen.MODEL.CheckMobile
import com.brabefen.MODEL.CheckOTP
import com.brabefen.MODEL.Register
import com.brabefen.Network.Api
import com.brabefen.Network.ApiClient
import com.brabefen.ROOM.BuyProductEntity
import com.brabefen.ROOM.ProductDetailEntity
import com.brabefen.ROOM.SliderEntity
import com.brabefen.ROOM.UserDataEntity
import com.brabefen.ROOM.Userdatabase
import com.brabefen.Tool.Utils
import com.brabefen.interfaces.OtpReceivedInterface
import com.brabefen.receiver.SmsBroadCastReceiver

import java.text.SimpleDateFormat
import java.util.Date

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Login screen. It checks the mobile number with the server, can collect an OTP in a bottom sheet,
 * and can register a customer. Server data is saved to the Room database before the dashboard
 * opens.
 */
class LoginActivity : AppCompatActivity(), GoogleApiClient.ConnectionCallbacks, OtpReceivedInterface, GoogleApiClient.OnConnectionFailedListener {
    /**
     * The device fields from here to product_code start as null and are filled only by
     * process_login; saveData unwraps them with !!, and checkOtp sends them as they stand, nulls
     * included.
     */
    var android_id: String? = null
    var brand: String? = null
    var device_model: String? = null
    var mac: String? = null
    var device_version: String? = null
    var app_vr: String? = null
    var product_code: String? = null
    @JvmField var mLastClickTime: Long = 0
    var mobile: TextInputEditText? = null
    var email: TextInputEditText? = null
    var email_layout: TextInputEditText? = null
    var submit: Button? = null
    /**
     * Built once in onCreate. If ApiClient.client is null this stays null, and every request
     * method then fails at urls!!.
     */
    var urls: Api? = null
    var date: String? = null
    val utils = Utils()
    /**
     * One field shared by all three request methods: each creates a new dialog here, so callbacks
     * dismiss whichever dialog the most recent request made.
     */
    var pDialog_Getting_data: ProgressDialog? = null
    /**
     * Sent as the phone number by process_login and checkOtp, but no method in this class assigns
     * it.
     */
    var mobile_no: String? = null
    var MOBILE: String? = null
    var emailaddres: String? = null
    /**
     * Filled by onOtpReceived. checkOtp does not read it and sends the code typed into the sheet
     * instead.
     */
    var otp_recive: String = ""
    var customerDetails: List<UserDataEntity>? = null
    var userDatabse: Userdatabase? = null
    private var bottom_sheet: View? = null
    val mBehavior: BottomSheetBehavior<View>? = null
    private var mBottomSheetDialog: BottomSheetDialog? = null
    var mSmsBroadcastReceiver: SmsBroadCastReceiver? = null
    /**
     * checkOtp unwraps this with !!, so it must be set before the OTP is submitted; no method in
     * this class assigns it.
     */
    var cust_id: Int? = null
    var emailPattern = "[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+"

    var mGoogleApiClient: GoogleApiClient? = null

    /**
     * submit is looked up in initView, so the click listener can only be attached after initView
     * has run. urls and userDatabse are set up first, so they are ready before any click arrives.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        supportActionBar?.hide()
        utils.setSystemBarColor(this, android.R.color.white)
        urls = ApiClient.client?.create(Api::class.java)
        // The !! makes the activity fail at startup if getInstance returns null, instead of
        // failing later on first use.
        userDatabse = Userdatabase.getInstance(this)!!
        initView()
        submit!!.setOnClickListener(MobileClickListener(this))
    }


    /**
     * Fills the device fields and then starts the checkMobile request. mac, app_vr and
     * product_code are fixed literals rather than values read from the device.
     */
    fun process_login() {
        android_id = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID)
        brand = Build.MANUFACTURER
        device_model = Build.MODEL
        mac = "0:2:0:2:2"
        device_version = Build.VERSION.RELEASE
        app_vr = "1.0"
        product_code = "992"
        // The dialog can be cancelled with back but not by an outside tap; the callback is
        // expected to dismiss it.
        pDialog_Getting_data = ProgressDialog(this, R.style.MyProgressDialogStyle)
        pDialog_Getting_data!!.setMessage("Getting Data...")
        pDialog_Getting_data!!.isIndeterminate = true
        pDialog_Getting_data!!.setCanceledOnTouchOutside(false)
        pDialog_Getting_data!!.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        pDialog_Getting_data!!.setCancelable(true)
        pDialog_Getting_data!!.show()
        // The argument order is mobile, id, brand, model, version, mac, product code, app version.
        // This differs from the order in which the fields are declared, so check it against Api
        // before reordering.
        val call: Call<CheckMobile>? = urls!!.checkMobile(mobile_no, android_id, brand, device_model, device_version, mac, product_code, app_vr)
        // LoginCallback branches on the reply's message.
        call?.enqueue(LoginCallback(this))
    }

    /**
     * Numeric ids and pincode are turned into strings for the request. registerData takes its
     * arguments in a different order from this method's parameters, for example personalcontact
     * before emailid and pincode before birthdate.
     */
    fun registartionapi(custId: Int, customername: String?, designation: String?, emailid: String?, personalcontact: String?, birthdate: String?, pincode: Int,
                        cityid: Int, stateid: Int, branchcode: String?, licbranchid: Int, licdivisionentryid: Int, androidId: String?,
                        brand: String?, deviceModel: String?, deviceVersion: String?, mac: String?, productCode: String?) {

        pDialog_Getting_data = ProgressDialog(this, R.style.MyProgressDialogStyle)
        pDialog_Getting_data!!.setMessage("Getting Data...")
        pDialog_Getting_data!!.isIndeterminate = true
        pDialog_Getting_data!!.setCanceledOnTouchOutside(false)
        pDialog_Getting_data!!.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        pDialog_Getting_data!!.setCancelable(true)
        pDialog_Getting_data!!.show()

        urls!!.registerData(custId.toString(), customername, personalcontact, emailid, pincode.toString(), birthdate, branchcode, designation, stateid.toString(),
                cityid.toString(), licbranchid.toString(), licdivisionentryid.toString(), androidId, brand, deviceModel,
                deviceVersion, mac, productCode).enqueue(object : Callback<Register>{

            override fun onResponse(call: Call<Register>, response: Response<Register>){
                // success is a string compared with the text "true", not a boolean. A missing body
                // or a missing field gives null.
                val res: String? = response.body()?.success

                // Closed first, whatever the reply, because process_login creates its own dialog
                // in the same field.
                pDialog_Getting_data!!.dismiss()

                // When res is null, nothing is shown after the dialog closes: no toast and no
                // retry.
                if (res != null) {
                    if (res == "true") {
                        val message = response.body()!!.message

                        // Only the exact message "Success" goes on to log in. A reply with success
                        // "true" and any other message ends silently.
                        if (message == "Success") {

                            process_login()


                        }

                    } else {

                        Toast.makeText(applicationContext, "Something Went Wrong!..", Toast.LENGTH_LONG).show()
                    }
                }
            }

            // A network failure only closes the dialog; the user gets no message.
            override fun onFailure(call: Call<Register>, t: Throwable) {
                pDialog_Getting_data!!.dismiss()
            }


        })
    }

    /**
     * Overwrites the local copy of the account. It clears every table, replaces empty text fields
     * with defaults and inserts rows. A non-null userdetail must hold at least one element,
     * because only element 0 is read and saved. buyProduct, slider and productDetail are unwrapped
     * with !!, so they must be non-null; an empty list just skips its section.
     */
    fun saveData(userdetail: List<CheckMobile.UserDetailsResult>?, deviceDetail: List<CheckMobile.devicedetails>?,
                 productDetail: List<CheckMobile.productdetails>?, slider: List<CheckMobile.Slider>?,
                 buyProduct: List<CheckMobile.BuyProduct>?) {
        var userDatabse = this.userDatabse!!
        userDatabse.clearAllTables()
        // After the wipe, the field is refreshed from getInstance, and the inserts below go
        // through this.userDatabse.
        this.userDatabse = Userdatabase.getInstance(this)
        if (userdetail != null) {
            if (userdetail!![0].customername.isNullOrEmpty()) {
                userdetail!![0].customername = ""
            }
            if (userdetail!![0].designation.isNullOrEmpty()) {
                userdetail!![0].designation = ""
            }
            if (userdetail!![0].birthdate.isNullOrEmpty()) {
                userdetail!![0].birthdate = ""
            }
            if (userdetail!![0].pincode.toString().isNullOrEmpty()) {
                userdetail!![0].pincode = 0
            }
            if (userdetail!![0].cityid.toString().isNullOrEmpty()) {
                userdetail!![0].cityid = 0
            }
            if (userdetail!![0].cityname.isNullOrEmpty()) {
                userdetail!![0].cityname = ""
            }
            if (userdetail!![0].stateid.toString().isNullOrEmpty()) {
                userdetail!![0].stateid = 0
            }
            if (userdetail!![0].statename.isNullOrEmpty()) {
                userdetail!![0].statename = ""
            }
            // marriagedate, address and efrom get the non-empty defaults "a", "a" and "efrom"; the
            // other text fields get "".
            if (userdetail!![0].marriagedate.isNullOrEmpty()) {
                userdetail!![0].marriagedate = "a"
            }
            if (userdetail!![0].gender.isNullOrEmpty()) {
                userdetail!![0].gender = ""
            }
            if (userdetail!![0].address.isNullOrEmpty()) {
                userdetail!![0].address = "a"
            }
            if (userdetail!![0].homecontact.toString().isNullOrEmpty()) {
                userdetail!![0].homecontact = java.lang.Long.parseLong("")
            }
            if (userdetail!![0].category.isNullOrEmpty()) {
                userdetail!![0].category = ""
            }
            if (userdetail!![0].profilepicture.isNullOrEmpty()) {
                userdetail!![0].profilepicture = ""
            }
            if (userdetail!![0].club_member.isNullOrEmpty()) {
                userdetail!![0].club_member = ""
            }
            if (userdetail!![0].website.isNullOrEmpty()) {
                userdetail!![0].website = ""
            }
            if (userdetail!![0].efrom.isNullOrEmpty()) {
                userdetail!![0].efrom = "efrom"
            }
            userDatabse = this.userDatabse!!
            userDatabse.clearAllTables()
            userDatabse = this.userDatabse!!
            // Ids and numbers are stored as their toString text. The device columns come from this
            // activity's fields via !!, so process_login must have filled them before the reply
            // that leads here.
            userDatabse.userdatadao()
                    .insert(UserDataEntity(userdetail!![0].customerid.toString(), userdetail!![0].customername, userdetail!![0].designation,
                            userdetail!![0].birthdate,
                            userdetail!![0].personalcontact, userdetail!![0].emailid,
                            userdetail!![0].pincode.toString(),
                            userdetail!![0].cityid.toString(), userdetail!![0].cityname,
                            userdetail!![0].stateid.toString(),
                            userdetail!![0].statename, userdetail!![0].branchcode,
                            userdetail!![0].licbranchid.toString(),
                            userdetail!![0].branchname, userdetail!![0].licdivisionentryid.toString(), userdetail!![0].division, android_id!!, brand!!
                            , device_model!!, mac!!, device_version!!, app_vr!!, product_code!!,
                            userdetail!![0].gender,
                            userdetail!![0].homecontact.toString(), userdetail!![0].address,
                            userdetail!![0].marriagedate,
                            userdetail!![0].category, userdetail!![0].mdrttick.toString(),
                            userdetail!![0].profilepicture,
                            userdetail!![0].password, userdetail!![0].employeename,
                            userdetail!![0].empcontact,
                            userdetail!![0].empmail, userdetail!![0].dealername,
                            userdetail!![0].deacontact,
                            userdetail!![0].deamail, userdetail!![0].club_member,
                            userdetail!![0].lifeinsurance.toString(),
                            userdetail!![0].nonlife.toString(), userdetail!![0].healthinsurance.toString(),
                            userdetail!![0].mutualfunds.toString(),
                            userdetail!![0].other.toString(), userdetail!![0].efrom,
                            userdetail!![0].edate,
                            userdetail!![0].website, userdetail!![0].maxdate))
        }
        // Each bought product becomes one row, inserted with 0 as its first argument and the
        // server values copied unchanged.
        if (!buyProduct!!.isNullOrEmpty()) {
            for (i in 0 until buyProduct!!.size) {
                userDatabse = this.userDatabse!!
                userDatabse.buyproductdatadao()
                        .insert(BuyProductEntity(0,
                                buyProduct!![i].productname,
                                buyProduct!![i].productcode,
                                buyProduct!![i].mrp, buyProduct!![i].validation,
                                buyProduct!![i].count))
            }

        }

        // Each empty slider image is replaced with the same default image address. The row key is
        // the list index as text, so the third slider is stored under "2".
        if (!slider!!.isNullOrEmpty()) {
            for (i in 0 until slider!!.size) {
                if (slider!![i].slider1.isNullOrEmpty()) {
                    slider!![i].slider1 = "http://files.example/sa/Web-Content/Files/default-slider.jpg"
                }
                if (slider!![i].slider2.isNullOrEmpty()) {
                    slider!![i].slider2 = "http://files.example/sa/Web-Content/Files/default-slider.jpg"
                }
                if (slider!![i].slider3.isNullOrEmpty()) {
                    slider!![i].slider3 = "http://files.example/sa/Web-Content/Files/default-slider.jpg"
                }
                if (slider!![i].slider4.isNullOrEmpty()) {
                    slider!![i].slider4 = "http://files.example/sa/Web-Content/Files/default-slider.jpg"
                }
                if (slider!![i].slider5.isNullOrEmpty()) {
                    slider!![i].slider5 = "http://files.example/sa/Web-Content/Files/default-slider.jpg"
                }
                userDatabse = this.userDatabse!!
                userDatabse.sliderdatadao()
                        .insert(SliderEntity(
                                i.toString(), slider!![i].slider1, slider!![i].slider2,
                                slider!![i].slider3, slider!![i].slider4,
                                slider!![i].slider5, slider!![i].publish_admin, slider!![i].end_admin))
            }

        }

        // Null or empty product text fields are stored as "" before each row is inserted.
        if (!productDetail!!.isNullOrEmpty()) {

            for (i in 0 until productDetail!!.size) {
                if (productDetail!![i].domain_name.isNullOrEmpty()) {
                    productDetail!![i].domain_name = ""
                }
                if (productDetail!![i].produce_code.isNullOrEmpty()) {
                    productDetail!![i].produce_code = ""
                }
                if (productDetail!![i].product_status.isNullOrEmpty()) {
                    productDetail!![i].product_status = ""
                }
                if (productDetail!![i].productname.isNullOrEmpty()) {
                    productDetail!![i].productname = ""
                }
                if (productDetail!![i].start_date.isNullOrEmpty()) {
                    productDetail!![i].start_date = ""
                }
                if (productDetail!![i].end_date.isNullOrEmpty()) {
                    productDetail!![i].end_date = ""
                }

                userDatabse = this.userDatabse!!
                userDatabse.productdatadao()
                        .insert(ProductDetailEntity(0,
                                productDetail!![i].produce_code,
                                productDetail!![i].product_status,
                                productDetail!![i].start_date,
                                productDetail!![i].end_date,
                                productDetail!![i].productname,
                                productDetail!![i].domain_name
                        ))
            }

        }

    }

    /**
     * Shows the OTP entry sheet and starts listening for the code. The receiver registered here
     * stays active until the sheet's dismiss listener unregisters it.
     */
    fun verifyOtp() {

        if (mBehavior != null && mBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            mBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
            (mBottomSheetDialog?.window)!!.setDecorFitsSystemWindows(false)
        }

        val otpView: View = layoutInflater.inflate(R.layout.otp_layout, null)
        mSmsBroadcastReceiver = SmsBroadCastReceiver()
        mSmsBroadcastReceiver!!.setOnOtpListeners(this)
        // Registered while the sheet waits for the code, and unregistered when it closes.
        val smsFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        // The overload that takes an exported flag exists from API 33, so older versions use the
        // two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mSmsBroadcastReceiver, smsFilter, RECEIVER_EXPORTED)
        } else {
            registerReceiver(mSmsBroadcastReceiver, smsFilter)
        }
        // The retriever is started after the receiver is registered, so a retrieved message
        // already has a listener waiting for it.
        startSmsListener()
        // The code is read from the text field at click time. An empty field is still sent to
        // checkOtp as "".
        otpView.findViewById<View>(R.id.submit_otp).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val edit_otp = otpView.findViewById<EditText>(R.id.enter_otp)
                var otp: String = edit_otp.text.toString()
                checkOtp(otp)
            }
        })
        mBottomSheetDialog = BottomSheetDialog(this)
        mBottomSheetDialog?.setContentView(otpView)
        // The translucent status flag is added only on API 21 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            (mBottomSheetDialog?.window)!!.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        (otpView.parent as View).setBackgroundColor(resources.getColor(android.R.color.transparent))
        mBottomSheetDialog?.show()
        // Set after show: outside taps do not close the sheet, but back still can, and that fires
        // the dismiss listener.
        mBottomSheetDialog?.setCanceledOnTouchOutside(false)
        // Clearing the reference and unregistering here pairs with the registration in verifyOtp,
        // so each sheet registers and releases the receiver once.
        mBottomSheetDialog?.setOnDismissListener(object : DialogInterface.OnDismissListener {
            override fun onDismiss(di: DialogInterface) {
                mBottomSheetDialog = null
                unregisterReceiver(mSmsBroadcastReceiver)
            }
        })
    }

    /**
     * Sends the entered code to the server. cust_id!! requires a value; any negative value is sent
     * as 0, so -3 becomes "0".
     */
    private fun checkOtp(otp: String?) {

        if (cust_id!! <= 0) {
            cust_id = 0
        }

        pDialog_Getting_data = ProgressDialog(this, R.style.MyProgressDialogStyle)
        pDialog_Getting_data!!.setMessage("Getting Data...")
        pDialog_Getting_data!!.isIndeterminate = true
        pDialog_Getting_data!!.setCanceledOnTouchOutside(false)
        pDialog_Getting_data!!.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        pDialog_Getting_data!!.setCancelable(true)
        pDialog_Getting_data!!.show()
        val custId = cust_id.toString()

        urls!!.verifyOTP(otp, custId, mobile_no, android_id, brand, device_model, device_version, mac).enqueue(object : Callback<CheckOTP> {
            override fun onFailure(call: Call<CheckOTP>, t: Throwable) {

                // On failure the dialog is hidden rather than dismissed, and no message is shown.
                pDialog_Getting_data!!.hide()
            }

            override fun onResponse(call: Call<CheckOTP>, response: Response<CheckOTP>) {
                // A null body prints as "null", so this length check also passes when there is no
                // body. In that case the dialog is dismissed and message is null, so no branch
                // below runs.
                if (response.body().toString().length > 0) {
                    Log.d("onResponse", response.body().toString())
                    pDialog_Getting_data!!.dismiss()
                    val message = response.body()?.message
                    // HTTP error replies reach this point but stop here, after the dialog has
                    // closed.
                    if (response.isSuccessful) {

                        if (message == "Match") {
                            // Set before process_login, so the field already holds "2" when that
                            // request's reply is handled.
                            status_one_run = "2"
                            process_login()


                        } else if (message == "Not Match") {
                            Toast.makeText(applicationContext, "Invalid OTP", Toast.LENGTH_LONG).show()

                        } else if (message == "Not Found") {
                            Toast.makeText(applicationContext, "Invalid OTP", Toast.LENGTH_LONG).show()
                        }
                    }
                }
            }
        })
    }

    override fun onConnectionFailed(p0: ConnectionResult) {
        // Local helper only; it is not called here.
        fun startSmsListener() {
            val smsRetriever = SmsRetriever.getClient(this)
            val task: Task<Void> = smsRetriever.startSmsRetriever()

            task.addOnSuccessListener { }
            task.addOnFailureListener { }
        }
    }

    /**
     * Both connection callbacks are empty, so connecting or suspending has no effect here.
     */
    override fun onConnected(p0: Bundle?) {}
    override fun onConnectionSuspended(p0: Int) {}

    /**
     * Asks Play services to start watching for the SMS. The success and failure listeners are
     * empty, so a failed start leaves no trace, and the user can still type the code.
     */
    private fun startSmsListener() {
        val smsRetriever = SmsRetriever.getClient(this)
        val task: Task<Void> = smsRetriever.startSmsRetriever()

        task.addOnSuccessListener { }
        task.addOnFailureListener { }
    }


    /**
     * The views are looked up by id. date holds today's date as two-digit day, two-digit month and
     * four-digit year joined by slashes, in the default locale; no method in this class reads it.
     */
    private fun initView() {
        mobile = findViewById(R.id.mobile_no);
        email = findViewById(R.id.email_id);
        submit = findViewById(R.id.submit);
        bottom_sheet = findViewById(R.id.bottom_sheet)
        val sdf = SimpleDateFormat("dd/MM/yyyy")
        date = sdf.format(Date())

    }

    /**
     * Starts as "1"; checkOtp sets it to "2" after a matching code and nothing in this class reads
     * it.
     */
    var status_one_run = "1"



    /**
     * Called by the SMS receiver. It shows the code and stores it in otp_recive; a null code
     * throws at otp!!. It does not submit the code.
     */
    override fun onOtpReceived(otp: String?) {
        Toast.makeText(this, "Otp Received $otp", Toast.LENGTH_LONG).show()
        otp_recive = otp!!


    }

    /**
     * Only informs the user. The receiver stays registered until the sheet is dismissed.
     */
    override fun onOtpTimeout() {
        Toast.makeText(this, "Time out, please resend", Toast.LENGTH_LONG).show()
    }

    /**
     * Uses Android's built-in EMAIL_ADDRESS pattern with a whole-string match, not emailPattern;
     * no method in this class calls it.
     */
    private fun isEmailValid(emailaddres: String?): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(emailaddres).matches()
    }
}

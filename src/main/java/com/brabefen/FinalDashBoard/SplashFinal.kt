/*
 * Shows a splash screen, asks for storage-write permission, then routes the user by what is cached
 * locally and what the server reports. If the local Room user table is empty, the login screen
 * opens after a delay. Otherwise, when the network is up, the cached contact number and the
 * phone's details go to checkMobile, and the reply's message picks the route: "Already Register"
 * wipes and refills every local table and opens the dashboard, while the new-user and new-device
 * messages and every failure lead to login. Steps share state through fields (database handle,
 * cached user rows, phone details, progress dialog), so onCreate must run roomDb before dbCheck,
 * and dbCheck must load customerDetails before process_login reads its first row.
 */
package com.brabefen.FinalDashBoard

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.tombayley.activitycircularreveal.CircularReveal
import com.brabefen.Login.LoginActivity
import com.brabefen.MODEL.CheckMobile
import com.brabefen.Network.Api
import com.brabefen.Network.ApiClient
import com.brabefen.R
import com.brabefen.ROOM.BuyProductEntity
import com.brabefen.ROOM.ProductDetailEntity
import com.brabefen.ROOM.SliderEntity
import com.brabefen.ROOM.UserDataEntity
import com.brabefen.ROOM.Userdatabase
import com.brabefen.Tool.Utils

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SplashFinal : AppCompatActivity() {
    /**
     * Only its network check is used, in dbCheck, to choose between contacting the server and
     * showing the connect-to-internet dialog.
     */
    var utils: Utils = Utils()
    /**
     * Retrofit service built in onCreate; stays null if ApiClient.client is null, and
     * process_login dereferences it with !!.
     */
    var urls: Api? = null
    var mobile_no: String? = null
    var cust_id: Int? = 0
    /**
     * Phone details from here through prod_code are filled by getPhoneDetail; the Room inserts and
     * updates unwrap most of them with !!, so getPhoneDetail has to run before any of those
     * writes.
     */
    var androidid: String? = null
    var brand: String? = null
    var device_model: String? = null
    var android_ver: String? = null
    var device_mc: String? = null
    var app_vr: String? = null
    var prod_code: String? = null
    /**
     * Created and shown in process_login; every branch of the checkMobile callback that leaves the
     * screen dismisses it first.
     */
    var pDialog_Getting_data: ProgressDialog? = null
    private var btnCreate: ImageView? = null
    /**
     * Set by roomDb in onCreate and replaced again in saveData after the tables are cleared; when
     * it is null, dbCheck sees no cached user and takes the login path.
     */
    private var userDatabse: Userdatabase? = null
    /**
     * Rows read from the user table in dbCheck; only the first row is used, as the contact number
     * sent to the server.
     */
    var customerDetails: List<UserDataEntity>? = null
    /**
     * Delay in milliseconds before the login reveal, so 3000 keeps the splash up for three
     * seconds.
     */
    private val SPLASH_DISPLAY_LENGTH: Int = 3000

    companion object {
        @JvmField
        var fa: Activity? = null
    }

    var textView: TextView? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash_final)
        // Client is built once per onCreate; an activity recreated by a configuration change
        // builds a new service instance.
        urls = ApiClient.client?.create(Api::class.java)
        // Window.statusBarColor only exists from API 21, hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = ContextCompat.getColor(
                this,
                R.color.red
            )
        }

        this.supportActionBar?.setHomeButtonEnabled(true)
        btnCreate = findViewById<ImageView>(R.id.btn)
        textView = findViewById(R.id.textview)
        // Must be assigned before the permission block below, which passes fa!! to every
        // ActivityCompat call.
        fa = this
        val animation =
            AnimationUtils.loadAnimation(applicationContext, R.anim.fade_in)

        textView?.startAnimation(animation)

        // The database handle is needed before dbCheck, which can run synchronously in this same
        // method when permission is already held.
        roomDb()

         // When permission is already granted, startup goes straight to dbCheck; otherwise the
         // flow pauses here and resumes in onRequestPermissionsResult.
         if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            != PackageManager.PERMISSION_GRANTED
        ) {
            // Both outcomes of the rationale check issue the same request with code 1, so no
            // explanation is shown to the user before the system prompt.
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    fa!!,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                ActivityCompat.requestPermissions(
                    fa!!,
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    1
                );
            } else {
                ActivityCompat.requestPermissions(
                    fa!!,
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    1
                )
            }

        } else {
            dbCheck()
        }

    }

    /**
     * Continues the startup flow after the system permission prompt; both grant and denial end in
     * dbCheck, so the storage permission does not block the app.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Code 1 is the value passed to requestPermissions in onCreate; results for other codes
        // only reach super.
        if (requestCode == 1) {
            // An empty grantResults array, as with an interrupted request, falls to the denial
            // branch.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // On a grant, dbCheck runs only after a second check confirms the permission is
                // now held.
                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    Toast.makeText(
                        this,
                        "Permission Granted",
                        Toast.LENGTH_SHORT
                    ).show()
                    dbCheck()
                }
            } else {
                Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show()
                // Denial still moves on, so the user reaches login or the dashboard without
                // storage access.
                dbCheck()
            }
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Decides the first route: no cached user means login after the splash delay; a cached user
     * means the server check, but only when a network is available.
     */
    private fun dbCheck() {
        // Refreshes the phone details before any later step that needs them; process_login
        // refreshes them again itself.
        getPhoneDetail()
        customerDetails = userDatabse?.userdatadao()?.getAllUserData()
        // A null list, which is what a missing database handle yields through the safe calls, is
        // treated like an empty table.
        if (customerDetails.isNullOrEmpty()) {
            // The no-argument Handler binds to the calling thread's looper, which is the main
            // thread here, so the reveal and finish run on the UI thread after 3000 ms.
            Handler().postDelayed({
                presentActivity(btnCreate)
                // Finishing removes the splash from the back stack, so Back on the login screen
                // does not return here.
                finish()

            }, SPLASH_DISPLAY_LENGTH.toLong())
        } else {
            var istherInternet = utils.isNetworkEnabled(applicationContext)
            if (istherInternet) {
                versionCheck()
            } else {
                // Offline with a cached user: "Yes" opens the wireless settings screen and "No"
                // closes the splash.
                val builder =
                    AlertDialog.Builder(this@SplashFinal)
                //set message for alert dialog
                builder.setMessage("Please Connect To Internet!!!")
                // With cancelling turned off, Back and outside taps do not dismiss the dialog;
                // only its two buttons close it.
                builder.setCancelable(false)
                //performing positive action
                builder.setPositiveButton("Yes") { dialogInterface, which ->
                    val intent = Intent(Settings.ACTION_WIRELESS_SETTINGS)
                    startActivity(intent)
                }
                //performing cancel action
                builder.setNegativeButton(
                    "No"
                ) { dialogInterface, which ->
                    finish()
                }

                val alertDialog = builder.create()

                //show alert dialog
                alertDialog.show()
            }
        }
    }

    /**
     * The !! throws at startup if getInstance returns null, instead of letting a null handle reach
     * later calls.
     */
    private fun roomDb() {
        userDatabse = Userdatabase.getInstance(this)!!
    }


    /**
     * Opens LoginActivity with a circular reveal that grows from btnCreate over 1000 ms in the
     * red_lite colour; it does not finish this activity, so callers call finish() after it.
     */
    fun presentActivity(view: View?) {
        val intent = Intent(this, LoginActivity::class.java)
        CircularReveal.presentActivity(
            CircularReveal.Builder(
                this,
                btnCreate!!,
                intent,
                1000
            ).setRevealColor(ContextCompat.getColor(this, R.color.red_lite))
        )
    }

    /**
     * Matched only in onActivityResult; sharing the value 1 with the permission request is
     * harmless because the two results arrive through different callbacks.
     */
    private val UPDATE_REQUEST_CODE = 1

   /**
    * Passes straight to process_login; no version number is compared here.
    */
   private fun versionCheck() {
process_login()
    }

    /**
     * For UPDATE_REQUEST_CODE, any result other than RESULT_OK is only logged, and the splash
     * carries on.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == UPDATE_REQUEST_CODE) {
            if (resultCode != RESULT_OK) {
                Log.e("TAG: Update", "Update flow failed! Result code: $resultCode")
            }
        }
    }



    /**
     * Sends the cached contact number and phone details to checkMobile with a spinner showing. The
     * reply is handled asynchronously in the callback below, which either saves the server data
     * and opens the dashboard or sends the user to login.
     */
    private fun process_login() {
        getPhoneDetail()
        // Back can dismiss this spinner because it is cancelable, but outside taps cannot;
        // dismissing it does not cancel the request.
        pDialog_Getting_data = ProgressDialog(this, R.style.MyProgressDialogStyle)
        pDialog_Getting_data!!.setMessage("Getting Data...")
        pDialog_Getting_data!!.isIndeterminate = true
        pDialog_Getting_data!!.setCanceledOnTouchOutside(false)
        pDialog_Getting_data!!.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        pDialog_Getting_data!!.setCancelable(true)
        pDialog_Getting_data!!.show()

        // The argument order is contact, Android ID, brand, model, OS release, device_mc,
        // prod_code, then app_vr, with prod_code coming before app_vr. customerDetails is
        // non-empty here because dbCheck only reaches this path with cached rows.
        val call: Call<CheckMobile>? = urls!!.checkMobile(
            customerDetails?.get(0)?.personal_contact,
            androidid,
            brand,
            device_model,
            android_ver,
            device_mc,
            prod_code,
            app_vr
        )

        // enqueue runs the request off the main thread, and Retrofit on Android delivers both
        // callbacks on the main thread, so they can touch views and start activities directly.
        call?.enqueue(object : Callback<CheckMobile> {
            // Called when the request could not be made or its response could not be read, for
            // example with no connection or a parse error; the user goes to login with a toast.
            override fun onFailure(call: Call<CheckMobile>, t: Throwable) {

                Log.i("==========", "" + t.toString())
                pDialog_Getting_data!!.dismiss()
                Toast.makeText(applicationContext, "Something Went Wrong!", Toast.LENGTH_LONG).show()
                presentActivity(btnCreate)
                finish()

            }

            // Called for any HTTP reply, including error statuses, so the isSuccessful check below
            // separates 2xx replies from the rest.
            override fun onResponse(
                call: Call<CheckMobile>,
                response: Response<CheckMobile>
            ) {
                // body() is null for non-2xx replies, hence the safe call when reading the
                // message.
                val body = response.body()
                val message = body?.message

                if (response.isSuccessful) {
                    val userdetail = body!!.userDetails
                    val deviceDetail = body.deviceDetails
                    val productDetail = body.productDetails
                    val slider = body.sliders
                    var buyProduct = body.buyproduct


                    // Branch order matters: an empty user list goes to login before the message is
                    // checked, so "Already Register" only runs with at least one user row.
                    when {
                        // The server returned no user rows, so login opens at once, without the
                        // delay or the reveal used elsewhere.
                        userdetail.isNullOrEmpty() -> {
                            pDialog_Getting_data!!.dismiss()
                            cust_id = 0
                            val intent = Intent(applicationContext, LoginActivity::class.java)
                            startActivity(intent)
                            finish()
                        }
                        // Known user on a known device: the server data replaces everything local,
                        // the first user row is written again with blanks normalised, and the
                        // dashboard opens.
                        message == "Already Register" -> {
                            // saveData clears every table before refilling them, so local rows
                            // missing from this reply are gone after this call.
                            saveData(userdetail, deviceDetail, productDetail, slider, buyProduct)
                            pDialog_Getting_data!!.dismiss()
                            if (userDatabse == null) {
                                if (userdetail?.get(0)?.customername.isNullOrEmpty()) {
                                    userdetail?.get(0)?.customername = ""
                                }
                                if (userdetail?.get(0)?.designation.isNullOrEmpty()) {
                                    userdetail?.get(0)?.designation = ""
                                }

                                if (userdetail?.get(0)?.birthdate.isNullOrEmpty()) {
                                    userdetail?.get(0)?.birthdate = ""
                                }
                                if (userdetail?.get(0)?.pincode.toString().isNullOrEmpty()) {
                                    userdetail?.get(0)?.pincode = 0
                                }
                                if (userdetail?.get(0)?.cityid.toString().isNullOrEmpty()) {
                                    userdetail?.get(0)?.cityid = 0
                                }
                                if (userdetail?.get(0)?.cityname.isNullOrEmpty()) {
                                    userdetail?.get(0)?.cityname = ""
                                }
                                if (userdetail?.get(0)?.stateid.toString().isNullOrEmpty()) {
                                    userdetail?.get(0)?.stateid = 0
                                }
                                if (userdetail?.get(0)?.statename.isNullOrEmpty()) {
                                    userdetail?.get(0)?.statename = ""
                                }
                                if (userdetail?.get(0)?.marriagedate.isNullOrEmpty()) {
                                    userdetail?.get(0)?.marriagedate = "a"
                                }
                                if (userdetail?.get(0)?.gender.isNullOrEmpty()) {
                                    userdetail?.get(0)?.gender = ""
                                }
                                if (userdetail?.get(0)?.address.isNullOrEmpty()) {
                                    userdetail?.get(0)?.address = "a"
                                }
                                if (userdetail?.get(0)?.homecontact.toString().isNullOrEmpty()) {
                                    userdetail?.get(0)?.homecontact = "".toLong()
                                }

                                if (userdetail?.get(0)?.category.isNullOrEmpty()) {
                                    userdetail?.get(0)?.category = ""
                                }


                                if (userdetail?.get(0)?.profilepicture.isNullOrEmpty()) {
                                    userdetail?.get(0)?.profilepicture = ""
                                }
                                if (userdetail?.get(0)?.club_member.isNullOrEmpty()) {
                                    userdetail?.get(0)?.club_member = ""
                                }

                                if (userdetail?.get(0)?.website.isNullOrEmpty()) {
                                    userdetail?.get(0)?.website = ""
                                }




                                if (userDatabse != null) {
                                    userDatabse!!.userdatadao()?.insert(
                                        UserDataEntity(
                                            userdetail?.get(0)?.customerid.toString(),
                                            userdetail?.get(0)?.customername,
                                            userdetail?.get(0)?.designation,
                                            userdetail?.get(0)?.birthdate,
                                            userdetail?.get(0)?.personalcontact,
                                            userdetail?.get(0)?.emailid,
                                            userdetail?.get(0)?.pincode.toString(),
                                            userdetail?.get(0)?.cityid.toString(),
                                            userdetail?.get(0)?.cityname,
                                            userdetail?.get(0)?.stateid.toString(),
                                            userdetail?.get(0)?.statename,
                                            userdetail?.get(0)?.branchcode,
                                            userdetail?.get(0)?.licbranchid.toString(),
                                            userdetail?.get(0)?.branchname,
                                            userdetail?.get(0)?.licdivisionentryid.toString(),
                                            userdetail?.get(0)?.division,
                                            androidid!!,
                                            brand!!,
                                            device_model!!,
                                            device_mc!!,
                                            android_ver!!,
                                            app_vr!!,
                                            prod_code!!,
                                            userdetail?.get(0)?.gender,
                                            userdetail?.get(0)?.homecontact.toString(),
                                            userdetail?.get(0)?.address,
                                            userdetail?.get(0)?.marriagedate,
                                            userdetail?.get(0)?.category,
                                            userdetail?.get(0)?.mdrttick.toString(),
                                            userdetail?.get(0)?.profilepicture,
                                            userdetail?.get(0)?.password,
                                            userdetail?.get(0)?.employeename,
                                            userdetail?.get(0)?.empcontact,
                                            userdetail?.get(0)?.empmail,
                                            userdetail?.get(0)?.dealername,
                                            userdetail?.get(0)?.deacontact,
                                            userdetail?.get(0)?.deamail,
                                            userdetail?.get(0)?.club_member,
                                            userdetail?.get(0)?.lifeinsurance.toString(),
                                            userdetail?.get(0)?.nonlife.toString(),
                                            userdetail?.get(0)?.healthinsurance.toString(),
                                            userdetail?.get(0)?.mutualfunds.toString(),
                                            userdetail?.get(0)?.other.toString(),
                                            userdetail?.get(0)?.efrom,
                                            userdetail?.get(0)?.edate,
                                            userdetail?.get(0)?.website,
                                            userdetail?.get(0)?.maxdate

                                        )
                                    )
                                }
                            } else if (userDatabse != null) {

                                // Normalises the first user row the same way saveData does, except
                                // for efrom: null or empty text becomes "", but marriagedate and
                                // address become "a".
                                if (userdetail?.get(0)?.customername.isNullOrEmpty()) {
                                    userdetail?.get(0)?.customername = ""
                                }
                                if (userdetail?.get(0)?.designation.isNullOrEmpty()) {
                                    userdetail?.get(0)?.designation = ""
                                }

                                if (userdetail?.get(0)?.birthdate.isNullOrEmpty()) {
                                    userdetail?.get(0)?.birthdate = ""
                                }
                                if (userdetail?.get(0)?.pincode.toString().isNullOrEmpty()) {
                                    userdetail?.get(0)?.pincode = 0
                                }
                                if (userdetail?.get(0)?.cityid.toString().isNullOrEmpty()) {
                                    userdetail?.get(0)?.cityid = 0
                                }
                                if (userdetail?.get(0)?.cityname.isNullOrEmpty()) {
                                    userdetail?.get(0)?.cityname = ""
                                }
                                if (userdetail?.get(0)?.stateid.toString().isNullOrEmpty()) {
                                    userdetail?.get(0)?.stateid = 0
                                }
                                if (userdetail?.get(0)?.statename.isNullOrEmpty()) {
                                    userdetail?.get(0)?.statename = ""
                                }
                                if (userdetail?.get(0)?.marriagedate.isNullOrEmpty()) {
                                    userdetail?.get(0)?.marriagedate = "a"
                                }
                                if (userdetail?.get(0)?.gender.isNullOrEmpty()) {
                                    userdetail?.get(0)?.gender = ""
                                }
                                if (userdetail?.get(0)?.address.isNullOrEmpty()) {
                                    userdetail?.get(0)?.address = "a"
                                }
                                if (userdetail?.get(0)?.homecontact.toString().isNullOrEmpty()) {
                                    userdetail?.get(0)?.homecontact = "".toLong()
                                }

                                if (userdetail?.get(0)?.category.isNullOrEmpty()) {
                                    userdetail?.get(0)?.category = ""
                                }


                                if (userdetail?.get(0)?.profilepicture.isNullOrEmpty()) {
                                    userdetail?.get(0)?.profilepicture = ""
                                }
                                if (userdetail?.get(0)?.club_member.isNullOrEmpty()) {
                                    userdetail?.get(0)?.club_member = ""
                                }

                                if (userdetail?.get(0)?.website.isNullOrEmpty()) {
                                    userdetail?.get(0)?.website = ""
                                }


                                // Uses the same constructor arguments in the same order as the
                                // insert in saveData, with the phone details from getPhoneDetail
                                // in the middle.
                                if (userDatabse != null) {
                                    userDatabse!!.userdatadao()?.update(
                                        UserDataEntity(
                                            userdetail?.get(0)?.customerid.toString(),
                                            userdetail?.get(0)?.customername,
                                            userdetail?.get(0)?.designation,
                                            userdetail?.get(0)?.birthdate,
                                            userdetail?.get(0)?.personalcontact,
                                            userdetail?.get(0)?.emailid,
                                            userdetail?.get(0)?.pincode.toString(),
                                            userdetail?.get(0)?.cityid.toString(),
                                            userdetail?.get(0)?.cityname,
                                            userdetail?.get(0)?.stateid.toString(),
                                            userdetail?.get(0)?.statename,
                                            userdetail?.get(0)?.branchcode,
                                            userdetail?.get(0)?.licbranchid.toString(),
                                            userdetail?.get(0)?.branchname,
                                            userdetail?.get(0)?.licdivisionentryid.toString(),
                                            userdetail?.get(0)?.division,
                                            androidid!!,
                                            brand!!,
                                            device_model!!,
                                            device_mc!!,
                                            android_ver!!,
                                            app_vr!!,
                                            prod_code!!,
                                            userdetail?.get(0)?.gender,
                                            userdetail?.get(0)?.homecontact.toString(),
                                            userdetail?.get(0)?.address,
                                            userdetail?.get(0)?.marriagedate,
                                            userdetail?.get(0)?.category,
                                            userdetail?.get(0)?.mdrttick.toString(),
                                            userdetail?.get(0)?.profilepicture,
                                            userdetail?.get(0)?.password,
                                            userdetail?.get(0)?.employeename,
                                            userdetail?.get(0)?.empcontact,
                                            userdetail?.get(0)?.empmail,
                                            userdetail?.get(0)?.dealername,
                                            userdetail?.get(0)?.deacontact,
                                            userdetail?.get(0)?.deamail,
                                            userdetail?.get(0)?.club_member,
                                            userdetail?.get(0)?.lifeinsurance.toString(),
                                            userdetail?.get(0)?.nonlife.toString(),
                                            userdetail?.get(0)?.healthinsurance.toString(),
                                            userdetail?.get(0)?.mutualfunds.toString(),
                                            userdetail?.get(0)?.other.toString(),
                                            userdetail?.get(0)?.efrom,
                                            userdetail?.get(0)?.edate,
                                            userdetail?.get(0)?.website,
                                            userdetail?.get(0)?.maxdate

                                        )
                                    )
                                }
                            }
                            // The extras come from the normalised first row, so for example an
                            // empty city name arrives at the dashboard as "" rather than null.
                            val intent = Intent(applicationContext, DashBoardFinal::class.java)
                            intent.putExtra("cust_name", userdetail?.get(0)?.customername)
                            intent.putExtra("designation", userdetail?.get(0)?.designation)
                            intent.putExtra("birthdate", userdetail?.get(0)?.birthdate)
                            intent.putExtra("personal_contact", userdetail?.get(0)?.personalcontact)
                            intent.putExtra("email_id", userdetail?.get(0)?.emailid)
                            intent.putExtra("pincode", userdetail?.get(0)?.pincode)
                            intent.putExtra("city", userdetail?.get(0)?.cityname)
                            intent.putExtra("state", userdetail?.get(0)?.statename)
                            intent.putExtra("branch_code", userdetail?.get(0)?.branchcode)
                            intent.putExtra("branch_name", userdetail?.get(0)?.branchname)
                            // get(0) without ?. compiles because the first when branch failing
                            // lets Kotlin smart-cast userdetail to a non-null list.
                            intent.putExtra("division", userdetail.get(0)?.division)


                            startActivity(intent)
                            // Finishing the splash keeps Back on the dashboard from returning to
                            // it.
                            finish()
                        }
                        // "New Device Found", "New App User" and "New User" are handled the same
                        // way: local data stays as it was, and login opens with the reveal after
                        // the 3000 ms delay.
                        message == "New Device Found" -> {
                            pDialog_Getting_data!!.dismiss()
                            Handler().postDelayed({
                                presentActivity(btnCreate)
                                finish()
                            }, SPLASH_DISPLAY_LENGTH.toLong())

                        }
                        message == "New App User" -> {
                            pDialog_Getting_data!!.dismiss()
                            Handler().postDelayed({
                                presentActivity(btnCreate)
                                finish()
                            }, SPLASH_DISPLAY_LENGTH.toLong())

                        }
                        message == "New User" -> {
                            pDialog_Getting_data!!.dismiss()
                            Handler().postDelayed({
                                presentActivity(btnCreate)
                                finish()
                            }, SPLASH_DISPLAY_LENGTH.toLong())


                        }
                    }

                } else {
                    // A non-2xx reply is treated like a network failure: toast, then login with
                    // the reveal and no delay.
                    pDialog_Getting_data!!.dismiss()
                    Toast.makeText(
                        applicationContext, "Something Went Wrong!",
                        Toast.LENGTH_LONG
                    ).show()
                    presentActivity(btnCreate)
                    finish()
                }

            }

        })
    }

    /**
     * Replaces all local data with one server reply: every table is cleared, then the first user
     * row, each bought product, each product detail and each slider are inserted. It runs on the
     * thread that delivered the response and needs the phone detail fields to be set already.
     */
    fun saveData(
        userdetail: List<CheckMobile.UserDetailsResult?>?,
        deviceDetail: List<CheckMobile.devicedetails?>?,
        productDetail: List<CheckMobile.productdetails?>?,
        slider: List<CheckMobile.Slider?>?,
        buyProduct: List<CheckMobile.BuyProduct>?
    ) {

        //Clearing data
        userDatabse!!.clearAllTables()
        // The handle is fetched again after clearing, and every later write in this method goes
        // through the new handle.
        userDatabse = Userdatabase.getInstance(this)


        //Adding user details
        if (!userdetail.isNullOrEmpty()) {

            // Same normalisation as in the response handler, and efrom is also turned from null or
            // empty into "" here.
            if (userdetail.get(0)?.customername.isNullOrEmpty()) {
                userdetail.get(0)?.customername = ""
            }
            if (userdetail?.get(0)?.designation.isNullOrEmpty()) {
                userdetail?.get(0)?.designation = ""
            }

            if (userdetail?.get(0)?.birthdate.isNullOrEmpty()) {
                userdetail?.get(0)?.birthdate = ""
            }
            if (userdetail?.get(0)?.pincode.toString().isNullOrEmpty()) {
                userdetail?.get(0)?.pincode = 0
            }
            if (userdetail?.get(0)?.cityid.toString().isNullOrEmpty()) {
                userdetail?.get(0)?.cityid = 0
            }
            if (userdetail?.get(0)?.cityname.isNullOrEmpty()) {
                userdetail?.get(0)?.cityname = ""
            }
            if (userdetail?.get(0)?.stateid.toString().isNullOrEmpty()) {
                userdetail?.get(0)?.stateid = 0
            }
            if (userdetail?.get(0)?.statename.isNullOrEmpty()) {
                userdetail?.get(0)?.statename = ""
            }
            if (userdetail?.get(0)?.marriagedate.isNullOrEmpty()) {
                userdetail?.get(0)?.marriagedate = "a"
            }
            if (userdetail?.get(0)?.gender.isNullOrEmpty()) {
                userdetail?.get(0)?.gender = ""
            }
            if (userdetail?.get(0)?.address.isNullOrEmpty()) {
                userdetail?.get(0)?.address = "a"
            }
            if (userdetail?.get(0)?.homecontact.toString().isNullOrEmpty()) {
                userdetail?.get(0)?.homecontact = "".toLong()
            }

            if (userdetail?.get(0)?.category.isNullOrEmpty()) {
                userdetail?.get(0)?.category = ""
            }


            if (userdetail?.get(0)?.profilepicture.isNullOrEmpty()) {
                userdetail?.get(0)?.profilepicture = ""
            }
            if (userdetail?.get(0)?.club_member.isNullOrEmpty()) {
                userdetail?.get(0)?.club_member = ""
            }

            if (userdetail?.get(0)?.website.isNullOrEmpty()) {
                userdetail?.get(0)?.website = ""
            }


            if (userdetail?.get(0)?.efrom.isNullOrEmpty()) {
                userdetail?.get(0)?.efrom = ""
            }


            // Each phone detail is unwrapped with !!, so this insert depends on getPhoneDetail
            // having filled them, which process_login does before the request.
            if (userDatabse != null) {
            userDatabse!!.userdatadao()?.insert(
                UserDataEntity(
                    userdetail?.get(0)?.customerid.toString(),
                    userdetail?.get(0)?.customername,
                    userdetail?.get(0)?.designation,
                    userdetail?.get(0)?.birthdate,
                    userdetail?.get(0)?.personalcontact,
                    userdetail?.get(0)?.emailid,
                    userdetail?.get(0)?.pincode.toString(),
                    userdetail?.get(0)?.cityid.toString(),
                    userdetail?.get(0)?.cityname,
                    userdetail?.get(0)?.stateid.toString(),
                    userdetail?.get(0)?.statename,
                    userdetail?.get(0)?.branchcode,
                    userdetail?.get(0)?.licbranchid.toString(),
                    userdetail?.get(0)?.branchname,
                    userdetail?.get(0)?.licdivisionentryid.toString(),
                    userdetail?.get(0)?.division,
                    androidid!!,
                    brand!!,
                    device_model!!,
                    device_mc!!,
                    android_ver!!,
                    app_vr!!,
                    prod_code!!,
                    userdetail?.get(0)?.gender,
                    userdetail?.get(0)?.homecontact.toString(),
                    userdetail?.get(0)?.address,
                    userdetail?.get(0)?.marriagedate,
                    userdetail?.get(0)?.category,
                    userdetail?.get(0)?.mdrttick.toString(),
                    userdetail?.get(0)?.profilepicture,
                    userdetail?.get(0)?.password,
                    userdetail?.get(0)?.employeename,
                    userdetail?.get(0)?.empcontact,
                    userdetail?.get(0)?.empmail,
                    userdetail?.get(0)?.dealername,
                    userdetail?.get(0)?.deacontact,
                    userdetail?.get(0)?.deamail,
                    userdetail?.get(0)?.club_member,
                    userdetail?.get(0)?.lifeinsurance.toString(),
                    userdetail?.get(0)?.nonlife.toString(),
                    userdetail?.get(0)?.healthinsurance.toString(),
                    userdetail?.get(0)?.mutualfunds.toString(),
                    userdetail?.get(0)?.other.toString(),
                    userdetail?.get(0)?.efrom,
                    userdetail?.get(0)?.edate,
                    userdetail?.get(0)?.website,
                    userdetail?.get(0)?.maxdate
                )
            )
           }
        }

        // One row for each bought product, in response order, with name, code, MRP, validation and
        // count copied unchanged and 0 as the first argument.
        if (!buyProduct!!.isNullOrEmpty()) {
            for (i in 0 until buyProduct.size) {
                userDatabse!!.buyproductdatadao()?.insert(
                    BuyProductEntity(
                        0, buyProduct[i].productname,
                        buyProduct[i].productcode, buyProduct[i].mrp,
                        buyProduct[i].validation, buyProduct[i].count
                    )
                )
            }
        }

        // Null or empty text fields on each product are set to "" before the insert, so the stored
        // columns hold "" rather than null for those fields.
        if (!productDetail!!.isNullOrEmpty()) {
            for (i in 0 until productDetail.size) {

                if (productDetail.get(i)?.domain_name.isNullOrEmpty()) {
                    productDetail.get(i)?.domain_name = ""
                }
                if (productDetail.get(i)?.produce_code.isNullOrEmpty()) {
                    productDetail.get(i)?.produce_code = ""
                }

                if (productDetail.get(i)?.product_status.isNullOrEmpty()) {
                    productDetail.get(i)?.product_status = ""
                }

                if (productDetail.get(i)?.productname.isNullOrEmpty()) {
                    productDetail.get(i)?.productname = ""
                }

                if (productDetail.get(i)?.start_date.isNullOrEmpty()) {
                    productDetail.get(i)?.start_date = ""
                }

                if (productDetail.get(i)?.end_date.isNullOrEmpty()) {
                    productDetail.get(i)?.end_date = ""
                }

                // The constructor takes code, status, start date, end date, name, then domain,
                // which differs from the order of the checks above.
                userDatabse!!.productdatadao()?.insert(
                    ProductDetailEntity(
                        0, productDetail[i]!!.produce_code,
                        productDetail[i]!!.product_status, productDetail[i]!!.start_date,
                        productDetail[i]!!.end_date, productDetail[i]!!.productname,
                        productDetail[i]!!.domain_name
                    )
                )
            }
        }

        // Each slider row is keyed by its list index as text, so three sliders are stored under
        // "0", "1" and "2".
        if (!slider!!.isNullOrEmpty()) {
            for (i in 0 until slider.size) {

                // Missing slider images fall back to a default picture
                if (slider.get(i)?.slider1.isNullOrEmpty()) {
                    // All five slots share the same default picture, so a slider with no images
                    // shows it five times.
                    slider.get(i)?.slider1 =
                        "http://images.example/files/default-slider.jpg"
                }
                if (slider.get(i)?.slider2.isNullOrEmpty()) {
                    slider.get(i)?.slider2 =
                        "http://images.example/files/default-slider.jpg"
                }
                if (slider.get(i)?.slider3.isNullOrEmpty()) {
                    slider.get(i)?.slider3 =
                        "http://images.example/files/default-slider.jpg"
                }
                if (slider.get(i)?.slider4.isNullOrEmpty()) {
                    slider.get(i)?.slider4 =
                        "http://images.example/files/default-slider.jpg"
                }
                if (slider.get(i)?.slider5.isNullOrEmpty()) {
                    slider.get(i)?.slider5 =
                        "http://images.example/files/default-slider.jpg"
                }
                // publish_admin and end_admin are copied unchanged, with no blank check like the
                // image slots.
                userDatabse!!.sliderdatadao()?.insert(
                    SliderEntity(
                        i.toString(), slider[i]!!.slider1,
                        slider[i]!!.slider2, slider[i]!!.slider3,
                        slider[i]!!.slider4, slider[i]!!.slider5,
                        slider[i]!!.publish_admin, slider[i]!!.end_admin
                    )
                )
            }
        }

    }


    /**
     * HardwareIds is suppressed because ANDROID_ID is read. Fills the phone detail fields that the
     * server request and the Room writes use; calling it again just overwrites them with the same
     * values.
     */
    @SuppressLint("HardwareIds")
    private fun getPhoneDetail() {
        androidid = Settings.Secure.getString(
            applicationContext.contentResolver,
            Settings.Secure.ANDROID_ID
        )

        brand = Build.MANUFACTURER//Phone Manufacturer
        device_model = Build.MODEL//Phone Model
        // Fixed value, not read from the device.
        device_mc = "0:2:0:2:2"
        android_ver = Build.VERSION.RELEASE


        // If the package lookup fails, the trace is printed and app_vr keeps its previous value,
        // which is null on the first call.
        try {
            val pInfo: PackageInfo =
                this.packageManager.getPackageInfo(this.packageName, 0)
            app_vr = pInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        // Fixed product code sent with every request and stored with the user row.
        prod_code = "992"
    }
}

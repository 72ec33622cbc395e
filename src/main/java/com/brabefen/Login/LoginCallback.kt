/*
 * Handles the server's reply to a mobile-number check as a Retrofit callback bound to a
 * LoginActivity. It copies the first user record's contact, email and id into the activity. It
 * then branches on the reply's message string: it stores data through the activity's saveData and
 * its Room dao, calls back into the activity (registartionapi, verifyOtp), or starts
 * DashBoardFinal or RegistrationActivity. The activity's fields act as shared state:
 * status_one_run selects the path inside most branches, and the device fields feed the stored row.
 * Every handled path dismisses pDialog_Getting_data with `!!`, so the activity must create that
 * dialog before the call is enqueued.
 */
package com.brabefen.Login

import android.content.Intent
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.brabefen.FinalDashBoard.DashBoardFinal
import com.brabefen.MODEL.CheckMobile
import com.brabefen.ROOM.UserDataEntity
import com.brabefen.Registration.RegistrationActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Keeps the activity reference so that both callback methods, and the dialog listeners that
 * receive this object, can read and write the activity's public fields.
 */
class LoginCallback(val loginActivity: LoginActivity) : Callback<CheckMobile> {

    /**
     * A network or parsing failure closes the progress dialog and tells the user, who stays on the
     * login screen.
     */
    override fun onFailure(call: Call<CheckMobile>, t: Throwable) {
        // The throwable's text is logged under a fixed tag before the dialog is closed.
        Log.i("==========", t.toString())
        loginActivity.pDialog_Getting_data!!.dismiss()
        Toast.makeText(loginActivity.applicationContext, "Something Went Wrong!", Toast.LENGTH_LONG).show()
    }

    /**
     * The HTTP status is checked first. Only a successful response reaches the message branches;
     * any other status gets the same toast as onFailure. A message matching none of the four
     * strings runs no branch, so the progress dialog is left as it is.
     */
    override fun onResponse(call: Call<CheckMobile>, response: Response<CheckMobile>) {
        // result is null when the status is unsuccessful, so res is null too; the branches below
        // are reached only under the same isSuccessful test.
        val result = if (response.isSuccessful) response.body() else null
        val res = result?.message

        if (response.isSuccessful) {
            // These five lists are taken together because saveData receives all of them in both
            // storing branches.
            val userDetails = result!!.userDetails
            val deviceDetails = result.deviceDetails
            val productDetails = result.productDetails
            val sliders = result.sliders
            val buyproduct = result.buyproduct

            // With no user record, cust_id becomes 0, which the "New User" branch later sends as
            // "0". Otherwise the first record supplies MOBILE, emailaddres and cust_id.
            if (userDetails.isEmpty()) {
                loginActivity.cust_id = 0
            } else {
                loginActivity.MOBILE = userDetails[0].personalcontact
                loginActivity.emailaddres = userDetails[0].emailid
                loginActivity.cust_id = userDetails[0].customerid
            }

            // In "New App User", saveData runs before any defaults are filled in, so it receives
            // the record's raw values. The status_one_run check then chooses between registering
            // with the server plus a local insert, or going to OTP verification.
            if (res == "New App User") {
                loginActivity.saveData(userDetails, deviceDetails, productDetails, sliders, buyproduct)
                if (loginActivity.status_one_run == "2") {
                    loginActivity.pDialog_Getting_data!!.dismiss()
                    // registartionapi is called before the blank-filling below, so it gets the
                    // record's raw fields plus the activity's device fields; designation,
                    // android_id, mac and product_code are forced non-null with `!!`.
                    loginActivity.registartionapi(
                        loginActivity.cust_id!!,
                        userDetails[0].customername,
                        userDetails[0].designation!!,
                        userDetails[0].emailid,
                        userDetails[0].personalcontact,
                        userDetails[0].birthdate,
                        userDetails[0].pincode,
                        userDetails[0].cityid,
                        userDetails[0].stateid,
                        userDetails[0].branchcode,
                        userDetails[0].licbranchid,
                        userDetails[0].licdivisionentryid,
                        loginActivity.android_id!!,
                        loginActivity.brand,
                        loginActivity.device_model,
                        loginActivity.device_version,
                        loginActivity.mac!!,
                        loginActivity.product_code!!
                    )

                    // Text fields that are null or empty are replaced with defaults before the
                    // entity is built. Most get "", marriagedate and address get "a", and efrom
                    // gets "efrom". Numeric fields are tested through their string form and set to
                    // 0.
                    if (userDetails[0].customername.isNullOrEmpty()) {
                        userDetails[0].customername = ""
                    }
                    if (userDetails[0].designation.isNullOrEmpty()) {
                        userDetails[0].designation = ""
                    }
                    if (userDetails[0].birthdate.isNullOrEmpty()) {
                        userDetails[0].birthdate = ""
                    }
                    if (userDetails[0].pincode.toString().isNullOrEmpty()) {
                        userDetails[0].pincode = 0
                    }
                    if (userDetails[0].cityid.toString().isNullOrEmpty()) {
                        userDetails[0].cityid = 0
                    }
                    if (userDetails[0].cityname.isNullOrEmpty()) {
                        userDetails[0].cityname = ""
                    }
                    if (userDetails[0].stateid.toString().isNullOrEmpty()) {
                        userDetails[0].stateid = 0
                    }
                    if (userDetails[0].statename.isNullOrEmpty()) {
                        userDetails[0].statename = ""
                    }
                    if (userDetails[0].marriagedate.isNullOrEmpty()) {
                        userDetails[0].marriagedate = "a"
                    }
                    if (userDetails[0].gender.isNullOrEmpty()) {
                        userDetails[0].gender = ""
                    }
                    if (userDetails[0].address.isNullOrEmpty()) {
                        userDetails[0].address = "a"
                    }
                    if (userDetails[0].homecontact.toString().isNullOrEmpty()) {
                        userDetails[0].homecontact = "".toLong()
                    }
                    if (userDetails[0].category.isNullOrEmpty()) {
                        userDetails[0].category = ""
                    }
                    if (userDetails[0].profilepicture.isNullOrEmpty()) {
                        userDetails[0].profilepicture = ""
                    }
                    if (userDetails[0].club_member.isNullOrEmpty()) {
                        userDetails[0].club_member = ""
                    }
                    if (userDetails[0].website.isNullOrEmpty()) {
                        userDetails[0].website = ""
                    }
                    if (userDetails[0].efrom.isNullOrEmpty()) {
                        userDetails[0].efrom = "efrom"
                    }

                    // Arguments are positional and must follow UserDataEntity's constructor order.
                    // The id is cust_id as text, and numeric fields are turned into strings: for
                    // example, a pincode of 0 is stored as "0". The device fields and app_vr come
                    // from the activity with `!!`.
                    val userData = UserDataEntity(
                        loginActivity.cust_id!!.toString(),
                        userDetails[0].customername,
                        userDetails[0].designation,
                        userDetails[0].birthdate,
                        userDetails[0].personalcontact,
                        userDetails[0].emailid,
                        userDetails[0].pincode.toString(),
                        userDetails[0].cityid.toString(),
                        userDetails[0].cityname,
                        userDetails[0].stateid.toString(),
                        userDetails[0].statename,
                        userDetails[0].branchcode,
                        userDetails[0].licbranchid.toString(),
                        userDetails[0].branchname,
                        userDetails[0].licdivisionentryid.toString(),
                        userDetails[0].division,
                        loginActivity.android_id!!,
                        loginActivity.brand!!,
                        loginActivity.device_model!!,
                        loginActivity.mac!!,
                        loginActivity.device_version!!,
                        loginActivity.app_vr!!,
                        loginActivity.product_code!!,
                        userDetails[0].gender,
                        userDetails[0].homecontact.toString(),
                        userDetails[0].address,
                        userDetails[0].marriagedate,
                        userDetails[0].category,
                        userDetails[0].mdrttick.toString(),
                        userDetails[0].profilepicture,
                        userDetails[0].password,
                        userDetails[0].employeename,
                        userDetails[0].empcontact,
                        userDetails[0].empmail,
                        userDetails[0].dealername,
                        userDetails[0].deacontact,
                        userDetails[0].deamail,
                        userDetails[0].club_member,
                        userDetails[0].lifeinsurance.toString(),
                        userDetails[0].nonlife.toString(),
                        userDetails[0].healthinsurance.toString(),
                        userDetails[0].mutualfunds.toString(),
                        userDetails[0].other.toString(),
                        userDetails[0].efrom,
                        userDetails[0].edate,
                        userDetails[0].website,
                        userDetails[0].maxdate
                    )
                    // The row inserted here is what getAllUserData in the "Already Register"
                    // branch reads back on a later login.
                    loginActivity.userDatabse!!.userdatadao().insert(userData)

                } else {
                    // When status_one_run is not "2", nothing is stored beyond saveData; the
                    // activity's verifyOtp takes over after the dialog closes.
                    loginActivity.pDialog_Getting_data!!.dismiss()
                    loginActivity.verifyOtp()
                }
            } else if (res == "Already Register") {
                // In "Already Register", the local table is read first. Defaults, saveData and the
                // insert run only when it holds no rows, so an existing local row is left
                // untouched. In both cases the dashboard opens afterwards.
                val userDataEntity = loginActivity.userDatabse!!.userdatadao().getAllUserData()
                if (userDataEntity.isNullOrEmpty()) {
                    // These are the same defaults as in the "New App User" branch. Here they are
                    // applied before saveData, so saveData sees the filled values because it
                    // receives the same mutated objects.
                    if (userDetails[0].customername.isNullOrEmpty()) {
                        userDetails[0].customername = ""
                    }
                    if (userDetails[0].designation.isNullOrEmpty()) {
                        userDetails[0].designation = ""
                    }
                    if (userDetails[0].birthdate.isNullOrEmpty()) {
                        userDetails[0].birthdate = ""
                    }
                    if (userDetails[0].pincode.toString().isNullOrEmpty()) {
                        userDetails[0].pincode = 0
                    }
                    if (userDetails[0].cityid.toString().isNullOrEmpty()) {
                        userDetails[0].cityid = 0
                    }
                    if (userDetails[0].cityname.isNullOrEmpty()) {
                        userDetails[0].cityname = ""
                    }
                    if (userDetails[0].stateid.toString().isNullOrEmpty()) {
                        userDetails[0].stateid = 0
                    }
                    if (userDetails[0].statename.isNullOrEmpty()) {
                        userDetails[0].statename = ""
                    }
                    if (userDetails[0].marriagedate.isNullOrEmpty()) {
                        userDetails[0].marriagedate = "a"
                    }
                    if (userDetails[0].gender.isNullOrEmpty()) {
                        userDetails[0].gender = ""
                    }
                    if (userDetails[0].address.isNullOrEmpty()) {
                        userDetails[0].address = "a"
                    }
                    if (userDetails[0].homecontact.toString().isNullOrEmpty()) {
                        userDetails[0].homecontact = "".toInt().toLong()
                    }
                    if (userDetails[0].category.isNullOrEmpty()) {
                        userDetails[0].category = ""
                    }
                    if (userDetails[0].profilepicture.isNullOrEmpty()) {
                        userDetails[0].profilepicture = ""
                    }
                    if (userDetails[0].club_member.isNullOrEmpty()) {
                        userDetails[0].club_member = ""
                    }
                    if (userDetails[0].website.isNullOrEmpty()) {
                        userDetails[0].website = ""
                    }
                    if (userDetails[0].efrom.isNullOrEmpty()) {
                        userDetails[0].efrom = "efrom"
                    }
                    // This is the only saveData call in this branch, and it sits inside the
                    // empty-table check. On a device that already has a stored row, the lists from
                    // this response are not passed to saveData.
                    loginActivity.saveData(userDetails, deviceDetails, productDetails, sliders, buyproduct)

                    // This insert differs from the "New App User" one: the id comes from
                    // `customerid` directly.
                    loginActivity.userDatabse?.userdatadao()?.insert(
                        UserDataEntity(
                            userDetails[0].customerid.toString(),
                            userDetails[0].customername,
                            userDetails[0].designation,
                            userDetails[0].birthdate,
                            userDetails[0].personalcontact,
                            userDetails[0].emailid,
                            userDetails[0].pincode.toString(),
                            userDetails[0].cityid.toString(),
                            userDetails[0].cityname,
                            userDetails[0].stateid.toString(),
                            userDetails[0].statename,
                            userDetails[0].branchcode,
                            userDetails[0].licbranchid.toString(),
                            userDetails[0].branchname,
                            userDetails[0].licdivisionentryid.toString(),
                            userDetails[0].division,
                            loginActivity.android_id!!,
                            loginActivity.brand!!,
                            loginActivity.device_model!!,
                            loginActivity.mac!!,
                            loginActivity.device_version!!,
                            loginActivity.app_vr!!,
                            loginActivity.product_code!!,
                            userDetails[0].gender,
                            userDetails[0].homecontact.toString(),
                            userDetails[0].address,
                            userDetails[0].marriagedate,
                            userDetails[0].category,
                            userDetails[0].mdrttick.toString(),
                            userDetails[0].profilepicture,
                            userDetails[0].password,
                            userDetails[0].employeename,
                            userDetails[0].empcontact,
                            userDetails[0].empmail,
                            userDetails[0].dealername,
                            userDetails[0].deacontact,
                            userDetails[0].deamail,
                            userDetails[0].club_member,
                            userDetails[0].lifeinsurance.toString(),
                            userDetails[0].nonlife.toString(),
                            userDetails[0].healthinsurance.toString(),
                            userDetails[0].mutualfunds.toString(),
                            userDetails[0].other.toString(),
                            userDetails[0].efrom,
                            userDetails[0].edate,
                            userDetails[0].website,
                            userDetails[0].maxdate
                        )
                    )
                }
                // This step runs whether or not a row was inserted. finish() removes the login
                // screen from the back stack, so Back from the dashboard does not return to it.
                loginActivity.pDialog_Getting_data!!.dismiss()
                val intent = Intent(loginActivity.applicationContext, DashBoardFinal::class.java)
                loginActivity.startActivity(intent)
                loginActivity.finish()
            } else if (res == "New Device Found") {
                // With `status_one_run` at "2", the dashboard opens directly and the login screen
                // closes.
                if (loginActivity.status_one_run == "2") {
                    loginActivity.pDialog_Getting_data!!.dismiss()
                    val intent = Intent(loginActivity.applicationContext, DashBoardFinal::class.java)
                    loginActivity.startActivity(intent)
                    loginActivity.finish()
                } else {
                    // Otherwise the user is asked to confirm the device change.
                    // setCancelable(false) stops the dialog from being dismissed by Back or an
                    // outside touch, so only Yes or No closes it.
                    loginActivity.pDialog_Getting_data!!.dismiss()
                    val dialog = AlertDialog.Builder(loginActivity)
                    dialog.setMessage("Do You want to change " + "Your Device?")
                    dialog.setCancelable(false)

                    // Each button listener is constructed with this callback, which gives it a way
                    // back to loginActivity.
                    dialog.setPositiveButton("Yes", LoginResponseVerifyListener(this))

                    dialog.setNegativeButton("No", LoginResponseCloseListener(this))

                    val alert = dialog.create()
                    alert.show()
                }
            } else if (res == "New User") {
                // In "New User", the dialog is dismissed first. With status_one_run "2", the user
                // is sent to RegistrationActivity; otherwise the activity's verifyOtp runs.
                loginActivity.pDialog_Getting_data!!.dismiss()
                if (loginActivity.status_one_run == "2") {
                    // With no user record, only the typed number is passed as the phone, and
                    // `customer_id` is "0" from the assignment above. Otherwise the email is added
                    // too.
                    if (userDetails.isEmpty()) {
                        loginActivity.pDialog_Getting_data!!.dismiss()
                        val intent =
                            Intent(loginActivity.applicationContext, RegistrationActivity::class.java)
                        // RegistrationActivity reads these extras under the keys "customer_id" and
                        // "phone". In this path the phone is mobile_no, the number held by the
                        // activity, because there is no server record to take it from.
                        intent.putExtra("customer_id", loginActivity.cust_id.toString())
                        intent.putExtra("phone", loginActivity.mobile_no)
                        loginActivity.startActivity(intent)
                    } else {
                        loginActivity.pDialog_Getting_data!!.dismiss()
                        val intent =
                            Intent(loginActivity.applicationContext, RegistrationActivity::class.java)
                        // With a server record, the id, email and phone all come from the values
                        // copied out of userDetails[0] near the top of onResponse.
                        intent.putExtra("customer_id", loginActivity.cust_id.toString())
                        intent.putExtra("email_id", loginActivity.emailaddres)
                        intent.putExtra("phone", loginActivity.MOBILE)
                        loginActivity.startActivity(intent)
                    }
                } else {
                    // This matches the non-"2" path of "New App User": close the dialog, then hand
                    // over to verifyOtp.
                    loginActivity.pDialog_Getting_data!!.dismiss()
                    loginActivity.verifyOtp()
                }
            }
        } else {
            // A non-2xx status is reported with the same toast as a network failure, and the user
            // stays on the login screen.
            loginActivity.pDialog_Getting_data!!.dismiss()
            Toast.makeText(loginActivity.applicationContext, "Something Went Wrong!", Toast.LENGTH_LONG).show()
        }
    }
}

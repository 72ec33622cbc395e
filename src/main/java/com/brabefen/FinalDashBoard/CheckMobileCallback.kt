/*
 * Handles the reply to the mobile check started by DeviceRegisterClickListener, and reaches the
 * dashboard through that listener's dashBoard field. A successful reply whose message is "Already
 * Register" gets blank fields of its first user record filled in when the local user table is
 * empty. All returned lists then go to saveData, and the dashboard's user, bought-product, product
 * and slider caches are reloaded from the database before the pack prices are recomputed. Any
 * other message only closes the spinner, an unsuccessful status also shows a toast, and a
 * transport failure only closes the spinner.
 */
package com.brabefen.FinalDashBoard

import android.widget.Toast
import com.brabefen.MODEL.CheckMobile
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Keeps the listener that enqueued the call so both callbacks reach the same dashboard and the
 * progress dialog it opened; that dialog must exist before the call is enqueued.
 */
class CheckMobileCallback(private val owner: DeviceRegisterClickListener) : Callback<CheckMobile> {

    override fun onResponse(call: Call<CheckMobile>, response: Response<CheckMobile>) {
        // Retrofit's body() is null for non-2xx replies, so message may be null here; the body is
        // asserted non-null only inside the successful branch.
        val checkMobile: CheckMobile? = response.body()
        val message = checkMobile?.message
        // The spinner closes whatever the reply; a failed status is also reported.
        owner.dashBoard.pDialog_Getting_data!!.dismiss()
        if (response.isSuccessful) {
            // All five lists are read from the body before the message is checked, so a successful
            // reply is expected to carry a body.
            val userDetails = checkMobile!!.userDetails
            val deviceDetails = checkMobile.deviceDetails
            val productDetails = checkMobile.productDetails
            val sliders = checkMobile.sliders
            val buyproduct = checkMobile.buyproduct
            // Kotlin's equals on a nullable String gives false for a null message, so a missing or
            // different message skips the whole save-and-refresh block and leaves the dashboard
            // data unchanged.
            if (message.equals("Already Register")) {
                val allUserData = owner.dashBoard.userDatabse!!.userdatadao().getAllUserData()
                // Fill in empty defaults only when nothing is stored locally yet
                if (allUserData == null || allUserData.isEmpty()) {
                    // Only index 0 is touched, so the list must hold at least one entry; a blank
                    // text field becomes an empty string, for example a customername of length 0
                    // is replaced by "".
                    if (userDetails[0].customername == null || userDetails[0].customername.length == 0) {
                        userDetails[0].customername = ""
                    }
                    if (userDetails[0].designation == null || userDetails[0].designation.length == 0) {
                        userDetails[0].designation = ""
                    }
                    if (userDetails[0].birthdate == null || userDetails[0].birthdate.length == 0) {
                        userDetails[0].birthdate = ""
                    }
                    if (userDetails[0].pincode.toString() == null || userDetails[0].pincode.toString().length == 0) {
                        userDetails[0].pincode = 0
                    }
                    if (userDetails[0].cityid.toString() == null || userDetails[0].cityid.toString().length == 0) {
                        userDetails[0].cityid = 0
                    }
                    if (userDetails[0].cityname == null || userDetails[0].cityname.length == 0) {
                        userDetails[0].cityname = ""
                    }
                    if (userDetails[0].stateid.toString() == null || userDetails[0].stateid.toString().length == 0) {
                        userDetails[0].stateid = 0
                    }
                    if (userDetails[0].statename == null || userDetails[0].statename.length == 0) {
                        userDetails[0].statename = ""
                    }
                    // marriagedate, and address below, get the placeholder "a" instead of an empty
                    // string.
                    if (userDetails[0].marriagedate == null || userDetails[0].marriagedate.length == 0) {
                        userDetails[0].marriagedate = "a"
                    }
                    if (userDetails[0].gender == null || userDetails[0].gender.length == 0) {
                        userDetails[0].gender = ""
                    }
                    if (userDetails[0].address == null || userDetails[0].address.length == 0) {
                        userDetails[0].address = "a"
                    }
                    if (userDetails[0].homecontact.toString() == null || userDetails[0].homecontact.toString().length == 0) {
                        "".toLong().also {
                            userDetails[0].homecontact = it
                        }
                    }
                    if (userDetails[0].category == null || userDetails[0].category.length == 0) {
                        userDetails[0].category = ""
                    }
                    if (userDetails[0].profilepicture == null || userDetails[0].profilepicture.length == 0) {
                        userDetails[0].profilepicture = ""
                    }
                    if (userDetails[0].club_member == null || userDetails[0].club_member.length == 0) {
                        userDetails[0].club_member = ""
                    }
                    if (userDetails[0].website == null || userDetails[0].website.length == 0) {
                        userDetails[0].website = ""
                    }
                    if (userDetails[0].efrom == null || userDetails[0].efrom.length == 0) {
                        userDetails[0].efrom = ""
                    }
                }
                // saveData receives the reply's lists with any defaults filled in above.
                owner.dashBoard.saveData(
                    userDetails, deviceDetails,
                    productDetails, sliders, buyproduct
                )
                // The caches are read back from the database after saveData rather than taken from
                // the reply, so they hold whatever the local tables contain once saveData returns.
                owner.dashBoard.customerDetails = owner.dashBoard.userDatabse!!.userdatadao()
                    .getAllUserData()
                owner.dashBoard.buyProductDetails =
                    owner.dashBoard.userDatabse!!.buyproductdatadao()
                        .getBuyProductData()
                owner.dashBoard.productDetails =
                    owner.dashBoard.userDatabse!!.productdatadao()
                        .getProductDetailData()
                owner.dashBoard.sliderData =
                    owner.dashBoard.userDatabse!!.sliderdatadao().getSliderData()
                // The four pack helpers are called only after every cache above is refreshed, so
                // any of them that reads those lists sees the new data.
                owner.dashBoard.packOnePrice()
                owner.dashBoard.packMessaging()
                owner.dashBoard.packThreePrice()
                owner.dashBoard.packFourPrice()
            }
        } else {
            // Reached for non-2xx statuses; the body is never read on this path.
            Toast.makeText(owner.dashBoard.applicationContext, "Something Went Wrong!", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Transport errors only close the spinner; no message is shown and the dashboard data stays as
     * it was.
     */
    override fun onFailure(call: Call<CheckMobile>, t: Throwable) {
        owner.dashBoard.pDialog_Getting_data!!.dismiss()
    }
}

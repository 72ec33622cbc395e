/*
 * On a tap, records the device's identity and fixed app values on the dashboard and opens a
 * cancelable spinner. It then sends these values, together with the first stored customer's
 * personal contact, to the checkMobile endpoint, and leaves the reply to CheckMobileCallback,
 * which dismisses that spinner.
 */
package com.brabefen.FinalDashBoard

import android.app.ProgressDialog
import android.os.Build
import android.provider.Settings
import android.view.View
import com.brabefen.R

class DeviceRegisterClickListener(val dashBoard: DashBoardFinal) : View.OnClickListener {
    override fun onClick(v: View) {
        // ANDROID_ID is read again on every tap; brand, model and release come from Build, while
        // mac, app_vr and product_code are fixed strings.
        dashBoard.android_id = Settings.Secure.getString(
            dashBoard.applicationContext.contentResolver,
            Settings.Secure.ANDROID_ID
        )
        dashBoard.brand = Build.MANUFACTURER
        dashBoard.device_model = Build.MODEL
        dashBoard.mac = "0:2:0:2:2"
        dashBoard.device_version = Build.VERSION.RELEASE
        dashBoard.app_vr = "1.0"
        dashBoard.product_code = "992"
        // Each tap creates a new dialog and stores it on the dashboard, so the callback dismisses
        // whichever dialog is stored when the reply arrives.
        dashBoard.pDialog_Getting_data = ProgressDialog(dashBoard, R.style.MyProgressDialogStyle)
        dashBoard.pDialog_Getting_data!!.setMessage("Getting Data...")
        dashBoard.pDialog_Getting_data!!.isIndeterminate = true
        dashBoard.pDialog_Getting_data!!.setCanceledOnTouchOutside(false)
        dashBoard.pDialog_Getting_data!!.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        dashBoard.pDialog_Getting_data!!.setCancelable(true)
        dashBoard.pDialog_Getting_data!!.show()

        // customerDetails must already hold at least one entry, since its first record supplies
        // the contact number.
        dashBoard.urls!!.checkMobile(
                dashBoard.customerDetails!![0].personal_contact,
                dashBoard.android_id,
                dashBoard.brand,
                dashBoard.device_model,
                dashBoard.device_version,
                dashBoard.mac,
                dashBoard.product_code,
                dashBoard.app_vr
            )
            .enqueue(CheckMobileCallback(this))
    }
}

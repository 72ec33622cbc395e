package com.brabefen.Login

import android.os.SystemClock
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AlertDialog

/**
 * Login button handler that debounces, checks connectivity, then validates the number before
 * calling process_login.
 */
class MobileClickListener(val activity: LoginActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        // The last-click time is stored before the network check, so an offline tap also blocks
        // taps for one second.
        val elapsedRealtime = SystemClock.elapsedRealtime()

        // Check whether 1000 milliseconds (1 second) have passed since the last click
        if (elapsedRealtime - activity.mLastClickTime < 1000) {
            // Return early if the click occurred too quickly
            return
        }

        // Prevent multiple quick clicks within a short period
        activity.mLastClickTime = SystemClock.elapsedRealtime()

        // Check if the network is enabled, and if not, prompt the user to open the wireless settings.
        if (!activity.utils.isNetworkEnabled(activity.applicationContext)) {
            // If there is no network connectivity, show a dialog to open the wireless settings.
            val builder = AlertDialog.Builder(activity)
            builder.setMessage("Please Connect To Internet!!!")
            // Back and outside taps cannot dismiss this dialog; the user must pick Yes or No.
            builder.setCancelable(false)
            builder.setPositiveButton("Yes", WifiSettingsListener(this)) // Handle Yes button click
            builder.setNegativeButton("No", DialogCloseListener(this))
            builder.show()
            return // Exit the method after showing the dialog
        }

        // Get the entered mobile number from the input field
        // Validation counts characters, not digits: "12345" is rejected, and any text of 10 or
        // more characters passes.
        activity.mobile_no = activity.mobile!!.text!!.toString() // Store the mobile number in the activity variable

        // The mobile number is valid only if it is not empty and longer than 9 digits
        if (activity.mobile_no!!.isNotEmpty() && !(1..9).contains(activity.mobile!!.length())) {
            // Call the method to initiate the login process
            activity.process_login()
        } else {
            // Show a toast message if the mobile number is invalid
            Toast.makeText(
                    activity.applicationContext,
                    "Please Enter Valid Mobile Number",
                    Toast.LENGTH_LONG
            )
                    .show()
        }
    }
}

/*
 * Callback pair through which the SMS receiver reports a found code or its timeout.
 */
package com.brabefen.interfaces

interface OtpReceivedInterface {
    fun onOtpReceived(otp: String?)

    fun onOtpTimeout()
}

package com.brabefen.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.brabefen.interfaces.OtpReceivedInterface
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

/**
 * Receives the SMS that the SMS Retriever caught, or the end of its waiting time, and passes the
 * code in the message, or the timeout, to the listener.
 */
class SmsBroadCastReceiver : BroadcastReceiver() {
    private var otpReceivedInterface: OtpReceivedInterface? = null

    fun setOnOtpListeners(otpReceivedInterface: OtpReceivedInterface) {
        this.otpReceivedInterface = otpReceivedInterface
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != SmsRetriever.SMS_RETRIEVED_ACTION) {
            return
        }
        val status = intent.extras?.get(SmsRetriever.EXTRA_STATUS) as Status? ?: return
        when (status.statusCode) {
            CommonStatusCodes.SUCCESS -> {
                val message = intent.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE).orEmpty()
                otpReceivedInterface?.onOtpReceived(Regex("\\d{4,8}").find(message)?.value)
            }
            CommonStatusCodes.TIMEOUT -> otpReceivedInterface?.onOtpTimeout()
        }
    }
}

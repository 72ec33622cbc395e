/*
 * Holds the backend addresses as compile-time constants; every endpoint is a full URL, so Retrofit
 * requests it directly whatever the base URL is.
 */
package com.brabefen.Network

class Urls {
    companion object {
        /* Base url's */
        const val BASE_URL: String = "https://app.backend.example/api/"
        const val BASE_URL_CHECK_PINCODE: String = "https://lookup.backend.example/api/"

        /* Other url's */
        const val CHECK_BRANCH: String = BASE_URL_CHECK_PINCODE + "CheckBranch"
        /**
         * Pincode and branch lookups use the second host; all other endpoints hang off BASE_URL.
         */
        const val CHECK_PINCODE: String = BASE_URL_CHECK_PINCODE + "CheckPincode"
        const val CHECK_MOBILE: String = BASE_URL + "AppChkMobile"
        const val REGISTER: String = BASE_URL + "AppRegister"
        const val STORE_PAYMENT: String = BASE_URL + "storepayment"
        const val Verify_otp: String = BASE_URL + "AppOTP"
    }
}

/*
 * Gson model for a response with a boolean success flag, numeric status and user id, a date, and
 * nine lists of nested records. Every nested class is empty, so Gson skips their JSON fields and
 * each list only records how many entries arrived.
 */
package com.brabefen.MODEL

import com.google.gson.annotations.SerializedName

class CheckOTP {
    @SerializedName("Success")
    var success: Boolean? = false
    @SerializedName("Message")
    var message: String? = ""
    /**
     * Status and Userid are Int, so Gson coerces numeric JSON strings but fails on non-numeric
     * ones.
     */
    @SerializedName("Status")
    var Status: Int? = 0
    @SerializedName("Userid")
    var Userid: Int? = 0
    @SerializedName("Currentdate")
    var Currentdate: String = ""
    @SerializedName("userdetails")
    var userdetails: List<UserDetails> = ArrayList()
    @SerializedName("devicedetails")
    var devicedetails: List<DeviceDetails> = ArrayList()
    @SerializedName("productdetails")
    var productdetails: List<ProductDetails> = ArrayList()
    @SerializedName("slider")
    var slider: List<Slider> = ArrayList()
    @SerializedName("notification")
    var notification: List<Notification> = ArrayList()
    @SerializedName("franchise")
    var franchise: List<Franchise> = ArrayList()
    @SerializedName("minmax")
    var minmax: List<MinMax> = ArrayList()
    @SerializedName("officedetails")
    var officedetails: List<Officedetails> = ArrayList()
    @SerializedName("attendance")
    var attendance: List<Attendance> = ArrayList()


    class UserDetails
    class DeviceDetails
    class ProductDetails
    class Franchise
    class MinMax
    class Officedetails
    class Attendance
    class Slider
    class Notification
}

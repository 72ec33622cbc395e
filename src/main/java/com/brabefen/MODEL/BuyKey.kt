/*
 * Gson model for a response carrying status strings, a user id, a date and a list of key numbers.
 */
package com.brabefen.MODEL

import com.google.gson.annotations.SerializedName

class BuyKey {
    @SerializedName("Success")
    var success: String? = null
    @SerializedName("Message")
    var message: String? = null
    @SerializedName("Status")
    var status: String? = null
    @SerializedName("Userid")
    var userId: String? = null
    @SerializedName("Currentdate")
    var currentdate: String? = null
    @SerializedName("Data")
    var data: List<Data>? = ArrayList()
    @SerializedName("Data1")
    var data1: List<Data1>? = ArrayList()

    /**
     * If key_no is missing from the JSON, Gson can leave this non-null property null.
     */
    class Data(@field:SerializedName("key_no")
    var key_no: String)
    class Data1
}

/*
 * Holds the Gson-parsed reply of the pincode lookup call: string status fields plus a Data list
 * whose entries map one pincode to its state and city names and ids.
 */
package com.brabefen.MODEL

import com.google.gson.annotations.SerializedName

class CheckPinCode {
    @SerializedName("Status")
    var status: String? = null

    @SerializedName("Success")
    var success: String? = null

    @SerializedName("Message")
    var message: String? = null

    @SerializedName("Currentdate")
    var current_date: String? = null

    /**
     * Starts as an empty list, so a reply with no Data key still leaves a list to read.
     */
    @SerializedName("Data")
    var dataList: List<Data> = ArrayList()

    @SerializedName("Data1")
    var dataList1: List<Data1> = ArrayList()


    class Data(
        @SerializedName("pincode")
        var pincode: String,

        @SerializedName("state_name")
        var state_name: String,

        @SerializedName("state_id")
        var state_id: String,

        @SerializedName("city_name")
        var city_name: String,

        @SerializedName("city_id")
        var city_id: String
    )

    class Data1
}

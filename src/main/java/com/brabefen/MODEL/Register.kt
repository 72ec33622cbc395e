package com.brabefen.MODEL

import com.google.gson.annotations.SerializedName

/**
 * Reply of registerData. Callers only look at how many entries each data list holds.
 */
class Register {
    @SerializedName("Success")
    var success: String? = null

    @SerializedName("Message")
    var message: String? = null

    @SerializedName("Data")
    var dataList: List<Data> = ArrayList()

    @SerializedName("Data1")
    var dataList1: List<Data1> = ArrayList()

    class Data

    class Data1
}

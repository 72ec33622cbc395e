/*
 * Holds the Gson-parsed reply of the order-creation call on the store-payment endpoint, carrying
 * the user id and a Data list of order id, product code and price entries.
 */
package com.brabefen.MODEL

import com.google.gson.annotations.SerializedName

class OrderId {
    @SerializedName("Status")
    var status: String? = null

    @SerializedName("Success")
    var success: String? = null

    @SerializedName("Message")
    var message: String? = null

    @SerializedName("Currentdate")
    var currentdate: String? = null

    @SerializedName("Userid")
    var userId: String? = null

    @SerializedName("Data")
    var dataList: List<Data> = ArrayList()

    @SerializedName("Data1")
    var dataList1: List<Data1> = ArrayList()

    /**
     * Price is kept as the string found in the JSON; nothing here parses it as a number.
     */
    class Data(
        @SerializedName("Order_id")
        var order_id: String,

        @SerializedName("productcode")
        var productcode: String,

        @SerializedName("price")
        var price: String
    )

    class Data1
}

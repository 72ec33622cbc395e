/*
 * Gson model for a branch lookup response: status strings, a user id, a date, and a list of branch
 * records with codes, contacts, division, and dealer and employee ids. Data1 is an empty class, so
 * its array entries parse to bare objects.
 */
package com.brabefen.MODEL

import com.google.gson.annotations.SerializedName

class CheckBranch {
    @SerializedName("Currentdate")
    var currentdate: String? = null

    /**
     * The empty-list default stays only when Data is absent; an explicit JSON null replaces it
     * despite the non-null type.
     */
    @SerializedName("Data")
    var dataList: List<Data> = ArrayList()

    @SerializedName("Data1")
    var dataList1: List<Data1> = ArrayList()

    @SerializedName("Success")
    var success: String? = null

    @SerializedName("Message")
    var message: String? = null

    @SerializedName("Status")
    var status: String? = null

    @SerializedName("Userid")
    var userid: String? = null

    class Data(
            @field:SerializedName("licbranchid") var licbranchid: String,
            @field:SerializedName("branchname") var branchname: String,
            @field:SerializedName("branchcode") var branchcode: String,
            @field:SerializedName("contact") var contact: String,
            @field:SerializedName("emailid") var emailid: String,
            @field:SerializedName("licdivisionentryid") var licdivisionentryid: String,
            @field:SerializedName("dealer_id") var dealer_id: String,
            @field:SerializedName("employee_id") var employee_id: String,
            @field:SerializedName("division") var division: String
    )

    class Data1
}

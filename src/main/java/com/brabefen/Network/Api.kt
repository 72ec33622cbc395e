/*
 * Declares the Retrofit calls the app makes to its backend; each method returns a Call that a
 * Retrofit instance runs, and Gson turns the JSON reply into the matching model class. Every
 * argument goes out as a URL query parameter, even on POST requests, so no request body is built.
 * Retrofit leaves out any parameter whose value is null.
 */
package com.brabefen.Network

import com.brabefen.MODEL.BuyKey
import com.brabefen.MODEL.CheckBranch
import com.brabefen.MODEL.CheckMobile
import com.brabefen.MODEL.CheckOTP
import com.brabefen.MODEL.CheckPinCode
import com.brabefen.MODEL.OrderId
import com.brabefen.MODEL.Register

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface Api {

    /**
     * Creates an order and shares its URL with buyKey, so the server can tell the two apart only
     * by the query keys sent; produtcode is the literal key used here.
     */
    @POST(Urls.STORE_PAYMENT)
    fun orderId(
        @Query("customerid") customerid: String?,
        @Query("produtcode") produtcode: String?,
        @Query("price") price: String?,
        @Query("qty") qty: String?
    ): Call<OrderId>

    /**
     * Goes to the same endpoint as orderId but sends Orderid, ordStatus and amount, which orderId
     * does not send.
     */
    @POST(Urls.STORE_PAYMENT)
    fun buyKey(
        @Query("customerid") customerid: String?,
        @Query("Orderid") Orderid: String?,
        @Query("ordStatus") ordStatus: String?,
        @Query("productcode") productcode: String?,
        @Query("amount") amount: String?
    ): Call<BuyKey>

    /**
     * The URL is absolute on the lookup host, so Retrofit ignores the client's base URL here; the
     * Kotlin name branchcode goes out as licbranchcode.
     */
    @GET(Urls.CHECK_BRANCH)
    fun checkBranch(
        @Query("licbranchcode") branchcode: String?
    ): Call<CheckBranch>

    @GET(Urls.CHECK_MOBILE)
    fun checkMobile(
        @Query("personalcontact") personalcontact: String?,
        @Query("imeino") imeino: String?,
        @Query("bg_device_brand") bg_device_brand: String?,
        @Query("bg_device_model") bg_device_model: String?,
        @Query("android_ver") android_ver: String?,
        @Query("device_mac") device_mac: String?,
        @Query("product_code") product_code: String?,
        @Query("app_vr") app_vr: String?
    ): Call<CheckMobile>

    @GET(Urls.CHECK_PINCODE)
    fun checkPinCode(
        @Query("pincode") pin: String?
    ): Call<CheckPinCode>

    @GET(Urls.Verify_otp)
    fun verifyOTP(
        @Query("otp") otp: String?,
        @Query("userid") userid: String?,
        @Query("mobile_no") mobile_no: String?,
        @Query("imeino") imeino: String?,
        @Query("bg_device_brand") bg_device_brand: String?,
        @Query("bg_device_model") bg_device_model: String?,
        @Query("android_ver") android_ver: String?,
        @Query("device_mac") device_mac: String?
    ): Call<CheckOTP>

    /**
     * Sends the whole registration form plus device details in the query string; any null field is
     * dropped from the URL rather than sent empty.
     */
    @POST(Urls.REGISTER)
    fun registerData(
        @Query("customerid") customerid: String?,
        @Query("customername") customername: String?,
        @Query("personalcontact") personalcontact: String?,
        @Query("emailid") emailid: String?,
        @Query("pincode") pincode: String?,
        @Query("birthdate") birthdate: String?,
        @Query("licbranchcode") licbranchcode: String?,
        @Query("designation") designation: String?,
        @Query("stateid") stateid: String?,
        @Query("cityid") cityid: String?,
        @Query("branchid") branchid: String?,
        @Query("divisionid") divisionid: String?,
        @Query("imeino") imeino: String?,
        @Query("bg_device_brand") bg_device_brand: String?,
        @Query("bg_device_model") bg_device_model: String?,
        @Query("android_ver") android_ver: String?,
        @Query("device_mac") device_mac: String?,
        @Query("product_code") product_code: String?
    ): Call<Register>
}

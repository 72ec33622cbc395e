/*
 * Maps one JSON reply onto Kotlin properties for Gson: the outer class holds status text and
 * several lists, and each array element is read into one of the nested classes. Gson matches each
 * property by its @SerializedName key exactly, including letter case, so Kotlin names may differ
 * from wire keys. There are no methods; data flows one way, from parsed JSON into these fields,
 * and callers read them afterwards.
 */
package com.brabefen.MODEL

import com.google.gson.annotations.SerializedName

/**
 * Has an implicit no-argument constructor, so Gson can construct it normally and the initial
 * values below remain wherever the JSON omits a key; a key present with a JSON null still
 * overwrites them with null.
 */
class CheckMobile {

    /**
     * Status-like values arrive as strings, not booleans or numbers, so callers compare text; all
     * four stay null until the reply supplies them.
     */
    @SerializedName("Currentdate")
    var currentDate: String? = null

    @SerializedName("Success")
    var success: String? = null

    @SerializedName("Message")
    var message: String? = null

    @SerializedName("Status")
    var status : String? = null

    /**
     * Each list starts as an empty ArrayList, so a reply without this key reads as zero entries
     * rather than null; the declared element type tells Gson which nested class to build for each
     * array element.
     */
    @SerializedName("userdetails")
    var userDetails: List<UserDetailsResult> = ArrayList<UserDetailsResult>()

    @SerializedName("devicedetails")
    var deviceDetails: List<devicedetails> = ArrayList<devicedetails>()

    @SerializedName("productdetails")
    var productDetails: List<productdetails> = ArrayList<productdetails>()

 @SerializedName("slider")
    var sliders: List<Slider> = ArrayList<Slider>()

    @SerializedName("notification")
    var notifications: List<notification> = ArrayList<notification>()

    @SerializedName("buyproduct")
    var buyproduct: List<BuyProduct> = ArrayList<BuyProduct>()

    /**
     * A boxed Int starting at 0: an absent key leaves 0, an explicit JSON null gives null, and a
     * fractional number such as 4.5 makes Gson fail the whole parse.
     */
    @SerializedName("Userid")
    var userid : Int? =  0

    /**
     * The keys product_code and productcode are distinct wire names bound to separate properties,
     * so each is filled only from its own key. Prices, rates and tax are kept as strings, so any
     * arithmetic needs explicit parsing first.
     */
    class devicedetails(
        @SerializedName("device_id") var device_id : String,
        @SerializedName("cust_id") var cust_id : String,
        @SerializedName("imei_no") var imei_no : String,
        @SerializedName("bg_device_brand") var bg_device_brand : String,
        @SerializedName("bg_device_model") var bg_device_model : String,
        @SerializedName("android_ver") var android_ver : String,
        @SerializedName("device_mac") var device_mac : String,
        @SerializedName("add_date") var add_date : String,
        @SerializedName("product_code") var product_code : String,
        @SerializedName("app_vr") var app_vr : String,
        @SerializedName("firbasetoken") var firbasetoken : String,
        @SerializedName("productcode") var productcode : String,
        @SerializedName("productname") var productname : String,
        @SerializedName("productdescription") var productdescription : String,
        @SerializedName("duration") var duration : String,
        @SerializedName("durationdescription") var durationdescription : String,
        @SerializedName("productmrp") var productmrp : String,
        @SerializedName("rateforonlinesale") var rateforonlinesale : String,
        @SerializedName("ratefordealer") var ratefordealer : String,
        @SerializedName("rateforemployee") var rateforemployee : String,
        @SerializedName("renewalmrp") var renewalmrp : String,
        @SerializedName("renewalrateforonlinesale") var renewalrateforonlinesale : String,
        @SerializedName("renewalratefordealer") var renewalratefordealer : String,
        @SerializedName("renewalrateforemployee") var renewalrateforemployee : String,
        @SerializedName("productsalestartdate") var productsalestartdate : String,
        @SerializedName("productsaleenddate") var productsaleenddate : String,
        @SerializedName("productid") var productid : String,
        @SerializedName("tax") var tax : String,
        @SerializedName("rproductcode") var rproductcode : String,
        @SerializedName("deduction_per") var deduction_per : String)

    /**
     * Has no no-argument constructor, so Gson builds instances without running it; a key absent
     * from the JSON then leaves its property at the JVM default (null, 0 or false) whatever the
     * Kotlin type says.
     */
    class UserDetailsResult(
        @SerializedName("customerid") var customerid : Int,
        @SerializedName("customername") var customername : String,
        @SerializedName("gender") var gender : String,
        @SerializedName("personalcontact") var personalcontact : String,
        @SerializedName("homecontact") var homecontact : Long,
        @SerializedName("emailid") var emailid : String,
        @SerializedName("address") var address : String,
        @SerializedName("designation") var designation : String,
        @SerializedName("stateid") var stateid : Int,
        @SerializedName("statename") var statename : String,
        @SerializedName("cityid") var cityid : Int,
        @SerializedName("cityname") var cityname : String,
        @SerializedName("pincode") var pincode : Int,
        @SerializedName("birthdate") var birthdate : String,
        @SerializedName("marriagedate") var marriagedate : String,
        @SerializedName("category") var category : String,
        @SerializedName("mdrttick") var mdrttick : Boolean,
        @SerializedName("profilepicture") var profilepicture : String,
        @SerializedName("branchname") var branchname : String,
        @SerializedName("branchcode") var branchcode : String,
        @SerializedName("licbranchid") var licbranchid : Int,
        @SerializedName("division") var division : String,
        @SerializedName("licdivisionentryid") var licdivisionentryid : Int,
        @SerializedName("password") var password : String,
        @SerializedName("employeename") var employeename : String,
        @SerializedName("empcontact") var empcontact : String,
        @SerializedName("empmail") var empmail : String,
        @SerializedName("dealername") var dealername : String,
        @SerializedName("deacontact") var deacontact : String,
        @SerializedName("deamail") var deamail : String,
        @SerializedName("club_member") var club_member : String,
        @SerializedName("lifeinsurance") var lifeinsurance : Boolean,
        @SerializedName("nonlife") var nonlife : Boolean,
        @SerializedName("healthinsurance") var healthinsurance : Boolean,
        @SerializedName("mutualfunds") var mutualfunds : Boolean,
        @SerializedName("other") var other : Boolean,
        @SerializedName("efrom") var efrom : String,
        @SerializedName("edate") var edate : String,
        @SerializedName("website") var website : String,
        @SerializedName("maxdate") var maxdate : String)

    /**
     * Carries five slide entries as fixed named properties rather than a list, so one Slider
     * object holds a whole set and the sliders list may hold several such sets.
     */
    class Slider(
        @SerializedName("slider1") var slider1 : String,
        @SerializedName("slider2") var slider2 : String,
        @SerializedName("slider3") var slider3 : String,
        @SerializedName("slider4") var slider4 : String,
        @SerializedName("slider5") var slider5 : String,
        @SerializedName("publish_admin") var publish_admin : String,
        @SerializedName("end_admin") var end_admin : String)

    /**
     * publishdate stays the raw string from the reply; no date parsing happens here.
     */
    class notification(
        @SerializedName("title") var title : String,
        @SerializedName("description") var description : String,
        @SerializedName("publishdate") var publishdate : String)


    /**
     * The wire key here is produce_code, not product_code as in devicedetails, so the two classes
     * cannot share one key name.
     */
    class productdetails(
        @SerializedName("produce_code") var produce_code : String,
        @SerializedName("product_status") var product_status : String,
        @SerializedName("start_date") var start_date : String,
        @SerializedName("end_date") var end_date : String,
        @SerializedName("productname") var productname : String,
        @SerializedName("domain_name") var domain_name : String)


    /**
     * Productname begins with a capital letter on the wire while productcode does not; because key
     * matching is exact, a reply sending lowercase productname would leave this property unset.
     * count is kept as a string.
     */
    class BuyProduct(
        @SerializedName("Productname") var productname : String,
        @SerializedName("productcode") var productcode : String,
        @SerializedName("mrp") var mrp : String,
        @SerializedName("validation") var validation : String,
        @SerializedName("count") var count : String)
}

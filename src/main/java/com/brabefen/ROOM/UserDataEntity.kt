/*
 * Stores one user profile per row in the Room table "userdata", keyed by cust_id, with every
 * column held as a nullable String, including dates, contact details and device information. Room
 * builds the table's columns from the constructor parameters.
 */
package com.brabefen.ROOM

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Callers must pass name through prod_code, even if only as null, while the fields from gender
 * onward default to null and are var so they can be filled in after construction. cust_id defaults
 * to "0", so every row created without an explicit id shares that same primary key.
 */
@Entity(tableName = "userdata")
data class UserDataEntity(
    @PrimaryKey
    var cust_id: String = "0",
    val name: String?,
    val designation: String?,
    val dob: String?,
    val personal_contact: String?,
    val email_id: String?,
    val pincode: String?,
    val city_id: String?,
    val city_name: String?,
    val state_id: String?,
    val state_name: String?,
    val branch_code: String?,
    val branch_id: String?,
    val branch_name: String?,
    val division_id: String?,
    val division_name: String?,
    val android_id: String?,
    val device_brand: String?,
    val device_model: String?,
    val device_mac: String?,
    val device_ver: String?,
    val app_vr: String?,
    val prod_code: String?,
    var gender: String? = null,
    var homecontact: String? = null,
    var address: String? = null,
    var marriagedate: String? = null,
    var category: String? = null,
    var mdrttick: String? = null,
    var profilepicture: String? = null,
    var password: String? = null,
    var employeename: String? = null,
    var empcontact: String? = null,
    var empmail: String? = null,
    var dealername: String? = null,
    var deacontact: String? = null,
    var deamail: String? = null,
    var club_member: String? = null,
    var lifeinsurance: String? = null,
    var nonlife: String? = null,
    var healthinsurance: String? = null,
    var mutualfunds: String? = null,
    var other: String? = null,
    var efrom: String? = null,
    var edate: String? = null,
    var website: String? = null,
    var maxdate: String? = null,
)

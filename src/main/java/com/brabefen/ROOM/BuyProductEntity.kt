/*
 * Defines one row of buy_product_table, keyed by cust_id, so the table holds at most one row per
 * cust_id value.
 */
package com.brabefen.ROOM

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * mrp and count are text columns, so any arithmetic on them must parse them first.
 */
@Entity(tableName = "buy_product_table")
data class BuyProductEntity(
    @PrimaryKey
    @ColumnInfo(name = "cust_id")
    val cust_id: Int,

    @ColumnInfo(name = "Productname")
    val Productname: String,

    @ColumnInfo(name = "productcode")
    val productcode: String,

    @ColumnInfo(name = "mrp")
    val mrp: String,

    @ColumnInfo(name = "validation")
    val validation: String,

    @ColumnInfo(name = "count")
    val count: String
)

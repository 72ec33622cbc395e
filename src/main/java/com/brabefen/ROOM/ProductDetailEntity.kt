/*
 * Defines one row of product_detail_table keyed by cust_id, with every other field stored as a
 * string.
 */
package com.brabefen.ROOM

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "product_detail_table")
data class ProductDetailEntity(

    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "cust_id")
    val cust_id: Int,

    @ColumnInfo(name = "produce_code")
    val produce_code: String,

    @ColumnInfo(name = "product_status")
    val product_status: String,

    @ColumnInfo(name = "start_date")
    val start_date: String,

    @ColumnInfo(name = "end_date")
    val end_date: String,

    @ColumnInfo(name = "productname")
    val productname: String,

    @ColumnInfo(name = "domain_name")
    val domain_name: String
)

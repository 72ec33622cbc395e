/*
 * Defines one row of slider_table: five slider string slots plus publish_admin and end_admin,
 * keyed by a string cust_id.
 */
package com.brabefen.ROOM

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "slider_table")
data class SliderEntity(

    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "cust_id")
    val cust_id: String,

    @ColumnInfo(name = "slider1")
    val slider1: String,

    @ColumnInfo(name = "slider2")
    val slider2: String,

    @ColumnInfo(name = "slider3")
    val slider3: String,

    @ColumnInfo(name = "slider4")
    val slider4: String,

    @ColumnInfo(name = "slider5")
    val slider5: String,

    @ColumnInfo(name = "publish_admin")
    val publish_admin: String,

    @ColumnInfo(name = "end_admin")
    val end_admin: String
)

/*
 * Room access to slider_table; insert replaces the row with the same cust_id, and update changes
 * the row matching the entity's cust_id.
 */
package com.brabefen.ROOM

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface SliderDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(sliderEntity : SliderEntity)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(sliderEntity: SliderEntity)

    /**
     * Gives an empty list before any slider row has been saved.
     */
    @Query("SELECT * FROM slider_table limit 1")
    fun getSliderData(): List<SliderEntity>

}

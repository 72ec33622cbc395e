/*
 * Room access to buy_product_table, where insert replaces any existing row with the same cust_id.
 */
package com.brabefen.ROOM

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface BuyProductDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(buyProductEntity : BuyProductEntity)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(buyProductEntity: BuyProductEntity)

    /**
     * With no ORDER BY, which row comes back is not fixed; an empty table gives an empty list.
     */
    @Query("SELECT * FROM buy_product_table limit 1")
    fun getBuyProductData(): List<BuyProductEntity>
}

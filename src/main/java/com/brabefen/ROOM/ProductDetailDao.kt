/*
 * Room access to product_detail_table; these non-suspend methods block the calling thread, and
 * insert overwrites a row sharing its cust_id.
 */
package com.brabefen.ROOM

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface ProductDetailDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(productDetailEntity : ProductDetailEntity)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(productDetailEntity: ProductDetailEntity)

    /**
     * Returns a list of zero or one row rather than a nullable entity.
     */
    @Query("SELECT * FROM product_detail_table limit 1")
    fun getProductDetailData(): List<ProductDetailEntity>
}

/*
 * Room access to user_data_table; insert overwrites on a primary key clash, and the query returns
 * a list of zero or one row.
 */
package com.brabefen.ROOM

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface UserDataDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(userdataEntity : UserDataEntity)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(userdataEntity: UserDataEntity)

    @Query("SELECT * FROM user_data_table limit 1")
    fun getAllUserData(): List<UserDataEntity>
}

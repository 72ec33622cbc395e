/*
 * Builds one shared Room database file holding four tables and hands out a DAO for each.
 * getInstance creates it on the first call and returns the same object afterwards.
 */
package com.brabefen.ROOM

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

/**
 * Raising version without a migration wipes every table, since destructive fallback applies from
 * any older version.
 */
@Database(entities = [UserDataEntity::class,SliderEntity::class,ProductDetailEntity::class,BuyProductEntity::class],
    version = 23
)

abstract class Userdatabase(): RoomDatabase() {
    abstract fun userdatadao(): UserDataDao
    abstract fun sliderdatadao(): SliderDao
    abstract fun productdatadao(): ProductDetailDao
    abstract fun buyproductdatadao(): BuyProductDao

    companion object {
        @Volatile
        private var INSTANCE: Userdatabase? = null

        fun getInstance(context: Context): Userdatabase {
            // The lock, together with the volatile field, makes concurrent first calls create only
            // one database.
            synchronized(this) {
                var userdatabase = INSTANCE

                if (userdatabase == null) {
                    // applicationContext keeps the singleton from holding a short-lived context
                    // such as an Activity.
                    userdatabase = Room.databaseBuilder(context.applicationContext,
                        Userdatabase::class.java,
                        "userdatabasefile")
                        .fallbackToDestructiveMigrationOnDowngrade()
                        .fallbackToDestructiveMigrationFrom(16,17,18,19,20,21,22)
                        .fallbackToDestructiveMigration()
                        .allowMainThreadQueries()
                        .build()

                    INSTANCE = userdatabase
                }
                return userdatabase
            }
        }
    }
}

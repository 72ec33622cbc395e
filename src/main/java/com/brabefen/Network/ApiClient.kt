/*
 * Supplies the Retrofit instance that turns Api calls into requests against BASE_URL with Gson
 * parsing; Java callers reach it statically.
 */
package com.brabefen.Network

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiClient {
    var retrofit: Retrofit? = null

    @JvmStatic
    val client: Retrofit?
        get() {

            // Each read of client builds a fresh instance and overwrites retrofit, which only
            // mirrors the latest one.
            retrofit = Retrofit.Builder()
                .baseUrl(Urls.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build()

            return retrofit
        }
}

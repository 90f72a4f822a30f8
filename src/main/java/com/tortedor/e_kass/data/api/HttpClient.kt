package com.tortedor.e_kass.data.api

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the Retrofit services. The base URL is the system property ekass.api.url, by default
 * the server on this machine.
 */
class HttpClient {
    private val retrofit = Retrofit.Builder()
        .baseUrl(System.getProperty("ekass.api.url", "http://127.0.0.1:8080/"))
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(CoroutineCallAdapterFactory())
        .build()

    fun <T> createService(service: Class<T>): T = retrofit.create(service)
}

/*
 * Returns a Retrofit Call for the status of the operation with a given uuid in a store, authorized
 * by the Token header.
 */
package com.tortedor.e_kass.data.api

import com.tortedor.e_kass.data.dto.CheckStatusDto
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

/**
 * Api.getPayloadStatusAsync as a plain call, executed synchronously by CheckStatusWorker.
 */
interface WorkerApi {
    @GET("stores/{store_id}/report/{uuid}")
    fun checkStatusAsync(@Header("Token") token: String, @Path("store_id") storeId: String, @Path("uuid") uuid: String): Call<CheckStatusDto>
}

/*
 * Declares the HTTP endpoints as Retrofit calls whose results arrive through coroutine Deferreds.
 * getTokenAsync signs in and returns the token. The firm, store and report calls send that token
 * in the Token header and name their firm, store or operation in the path. checkInvoiceLinkAsync
 * takes a full link and returns the raw response. The fleet calls send a client id, a park client
 * and an API key as headers instead of the token.
 */
package com.tortedor.e_kass.data.api

import com.tortedor.e_kass.data.dto.AnswerDto
import com.tortedor.e_kass.data.dto.CheckStatusDto
import com.tortedor.e_kass.data.dto.DriversReqDto
import com.tortedor.e_kass.data.dto.DriversResDto
import com.tortedor.e_kass.data.dto.OperationDto
import com.tortedor.e_kass.data.dto.OrdersReqDto
import com.tortedor.e_kass.data.dto.PaymentTypeDto
import com.tortedor.e_kass.data.dto.ProfileDto
import com.tortedor.e_kass.data.dto.SignInDto
import com.tortedor.e_kass.data.dto.TemplateDto
import com.tortedor.e_kass.data.dto.TemplatesDto
import com.tortedor.e_kass.data.dto.TokenDto
import kotlinx.coroutines.Deferred
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The backend's calls (relative to HttpClient's base URL) and the taxi fleet's calls.
 */
interface Api {
    @POST("auth/token")
    fun getTokenAsync(@Body signIn: SignInDto): Deferred<TokenDto>

    @GET("profile")
    fun getProfileAsync(@Header("Token") token: String): Deferred<ProfileDto>

    /**
     * The device id goes as a query parameter; the call has no body.
     */
    @POST("auth/signout")
    fun signOutAsync(@Header("Token") token: String, @Query("device_id") uuid: String): Deferred<AnswerDto>

    @GET("firms/{firm_id}/templates")
    fun getTemplatesAsync(@Header("Token") token: String, @Path("firm_id") firmId: String): Deferred<TemplatesDto>

    @POST("firms/{firm_id}/templates")
    fun sendTemplateAsync(@Header("Token") token: String, @Path("firm_id") firmId: String, @Body template: TemplateDto): Deferred<AnswerDto>

    @GET("stores/{store_id}/payment_types")
    fun getPaymentTypesAsync(@Header("Token") token: String, @Path("store_id") storeId: String): Deferred<List<PaymentTypeDto>>

    // operation: the template's operation type (sell, sell_refund, ...)
    @POST("stores/{store_id}/{operation}")
    fun sendOperationAsync(@Header("Token") token: String, @Path("store_id") storeId: String, @Path("operation") operation: String, @Body body: OperationDto): Deferred<AnswerDto>

    /**
     * Asks for the report of the operation with this uuid; WorkerApi declares the same path as a
     * blocking call.
     */
    @GET("stores/{store_id}/report/{uuid}")
    fun getPayloadStatusAsync(@Header("Token") token: String, @Path("store_id") storeId: String, @Path("uuid") uuid: String): Deferred<CheckStatusDto>

    @GET
    fun checkInvoiceLinkAsync(@Url link: String): Deferred<Response<ResponseBody>>

    /**
     * Both fleet calls take the same three header values with a request body.
     */
    @POST("fleet/driver_profiles")
    fun getYaDriversAsync(@Header("X-Client-ID") clientId: String, @Header("X-Park-Client") parkClient: String, @Header("X-API-Key") apiKey: String, @Body body: DriversReqDto): Deferred<DriversResDto>

    /**
     * The result type is Any, so Gson yields untyped maps and lists rather than a DTO.
     */
    @POST("fleet/orders")
    fun getYaOrdersAsync(@Header("X-Client-ID") clientId: String, @Header("X-Park-Client") parkClient: String, @Header("X-API-Key") apiKey: String, @Body body: OrdersReqDto): Deferred<Any>
}

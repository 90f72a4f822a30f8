/*
 * Maps a status response onto Kotlin properties through Gson, pairing snake_case JSON keys such as
 * "group_code" and "callback_url" with camelCase property names.
 */
package com.tortedor.e_kass.data.dto

import com.google.gson.annotations.SerializedName

/**
 * The nested payload is declared non-null as PayloadDto, while invoicePayload is nullable, so code
 * that reads it must handle its absence; every other field is a String.
 */
data class CheckStatusDto(
    @SerializedName("uuid")
    val uuid: String,

    @SerializedName("error")
    val error: String,

    @SerializedName("status")
    val status: String,

    @SerializedName("timestamp")
    val timestamp: String,

    @SerializedName("group_code")
    val groupCode: String,

    @SerializedName("permalink")
    val permalink: String,

    @SerializedName("daemon_code")
    val daemonCode: String,

    @SerializedName("device_code")
    val deviceCode: String,

    @SerializedName("callback_url")
    val callbackUrl: String,

    @SerializedName("payload")
    val payload: PayloadDto,

    @SerializedName("invoice_payload")
    val invoicePayload: InvoicePayloadDto?,
        )

/*
 * Wraps a ReceiptDto with an external id; the JSON key "timestamp" maps to the property date.
 */
package com.tortedor.e_kass.data.dto

import com.google.gson.annotations.SerializedName

data class OperationDto(
    @SerializedName("external_id")
    val externalId: String,
    @SerializedName("timestamp")
    val date: String,
    @SerializedName("receipt")
    val receipt: ReceiptDto
)

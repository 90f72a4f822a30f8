/*
 * Carries fiscal receipt fields that Gson maps to and from JSON. Each @SerializedName ties a
 * camelCase property to its snake_case key, so a property can be renamed safely but changing an
 * annotation string changes the wire format.
 */
package com.tortedor.e_kass.data.dto

import com.google.gson.annotations.SerializedName

/**
 * The properties have non-null types, but Gson fills them by reflection, so a key missing from the
 * JSON leaves that property null anyway.
 */
data class PayloadDto(
    @SerializedName("total")
    val total: Int,
    @SerializedName("fn_number")
    val fnNumber: String,
    @SerializedName("shift_number")
    val shiftNumber: Int,
    @SerializedName("receipt_datetime")
    val receiptDatetime: String,
    @SerializedName("fiscal_receipt_number")
    val fiscalReceiptNumber: Int,
    @SerializedName("fiscal_document_number")
    val fiscalDocumentNumber: Int,
    @SerializedName("ecr_registration_number")
    val ecrRegistrationNumber: String,
    @SerializedName("fiscal_document_attribute")
    val fiscalDocumentAttribute: String,
    @SerializedName("fns_site")
    val fnsSite: String
)

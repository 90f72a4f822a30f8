/*
 * Company details for Gson; the property address is bound to the JSON key "payment_address", so
 * the annotation, not the property name, sets the key.
 */
package com.tortedor.e_kass.data.dto

import com.google.gson.annotations.SerializedName

data class CompanyDto (
    @SerializedName("email")
    val email: String,
    @SerializedName("sno")
    val sno: String,
    @SerializedName("inn")
    val inn: String,
    @SerializedName("payment_address")
    val address: String
)

/*
 * VAT entry holding only its type, kept as a string under the key "type".
 */
package com.tortedor.e_kass.data.dto

import com.google.gson.annotations.SerializedName

data class VatDto(
    @SerializedName("type")
    val type: String
)

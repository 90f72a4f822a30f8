/*
 * One receipt payment as JSON, holding an integer type code and a decimal sum.
 */
package com.tortedor.e_kass.data.dto

import com.google.gson.annotations.SerializedName

data class PaymentDto(
    @SerializedName("type")
    val type: Int,
    @SerializedName("sum")
    val sum: Double
)

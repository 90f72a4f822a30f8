/*
 * Error body with nullable code and text; type defaults to null when it is not passed. Unlike
 * code, text and type are var and can be changed after creation.
 */
package com.tortedor.e_kass.data.dto

import com.google.gson.annotations.SerializedName

data class ErrorDto(

    @SerializedName("code")
    val code: Int?,

    @SerializedName("text")
    var text: String?,

    @SerializedName("type")
    var type: String? = null
)

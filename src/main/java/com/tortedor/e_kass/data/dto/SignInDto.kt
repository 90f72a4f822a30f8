/*
 * Sign-in credentials sent as JSON; deviceId keeps a camelCase key while most other DTOs use
 * snake_case.
 */
package com.tortedor.e_kass.data.dto

import com.google.gson.annotations.SerializedName

data class SignInDto(
    @SerializedName("login")
    val login: String,
    @SerializedName("pass")
    val pass: String,
    @SerializedName("deviceId")
    val deviceId: String,
)

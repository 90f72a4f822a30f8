/*
 * Every contact field here is nullable, so email, phone or name may each be missing.
 */
package com.tortedor.e_kass.data.dto

import com.google.gson.annotations.SerializedName

data class ClientDto(
    @SerializedName("email")
    val email: String?,
    @SerializedName("phone")
    val phone: String?,
    @SerializedName("name")
    val name: String?,
)

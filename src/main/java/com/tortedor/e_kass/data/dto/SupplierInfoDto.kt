/*
 * Supplier details from JSON: a list of phone strings, a name and an inn value.
 */
package com.tortedor.e_kass.data.dto

import com.google.gson.annotations.SerializedName

data class SupplierInfoDto(
    @SerializedName("phones")
    val phones: List<String>,
    @SerializedName("name")
    val name: String,
    @SerializedName("inn")
    val inn: String
)

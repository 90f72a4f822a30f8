/*
 * Holds the single "type" value that Gson reads from or writes to JSON.
 */
package com.tortedor.e_kass.data.dto

import com.google.gson.annotations.SerializedName

data class AgentInfoDto (
    @SerializedName("type")
    val type: String
)

/*
 * Receipt body nesting company, items and payments with a Double total. By default Gson leaves out
 * the optional client when it is null.
 */
package com.tortedor.e_kass.data.dto

import com.google.gson.annotations.SerializedName

data class ReceiptDto(
       @SerializedName("client")
    val client: ClientDto? = null,
       @SerializedName("company")
    val company: CompanyDto,
       @SerializedName("items")
    val items: List<ItemDto>,
       @SerializedName("payments")
    val payments: List<PaymentDto>,
       @SerializedName("total")
    val total: Double
)

/*
 * Describes one item line for Gson: name, price, quantity, sum and a nested VatDto, plus nullable
 * payment method, payment object, agent and supplier details.
 */
package com.tortedor.e_kass.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Price, quantity and sum are separate Doubles, and nothing here computes or checks sum against
 * price times quantity.
 */
data class ItemDto(
    @SerializedName("name")
    val name: String,
    @SerializedName("price")
    val price: Double,
    @SerializedName("quantity")
    val quantity: Double,
    @SerializedName("vat")
    val vat: VatDto,
    @SerializedName("sum")
    val sum: Double,
    @SerializedName("payment_method")
    val paymentMethod: String?,
    @SerializedName("payment_object")
    val paymentObject: String?,
    @SerializedName("agent_info")
    val agentInfo: AgentInfoDto?,
    @SerializedName("supplier_info")
    val supplierInfo: SupplierInfoDto?
)

/*
 * Defines a Room table of templates tied to a user id, each row holding product, quantity, VAT,
 * payment, operation, agent and supplier fields plus flags for required client data.
 */
package com.tortedor.e_kass.data.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The index on template_user_id lets queries that filter by user avoid a full table scan. Room
 * names the table after the class, since no tableName is given.
 */
@Entity(indices = [(Index(value = ["template_user_id"]))])
data class Template(

        @PrimaryKey(autoGenerate = true)
        @ColumnInfo(name = "template_id")
        val templateId: Long,

        @ColumnInfo(name = "template_user_id")
        var userId: Long,

        @ColumnInfo(name = "template_name")
        val name: String,

        @ColumnInfo(name = "template_product")
        var product: String,

        @ColumnInfo(name = "template_count")
        var count: Double,

        @ColumnInfo(name = "template_vat")
        var vat: Int,

        @ColumnInfo(name = "template_payment_method")
        var paymentMethod: String,

        @ColumnInfo(name = "template_payment_object")
        var paymentObject: String,

        @ColumnInfo(name = "template_operation_type")
        var operationType: String,

        @ColumnInfo(name = "template_is_default")
        var isDefault: Boolean,

        @ColumnInfo(name = "template_agent_type")
        var agentType: String,

        @ColumnInfo(name = "template_require_client_phone")
        var supplierPhone: String,

        @ColumnInfo(name = "template_supplier_name")
        var supplierName: String,

        @ColumnInfo(name = "template_supplier_inn")
        var supplierInn: String,

        @ColumnInfo(name = "template_require_client_email")
        var requireClientEmail: Boolean,

        @ColumnInfo(name = "template_require_client_data")
        var requireClientData: Boolean,

        @ColumnInfo(name = "template_product_manual")
        var requireClientPhone: Boolean? = false,

        @ColumnInfo(name = "template_product_tariff_count")
        var tariffSum: Double? = 0.0
)

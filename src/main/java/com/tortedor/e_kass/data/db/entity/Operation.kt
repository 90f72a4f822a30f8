/*
 * Holds one operation record with its client, supplier and invoice fields, and derives a display
 * status from it. commonStatus reads only state and invoiceStatus and returns a pair of string and
 * drawable resource ids.
 */
package com.tortedor.e_kass.data.db.entity

import com.tortedor.e_kass.R
import kotlin.Pair

data class Operation(
    val operationId: String,
    val date: Long,
    val templateId: Long,
    val userId: Long,
    val sum: Double,
    val paymentType: Int,
    val clientName: String,
    val clientData: String,
    val clientEmail: String,
    val clientPhone: String,
    val state: String,

    val uuid: String = "",
    val permaLink: String = "",

    var agentType: String,
    var supplierPhone: String,
    var supplierName: String,
    var supplierInn: String,
    var kind: String = "",

    var invoiceProvider: String = "",
    var invoiceLink: String = "",
    var invoiceStatus: String? = null,
    var templateRemoteId: String? = null
) {
    // Maps the operation state and invoice status to a status string and icon resource
    fun commonStatus(): Pair<Int, Int> {
        // Branches are tried from top to bottom, so a "fail" in either field beats every later
        // case.
        return when {
            // Elvis binds tighter than ==, so a null invoiceStatus is compared as an empty string
            // here.
            state == "fail" || invoiceStatus ?: "" == "fail" -> Pair(R.string.state_error, R.drawable.ic_error)
            state == "wait" && invoiceStatus ?: "" == "wait" -> Pair(R.string.state_invoice_wait, R.drawable.ic_qr_wait)
            state == "wait" && invoiceStatus ?: "" == "done" -> Pair(R.string.state_wait, R.drawable.ic_qr_code)
            state == "wait" && invoiceStatus.isNullOrEmpty() -> Pair(R.string.state_wait, R.drawable.ic_qr_code)
            // This is reached only when no earlier branch matched, for example state "wait" with
            // invoiceStatus "overdue".
            invoiceStatus == "overdue" -> Pair(R.string.state_invoice_overdue, R.drawable.ic_error)
            state == "done" && invoiceStatus.isNullOrEmpty() -> Pair(R.string.state_done, R.drawable.ic_check_on)
            // Any other pair falls to the error result below, for example state "done" with
            // invoiceStatus "wait".
            state == "done" && invoiceStatus ?: "" == "done" -> Pair(R.string.state_done, R.drawable.ic_check_on)
            else -> Pair(R.string.state_error, R.drawable.ic_error)
        }
    }
}

/*
 * Keeps a user's company settings as a Room row and checks whether they are complete. isValid
 * accepts the record only when it has a digit-only group code, two well-formed emails, an INN that
 * passes its check-digit test, and a non-empty address and tax system. companySno() and
 * paymentType() turn the plain stored columns into typed values.
 */
package com.tortedor.e_kass.data.db.entity

import android.util.Patterns
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.tortedor.e_kass.data.model.PaymentType
import com.tortedor.e_kass.data.model.Sno
import com.tortedor.e_kass.data.model.PaymentTypeKt.toPaymentType

/**
 * Every field except userEmail has a default, so a row can be built from an email alone. A userId
 * of 0 lets Room assign the key on insert.
 */
@Entity
data class User(

        @PrimaryKey(autoGenerate = true)
        @ColumnInfo(name = "user_id")
        val userId: Long = 0,

        @ColumnInfo(name = "user_email")
        val userEmail: String,

        @ColumnInfo(name = "user_company_email")
        var companyEmail: String = "",

        @ColumnInfo(name = "user_company_inn")
        var companyInn: String = "",

        @ColumnInfo(name = "user_company_address")
        var companyAddress: String = "",

        @ColumnInfo(name = "user_company_sno")
        var companySno: String = "",

        @ColumnInfo(name = "user_require_payment_type")
        var requirePaymentType: Boolean = false,

        @ColumnInfo(name = "user_payment_type")
        var paymentType: Int = 0,

        @ColumnInfo(name = "user_group_id")
        var groupCode: String = "",

        @ColumnInfo(name = "user_is_agent")
        var isAgent: Boolean = false
) {
    /**
     * validateInn accepts only strings of 10 or 12 digits. Any other length, including an empty
     * string, falls to else and fails. The digit check ahead of the when keeps toInt from
     * throwing.
     */
    fun isValid(): Boolean {
        // Проверка ИНН по алгоритму (для всех типов)

        fun validateInn(inn: String?): Boolean = inn != null && inn.all { it in "0123456789" } && when (inn.length) {
            // The first nine digits are weighted, then reduced mod 11 and mod 10. For digits 1–9:
            // 2+8+30+12+25+54+28+48+72=279, 279%11=4, so 1234567894 passes. Any non-digit
            // character fails the check.
            10 -> (inn[0].toString().toInt() * 2 +
                    inn[1].toString().toInt() * 4 +
                    inn[2].toString().toInt() * 10 +
                    inn[3].toString().toInt() * 3 +
                    inn[4].toString().toInt() * 5 +
                    inn[5].toString().toInt() * 9 +
                    inn[6].toString().toInt() * 4 +
                    inn[7].toString().toInt() * 6 +
                    inn[8].toString().toInt() * 8) % 11 % 10 ==
                    inn[9].toString().toInt()
            // A twelve-digit INN has two check digits: one over ten digits must equal inn[10], and
            // one over eleven digits must equal inn[11]. For 1234567890 the first sum is 257, and
            // 257%11=4. The second sum is then 282, and 282%11=7, so 123456789047 passes.
            12 -> (inn[0].toString().toInt() * 7 +
                    inn[1].toString().toInt() * 2 +
                    inn[2].toString().toInt() * 4 +
                    inn[3].toString().toInt() * 10 +
                    inn[4].toString().toInt() * 3 +
                    inn[5].toString().toInt() * 5 +
                    inn[6].toString().toInt() * 9 +
                    inn[7].toString().toInt() * 4 +
                    inn[8].toString().toInt() * 6 +
                    inn[9].toString().toInt() * 8) % 11 % 10 ==
                    inn[10].toString().toInt() &&
                    (inn[0].toString().toInt() * 3 +
                    inn[1].toString().toInt() * 7 +
                    inn[2].toString().toInt() * 2 +
                    inn[3].toString().toInt() * 4 +
                    inn[4].toString().toInt() * 10 +
                    inn[5].toString().toInt() * 3 +
                    inn[6].toString().toInt() * 5 +
                    inn[7].toString().toInt() * 9 +
                    inn[8].toString().toInt() * 4 +
                    inn[9].toString().toInt() * 6 +
                    inn[10].toString().toInt() * 8) % 11 % 10 ==
                    inn[11].toString().toInt()
            else -> false
        }

        // The && chain stops at the first false condition. all() is true for an empty string, so
        // only isNotEmpty rejects a blank groupCode. The blank companyEmail and companyInn
        // defaults fail their own checks.
        return groupCode.isNotEmpty()
                && groupCode.all { it in "0123456789" }
                && Patterns.EMAIL_ADDRESS.matcher(userEmail).matches()
                && Patterns.EMAIL_ADDRESS.matcher(companyEmail).matches()
                && validateInn(companyInn)
                && companyAddress.isNotEmpty()
                && companySno.isNotEmpty()
    }

    /**
     * Maps the stored lowercase code to Sno. Any other value, including the empty default, gives
     * null, so callers must handle that case.
     */
    fun companySno(): Sno? = when (companySno) {
        "osn" -> Sno.OSN
        "usn_income" -> Sno.USN_INCOME
        "usn_income_outcome" -> Sno.USN_INCOME_OUTCOME
        "esn" -> Sno.ESN
        "patent" -> Sno.PATENT
        "envd" -> Sno.ENVD
        else -> null
    }

    /**
     * Converts the stored integer through toPaymentType, which decides what unknown numbers map
     * to.
     */
    fun paymentType(): PaymentType = toPaymentType(paymentType)
}

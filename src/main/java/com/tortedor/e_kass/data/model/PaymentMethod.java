/*
 * Enumerates seven payment methods. Each constant carries a lowercase value string, which
 * createPaymentMethod maps back to the constant, and nameResId, a string resource id for its
 * label. The value strings and the cases in createPaymentMethod must stay in step, or lookups
 * return null.
 */
package com.tortedor.e_kass.data.model;

import com.tortedor.e_kass.R;

public enum PaymentMethod {
    FULL_PREPAYMENT("full_prepayment", R.string.payment_method_full_prepayment),
    PREPAYMENT("prepayment", R.string.payment_method_prepayment),
    ADVANCE("advance", R.string.payment_method_advance),
    FULL_PAYMENT("full_payment", R.string.payment_method_full_payment),
    PARTIAL_PAYMENT("partial_payment", R.string.payment_method_partial_payment),
    CREDIT("credit", R.string.payment_method_credit),
    CREDIT_PAYMENT("credit_payment", R.string.payment_method_credit_payment);

    public final int nameResId;

    public final String value;

    PaymentMethod(String value, int nameResId) {
        this.value = value;
        this.nameResId = nameResId;
    }

    public final int getNameResId() {
        return this.nameResId;
    }

    public final String getValue() {
        return this.value;
    }
}

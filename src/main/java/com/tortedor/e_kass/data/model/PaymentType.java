/*
 * Enumerates payment types with integer values 0, 1 and 201 and a string resource id for each;
 * toPaymentType maps the integers back to constants.
 */
package com.tortedor.e_kass.data.model;

import com.tortedor.e_kass.R;

public enum PaymentType {

    CASH(0, R.string.payment_type_cash),
    CARD(1, R.string.payment_type_card),

    TAP_2_GO(201, R.string.payment_type_2_can);
    public final int nameResId;
    public final int value;

    PaymentType(int value, int nameResId) {
        this.value = value;
        this.nameResId = nameResId;
    }

    public final int getNameResId() {
        return this.nameResId;
    }

    public final int getValue() {
        return this.value;
    }
}

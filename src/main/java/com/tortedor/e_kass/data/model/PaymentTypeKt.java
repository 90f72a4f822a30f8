/*
 * Maps an integer back to its PaymentType: 201 gives TAP_2_GO, while an unlisted value such as 2
 * gives null.
 */
package com.tortedor.e_kass.data.model;

public final class PaymentTypeKt {
    public static final PaymentType toPaymentType(int val) {
        if (val == 0) {
            return PaymentType.CASH;
        }
        if (val == 1) {
            return PaymentType.CARD;
        }
        if (val == 201) {
            return PaymentType.TAP_2_GO;
        }
        return null;
    }
}

/*
 * Converts a payment method string into its PaymentMethod constant, returning null when it cannot.
 */
package com.tortedor.e_kass.data.model;

public final class PaymentMethodKt {
    public static final PaymentMethod createPaymentMethod(String string) {
        if (string != null) {
            // The null check comes first because a switch on a null String throws
            // NullPointerException. Matching is exact: "full_payment" gives FULL_PAYMENT, while
            // "Full_Payment" gives null.
            switch (string) {
                case "full_prepayment":
                    return PaymentMethod.FULL_PREPAYMENT;
                case "prepayment":
                    return PaymentMethod.PREPAYMENT;
                case "advance":
                    return PaymentMethod.ADVANCE;
                case "full_payment":
                    return PaymentMethod.FULL_PAYMENT;
                case "partial_payment":
                    return PaymentMethod.PARTIAL_PAYMENT;
                case "credit":
                    return PaymentMethod.CREDIT;
                case "credit_payment":
                    return PaymentMethod.CREDIT_PAYMENT;
            }
        }
        return null;
    }
}

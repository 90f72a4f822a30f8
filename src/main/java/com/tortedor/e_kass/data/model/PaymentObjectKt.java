/*
 * Converts a payment object string into its PaymentObject constant, with one case per constant.
 * The caller must handle a null result.
 */
package com.tortedor.e_kass.data.model;

public final class PaymentObjectKt {
    public static final PaymentObject createPaymentObject(String string) {
        // The null guard avoids the NullPointerException of a String switch. Unknown input
        // returns null.
        if (string != null) {
            // Matching is exact and case-sensitive, so "Service", or " service" with a leading
            // space, gives null, while a correct string such as "lottery_prize" gives
            // LOTTERY_PRIZE.
            switch (string) {
                case "commodity":
                    return PaymentObject.COMMODITY;
                case "excise":
                    return PaymentObject.EXCISE;
                case "job":
                    return PaymentObject.JOB;
                case "service":
                    return PaymentObject.SERVICE;
                case "gambling_bet":
                    return PaymentObject.GAMBLING_BET;
                case "gambling_prize":
                    return PaymentObject.GAMBLING_PRIZE;
                case "lottery":
                    return PaymentObject.LOTTERY;
                case "lottery_prize":
                    return PaymentObject.LOTTERY_PRIZE;
                case "intellectual_activity":
                    return PaymentObject.INTELLECTUAL_ACTIVITY;
                case "payment":
                    return PaymentObject.PAYMENT;
                case "agent_commission":
                    return PaymentObject.AGENT_COMMISSION;
                case "composite":
                    return PaymentObject.COMPOSITE;
                case "another":
                    return PaymentObject.ANOTHER;
                case "property_right":
                    return PaymentObject.PROPERTY_RIGHT;
                // The hyphen must stay to mirror the value of PaymentObject.NON_OPERATING_GAIN;
                // with an underscore that constant could never be produced.
                case "non-operating_gain":
                    return PaymentObject.NON_OPERATING_GAIN;
                case "insurance_premium":
                    return PaymentObject.INSURANCE_PREMIUM;
                case "sales_tax":
                    return PaymentObject.SALES_TAX;
                case "resort_fee":
                    return PaymentObject.RESORT_FEE;
            }
        }
        // Reached for null and for any string that no case matches, since the switch has no
        // default branch.
        return null;
    }
}

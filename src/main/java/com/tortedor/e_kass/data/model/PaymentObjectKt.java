package com.tortedor.e_kass.data.model;

public final class PaymentObjectKt {
    public static final PaymentObject createPaymentObject(String string) {
        // The null guard avoids the NullPointerException of a String switch. Only commodity
        // through another are listed; property_right, non-operating_gain, insurance_premium,
        // sales_tax, resort_fee and unknown input return null.
        if (string != null) {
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
            }
        }
        return null;
    }
}

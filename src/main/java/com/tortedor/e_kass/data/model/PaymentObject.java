/*
 * Enumerates eighteen payment object kinds. Each constant pairs a value string with nameResId, a
 * string resource id for its label. Changing a value string without changing the matching lookup
 * case makes that constant unreachable from text, and the lookup returns null instead.
 */
package com.tortedor.e_kass.data.model;

import com.tortedor.e_kass.R;

/**
 * The value strings feed createPaymentObject, which has a case for each constant.
 */
public enum PaymentObject {
    /**
     * ANOTHER here and AgentType.ANOTHER share the value "another" but belong to separate types.
     */
    COMMODITY("commodity", R.string.payment_object_commodity),
    EXCISE("excise", R.string.payment_object_excise),
    JOB("job", R.string.payment_object_job),
    SERVICE("service", R.string.payment_object_service),
    GAMBLING_BET("gambling_bet", R.string.payment_object_gambling_bet),
    GAMBLING_PRIZE("gambling_prize", R.string.payment_object_gambling_prize),
    LOTTERY("lottery", R.string.payment_object_lottery),
    LOTTERY_PRIZE("lottery_prize", R.string.payment_object_lottery_prize),
    INTELLECTUAL_ACTIVITY("intellectual_activity", R.string.payment_object_intellectual_activity),
    PAYMENT("payment", R.string.payment_object_payment),
    AGENT_COMMISSION("agent_commission", R.string.payment_object_agent_commission),
    COMPOSITE("composite", R.string.payment_object_composite),
    ANOTHER("another", R.string.payment_object_another),
    PROPERTY_RIGHT("property_right", R.string.payment_object_property_right),
    /**
     * This value uses a hyphen, "non-operating_gain", not an underscore like the rest; the lookup
     * matches it exactly, so "non_operating_gain" gives null.
     */
    NON_OPERATING_GAIN("non-operating_gain", R.string.payment_object_non_operating_gain),
    INSURANCE_PREMIUM("insurance_premium", R.string.payment_object_insurance_premium),
    SALES_TAX("sales_tax", R.string.payment_object_sales_tax),
    RESORT_FEE("resort_fee", R.string.payment_object_resort_fee);

    public final int nameResId;

    public final String value;

    PaymentObject(String value, int nameResId) {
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

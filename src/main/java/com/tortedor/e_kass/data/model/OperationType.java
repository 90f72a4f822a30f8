/*
 * Enumerates four operation types. value holds the lowercase string that createOperationType maps
 * back to the constant, and nameResId holds a string resource id for the label.
 */
package com.tortedor.e_kass.data.model;

import com.tortedor.e_kass.R;

public enum OperationType {
    SELL("sell", R.string.operation_type_sell),
    SELL_REFUND("sell_refund", R.string.operation_type_sell_refund),
    BUY("buy", R.string.operation_type_buy),
    BUY_REFUND("buy_refund", R.string.operation_type_buy_refund);

    public final int nameResId;

    public final String value;

    OperationType(String value, int nameResId) {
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

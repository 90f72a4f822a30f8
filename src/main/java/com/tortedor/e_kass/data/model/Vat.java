/*
 * Enumerates Vat options as nullable Integer values, each with a string resource id; NONE carries
 * a null value. createVat maps each value, null included, back to its constant.
 */
package com.tortedor.e_kass.data.model;

import com.tortedor.e_kass.R;

public enum Vat {
    NONE(null, R.string.vat_none),
    VAT0(0, R.string.vat_0),
    VAT10(10, R.string.vat_10),
    VAT110(110, R.string.vat_110),
    VAT18(18, R.string.vat_18),
    VAT118(118, R.string.vat_118),
    VAT20(20, R.string.vat_20),
    VAT120(120, R.string.vat_120);

    public final int nameResId;

    public final Integer value;

    Vat(Integer value, int nameResId) {
        this.value = value;
        this.nameResId = nameResId;
    }

    public final int getNameResId() {
        return this.nameResId;
    }

    public final Integer getValue() {
        return this.value;
    }
}

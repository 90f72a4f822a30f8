/*
 * Maps an Integer to its Vat constant; unlike the other lookups, it never returns null.
 */
package com.tortedor.e_kass.data.model;

public final class VatKt {
    public static final Vat createVat(Integer n) {
        if (n != null && n.intValue() == 0) {
            return Vat.VAT0;
        }
        if (n != null && n.intValue() == 10) {
            return Vat.VAT10;
        }
        if (n != null && n.intValue() == 110) {
            return Vat.VAT110;
        }
        if (n != null && n.intValue() == 18) {
            return Vat.VAT18;
        }
        if (n != null && n.intValue() == 118) {
            return Vat.VAT118;
        }
        if (n != null && n.intValue() == 20) {
            return Vat.VAT20;
        }
        // Null and any unlisted number, such as 5, fall back to Vat.NONE, whose own value is null,
        // so createVat(v.getValue()) returns v for every constant.
        return (n != null && n.intValue() == 120) ? Vat.VAT120 : Vat.NONE;
    }
}

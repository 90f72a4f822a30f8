/*
 * Turns a value string into its Sno constant, returning null when none matches.
 */
package com.tortedor.e_kass.data.model;

public final class SnoKt {
    public static final Sno sno(String str) {
        if (str != null) {
            switch (str) {
                case "osn":
                    return Sno.OSN;
                case "usn_income":
                    return Sno.USN_INCOME;
                case "usn_income_outcome":
                    return Sno.USN_INCOME_OUTCOME;
                case "envd":
                    return Sno.ENVD;
                case "esn":
                    return Sno.ESN;
                case "patent":
                    return Sno.PATENT;
                // The default branch and the null check both end in null, so "OSN" and null alike
                // give null, while "usn_income" gives USN_INCOME.
                default:
                    return null;
            }
        }
        return null;
    }
}

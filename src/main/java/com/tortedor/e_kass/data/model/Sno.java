/*
 * Enumerates six Sno constants, each with a lowercase value string and nameResId, a string
 * resource id for its label. The function sno in SnoKt turns a value string back into its
 * constant.
 */
package com.tortedor.e_kass.data.model;

import com.tortedor.e_kass.R;

public enum Sno {
    OSN("osn", R.string.osn_osn),
    USN_INCOME("usn_income", R.string.osn_usn_income),
    USN_INCOME_OUTCOME("usn_income_outcome", R.string.osn_usn_income_outcome),
    ENVD("envd", R.string.osn_envd),
    ESN("esn", R.string.osn_esn),
    PATENT("patent", R.string.osn_patent);

    public final int nameResId;

    public final String value;

    Sno(String value, int nameResId) {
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

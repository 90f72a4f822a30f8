/*
 * Holds a firm profile of id, name, email, tax identity, tax variant and a list of Store entries,
 * as plain fields with no JSON name mapping. firmEmail is the only field checked for null, and the
 * defaults constructor supplies a fixed email string for it.
 */
package com.tortedor.e_kass.data.dto;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ProfileData {
    public final String firmId;
    public final String firmName;
    public final String firmEmail;
    public final String taxIdentity;
    public final String taxVariant;
    public final List<Store> stores;

    public ProfileData() {
        // Mask 63 (binary 111111) sets every bit, so all fields take their defaults: five nulls
        // and the fixed email string, which lets the not-null check on firmEmail pass.
        this(null, null, null, null, null, null, 63, null);
    }

    public ProfileData(String firmId, String firmName, String firmEmail, String taxIdentity, String taxVariant, List<Store> stores) {
        // Only firmEmail is checked; the other five may be null.
        Intrinsics.checkNotNullParameter(firmEmail, "firmEmail");
        this.firmId = firmId;
        this.firmName = firmName;
        this.firmEmail = firmEmail;
        this.taxIdentity = taxIdentity;
        this.taxVariant = taxVariant;
        this.stores = stores;
    }

    // Each set bit in mask replaces the matching argument with its default
    public ProfileData(String firmId, String firmName, String firmEmail, String taxIdentity, String taxVariant, List stores, int mask, DefaultConstructorMarker marker) {
        // Bit 4 is the one non-null default, substituting a fixed email string for firmEmail. A
        // caller passing null there must set that bit, or the next constructor throws.
        this((mask & 1) != 0 ? null : firmId, (mask & 2) != 0 ? null : firmName,
                (mask & 4) != 0 ? "noreply@vendor.example" : firmEmail,
                (mask & 8) != 0 ? null : taxIdentity, (mask & 0x10) != 0 ? null : taxVariant,
                (mask & 0x20) != 0 ? null : stores);
    }

    public final String getFirmEmail() {
        return firmEmail;
    }

    public final String getFirmId() {
        return firmId;
    }

    public final String getFirmName() {
        return firmName;
    }

    public final List<Store> getStores() {
        return stores;
    }

    public final String getTaxIdentity() {
        return taxIdentity;
    }

    public final String getTaxVariant() {
        return taxVariant;
    }
}

/*
 * Holds a response made of an optional numeric errorCode and a ProfileData payload. Both fields
 * are nullable and fixed at construction, and every constructor ends in the two-argument one.
 */
package com.tortedor.e_kass.data.dto;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ProfileDto {

    public final Integer errorCode;

    public final ProfileData payload;

    public ProfileDto() {
        // Mask 3 sets bits 1 and 2, so both errorCode and payload end up null.
        this(null, null, 3, null);
    }

    public ProfileDto(Integer errorCode, ProfileData payload) {
        this.errorCode = errorCode;
        this.payload = payload;
    }

    // Bits of mask select the default (null) for the matching argument
    public ProfileDto(Integer errorCode, ProfileData payload, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : errorCode, (mask & 2) != 0 ? null : payload);
    }

    public final Integer getErrorCode() {
        return this.errorCode;
    }

    public final ProfileData getPayload() {
        return this.payload;
    }
}

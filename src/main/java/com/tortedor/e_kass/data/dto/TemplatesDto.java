/*
 * Holds a response made of an optional errorCode and a list of TemplateDto entries as payload.
 * Both fields are nullable and final, and the no-argument constructor leaves both null.
 */
package com.tortedor.e_kass.data.dto;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

public final class TemplatesDto {

    public final Integer errorCode;

    public final List<TemplateDto> payload;

    public TemplatesDto() {
        this(null, null, 3, null);
    }

    public TemplatesDto(Integer errorCode, List<TemplateDto> payload) {
        this.errorCode = errorCode;
        this.payload = payload;
    }

    public TemplatesDto(Integer errorCode, List list, int mask, DefaultConstructorMarker marker) {
        // The raw List parameter is passed on unchecked to the typed constructor.
        this((mask & 1) != 0 ? null : errorCode, (mask & 2) != 0 ? null : list);
    }

    public final Integer getErrorCode() {
        return this.errorCode;
    }

    public final List<TemplateDto> getPayload() {
        return this.payload;
    }
}

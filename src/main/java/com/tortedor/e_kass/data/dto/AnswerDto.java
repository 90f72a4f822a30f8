/*
 * Holds one parsed server reply for Gson. Each field is filled from the JSON key in its
 * SerializedName, the nested invoice payload and error objects map to their own classes, and the
 * getters expose the fields read-only.
 */
package com.tortedor.e_kass.data.dto;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AnswerDto {
    @SerializedName("uuid")
    public final String uuid;
    @SerializedName("status")
    public final String status;
    @SerializedName("code")
    public final Integer code;
    /**
     * The JSON key is timestamp, but the field and its getter are named date.
     */
    @SerializedName("timestamp")
    public final String date;
    @SerializedName("text")
    public final String text;
    @SerializedName("token")
    public final String token;
    @SerializedName("permalink")
    public final String permalink;
    @SerializedName("kind")
    public final String kind;
    @SerializedName("invoice_payload")
    public final InvoicePayloadDto invoicePayload;
    @SerializedName("error")
    public final ErrorDto error;

    /**
     * All ten fields start null. When Gson builds from this constructor, any key missing from the
     * reply leaves its field null.
     */
    public AnswerDto() {
        this(null, null, null, null, null, null, null, null, null, null);
    }

    /**
     * Parameter order differs from field order: date comes second and code fifth, so positional
     * calls must follow this list, not the field declarations.
     */
    public AnswerDto(String uuid, String date, String status, String permalink, Integer code, String text, String token, String kind, InvoicePayloadDto invoicePayload, ErrorDto error) {
        this.uuid = uuid;
        this.date = date;
        this.status = status;
        this.permalink = permalink;
        this.code = code;
        this.text = text;
        this.token = token;
        this.kind = kind;
        this.invoicePayload = invoicePayload;
        this.error = error;
    }

    // Each set bit in mask replaces the matching argument with its default
    public AnswerDto(String uuid, String date, String status, String permalink, Integer code, String text, String token, String kind, InvoicePayloadDto invoicePayload, ErrorDto error, int mask, DefaultConstructorMarker marker) {
        // Bits follow the parameter order above, so 0x02 clears date and 0x10 clears code; mask
        // 0x12, for example, keeps everything except date and code. The 0x200 test is written the
        // other way round but has the same effect on error.
        this((mask & 1) != 0 ? null : uuid, (mask & 2) != 0 ? null : date, (mask & 4) != 0 ? null : status,
                (mask & 8) != 0 ? null : permalink, (mask & 0x10) != 0 ? null : code, (mask & 0x20) != 0 ? null : text,
                (mask & 0x40) != 0 ? null : token, (mask & 0x80) != 0 ? null : kind,
                (mask & 0x100) != 0 ? null : invoicePayload, (mask & 0x200) == 0 ? error : null);
    }

    public final Integer getCode() {
        return code;
    }

    public final String getDate() {
        return date;
    }

    public final ErrorDto getError() {
        return error;
    }

    public final InvoicePayloadDto getInvoicePayload() {
        return invoicePayload;
    }

    public final String getKind() {
        return kind;
    }

    public final String getPermalink() {
        return permalink;
    }

    public final String getStatus() {
        return status;
    }

    public final String getText() {
        return text;
    }

    public final String getToken() {
        return token;
    }

    public final String getUuid() {
        return uuid;
    }
}

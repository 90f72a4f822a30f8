/*
 * Holds a token response: a token string, a numeric code and a text message. The SerializedName
 * annotations tie each field to the JSON key of the same name for Gson. Only text can change after
 * construction, through setText.
 */
package com.tortedor.e_kass.data.dto;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TokenDto {

    @SerializedName("code")
    public final Integer code;

    @SerializedName("text")
    public String text;

    @SerializedName("token")
    public final String token;

    public TokenDto() {
        // Mask 7 sets bits 1, 2 and 4, so token, code and text all start out null.
        this(null, null, null, 7, null);
    }

    public TokenDto(String token, Integer code, String text) {
        this.token = token;
        this.code = code;
        this.text = text;
    }

    public TokenDto(String token, Integer code, String text, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : token, (mask & 2) != 0 ? null : code, (mask & 4) != 0 ? null : text);
    }

    public final Integer getCode() {
        return this.code;
    }

    public final String getText() {
        return this.text;
    }

    public final String getToken() {
        return this.token;
    }

    public final void setText(String text) {
        this.text = text;
    }
}

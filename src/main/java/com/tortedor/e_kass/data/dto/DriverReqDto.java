/*
 * Wraps a required park filter and an optional text string, serialized under park and text.
 */
package com.tortedor.e_kass.data.dto;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DriverReqDto {
    @SerializedName("park")
    public final DriverParkReqDto park;
    @SerializedName("text")
    public final String text;


    public DriverReqDto(DriverParkReqDto park, String text) {
        // park is checked for null, but text is not.
        Intrinsics.checkNotNullParameter(park, "park");
        this.park = park;
        this.text = text;
    }

    // Each set bit in mask replaces the matching argument with its default
    public DriverReqDto(DriverParkReqDto park, String text, int mask, DefaultConstructorMarker marker) {
        // Only bit 2 is tested because park has no default, so bit 1 has no effect and the null
        // check on park still runs.
        this(park, (mask & 2) != 0 ? null : text);
    }

    public final DriverParkReqDto getPark() {
        return park;
    }

    public final String getText() {
        return text;
    }
}

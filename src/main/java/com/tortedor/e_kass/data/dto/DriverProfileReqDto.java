/*
 * Serializes a driver profile filter as two optional string lists, work_status and id, which are
 * both null by default.
 */
package com.tortedor.e_kass.data.dto;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

public final class DriverProfileReqDto {
    @SerializedName("work_status")
    public final List<String> workStatus;
    @SerializedName("id")
    public final List<String> id;

    /**
     * With both lists null, Gson's default settings leave both keys out of the JSON.
     */
    public DriverProfileReqDto() {
        this(null, null);
    }

    public DriverProfileReqDto(List<String> workStatus, List<String> id){
        this.workStatus = workStatus;
        this.id = id;
    }

    // Each set bit in mask replaces the matching argument with its default
    public DriverProfileReqDto(List workStatus, List id, int mask, DefaultConstructorMarker marker) {
        // Mask 1 clears workStatus and mask 2 clears id, so mask 3 equals the no-argument
        // constructor.
        this((mask & 1) != 0 ? null : workStatus, (mask & 2) != 0 ? null : id);
    }

    public final List<String> getId() {
        return id;
    }

    public final List<String> getWorkStatus() {
        return workStatus;
    }
}

/*
 * Holds a required park id and a required driver profile filter, serialized as id and
 * driver_profile.
 */
package com.tortedor.e_kass.data.dto;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class OrderParkReqDto {
    @SerializedName("id")
    public final String id;
    @SerializedName("driver_profile")
    public final DriverProfileReqDto driverProfile;

    public OrderParkReqDto(String id, DriverProfileReqDto driverProfile) {
        // Both checks throw on null before any field is set.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(driverProfile, "driverProfile");
        this.id = id;
        this.driverProfile = driverProfile;
    }

    public final DriverProfileReqDto getDriverProfile() {
        return driverProfile;
    }

    public final String getId() {
        return id;
    }
}

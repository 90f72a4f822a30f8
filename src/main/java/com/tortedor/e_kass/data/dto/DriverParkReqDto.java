/*
 * Pairs a park id with a driver profile filter, serialized as id and driver_profile; both parts
 * are required.
 */
package com.tortedor.e_kass.data.dto;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class DriverParkReqDto {
    @SerializedName("id")
    public final String id;
    @SerializedName("driver_profile")
    public final DriverProfileReqDto driverProfile;

    public DriverParkReqDto(String id, DriverProfileReqDto driverProfile) {
        // Kotlin's not-null checks throw when either argument is null, so a constructed instance
        // always has both fields set.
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

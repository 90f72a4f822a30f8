package com.tortedor.e_kass.data.dto;

import com.google.gson.annotations.SerializedName;

import h.r.c.i_2;

/**
 * Same shape as DriverParkReqDto (a park id with a driver_profile object), but carried inside
 * OrderReqDto.
 */
public final class OrderParkReqDto {
    @SerializedName("id")
    public final String id;
    @SerializedName("driver_profile")
    public final DriverProfileReqDto driverProfile;

    public OrderParkReqDto(String id, DriverProfileReqDto driverProfile) {
        i_2.e(id, "id");
        i_2.e(driverProfile, "driverProfile");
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

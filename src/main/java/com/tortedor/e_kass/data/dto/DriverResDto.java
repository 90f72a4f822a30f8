/*
 * Holds one entry of a drivers response: a car and a driver profile, each parsed into its own
 * class, and either may be null.
 */
package com.tortedor.e_kass.data.dto;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DriverResDto {
    @SerializedName("car")
    public final CarResDto car;
    @SerializedName("driver_profile")
    public final DriverProfileResDto driverProfile;

    public DriverResDto() {
        this(null, null);
    }

    public DriverResDto(CarResDto car, DriverProfileResDto driverProfile) {
        this.car = car;
        this.driverProfile = driverProfile;
    }

    // Each set bit in mask replaces the matching argument with its default
    public DriverResDto(CarResDto car, DriverProfileResDto driverProfile, int mask, DefaultConstructorMarker marker) {
        // Mask 1 clears car and mask 2 clears driverProfile, so mask 3 matches the no-argument
        // constructor.
        this((mask & 1) != 0 ? null : car, (mask & 2) != 0 ? null : driverProfile);
    }

    public final CarResDto getCar() {
        return car;
    }

    public final DriverProfileResDto getDriverProfile() {
        return driverProfile;
    }
}

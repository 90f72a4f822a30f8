/*
 * Holds the driver_profiles array of a response as a list of DriverResDto entries.
 */
package com.tortedor.e_kass.data.dto;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

public final class DriversResDto {
    @SerializedName("driver_profiles")
    public final List<DriverResDto> driverProfiles;

    /**
     * The list stays null, not empty, when the reply has no driver_profiles key, so callers must
     * check for null before iterating.
     */
    public DriversResDto() {
        this(null);
    }

    public DriversResDto(List<DriverResDto> driverProfiles) {
        this.driverProfiles = driverProfiles;
    }

    // Each set bit in mask replaces the matching argument with its default
    public DriversResDto(List driverProfiles, int mask, DefaultConstructorMarker marker) {
        // Mask 1 leaves the list null, the same as the no-argument constructor.
        this((mask & 1) != 0 ? null : driverProfiles);
    }

    public final List<DriverResDto> getDriverProfiles() {
        return driverProfiles;
    }
}

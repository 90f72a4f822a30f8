/*
 * Builds a field-selection object of four string lists that Gson serializes under park, account,
 * car and driver_profile. The no-argument constructor fills it with defaults: no park or account
 * names, the car names brand, number and normalized_number, and the driver names first_name,
 * last_name and id.
 */
package com.tortedor.e_kass.data.dto;

import com.google.gson.annotations.SerializedName;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

public final class DriverFieldsReqDto {
    @SerializedName("park")
    public final List<String> park;
    @SerializedName("account")
    public final List<String> account;
    @SerializedName("car")
    public final List<String> car;
    @SerializedName("driver_profile")
    public final List<String> driverProfile;

    // Each set bit in mask replaces the matching argument with its default
    public DriverFieldsReqDto(List park, List account, List car, List driverProfile, int mask, DefaultConstructorMarker marker) {
        // Unlike the other DTOs, these defaults are not null: bits 1 and 2 give Kotlin's shared
        // empty list, bit 4 gives the three car names and bit 8 gives the three driver profile
        // names.
        this((mask & 1) != 0 ? EmptyList.INSTANCE : park, (mask & 2) != 0 ? EmptyList.INSTANCE : account,
                (mask & 4) != 0 ? CollectionsKt.listOf(new String[]{"brand", "number", "normalized_number"}) : car,
                (mask & 8) != 0 ? CollectionsKt.listOf(new String[]{"first_name", "last_name", "id"}) : driverProfile);
    }

    public DriverFieldsReqDto(List<String> park, List<String> account, List<String> car, List<String> driverProfile) {
        this.park = park;
        this.account = account;
        this.car = car;
        this.driverProfile = driverProfile;
    }

    /**
     * Mask 15 (binary 1111) sets all four bits, so every null argument is replaced. park and
     * account become empty, and car and driverProfile get their default name lists.
     */
    public DriverFieldsReqDto() {
        this(null, null, null, null, 15, null);
    }

    public final List<String> getAccount() {
        return account;
    }

    public final List<String> getCar() {
        return car;
    }

    public final List<String> getDriverProfile() {
        return driverProfile;
    }

    public final List<String> getPark() {
        return park;
    }
}

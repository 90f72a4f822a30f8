/*
 * Holds one driver profile from a response: the id plus the names mapped from first_name and
 * last_name, each of which may be null.
 */
package com.tortedor.e_kass.data.dto;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DriverProfileResDto {
    @SerializedName("id")
    public final String id;
    @SerializedName("first_name")
    public final String firstName;
    @SerializedName("last_name")
    public final String lastName;

    /**
     * All fields start null, and any key absent from the JSON stays null.
     */
    public DriverProfileResDto() {
        this(null, null, null);
    }

    public DriverProfileResDto(String id, String firstName, String lastName) {
        this.id = id;
        this.firstName = firstName;
        this.lastName = lastName;
    }

    // Each set bit in mask replaces the matching argument with its default
    public DriverProfileResDto(String id, String firstName, String lastName, int mask, DefaultConstructorMarker marker) {
        // Bit 1 clears id, bit 2 clears firstName and bit 4 clears lastName; mask 6, for example,
        // keeps only id.
        this((mask & 1) != 0 ? null : id, (mask & 2) != 0 ? null : firstName, (mask & 4) != 0 ? null : lastName);
    }

    public final String getFirstName() {
        return firstName;
    }

    public final String getId() {
        return id;
    }

    public final String getLastName() {
        return lastName;
    }
}

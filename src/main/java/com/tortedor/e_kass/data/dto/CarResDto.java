/*
 * Carries one car record from a JSON response, with normalized_number mapped onto normalizedNumber
 * and every field nullable.
 */
package com.tortedor.e_kass.data.dto;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CarResDto {
    @SerializedName("id")
    public final String id;
    @SerializedName("brand")
    public final String brand;
    @SerializedName("normalized_number")
    public final String normalizedNumber;

    /**
     * Leaves all three fields null, which is also what a reply missing those keys yields when Gson
     * starts from this constructor.
     */
    public CarResDto() {
        this(null, null, null);
    }

    public CarResDto(String id, String brand, String normalizedNumber) {
        this.id = id;
        this.brand = brand;
        this.normalizedNumber = normalizedNumber;
    }

    // Each set bit in mask replaces the matching argument with its default
    public CarResDto(String id, String brand, String normalizedNumber, int mask, DefaultConstructorMarker marker) {
        // Mask 1 clears id, 2 clears brand and 4 clears normalizedNumber, so mask 7 gives the same
        // result as the no-argument constructor.
        this((mask & 1) != 0 ? null : id, (mask & 2) != 0 ? null : brand, (mask & 4) != 0 ? null : normalizedNumber);
    }

    public final String getBrand() {
        return brand;
    }

    public final String getId() {
        return id;
    }

    public final String getNormalizedNumber() {
        return normalizedNumber;
    }
}

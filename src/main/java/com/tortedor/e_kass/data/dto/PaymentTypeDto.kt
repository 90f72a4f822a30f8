/*
 * A payment type read from JSON by Gson that can also be passed between Android components as a
 * Parcelable.
 */
package com.tortedor.e_kass.data.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PaymentTypeDto(
    @SerializedName("id")
    val id: Int,
    @SerializedName("code")
    val code: Int,
    @SerializedName("description")
    val description: String
): Parcelable {
    /**
     * Reads the values in the same order writeToParcel writes them (id, code, description). A null
     * description becomes an empty string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString() ?: ""
    ) {
    }

    /**
     * The write order must match the parcel constructor, or the fields are read back shifted.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(code)
        parcel.writeString(description)
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this CREATOR to rebuild instances and arrays from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<PaymentTypeDto> {
        override fun createFromParcel(parcel: Parcel): PaymentTypeDto {
            return PaymentTypeDto(parcel)
        }

        override fun newArray(size: Int): Array<PaymentTypeDto?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Wraps a required park filter under the park key; the constructor throws on a null park.
 */
package com.tortedor.e_kass.data.dto;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class OrderReqDto {
    @SerializedName("park")
    public final OrderParkReqDto park;

    public OrderReqDto(OrderParkReqDto park) {
        Intrinsics.checkNotNullParameter(park, "park");
        this.park = park;
    }

    public final OrderParkReqDto getPark() {
        return park;
    }
}

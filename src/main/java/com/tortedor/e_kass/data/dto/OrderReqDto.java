package com.tortedor.e_kass.data.dto;

import com.google.gson.annotations.SerializedName;

import h.r.c.i_2;

/**
 * Wraps the park object sent under the key park.
 */
public final class OrderReqDto {
    @SerializedName("park")
    public final OrderParkReqDto park;

    public OrderReqDto(OrderParkReqDto park) {
        i_2.e(park, "park");
        this.park = park;
    }

    public final OrderParkReqDto getPark() {
        return park;
    }
}

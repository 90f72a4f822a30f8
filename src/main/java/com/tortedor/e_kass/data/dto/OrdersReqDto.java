package com.tortedor.e_kass.data.dto;

import com.google.gson.annotations.SerializedName;

import h.r.c.i_2;

/**
 * Request body whose only key is query.
 */
public final class OrdersReqDto {
    @SerializedName("query")
    public final OrderReqDto query;

    public OrdersReqDto(OrderReqDto query) {
        i_2.e(query, "query");
        this.query = query;
    }

    public final OrderReqDto getQuery() {
        return query;
    }
}

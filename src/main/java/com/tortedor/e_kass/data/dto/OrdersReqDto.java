/*
 * Wraps a required OrderReqDto under the query key; the constructor rejects a null query.
 */
package com.tortedor.e_kass.data.dto;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class OrdersReqDto {
    @SerializedName("query")
    public final OrderReqDto query;

    public OrdersReqDto(OrderReqDto query) {
        Intrinsics.checkNotNullParameter(query, "query");
        this.query = query;
    }

    public final OrderReqDto getQuery() {
        return query;
    }
}

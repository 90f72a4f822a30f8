/*
 * Combines a required query object and a required field selection, serialized under query and
 * fields.
 */
package com.tortedor.e_kass.data.dto;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class DriversReqDto {
    @SerializedName("query")
    public final DriverReqDto query;
    @SerializedName("fields")
    public final DriverFieldsReqDto fields;

    public DriversReqDto(DriverReqDto driverReq, DriverFieldsReqDto fields) {
        // The first check is given the name query rather than driverReq, so its error names the
        // JSON key.
        Intrinsics.checkNotNullParameter(driverReq, "query");
        Intrinsics.checkNotNullParameter(fields, "fields");
        this.query = driverReq;
        this.fields = fields;
    }

    public final DriverFieldsReqDto getFields() {
        return fields;
    }

    public final DriverReqDto getQuery() {
        return query;
    }
}

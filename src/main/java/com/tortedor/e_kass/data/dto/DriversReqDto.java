package com.tortedor.e_kass.data.dto;

import com.google.gson.annotations.SerializedName;

import h.r.c.i_2;

/**
 * Request body: the query sent under "query" and the requested field names under "fields".
 */
public final class DriversReqDto {
    @SerializedName("query")
    public final DriverReqDto query;
    @SerializedName("fields")
    public final DriverFieldsReqDto fields;

    /**
     * The parameter is named driverReq, but it fills the field serialized as "query".
     */
    public DriversReqDto(DriverReqDto driverReq, DriverFieldsReqDto fields) {
        i_2.e(driverReq, "query");
        i_2.e(fields, "fields");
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

package com.tortedor.e_kass.data.dto;

import com.google.gson.annotations.SerializedName;

import h.r.c.i_2;

/**
 * Nested in AnswerDto under invoice_payload. There is no no-argument constructor, so Gson creates
 * the object without running this constructor, and keys missing from the JSON stay null.
 */
public final class InvoicePayloadDto {
    @SerializedName("provider")
    public final String provider;
    @SerializedName("link")
    public final String link;
    @SerializedName("invoice_id")
    public final String invoiceId;
    @SerializedName("status")
    public final String status;

    public InvoicePayloadDto(String provider, String link, String invoiceId, String status) {
        i_2.e(provider, "provider");
        i_2.e(link, "link");
        i_2.e(invoiceId, "invoiceId");
        i_2.e(status, "status");
        this.provider = provider;
        this.link = link;
        this.invoiceId = invoiceId;
        this.status = status;
    }

    public final String getInvoiceId() {
        return invoiceId;
    }

    public final String getLink() {
        return link;
    }

    public final String getProvider() {
        return provider;
    }

    public final String getStatus() {
        return status;
    }
}

/*
 * Carries an invoice payload of provider, link, invoice id and status, read from the JSON keys
 * shown, all of which are required.
 */
package com.tortedor.e_kass.data.dto;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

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
        // Each check throws on null in the order provider, link, invoiceId, status, so the first
        // null value is the one named in the error.
        Intrinsics.checkNotNullParameter(provider, "provider");
        Intrinsics.checkNotNullParameter(link, "link");
        Intrinsics.checkNotNullParameter(invoiceId, "invoiceId");
        Intrinsics.checkNotNullParameter(status, "status");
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

/*
 * Carries one template: product, quantity, tax and payment settings, supplier details, flags for
 * required client contacts, and an integer price, all nullable and final. Helper methods turn the
 * raw values into forms callers can use: price() scales the integer price to a double,
 * paymentType() maps the preferred payment string to a PaymentType, and requireClientInfo() folds
 * the three client flags into one boolean.
 */
package com.tortedor.e_kass.data.dto;

import com.tortedor.e_kass.data.model.PaymentType;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TemplateDto {

    public final String agentType;

    /**
     * count is the only field whose mask default is not null; the mask constructor sets it to 1.0.
     */
    public final Double count;

    public final Boolean isDefault;

    public final String name;

    public final String operationType;

    /**
     * createPaymentMethod turns this string into a PaymentMethod and returns null for text it does
     * not know.
     */
    public final String paymentMethod;

    public final String paymentObject;

    public final String preferredPaymentType;

    public final Integer price;

    public final String product;

    public final Boolean requireClientData;

    public final Boolean requireClientEmail;

    public final Boolean requireClientPhone;

    public final String supplierInn;

    public final String supplierName;

    public final String supplierPhone;

    public final String templateId;

    public final String vat;

    // Price is stored in kopecks
    public final double price() {
        Integer price = this.price;
        // A null price counts as 0, so price() returns 0.0 instead of throwing; 12345 becomes
        // 12345 / 100.0 = 123.45, computed in double, so results may carry binary rounding.
        double amount = price == null ? 0 : price.intValue();
        return amount / 100.00d;
    }

    public TemplateDto() {
        // 262143 is 2^18 − 1, which sets all eighteen mask bits, so every field is null except
        // count, which becomes 1.0.
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 262143, null);
    }

    public TemplateDto(String templateId, String name, String product, Double count, String vat,
            String paymentMethod, String paymentObject, String operationType, Boolean isDefault,
            String agentType, String supplierPhone, String supplierName, String supplierInn,
            Boolean requireClientEmail, Boolean requireClientPhone, Boolean requireClientData,
            Integer price, String preferredPaymentType) {
        this.templateId = templateId;
        this.name = name;
        this.product = product;
        this.count = count;
        this.vat = vat;
        this.paymentMethod = paymentMethod;
        this.paymentObject = paymentObject;
        this.operationType = operationType;
        this.isDefault = isDefault;
        this.agentType = agentType;
        this.supplierPhone = supplierPhone;
        this.supplierName = supplierName;
        this.supplierInn = supplierInn;
        this.requireClientEmail = requireClientEmail;
        this.requireClientPhone = requireClientPhone;
        this.requireClientData = requireClientData;
        this.price = price;
        this.preferredPaymentType = preferredPaymentType;
    }

    public TemplateDto(String templateId, String name, String product, Double count, String vat,
            String paymentMethod, String paymentObject, String operationType, Boolean isDefault, String agentType, String supplierPhone,
            String supplierName, String supplierInn, Boolean requireClientEmail, Boolean requireClientPhone, Boolean requireClientData, Integer price,
            String preferredPaymentType, int mask, DefaultConstructorMarker marker) {
        // Each argument's bit is 1 shifted by its position, from templateId at bit 1 up to
        // preferredPaymentType at bit 131072. A set bit replaces the passed value with the
        // default; mask 8 | 65536, for example, yields count 1.0 and price null whatever was
        // passed.
        this((mask & 1) != 0 ? null : templateId, (mask & 2) != 0 ? null : name, (mask & 4) != 0 ? null : product, (mask & 8) != 0 ? Double.valueOf(1.00d) : count, (mask & 16) != 0 ? null : vat, (mask & 32) != 0 ? null : paymentMethod, (mask & 64) != 0 ? null : paymentObject, (mask & 128) != 0 ? null : operationType, (mask & 256) != 0 ? null : isDefault, (mask & 512) != 0 ? null : agentType, (mask & 1024) != 0 ? null : supplierPhone, (mask & 2048) != 0 ? null : supplierName, (mask & 4096) != 0 ? null : supplierInn, (mask & 8192) != 0 ? null : requireClientEmail, (mask & 16384) != 0 ? null : requireClientPhone, (mask & 32768) != 0 ? null : requireClientData, (mask & 65536) != 0 ? null : price, (mask & 131072) != 0 ? null : preferredPaymentType);
    }

    public final String getAgentType() {
        return this.agentType;
    }

    public final Double getCount() {
        return this.count;
    }

    public final String getName() {
        return this.name;
    }

    public final String getOperationType() {
        return this.operationType;
    }

    public final String getPaymentMethod() {
        return this.paymentMethod;
    }

    public final String getPaymentObject() {
        return this.paymentObject;
    }

    public final String getPreferredPaymentType() {
        return this.preferredPaymentType;
    }

    public final Integer getPrice() {
        return this.price;
    }

    public final String getProduct() {
        return this.product;
    }

    public final Boolean getRequireClientData() {
        return this.requireClientData;
    }

    public final Boolean getRequireClientEmail() {
        return this.requireClientEmail;
    }

    public final Boolean getRequireClientPhone() {
        return this.requireClientPhone;
    }

    public final String getSupplierInn() {
        return this.supplierInn;
    }

    public final String getSupplierName() {
        return this.supplierName;
    }

    public final String getSupplierPhone() {
        return this.supplierPhone;
    }

    public final String getTemplateId() {
        return this.templateId;
    }

    public final String getVat() {
        return this.vat;
    }

    public final Boolean isDefault() {
        return this.isDefault;
    }

    public final PaymentType paymentType() {
        // Only the exact lowercase strings "card" and "cash" are recognised; null, "Card" or any
        // other value returns null, and TAP_2_GO is never produced here.
        String preferredPaymentType = this.preferredPaymentType;
        if (Intrinsics.areEqual(preferredPaymentType, "card")) {
            return PaymentType.CARD;
        }
        if (Intrinsics.areEqual(preferredPaymentType, "cash")) {
            return PaymentType.CASH;
        }
        return null;
    }

    public final boolean requireClientInfo() {
        // areEqual against true treats null as false, so email null, phone true and data null
        // still gives true, while all three null gives false.
        return Intrinsics.areEqual(this.requireClientEmail, true) || Intrinsics.areEqual(this.requireClientPhone, true) || Intrinsics.areEqual(this.requireClientData, true);
    }
}

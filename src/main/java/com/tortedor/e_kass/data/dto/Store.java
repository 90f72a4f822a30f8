/*
 * Describes a store by a nullable id, name and address, all fixed once built. Besides the getters
 * it offers storeId(), which returns the id as text.
 */
package com.tortedor.e_kass.data.dto;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Store {

    public final Integer storeId;

    public final String storeName;

    public final String storeAddress;

    public Store() {
        // Mask 7 sets bits 1, 2 and 4, so all three fields start out null.
        this(null, null, null, 7, null);
    }

    public Store(Integer storeId, String storeName, String storeAddress) {
        this.storeId = storeId;
        this.storeName = storeName;
        this.storeAddress = storeAddress;
    }

    public Store(Integer storeId, String storeName, String storeAddress, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : storeId, (mask & 2) != 0 ? null : storeName, (mask & 4) != 0 ? null : storeAddress);
    }

    public final String getStoreAddress() {
        return this.storeAddress;
    }

    public final Integer getStoreId() {
        return this.storeId;
    }

    public final String getStoreName() {
        return this.storeName;
    }

    public final String storeId() {
        Integer storeId = this.storeId;
        // A null id gives null rather than the text "null"; an id of 42 gives "42".
        if (storeId != null) {
            return storeId.toString();
        }
        return null;
    }
}

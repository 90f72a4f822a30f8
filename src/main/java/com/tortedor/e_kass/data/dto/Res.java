/*
 * Wraps the outcome of an operation as a success flag, an optional error message and an optional
 * payload of type T. All three fields are final, so a result cannot change once built.
 */
package com.tortedor.e_kass.data.dto;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Res<T> {

    public final T data;

    public final String error;

    public final boolean success;

    public Res(boolean success, String error, T data) {
        this.success = success;
        this.error = error;
        this.data = data;
    }

    @SuppressWarnings("unchecked")
    public Res(boolean success, String error, Object data, int mask, DefaultConstructorMarker marker) {
        // success has no mask bit and is always kept as passed; bit 2 replaces error with null and
        // bit 4 replaces data with null.
        this(success, (mask & 2) != 0 ? null : error, (T) ((mask & 4) != 0 ? null : data));
    }

    public final T getData() {
        return this.data;
    }

    public final String getError() {
        return this.error;
    }

    public final boolean getSuccess() {
        return this.success;
    }
}

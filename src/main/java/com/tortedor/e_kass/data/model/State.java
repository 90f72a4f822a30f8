/*
 * Chooses a message for a state and an invoice state, returning a string resource id paired with
 * the given uuid, or null when no rule applies. The Intrinsics checks throw if any argument is
 * null.
 */
package com.tortedor.e_kass.data.model;

import com.tortedor.e_kass.R;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class State {
    public static final String DONE = "done";
    public static final String FAIL = "fail";
    public static final String IN_WORK = "in_work";
    public static final State INSTANCE = new State();
    public static final String OVERDUE = "overdue";
    public static final String WAIT = "wait";

    public final Pair<Integer, String> getStateMessage(String uuid, String state, String invoiceState) {
        Intrinsics.checkNotNullParameter(uuid, "uuid");
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(invoiceState, "invoiceState");
        // Checks run in priority order: a failed state wins, then a failed invoice, then a done
        // invoice whose state is not done, then an overdue invoice, then a done state. State
        // "in_work" with invoice "done" gives state_message_invoice_done, "done" with "done" gives
        // state_message_done, and "wait" with "wait" gives null.
        if (Intrinsics.areEqual(state, FAIL)) {
            return new Pair<>(Integer.valueOf(R.string.state_message_fail), uuid);
        }
        if (Intrinsics.areEqual(invoiceState, FAIL)) {
            return new Pair<>(Integer.valueOf(R.string.state_message_invoice_fail), uuid);
        }
        if (Intrinsics.areEqual(invoiceState, DONE) && !Intrinsics.areEqual(state, DONE)) {
            return new Pair<>(Integer.valueOf(R.string.state_message_invoice_done), uuid);
        }
        if (Intrinsics.areEqual(invoiceState, OVERDUE)) {
            return new Pair<>(Integer.valueOf(R.string.state_message_invoice_overdue), uuid);
        }
        if (Intrinsics.areEqual(state, DONE)) {
            return new Pair<>(R.string.state_message_done, uuid);
        }
        return null;
    }
}

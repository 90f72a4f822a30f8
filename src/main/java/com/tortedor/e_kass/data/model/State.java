package com.tortedor.e_kass.data.model;

import com.tortedor.e_kass.R;

import h.f_2;
import h.r.c.i_2;

/**
 * Holds the state strings and maps a state pair to a message resource id together with the uuid.
 */
public final class State {
    public static final String DONE = "done";
    public static final String FAIL = "fail";
    public static final String IN_WORK = "in_work";
    public static final State INSTANCE = new State();
    public static final String OVERDUE = "overdue";
    public static final String WAIT = "wait";

    public final f_2<Integer, String> getStateMessage(String uuid, String state, String invoiceState) {
        i_2.e(uuid, "uuid");
        i_2.e(state, "state");
        i_2.e(invoiceState, "invoiceState");
        // Checks run in order and the first that holds returns, so state FAIL outranks every
        // invoice check and the state DONE branch is tried last; otherwise null.
        if (i_2.a(state, FAIL)) {
            return new f_2<>(Integer.valueOf(R.string.state_message_fail), uuid);
        }
        if (i_2.a(invoiceState, FAIL)) {
            return new f_2<>(Integer.valueOf(R.string.state_message_invoice_fail), uuid);
        }
        if (i_2.a(invoiceState, DONE) && !i_2.a(state, DONE)) {
            return new f_2<>(Integer.valueOf(R.string.state_message_invoice_done), uuid);
        }
        if (i_2.a(invoiceState, OVERDUE)) {
            return new f_2<>(Integer.valueOf(R.string.state_message_invoice_overdue), uuid);
        }
        if (i_2.a(state, DONE)) {
            return new f_2<>(R.string.state_message_done, uuid);
        }
        return null;
    }
}

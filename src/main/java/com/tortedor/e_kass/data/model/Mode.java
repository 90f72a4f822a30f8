/*
 * Two plain states, NEW and EDIT, with no attached data.
 */
package com.tortedor.e_kass.data.model;

public enum Mode {
    NEW,
    EDIT
}

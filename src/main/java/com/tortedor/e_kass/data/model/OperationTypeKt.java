/*
 * Converts an operation type string back into its OperationType constant.
 */
package com.tortedor.e_kass.data.model;

public final class OperationTypeKt {
    public static final OperationType createOperationType(String string) {
        if (string != null) {
            // Matching is exact and case-sensitive; null or any other string, such as "Sell",
            // falls through to null.
            switch (string) {
                case "sell":
                    return OperationType.SELL;
                case "buy":
                    return OperationType.BUY;
                case "buy_refund":
                    return OperationType.BUY_REFUND;
                case "sell_refund":
                    return OperationType.SELL_REFUND;
            }
        }
        return null;
    }
}

/*
 * Shared price and date formatters with fixed separators.
 */
package app.ui.forms;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Locale;

public final class Formats {

    public static final Formats NONE = null;

    public static final Locale RU_LOCALE = new Locale("ru");

    /**
     * No grouping, two decimals always: 3400 prints as 3400.00 and 0.5 as 0.50.
     */
    public static final DecimalFormat PRICE_FORMAT = new DecimalFormat("#######0.00");

    /**
     * Groups by three digits: 3400 prints as 3 400.00.
     */
    public static final DecimalFormat PRICE_GROUPED_FORMAT = new DecimalFormat("##,###,##0.00");

    public static final SimpleDateFormat DATE_TIME_FORMAT =
            new SimpleDateFormat("dd.MM.yy HH:mm:ss", RU_LOCALE);

    public static final SimpleDateFormat TIME_FORMAT =
            new SimpleDateFormat("dd.MM HH:mm", RU_LOCALE);

    static {
        // Symbols start from the default locale, then both separators are fixed, so these two
        // characters do not depend on the device locale.
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setDecimalSeparator('.');        // 12.00
        symbols.setGroupingSeparator(' ');       // 3 400.00

        PRICE_FORMAT.setDecimalFormatSymbols(symbols);
        PRICE_GROUPED_FORMAT.setDecimalFormatSymbols(symbols);
    }
}

package com.fenvobex.commonlib.utils;

import java.util.Locale;

public class MatchUtil {
    /**
     * The amount with two decimals, e.g. 3.456f gives "3.46".
     */
    public static String getTwoPrice(float price) {
        return String.format(Locale.US, "%.2f", price);
    }
}

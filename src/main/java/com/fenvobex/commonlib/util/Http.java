package com.fenvobex.commonlib.util;

/**
 * The server's address and the app's shared constants.
 */
public class Http {
    /**
     * The operator's server, used while the setting "Http_Url" is empty.
     */
    public static String host = "https://www.errand.example";

    /**
     * Order kinds, also the tab indices of SendForMeAc.
     */
    public static int type_today = 3;

    /**
     * List footer texts: more may follow / the end was reached.
     */
    public static String have_data = "上拉加载更多";
    public static String no_data = "没有更多了";
}

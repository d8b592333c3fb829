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
     * The Intent extra key of the coupon type (SelectCouponAc).
     */
    public static String quan_type = "quan_type";

    /**
     * The kind of a 帮我办 order, also its coupon type.
     */
    public static String order_type_ban = "4";

    /**
     * The kind of a 代我买 order, also its coupon type.
     */
    public static String order_type_buy = "9";

    /**
     * Whether the operator runs the mall (shop red packets, mall orders).
     */
    public static boolean isOpenMall = false;

    /**
     * List footer texts: more may follow / the end was reached.
     */
    public static String have_data = "上拉加载更多";
    public static String no_data = "没有更多了";

    /**
     * Order states, as the server keeps them; "0" asks the order lists for every state.
     */
    public static String order_state_all = "0";
    public static String order_state_nopay = "1";
    public static String order_state_noget = "2";
    public static String order_state_doing = "3";
    public static String order_state_finish = "4";
    public static String order_state_yescancel = "5";
    public static String order_state_bakcedmoney = "6";
}

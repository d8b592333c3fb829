package com.fenvobex.commonlib.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;

/**
 * The server's address and the app's shared constants.
 */
public class Http {
    /**
     * The operator's server, used while the setting "Http_Url" is empty.
     */
    public static String host = "https://www.errand.example";

    /**
     * Order kinds, also the tab indices of SendForMeAc (send, get, 顺路送, 当日达, then 极速达 when the
     * city opens it); type_pic is the shop build's image order, never a tab.
     */
    public static int type_send = 0;
    public static int type_get = 1;
    public static int type_shun = 2;
    public static int type_today = 3;
    public static int type_jisu = 4;
    public static int type_pic = 8;

    /**
     * The kinds' tab titles; the 顺路送 and 当日达 tabs get a suffix (discount, price).
     */
    public static String title_send = "代我送";
    public static String title_get = "帮我取";
    public static String title_lhbj = "拉货搬家";
    public static String title_shun = "顺路送";
    public static String title_today = "当日达";
    public static String title_jisu = "极速达";
    public static String title_pic = "图片下单";

    /**
     * The tips under the tabs.
     */
    public static String type_send_tip = "专人取送，就近派单";
    public static String type_jisu_tip = "极速达：优先派单，加急配送";

    /**
     * The server's order kinds (sent as order_type, also the coupon type).
     */
    public static String order_type_send = "1";
    public static String order_type_jisu = "7";
    public static String order_type_shun = "5";
    public static String order_type_today = "6";

    /**
     * The current city's settings (Api&c=Common&a=getDiscountTodayPrice, getConfigByCity): the
     * 当日达 zone ("lng,lat", metres), price and times; the 顺路送 discount (1: none), zone and time
     * limit (minutes); whether 极速达 is open.
     */
    public static boolean Today_Open = false;
    public static String Today_gps = "";
    public static int Today_radius = 0;
    public static String Today_price = "0.0";
    public static String separate_time = "";
    public static String today_need_finish_time = "";
    public static String tomorrow_need_finish_time = "";
    public static double ShunLu_perc = 1;
    public static String ShunLu_gps = "";
    public static int ShunLu_radius = 0;
    public static String limit_finish_time = "0";
    public static boolean is_jisuda = false;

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

    /**
     * Whether this is the DLM build (freight details, offline payment for its enterprises); this
     * build is not.
     */
    public static boolean isDLM() {
        return false;
    }

    /**
     * Opens the dialer with the number, for the user to call.
     */
    public static void callphone(Context context, String phone) {
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    /**
     * The TLS context of the order socket: the platform's default (its trusted certificates).
     */
    public static SSLContext genSSLSocketFactory() {
        try {
            return SSLContext.getDefault();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}

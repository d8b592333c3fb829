/*
 * Static tables for the five freight vehicles, read by the order form and the fee page; one
 * position indexes every array, so all of them must keep the same length and order.
 */
package com.fenvobex.commonuser.lhbj;

import com.fenvobex.commonuser.R;

/**
 * The vehicles of 拉货搬家, index for index: name, picture, load, length×width×height and volume.
 */
public class DescUtil {
    /**
     * Names travel as plain text: the order form sends them as car_name, and the fee page matches
     * them against the server's rules.
     */
    public static String[] car_names = {"三轮车", "小面包车", "中面包车", "小货车", "中货车"};
    public static int[] car_pics = {R.mipmap.car_sanlunche, R.mipmap.car_xmianbao, R.mipmap.car_zmianbao,
            R.mipmap.car_xhuoche, R.mipmap.car_zhuoche};
    public static String[] car_zhongliang = {"载重500公斤", "载重600公斤", "载重1吨", "载重1.5吨", "载重3吨"};
    public static String[] car_ckg = {"长宽高1.8×1.2×1.0米", "长宽高1.8×1.3×1.1米", "长宽高2.7×1.4×1.2米",
            "长宽高4.2×1.8×1.8米", "长宽高5.2×2.1×2.1米"};
    public static String[] car_tiji = {"体积2.2方", "体积2.6方", "体积4.5方", "体积13.6方", "体积22.9方"};
}

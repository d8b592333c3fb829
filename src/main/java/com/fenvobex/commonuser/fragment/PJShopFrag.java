package com.fenvobex.commonuser.fragment;

/**
 * 我的评价, shop tab (shown while the mall is open): the reviews the user wrote of shops.
 */
public class PJShopFrag extends PJRunnerFrag {
    public PJShopFrag() {
        type = "2";
    }
}

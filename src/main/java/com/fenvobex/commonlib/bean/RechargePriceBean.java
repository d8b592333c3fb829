/*
 * Holds one tier as server text plus is_checked, a local selection flag that defaults to false.
 * Nothing here keeps only one tier checked; the list using these beans must clear the other tiers
 * itself.
 */
package com.fenvobex.commonlib.bean;

/**
 * A recharge tier: the amount paid and the amount given on top.
 */
public class RechargePriceBean {
    private String recharge_price;
    private String gift_price;
    private String activity_id;
    private boolean is_checked;

    public String getRecharge_price() {
        return recharge_price;
    }

    public void setRecharge_price(String recharge_price) {
        this.recharge_price = recharge_price;
    }

    public String getGift_price() {
        return gift_price;
    }

    public void setGift_price(String gift_price) {
        this.gift_price = gift_price;
    }

    public String getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(String activity_id) {
        this.activity_id = activity_id;
    }

    public boolean isIs_checked() {
        return is_checked;
    }

    public void setIs_checked(boolean is_checked) {
        this.is_checked = is_checked;
    }
}

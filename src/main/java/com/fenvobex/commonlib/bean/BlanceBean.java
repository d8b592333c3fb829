package com.fenvobex.commonlib.bean;

/**
 * The user's balance (Api&c=Finance&a=getUserBalance): recharge_free is the part that can't be
 * withdrawn, freeze the part held; the user's unused coupons: coupon_count vouchers,
 * total_coupon_count vouchers and shop red packets, mall_coupon_count the count shown while the
 * mall is closed.
 */
public class BlanceBean {
    private String balance;
    private String recharge_free;
    private String freeze;
    private String coupon_count;
    private String total_coupon_count;
    private String mall_coupon_count;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getRecharge_free() {
        return recharge_free;
    }

    public void setRecharge_free(String recharge_free) {
        this.recharge_free = recharge_free;
    }

    public String getFreeze() {
        return freeze;
    }

    public void setFreeze(String freeze) {
        this.freeze = freeze;
    }

    public String getCoupon_count() {
        return coupon_count;
    }

    public void setCoupon_count(String coupon_count) {
        this.coupon_count = coupon_count;
    }

    public String getTotal_coupon_count() {
        return total_coupon_count;
    }

    public void setTotal_coupon_count(String total_coupon_count) {
        this.total_coupon_count = total_coupon_count;
    }

    public String getMall_coupon_count() {
        return mall_coupon_count;
    }

    public void setMall_coupon_count(String mall_coupon_count) {
        this.mall_coupon_count = mall_coupon_count;
    }
}

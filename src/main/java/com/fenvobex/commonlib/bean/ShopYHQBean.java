package com.fenvobex.commonlib.bean;

/**
 * A shop red packet of the user: cut off an order of at least full at that shop.
 */
public class ShopYHQBean {
    private String seller_name;
    private String cut;
    private String full;

    public String getSeller_name() {
        return seller_name;
    }

    public void setSeller_name(String seller_name) {
        this.seller_name = seller_name;
    }

    public String getCut() {
        return cut;
    }

    public void setCut(String cut) {
        this.cut = cut;
    }

    public String getFull() {
        return full;
    }

    public void setFull(String full) {
        this.full = full;
    }
}

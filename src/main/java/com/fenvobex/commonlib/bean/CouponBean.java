/*
 * A user's coupon made Parcelable so it can travel in an intent. It has five String fields that
 * writeToParcel writes and the parcel constructor reads back in the same order. The empty
 * constructor with the setters builds a coupon from other data.
 */
package com.fenvobex.commonlib.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A coupon of the user: a flat cut, or (with discount) a discount whose saving is capped at cut;
 * usable on a price of at least full.
 */
public class CouponBean implements Parcelable {
    private String user_coupon_id;
    private String name;
    /**
     * cut, discount and full stay Strings, so any arithmetic on them needs parsing first, and each
     * may be null if it was never set.
     */
    private String cut;
    private String discount;
    private String full;

    public CouponBean() {
    }

    /**
     * The reads must follow writeToParcel's order exactly. Because every field is a String, a
     * swapped pair does not fail but lands values in the wrong fields.
     */
    protected CouponBean(Parcel in) {
        user_coupon_id = in.readString();
        name = in.readString();
        cut = in.readString();
        discount = in.readString();
        full = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(user_coupon_id);
        dest.writeString(name);
        dest.writeString(cut);
        dest.writeString(discount);
        dest.writeString(full);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Parcelable requires a public static field named CREATOR, which the framework looks up to
     * rebuild the object.
     */
    public static final Creator<CouponBean> CREATOR = new Creator<CouponBean>() {
        @Override
        public CouponBean createFromParcel(Parcel in) {
            return new CouponBean(in);
        }

        @Override
        public CouponBean[] newArray(int size) {
            return new CouponBean[size];
        }
    };

    public String getUser_coupon_id() {
        return user_coupon_id;
    }

    public void setUser_coupon_id(String user_coupon_id) {
        this.user_coupon_id = user_coupon_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCut() {
        return cut;
    }

    public void setCut(String cut) {
        this.cut = cut;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getFull() {
        return full;
    }

    public void setFull(String full) {
        this.full = full;
    }
}

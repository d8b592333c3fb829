/*
 * Carries one quote between screens through Parcelable. writeToParcel writes its six strings in a
 * fixed order, and the Parcel constructor reads them back in that same order. CREATOR rebuilds
 * instances from a Parcel. A null field round-trips as null, since writeString and readString both
 * carry null.
 */
package com.fenvobex.commonlib.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A quote of Api&c=OrderPrice&a=getPriceCalc: the total before any coupon (price), its surcharges
 * for bad weather (incprice), holidays (springprice) and the peak hours (pushprice), the route
 * length in km, and the price_id an order refers to.
 */
public class PriceBean implements Parcelable {
    private String price_id;
    private String price;
    private String incprice;
    private String springprice;
    private String pushprice;
    /**
     * Route length in km, as text.
     */
    private String distance;

    public PriceBean() {
    }

    /**
     * Each read must line up with writeToParcel field by field. A new field has to go in at the
     * same position in both, or every later value shifts into the wrong field.
     */
    protected PriceBean(Parcel in) {
        price_id = in.readString();
        price = in.readString();
        incprice = in.readString();
        springprice = in.readString();
        pushprice = in.readString();
        distance = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(price_id);
        dest.writeString(price);
        dest.writeString(incprice);
        dest.writeString(springprice);
        dest.writeString(pushprice);
        dest.writeString(distance);
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields holds a file descriptor.
        return 0;
    }

    public static final Creator<PriceBean> CREATOR = new Creator<PriceBean>() {
        @Override
        public PriceBean createFromParcel(Parcel in) {
            return new PriceBean(in);
        }

        @Override
        public PriceBean[] newArray(int size) {
            return new PriceBean[size];
        }
    };

    public String getPrice_id() {
        return price_id;
    }

    public void setPrice_id(String price_id) {
        this.price_id = price_id;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getIncprice() {
        return incprice;
    }

    public void setIncprice(String incprice) {
        this.incprice = incprice;
    }

    public String getSpringprice() {
        return springprice;
    }

    public void setSpringprice(String springprice) {
        this.springprice = springprice;
    }

    public String getPushprice() {
        return pushprice;
    }

    public void setPushprice(String pushprice) {
        this.pushprice = pushprice;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }
}

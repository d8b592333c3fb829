/*
 * Carries an address between screens as a Parcelable of thirteen String fields, written by
 * writeToParcel and read back by the parcel constructor in the same order. One class serves two
 * shapes: a saved address with place ids, coordinates, receiver and phone, and a destination stop
 * described by name and the end_* fields. On any one instance the fields of the other shape may be
 * null. There is no logic beyond the accessors, so a caller picks which fields to read by the
 * context the object came from.
 */
package com.fenvobex.commonlib.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A saved address (longitude/latitude BD-09, receiver the contact), also one destination of a
 * multi-address order (name, end_location "lng,lat", end_city, end_address).
 */
public class MyAddressBean implements Parcelable {
    private String addr;
    private String addr_detail;
    private String detail;
    private String city_id;
    private String district_id;
    /**
     * longitude and latitude are kept as decimal Strings and must be parsed before any computing.
     * The saved-address pair is separate from end_location.
     */
    private String longitude;
    private String latitude;
    private String receiver;
    private String phone;
    private String name;
    private String end_address;
    /**
     * end_location packs both coordinates into one string with longitude first, for example
     * "116.40,39.91", so it must be split on the comma to use either value.
     */
    private String end_location;
    private String end_city;

    public MyAddressBean() {
    }

    /**
     * The read order must match writeToParcel field for field. Every field is a String, so a
     * mismatch does not throw; it silently shifts values into the wrong fields.
     */
    protected MyAddressBean(Parcel in) {
        addr = in.readString();
        addr_detail = in.readString();
        detail = in.readString();
        city_id = in.readString();
        district_id = in.readString();
        longitude = in.readString();
        latitude = in.readString();
        receiver = in.readString();
        phone = in.readString();
        name = in.readString();
        end_address = in.readString();
        end_location = in.readString();
        end_city = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A field added to the class must be written here and read in the parcel constructor at
        // the same position.
        dest.writeString(addr);
        dest.writeString(addr_detail);
        dest.writeString(detail);
        dest.writeString(city_id);
        dest.writeString(district_id);
        dest.writeString(longitude);
        dest.writeString(latitude);
        dest.writeString(receiver);
        dest.writeString(phone);
        dest.writeString(name);
        dest.writeString(end_address);
        dest.writeString(end_location);
        dest.writeString(end_city);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * The framework looks up this public static CREATOR field by name to rebuild the object from a
     * parcel.
     */
    public static final Creator<MyAddressBean> CREATOR = new Creator<MyAddressBean>() {
        @Override
        public MyAddressBean createFromParcel(Parcel in) {
            return new MyAddressBean(in);
        }

        @Override
        public MyAddressBean[] newArray(int size) {
            // newArray returns an array of nulls for the framework to fill.
            return new MyAddressBean[size];
        }
    };

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getAddr_detail() {
        return addr_detail;
    }

    public void setAddr_detail(String addr_detail) {
        this.addr_detail = addr_detail;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getDistrict_id() {
        return district_id;
    }

    public void setDistrict_id(String district_id) {
        this.district_id = district_id;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEnd_address() {
        return end_address;
    }

    public void setEnd_address(String end_address) {
        this.end_address = end_address;
    }

    public String getEnd_location() {
        return end_location;
    }

    public void setEnd_location(String end_location) {
        this.end_location = end_location;
    }

    public String getEnd_city() {
        return end_city;
    }

    public void setEnd_city(String end_city) {
        this.end_city = end_city;
    }
}

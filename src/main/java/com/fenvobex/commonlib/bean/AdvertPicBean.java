/*
 * Holds one banner ad as plain String fields, each with a getter and setter and no logic. The tap
 * action is chosen from type, and whether value or phone is read depends on it.
 */
package com.fenvobex.commonlib.bean;

/**
 * A banner ad (Api&c=Common&a=getAdvertInfo, Api&c=AppAdv&a=getAdvAttract): type "2" opens the
 * seller value, "4" calls phone, "5" opens the web page value; the home marks attract ads with
 * adverttype "0".
 */
public class AdvertPicBean {
    private String adverticonurl;
    private String action;
    private String adverttype;
    /**
     * type is a String, so it is compared with "2", "4" or "5" as text, not as a number.
     */
    private String type;
    private String value;
    /**
     * phone is only meaningful for type "4". For other types it may be null.
     */
    private String phone;

    public String getAdverticonurl() {
        return adverticonurl;
    }

    public void setAdverticonurl(String adverticonurl) {
        this.adverticonurl = adverticonurl;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getAdverttype() {
        return adverttype;
    }

    public void setAdverttype(String adverttype) {
        this.adverttype = adverttype;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}

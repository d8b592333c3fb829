package com.fenvobex.commonuser.bean;

/**
 * A rider on the user's blacklist.
 */
public class BlackNameBean {
    private String rider_id;
    private String nickname;
    private String phone;

    public String getRider_id() {
        return rider_id;
    }

    public void setRider_id(String rider_id) {
        this.rider_id = rider_id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}

/*
 * Holds the nickname and phone of one blacklisted rider, filled by setters and read by the
 * blacklist adapter's rows.
 */
package com.fenvobex.commonuser.bean;

/**
 * A rider on the user's blacklist.
 */
public class BlackNameBean {
    private String nickname;
    private String phone;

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

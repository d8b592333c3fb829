package com.fenvobex.commonlib.bean;

/**
 * The user's messages (Api&c=Message&a=getMessageInfo): how many are unread.
 */
public class MessageBean {
    private String unread_num;

    public String getUnread_num() {
        return unread_num;
    }

    public void setUnread_num(String unread_num) {
        this.unread_num = unread_num;
    }
}

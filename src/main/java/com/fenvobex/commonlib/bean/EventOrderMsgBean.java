package com.fenvobex.commonlib.bean;

/**
 * An order message from the socket, posted on EventBus by the home (msg_type "userPush").
 */
public class EventOrderMsgBean {
    private String order_id;
    private String message;
    private String msg_type;

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMsg_type() {
        return msg_type;
    }

    public void setMsg_type(String msg_type) {
        this.msg_type = msg_type;
    }
}

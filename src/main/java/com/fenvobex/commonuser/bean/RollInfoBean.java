package com.fenvobex.commonuser.bean;

/**
 * A recently finished order of the city for the home's ticker
 * (Api&c=Order&a=GetLastFinishOrdersInfoByCity): who, which service, minutes to deliver.
 */
public class RollInfoBean {
    private String user_name;
    private String type_name;
    private String min;

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getMin() {
        return min;
    }

    public void setMin(String min) {
        this.min = min;
    }
}

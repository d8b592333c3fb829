package com.fenvobex.commonlib.bean;

/**
 * A row of the local city table (DbDaoXutils3), with the ids the server uses.
 */
public class CityBean {
    private String city_id;
    private String city_name;

    public String getCity_id() {
        return city_id;
    }

    public String getCity_name() {
        return city_name;
    }
}

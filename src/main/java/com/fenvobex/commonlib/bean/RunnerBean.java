package com.fenvobex.commonlib.bean;

/**
 * A runner near the user (Api&c=Server&a=getServerNoIdentityList): BD coordinates, either apart
 * or as gps "lng,lat".
 */
public class RunnerBean {
    private String gps_lat;
    private String gps_lng;
    private String gps;

    public String getGps_lat() {
        return gps_lat;
    }

    public void setGps_lat(String gps_lat) {
        this.gps_lat = gps_lat;
    }

    public String getGps_lng() {
        return gps_lng;
    }

    public void setGps_lng(String gps_lng) {
        this.gps_lng = gps_lng;
    }

    public String getGps() {
        return gps;
    }

    public void setGps(String gps) {
        this.gps = gps;
    }
}

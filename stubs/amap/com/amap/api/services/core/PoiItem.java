// Stand-in for the AMap search SDK class PoiItem: one point of interest.
package com.amap.api.services.core;

public class PoiItem {
    private final LatLonPoint point;
    private final String title, snippet;
    final AMapData.District district;
    final String township;

    PoiItem(LatLonPoint point, String title, String snippet, AMapData.District district, String township) {
        this.point = point;
        this.title = title;
        this.snippet = snippet;
        this.district = district;
        this.township = township;
    }

    public LatLonPoint getLatLonPoint() {
        return point;
    }

    public String getTitle() {
        return title;
    }

    /** The address. */
    public String getSnippet() {
        return snippet;
    }

    public String getCityName() {
        return district.city.name;
    }

    /** The adcode of the POI's district. */
    public String getAdCode() {
        return district.adcode;
    }
}

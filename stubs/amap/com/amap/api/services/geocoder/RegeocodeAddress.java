// Stand-in for the AMap search SDK class RegeocodeAddress: where a point lies.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class RegeocodeAddress {
    private final String city, district, adCode, township;
    private final ArrayList<PoiItem> pois;

    RegeocodeAddress(String city, String district, String adCode, String township, ArrayList<PoiItem> pois) {
        this.city = city;
        this.district = district;
        this.adCode = adCode;
        this.township = township;
        this.pois = pois;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    /** The district's adcode. */
    public String getAdCode() {
        return adCode;
    }

    public String getTownship() {
        return township;
    }

    /** POIs within the query's radius, nearest first (an ArrayList). */
    public List<PoiItem> getPois() {
        return pois;
    }
}

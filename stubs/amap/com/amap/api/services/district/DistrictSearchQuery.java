// Stand-in for the AMap search SDK class DistrictSearchQuery.
package com.amap.api.services.district;

public class DistrictSearchQuery {
    String keywords = "";

    public DistrictSearchQuery() {
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }
}

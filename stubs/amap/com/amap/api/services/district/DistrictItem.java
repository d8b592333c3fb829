// Stand-in for the AMap search SDK class DistrictItem: a city or district.
package com.amap.api.services.district;

import java.util.List;

public class DistrictItem {
    private final String name, adcode;
    private final List<DistrictItem> subDistrict;

    DistrictItem(String name, String adcode, List<DistrictItem> subDistrict) {
        this.name = name;
        this.adcode = adcode;
        this.subDistrict = subDistrict;
    }

    public String getName() {
        return name;
    }

    public String getAdcode() {
        return adcode;
    }

    public List<DistrictItem> getSubDistrict() {
        return subDistrict;
    }
}

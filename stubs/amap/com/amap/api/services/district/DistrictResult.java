// Stand-in for the AMap search SDK class DistrictResult.
package com.amap.api.services.district;

import com.amap.api.services.core.AMapException;

import java.util.ArrayList;
import java.util.List;

public class DistrictResult {
    private final ArrayList<DistrictItem> district;

    DistrictResult(ArrayList<DistrictItem> district) {
        this.district = district;
    }

    /** Always error code 1000 (success); no match gives an empty list. */
    public AMapException getAMapException() {
        return new AMapException(1000);
    }

    public List<DistrictItem> getDistrict() {
        return district;
    }
}

// Stand-in for the AMap search SDK class RideRouteResult: one ride path between two points.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.Collections;
import java.util.List;

public class RideRouteResult {
    private final List<RidePath> paths;

    RideRouteResult(LatLonPoint start, LatLonPoint target) {
        paths = Collections.singletonList(new RidePath(start, target));
    }

    public List<RidePath> getPaths() {
        return paths;
    }
}

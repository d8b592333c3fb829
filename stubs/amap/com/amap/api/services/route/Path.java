// Stand-in for the AMap search SDK class Path: a planned path, here the straight line between the endpoints.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class Path {
    private static final int SEGMENTS = 5;

    private final List<LatLonPoint> polyline = new ArrayList<>();

    Path(LatLonPoint from, LatLonPoint to) {
        for (int i = 0; i <= SEGMENTS; i++) {
            double f = (double) i / SEGMENTS;
            polyline.add(new LatLonPoint(from.getLatitude() + f * (to.getLatitude() - from.getLatitude()),
                    from.getLongitude() + f * (to.getLongitude() - from.getLongitude())));
        }
    }

    /** The points from start to end. */
    public List<LatLonPoint> getPolyline() {
        return polyline;
    }
}

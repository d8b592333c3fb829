// Stand-in for the AMap search SDK class Path: a planned path, here the straight line
// between the endpoints with a detour factor and a fixed speed.
package com.amap.api.services.route;

import com.amap.api.services.core.AMapData;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class Path {
    private static final int SEGMENTS = 5;

    private final float distance;
    private final long duration;
    private final List<LatLonPoint> polyline = new ArrayList<>();

    /** factor: road length over great-circle length; kmh: average speed. */
    Path(LatLonPoint from, LatLonPoint to, double factor, double kmh) {
        double metres = factor * AMapData.distance(from.getLatitude(), from.getLongitude(), to);
        distance = (float) metres;
        duration = Math.round(metres / (kmh / 3.6));
        for (int i = 0; i <= SEGMENTS; i++) {
            double f = (double) i / SEGMENTS;
            polyline.add(new LatLonPoint(from.getLatitude() + f * (to.getLatitude() - from.getLatitude()),
                    from.getLongitude() + f * (to.getLongitude() - from.getLongitude())));
        }
    }

    /** Metres. */
    public float getDistance() {
        return distance;
    }

    /** Seconds. */
    public long getDuration() {
        return duration;
    }

    /** The points from start to end. */
    public List<LatLonPoint> getPolyline() {
        return polyline;
    }
}

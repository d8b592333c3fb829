// Stand-in for the AMap search SDK class DrivePath: 1.3 x the great-circle distance at 30 km/h.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

public class DrivePath extends Path {
    DrivePath(LatLonPoint from, LatLonPoint to) {
        super(from, to, 1.3, 30);
    }
}

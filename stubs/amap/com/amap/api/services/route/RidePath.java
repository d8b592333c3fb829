// Stand-in for the AMap search SDK class RidePath: 1.2 x the great-circle distance at 15 km/h.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

public class RidePath extends Path {
    RidePath(LatLonPoint from, LatLonPoint to) {
        super(from, to, 1.2, 15);
    }
}

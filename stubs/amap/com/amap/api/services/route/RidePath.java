// Stand-in for the AMap search SDK class RidePath: the straight line.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

public class RidePath extends Path {
    RidePath(LatLonPoint from, LatLonPoint to) {
        super(from, to);
    }
}

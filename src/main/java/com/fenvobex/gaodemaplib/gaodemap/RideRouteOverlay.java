package com.fenvobex.gaodemaplib.gaodemap;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.route.RidePath;

/**
 * Draws a riding route between its start and end, in the same way as a driving route.
 */
public class RideRouteOverlay {
    private final DrivingRouteOverLay overlay;

    public RideRouteOverlay(Context context, AMap map, RidePath path, LatLng start, LatLng end,
                            String startTitle, String endTitle) {
        overlay = new DrivingRouteOverLay(map, path == null ? null : path.getPolyline(), start, end,
                startTitle, endTitle);
    }

    /** Shows a marker on each inner point of the path. */
    public void setNodeIconVisibility(boolean visible) {
        overlay.setNodeIconVisibility(visible);
    }

    public void removeFromMap() {
        overlay.removeFromMap();
    }

    public void addToMap() {
        overlay.addToMap();
    }

    public void zoomToSpan() {
        overlay.zoomToSpan();
    }
}

// Stand-in for the AMap 3D map SDK class Polyline: polyline options shown on the map.
package com.amap.api.maps.model;

import java.util.List;

public class Polyline {
    public final PolylineOptions options;
    private final List<Polyline> shown;

    /** Made by AMap.addPolyline; shown is the map's list that holds it. */
    public Polyline(List<Polyline> shown, PolylineOptions options) {
        this.shown = shown;
        this.options = options;
    }

    /** Takes it off the map. */
    public void remove() {
        shown.remove(this);
    }
}

// Stand-in for the AMap 3D map SDK class Polyline: a line shown on the map.
package com.amap.api.maps.model;

import java.util.List;

public class Polyline {
    private final List<Polyline> shown;

    /** Made by AMap.addPolyline; shown is the map's list that holds it. */
    public Polyline(List<Polyline> shown) {
        this.shown = shown;
    }

    /** Takes it off the map. */
    public void remove() {
        shown.remove(this);
    }
}

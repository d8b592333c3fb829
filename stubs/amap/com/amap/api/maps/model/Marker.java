// Stand-in for the AMap 3D map SDK class Marker: a marker shown on the map.
package com.amap.api.maps.model;

import java.util.List;

public class Marker {
    private final List<Marker> shown;

    /** Made by AMap.addMarker; shown is the map's list that holds it. */
    public Marker(List<Marker> shown) {
        this.shown = shown;
    }

    /** Takes it off the map. */
    public void remove() {
        shown.remove(this);
    }
}

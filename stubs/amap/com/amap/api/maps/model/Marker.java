// Stand-in for the AMap 3D map SDK class Marker: marker options shown on the map.
package com.amap.api.maps.model;

import java.util.List;

public class Marker {
    public final MarkerOptions options;
    private final List<Marker> shown;

    /** Made by AMap.addMarker; shown is the map's list that holds it. */
    public Marker(List<Marker> shown, MarkerOptions options) {
        this.shown = shown;
        this.options = options;
    }

    /** Takes it off the map. */
    public void remove() {
        shown.remove(this);
    }
}

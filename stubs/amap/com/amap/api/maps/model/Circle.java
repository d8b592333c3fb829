// Stand-in for the AMap 3D map SDK class Circle: circle options shown on the map.
package com.amap.api.maps.model;

import java.util.List;

public class Circle {
    public final CircleOptions options;
    private final List<Circle> shown;

    /** Made by AMap.addCircle; shown is the map's list that holds it. */
    public Circle(List<Circle> shown, CircleOptions options) {
        this.shown = shown;
        this.options = options;
    }

    /** Takes it off the map. */
    public void remove() {
        shown.remove(this);
    }
}

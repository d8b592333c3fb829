// Stand-in for the AMap 3D map SDK class CircleOptions: keeps the radius; the other setters only return it.
package com.amap.api.maps.model;

public class CircleOptions {
    public double radius;

    public CircleOptions center(LatLng center) {
        return this;
    }

    /** Metres. */
    public CircleOptions radius(double radius) {
        this.radius = radius;
        return this;
    }

    public CircleOptions fillColor(int fillColor) {
        return this;
    }

    public CircleOptions strokeWidth(float strokeWidth) {
        return this;
    }
}

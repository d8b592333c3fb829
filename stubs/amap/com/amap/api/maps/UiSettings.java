// Stand-in for the AMap 3D map SDK class UiSettings: the flags are dropped (the stand-in map draws no controls).
package com.amap.api.maps;

public class UiSettings {

    UiSettings() {
    }

    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }
}

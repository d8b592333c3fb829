// Stand-in for the AMap 3D map SDK class UiSettings: the flags are only stored.
package com.amap.api.maps;

public class UiSettings {
    public boolean zoomControlsEnabled = true, myLocationButtonEnabled;

    UiSettings() {
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }
}

// Stand-in for the AMap 3D map SDK class BitmapDescriptor: an icon for a marker (the stand-in map draws nothing).
package com.amap.api.maps.model;

public class BitmapDescriptor {
}

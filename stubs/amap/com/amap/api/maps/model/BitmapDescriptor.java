// Stand-in for the AMap 3D map SDK class BitmapDescriptor: a resource id or a bitmap.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public class BitmapDescriptor {
    /** 0 when made from a bitmap. */
    public final int resId;
    /** Null when made from a resource. */
    public final Bitmap bitmap;

    BitmapDescriptor(int resId, Bitmap bitmap) {
        this.resId = resId;
        this.bitmap = bitmap;
    }
}

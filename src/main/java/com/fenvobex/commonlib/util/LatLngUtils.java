package com.fenvobex.commonlib.util;

import java.util.Locale;

/**
 * Converts between Baidu BD-09 ("BD") and AMap GCJ-02 ("GD") coordinates.
 * Note the orders: BDToGD returns "lat,lng", GDToBD returns "lng,lat" (the stored/server form).
 */
public class LatLngUtils {
    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    /** BD-09 to GCJ-02, returned as "lat,lng". */
    public static String BDToGD(double bdLat, double bdLng) {
        double x = bdLng - 0.0065, y = bdLat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        return format(z * Math.sin(theta), z * Math.cos(theta));
    }

    /** GCJ-02 to BD-09, returned as "lng,lat". */
    public static String GDToBD(double gdLat, double gdLng) {
        double x = gdLng, y = gdLat;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * X_PI);
        return format(z * Math.cos(theta) + 0.0065, z * Math.sin(theta) + 0.006);
    }

    private static String format(double a, double b) {
        return String.format(Locale.US, "%.6f,%.6f", a, b);
    }
}

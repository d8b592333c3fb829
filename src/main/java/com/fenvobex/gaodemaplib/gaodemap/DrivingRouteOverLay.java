package com.fenvobex.gaodemaplib.gaodemap;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a driving route on the map: start, end and through-point markers, optional node markers
 * on the path's inner points, and the path line. RideRouteOverlay draws through this class too.
 */
public class DrivingRouteOverLay {
    private static final int COLOR_LINE = 0xFF2196F3;
    private static final int COLOR_SMOOTH = 0xFF4CAF50;

    private final AMap mAMap;
    private final List<LatLng> points = new ArrayList<>();
    private final List<LatLng> throughPoints = new ArrayList<>();
    private final LatLng startPoint, endPoint;
    private final String startTitle, endTitle;
    private final List<Marker> markers = new ArrayList<>();
    private Polyline line;
    private boolean nodeIconVisible = true;
    private boolean colorfulLine;

    /** throughPoints may be null. */
    public DrivingRouteOverLay(Context context, AMap map, DrivePath path, LatLonPoint start, LatLonPoint end,
                               List<LatLonPoint> throughPoints, String startTitle, String endTitle) {
        this(map, path == null ? null : path.getPolyline(), toLatLng(start), toLatLng(end), startTitle, endTitle);
        if (throughPoints != null) {
            for (LatLonPoint p : throughPoints) this.throughPoints.add(toLatLng(p));
        }
    }

    DrivingRouteOverLay(AMap map, List<LatLonPoint> path, LatLng start, LatLng end, String startTitle, String endTitle) {
        mAMap = map;
        startPoint = start;
        endPoint = end;
        this.startTitle = startTitle;
        this.endTitle = endTitle;
        if (path != null) {
            for (LatLonPoint p : path) points.add(toLatLng(p));
        }
    }

    private static LatLng toLatLng(LatLonPoint p) {
        return p == null ? null : new LatLng(p.getLatitude(), p.getLongitude());
    }

    /** Shows a marker on each inner point of the path. */
    public void setNodeIconVisibility(boolean visible) {
        nodeIconVisible = visible;
    }

    /** Colours the line by traffic; without traffic data the whole line shows as smooth (green). */
    public void setIsColorfulline(boolean colorful) {
        colorfulLine = colorful;
    }

    public void addToMap() {
        if (startPoint != null) addMarker(startPoint, startTitle);
        if (endPoint != null) addMarker(endPoint, endTitle);
        for (LatLng p : throughPoints) addMarker(p, "途经点");
        if (nodeIconVisible) {
            for (int i = 1; i < points.size() - 1; i++) addMarker(points.get(i), "");
        }
        line = mAMap.addPolyline(new PolylineOptions().addAll(points)
                .color(colorfulLine ? COLOR_SMOOTH : COLOR_LINE).width(18));
    }

    private void addMarker(LatLng p, String title) {
        markers.add(mAMap.addMarker(new MarkerOptions().position(p).title(title)));
    }

    public void removeFromMap() {
        for (Marker m : markers) m.remove();
        markers.clear();
        if (line != null) line.remove();
        line = null;
    }

    /** Centres the camera on the route's bounds, zoomed so that the whole route fits. */
    public void zoomToSpan() {
        List<LatLng> all = new ArrayList<>(points);
        all.addAll(throughPoints);
        if (startPoint != null) all.add(startPoint);
        if (endPoint != null) all.add(endPoint);
        if (all.isEmpty()) return;
        double minLat = 90, maxLat = -90, minLng = 180, maxLng = -180;
        for (LatLng p : all) {
            minLat = Math.min(minLat, p.latitude);
            maxLat = Math.max(maxLat, p.latitude);
            minLng = Math.min(minLng, p.longitude);
            maxLng = Math.max(maxLng, p.longitude);
        }
        // A 256 px tile spans 360 / 2^zoom degrees; the margin leaves room for the markers.
        double span = Math.max(Math.max(maxLat - minLat, maxLng - minLng) * 1.5, 1e-4);
        float zoom = (float) Math.max(3, Math.min(17, Math.floor(Math.log(360 / span) / Math.log(2))));
        LatLng centre = new LatLng((minLat + maxLat) / 2, (minLng + maxLng) / 2);
        mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(centre, zoom));
    }
}

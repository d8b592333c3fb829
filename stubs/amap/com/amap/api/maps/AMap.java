// Stand-in for the AMap 3D map SDK class AMap: keeps the markers, circles, lines and camera it is given.
package com.amap.api.maps;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    // What the map shows; the model classes remove themselves from these lists.
    public final List<Marker> markers = new ArrayList<>();
    public final List<Circle> circles = new ArrayList<>();
    public final List<Polyline> polylines = new ArrayList<>();
    /** Null until the first moveCamera. */
    public CameraPosition camera;

    private final UiSettings uiSettings = new UiSettings();
    private OnCameraChangeListener cameraListener;

    AMap() {
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void clear() {
        markers.clear();
        circles.clear();
        polylines.clear();
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(markers);
        markers.add(marker);
        return marker;
    }

    public Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(circles, options);
        circles.add(circle);
        return circle;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline line = new Polyline(polylines);
        polylines.add(line);
        return line;
    }

    /** Moves at once; the listener set when the move is drawn (on the main thread, later) hears of it. */
    public void moveCamera(CameraUpdate update) {
        float zoom = !Float.isNaN(update.zoom) ? update.zoom : camera != null ? camera.zoom : 10;
        final CameraPosition position = new CameraPosition(update.target, zoom);
        camera = position;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (cameraListener != null) cameraListener.onCameraChange(position);
            if (cameraListener != null) cameraListener.onCameraChangeFinish(position);
        });
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraListener = listener;
    }
}

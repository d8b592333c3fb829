// Stand-in for the AMap search SDK class GeocodeSearch: reverse geocoding over amap_data.json.
package com.amap.api.services.geocoder;

import android.content.Context;

import com.amap.api.services.core.AMapData;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";

    /** Farther than this from every POI and district centre, a point lies outside the data's cities. */
    static final double MAX_DISTRICT_METRES = 50000;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    /** The listener is read when the result is delivered, so it may be set after this call. */
    public void getFromLocationAsyn(RegeocodeQuery query) {
        final RegeocodeResult result = new RegeocodeResult(regeocode(query));
        AMapData.deliver(() -> {
            if (listener != null) listener.onRegeocodeSearched(result, 1000);
        });
    }

    /** City, district and township of the nearest POI or district centre; POIs within the radius, nearest first. */
    static RegeocodeAddress regeocode(RegeocodeQuery q) {
        LatLonPoint p = q.point;
        ArrayList<PoiItem> pois = AMapData.poisAround(p.getLatitude(), p.getLongitude(), q.radius);
        AMapData.Place place = AMapData.nearest(p.getLatitude(), p.getLongitude());
        if (place == null || place.metres > MAX_DISTRICT_METRES) {
            return new RegeocodeAddress("", "", "", "", pois);
        }
        return new RegeocodeAddress(place.district.city.name, place.district.name, place.district.adcode,
                place.township, pois);
    }
}

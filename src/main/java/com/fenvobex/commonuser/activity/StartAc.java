/*
 * Runs once at launch to record the user's place before the home opens. onCreate sets the socket
 * host default, then either locates at once or asks for location permission; the permission answer
 * calls locate whatever it was. locate takes the last GPS fix, else the network one, and starts a
 * reverse geocode; with no fix it opens the home at once. onRegeocodeSearched stores the place
 * only when a city came back, and opens the home either way.
 */
package com.fenvobex.commonuser.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.fenvobex.commonlib.util.CityDBUtil;
import com.fenvobex.commonlib.util.Http;
import com.fenvobex.commonlib.util.LatLngUtils;
import com.fenvobex.commonlib.utils.SharedUtil;

/**
 * The app's start: it stores where the user is, then opens the home, which reads that as it
 * starts. The place is the device's last known position, taken as GCJ-02 (the map's system),
 * looked up with the map's reverse geocoding; that answers later, so the home opens on the
 * answer. Without a position the home shows the place stored before, or 定位失败.
 */
public class StartAc extends AppCompatActivity implements GeocodeSearch.OnGeocodeSearchListener {
    /**
     * Kept in fields because the geocode answer arrives later and must store the coordinates that
     * were asked about.
     */
    double lat, lng;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order socket runs on the server's host unless set otherwise.
        if (SharedUtil.getString("Http_WebSocket").isEmpty()) {
            SharedUtil.putString("Http_WebSocket", Http.host);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            locate();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Called whether or not permission was granted; a refusal ends in a SecurityException or
        // no fix, and then the home opens.
        locate();
    }

    private void locate() {
        LocationManager lm = (LocationManager) getSystemService(LOCATION_SERVICE);
        Location location = null;
        try {
            // GPS is tried before the network; if neither has a fix, location stays null.
            location = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (location == null) {
                location = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
        } catch (SecurityException e) {
            // location refused
        }
        if (location == null) {
            toHome();
            return;
        }
        lat = location.getLatitude();
        lng = location.getLongitude();
        GeocodeSearch search = new GeocodeSearch(this);
        search.setOnGeocodeSearchListener(this);
        search.getFromLocationAsyn(new RegeocodeQuery(new LatLonPoint(lat, lng), 1000, GeocodeSearch.AMAP));
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        RegeocodeAddress address = result == null ? null : result.getRegeocodeAddress();
        // Without a city nothing is stored, so the home reads whatever was stored on an earlier
        // start.
        if (rCode == 1000 && address != null && !TextUtils.isEmpty(address.getCity())) {
            SharedUtil.putString("gdlat", "" + lat);
            SharedUtil.putString("gdlng", "" + lng);
            // "gps" holds the BD form, while gdlat and gdlng keep the map's system that
            // MapSelectAddressAc.startPoint reads.
            SharedUtil.putString("gps", LatLngUtils.GDToBD(lat, lng));
            SharedUtil.putString("city_name", address.getCity());
            SharedUtil.putString("city_id", CityDBUtil.getInstance().GetCityId(address.getCity()));
            SharedUtil.putString("district_name", address.getDistrict());
            SharedUtil.putString("district_id", address.getAdCode());
            SharedUtil.putString("township", address.getTownship());
            // Stored as "" when no POI came back.
            SharedUtil.putString("poi", address.getPois().isEmpty() ? "" : address.getPois().get(0).getTitle());
        }
        toHome();
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
    }

    private void toHome() {
        startActivity(new Intent(this, HomeAc.class));
        // finish keeps this screen off the back stack, so back from the home does not return here.
        finish();
    }
}

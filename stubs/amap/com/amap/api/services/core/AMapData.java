// Part of the stand-in for the AMap search SDK: the data behind the searches, read once from amap_data.json.
package com.amap.api.services.core;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AMapData {

    public static final class City {
        public final String cityId, name, adcode;
        public final List<District> districts = new ArrayList<>();

        City(String cityId, String name, String adcode) {
            this.cityId = cityId;
            this.name = name;
            this.adcode = adcode;
        }
    }

    public static final class District {
        public final City city;
        public final String adcode, name;
        public final double lat, lng;
        public final List<String> townships = new ArrayList<>();
        public final List<PoiItem> pois = new ArrayList<>();

        District(City city, String adcode, String name, double lat, double lng) {
            this.city = city;
            this.adcode = adcode;
            this.name = name;
            this.lat = lat;
            this.lng = lng;
        }
    }

    private static List<City> cities;
    private static Handler main;

    private AMapData() {
    }

    /** All cities of the data file, parsed on first use. */
    public static synchronized List<City> cities() {
        if (cities == null) {
            try (InputStream in = AMapData.class.getClassLoader().getResourceAsStream("amap_data.json")) {
                cities = Collections.unmodifiableList(parse(JSON.parseObject(in, JSONObject.class)));
            } catch (Exception e) {
                throw new IllegalStateException("amap_data.json not readable", e);
            }
        }
        return cities;
    }

    private static List<City> parse(JSONObject root) {
        List<City> list = new ArrayList<>();
        JSONArray ca = root.getJSONArray("cities");
        for (int i = 0; i < ca.size(); i++) {
            JSONObject c = ca.getJSONObject(i);
            City city = new City(c.getString("city_id"), c.getString("name"), c.getString("adcode"));
            JSONArray da = c.getJSONArray("districts");
            for (int j = 0; j < da.size(); j++) {
                JSONObject d = da.getJSONObject(j);
                District dist = new District(city, d.getString("adcode"), d.getString("name"),
                        d.getDoubleValue("lat"), d.getDoubleValue("lng"));
                dist.townships.addAll(d.getJSONArray("townships").toJavaList(String.class));
                JSONArray pa = d.getJSONArray("pois");
                for (int k = 0; k < pa.size(); k++) {
                    JSONObject p = pa.getJSONObject(k);
                    dist.pois.add(new PoiItem(new LatLonPoint(p.getDoubleValue("lat"), p.getDoubleValue("lng")),
                            p.getString("name"), p.getString("address"), dist, p.getString("township")));
                }
                city.districts.add(dist);
            }
            list.add(city);
        }
        return list;
    }

    /** The city whose name, adcode or city_id is key ("北京" also finds 北京市); null if none. */
    public static City findCity(String key) {
        if (key == null || key.isEmpty()) return null;
        for (City c : cities()) {
            if (c.name.equals(key) || c.name.equals(key + "市") || c.adcode.equals(key) || c.cityId.equals(key)) {
                return c;
            }
        }
        return null;
    }

    /** Every POI of the city, or of all cities when city is null, in file order. */
    public static List<PoiItem> pois(City city) {
        List<PoiItem> list = new ArrayList<>();
        for (City c : cities()) {
            if (city != null && c != city) continue;
            for (District d : c.districts) list.addAll(d.pois);
        }
        return list;
    }

    /** POIs within radius metres of the point, nearest first. */
    public static ArrayList<PoiItem> poisAround(double lat, double lng, double radius) {
        ArrayList<PoiItem> list = new ArrayList<>();
        for (PoiItem p : pois(null)) {
            if (distance(lat, lng, p.getLatLonPoint()) <= radius) list.add(p);
        }
        list.sort((a, b) -> Double.compare(distance(lat, lng, a.getLatLonPoint()), distance(lat, lng, b.getLatLonPoint())));
        return list;
    }

    /** Where a point lies: the district and township of the nearest POI or district centre. */
    public static final class Place {
        public final District district;
        public final String township;
        public final double metres;

        Place(District district, String township, double metres) {
            this.district = district;
            this.township = township;
            this.metres = metres;
        }
    }

    public static Place nearest(double lat, double lng) {
        Place best = null;
        for (City c : cities()) {
            for (District d : c.districts) {
                double m = distance(lat, lng, d.lat, d.lng);
                if (best == null || m < best.metres) best = new Place(d, d.townships.get(0), m);
                for (PoiItem p : d.pois) {
                    m = distance(lat, lng, p.getLatLonPoint());
                    if (m < best.metres) best = new Place(d, p.township, m);
                }
            }
        }
        return best;
    }

    public static double distance(double lat, double lng, LatLonPoint p) {
        return distance(lat, lng, p.getLatitude(), p.getLongitude());
    }

    /** Great-circle (haversine) distance in metres. */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** Runs r on the main thread later, the way the SDK delivers its asynchronous results. */
    public static synchronized void deliver(Runnable r) {
        if (main == null) main = new Handler(Looper.getMainLooper());
        main.post(r);
    }
}

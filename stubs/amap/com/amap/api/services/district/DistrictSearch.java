// Stand-in for the AMap search SDK class DistrictSearch: district lists from amap_data.json.
package com.amap.api.services.district;

import android.content.Context;

import com.amap.api.services.core.AMapData;

import java.util.ArrayList;

public class DistrictSearch {

    public interface OnDistrictSearchListener {
        void onDistrictSearched(DistrictResult result);
    }

    private OnDistrictSearchListener listener;
    private DistrictSearchQuery query = new DistrictSearchQuery();

    public DistrictSearch(Context context) {
    }

    public void setOnDistrictSearchListener(OnDistrictSearchListener listener) {
        this.listener = listener;
    }

    public void setQuery(DistrictSearchQuery query) {
        this.query = query;
    }

    public void searchDistrictAsyn() {
        // The search runs here on the caller's thread and only the callback goes through
        // AMapData.deliver, whereas the SDK searches in the background.
        final DistrictResult result = search(query.keywords);
        AMapData.deliver(() -> {
            if (listener != null) listener.onDistrictSearched(result);
        });
    }

    /** A city (name, "北京城区", adcode or city_id) gives one item holding its districts. */
    static DistrictResult search(String keywords) {
        ArrayList<DistrictItem> items = new ArrayList<>();
        String k = keywords == null ? "" : keywords.replaceAll("城区$", "");
        AMapData.City city = AMapData.findCity(k);
        if (city != null) {
            ArrayList<DistrictItem> subs = new ArrayList<>();
            for (AMapData.District d : city.districts) subs.add(new DistrictItem(d.name, d.adcode, new ArrayList<>()));
            items.add(new DistrictItem(city.name, city.adcode, subs));
        }
        return new DistrictResult(items);
    }
}

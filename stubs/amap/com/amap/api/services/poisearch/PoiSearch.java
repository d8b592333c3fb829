// Stand-in for the AMap search SDK class PoiSearch: keyword search over amap_data.json.
package com.amap.api.services.poisearch;

import android.content.Context;

import com.amap.api.services.core.AMapData;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        final String keyword, city;
        int pageSize = 20, pageNum;
        boolean cityLimit;

        /** city: a city name, adcode or city_id; empty for the whole country. */
        public Query(String keyword, String category, String city) {
            // The category argument is dropped, so results are not filtered by POI type as the
            // SDK's query does.
            this.keyword = keyword == null ? "" : keyword;
            this.city = city == null ? "" : city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        /** Pages count from 0. */
        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setCityLimit(boolean cityLimit) {
            this.cityLimit = cityLimit;
        }
    }

    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        // This searches on the caller's thread and only the callback is deferred through
        // AMapData.deliver, unlike the SDK's background search.
        final PoiResult result = search(query);
        AMapData.deliver(() -> {
            if (listener != null) listener.onPoiSearched(result, 1000);
        });
    }

    /** Name or address contains the keyword; with cityLimit only the query's city. */
    static PoiResult search(Query q) {
        AMapData.City city = AMapData.findCity(q.city);
        List<PoiItem> hits = new ArrayList<>();
        if (q.cityLimit && city == null && !q.city.isEmpty()) return new PoiResult(q, new ArrayList<>());
        for (PoiItem p : AMapData.pois(q.cityLimit ? city : null)) {
            if (p.getTitle().contains(q.keyword) || p.getSnippet().contains(q.keyword)) hits.add(p);
        }
        ArrayList<PoiItem> page = new ArrayList<>();
        int from = Math.max(0, q.pageNum) * q.pageSize;
        for (int i = from; i < hits.size() && i < from + q.pageSize; i++) page.add(hits.get(i));
        return new PoiResult(q, page);
    }
}

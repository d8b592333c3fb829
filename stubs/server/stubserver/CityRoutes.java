package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.services.core.AMapData;

/**
 * The city routes: a city's districts, from the AMap stand-in's data (the same cities and
 * adcodes as the app's city table); district_id is the adcode.
 */
class CityRoutes {

    static void register(StubServer s) {
        s.routes.put("Api&c=Common&a=getDistrictByCity", p -> {
            JSONArray list = new JSONArray();
            for (AMapData.City city : AMapData.cities()) {
                if (!city.cityId.equals(p.get("city_id"))) continue;
                for (AMapData.District d : city.districts) {
                    JSONObject row = new JSONObject();
                    row.put("district_id", d.adcode);
                    row.put("district_name", d.name);
                    list.add(row);
                }
            }
            return list;
        });
    }
}

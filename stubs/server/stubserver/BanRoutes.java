/*
 * Part of the operator's server stand-in (see StubServer): 帮我办 (do it for me), the errand
 * categories with their minimum prices (db "iwantdo": a city's prices, district_id "", and a
 * district's own prices over them) and placing such an order (into db "orders", unpaid).
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;

import stubserver.StubServer.Refusal;

class BanRoutes {
    static void register(StubServer s) {
        // The city's categories, in seed order, with the district's price where it has its own.
        s.routes.put("Api&c=Common&a=getIwantdoPrice", p -> {
            Map<String, String> prices = new LinkedHashMap<>();
            for (String district : new String[]{"", p.getOrDefault("district_id", "")}) {
                for (Object v : s.db.getJSONArray("iwantdo")) {
                    JSONObject e = (JSONObject) v;
                    if (e.getString("city_id").equals(p.get("city_id")) && e.getString("district_id").equals(district)) {
                        prices.put(e.getString("iwd_name"), e.getString("price"));
                    }
                }
            }
            JSONArray list = new JSONArray();
            for (Map.Entry<String, String> e : prices.entrySet()) {
                JSONObject item = new JSONObject();
                item.put("iwd_name", e.getKey());
                item.put("price", e.getValue());
                list.add(item);
            }
            return list;
        });
        // The app sends the user's current district name, not the errand's district, so the price
        // is checked against the category's lowest minimum in the city.
        s.routes.put("Api&c=My&a=addOrder_buy", p -> {
            s.user(p);
            for (String key : new String[]{"good_info", "price", "city", "location", "address"}) {
                if (p.getOrDefault(key, "").trim().isEmpty()) {
                    throw new Refusal("-1", "缺少参数" + key);
                }
            }
            BigDecimal min = null;
            for (Object v : s.db.getJSONArray("iwantdo")) {
                JSONObject e = (JSONObject) v;
                if (e.getString("city_id").equals(p.get("city")) && e.getString("iwd_name").equals(p.get("good_info"))) {
                    BigDecimal price = new BigDecimal(e.getString("price").isEmpty() ? "0" : e.getString("price"));
                    min = min == null ? price : min.min(price);
                }
            }
            if (min == null) {
                throw new Refusal("-1", "该城市没有这个代办类别");
            }
            BigDecimal price;
            try {
                price = new BigDecimal(p.get("price"));
            } catch (NumberFormatException e) {
                throw new Refusal("-1", "价格有误");
            }
            if (price.compareTo(min) < 0) {
                throw new Refusal("-1", "价格不能低于" + FinanceRoutes.money(min) + "元");
            }
            JSONObject o = new JSONObject();
            o.put("price", FinanceRoutes.money(price));
            o.put("end_address", p.get("address"));
            o.put("end_city", p.get("city"));
            o.put("end_location", p.get("location"));
            return OrderRoutes.add(s, p, "帮我办", o);
        });
    }
}

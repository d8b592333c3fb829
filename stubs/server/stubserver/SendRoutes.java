/*
 * Part of the operator's server stand-in (see StubServer): 代我送 and its kinds (Http.type_*: 0 送,
 * 1 取, 2 顺路送, 3 当日达, 4 极速达). Quotes from the route length of each leg (great-circle × 1.3, as
 * the map's route search), weight, vehicle, kind and pickup time, kept in db "quotes"; each city's
 * settings (db "city_configs": jsd_open, perc and the 顺路送 zone "shun", the 当日达 zone and price
 * "today", bad_weather); and the orders placed, kept in db "orders" unpaid (state "1").
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.services.core.AMapData;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import stubserver.StubServer.Refusal;

class SendRoutes {
    static final int SHUN = 2, TODAY = 3, JISU = 4;
    static final String[] VEHICLES = {"电瓶车", "汽车", "三轮车"};
    static final int[] VEHICLE_PRICE = {0, 10, 5};
    static final int JISU_PRICE = 5, BAD_WEATHER = 4, HOLIDAY = 5, PEAK = 3;
    static final List<String> HOLIDAYS = Arrays.asList("01-01", "05-01", "10-01");

    static void register(StubServer s) {
        s.routes.put("Api&c=OrderPrice&a=getPriceCalc", p -> quote(s, p));
        s.routes.put("Api&c=OrderPrice&a=getPriceRule", p -> rules(s, p));
        s.routes.put("Api&c=Common&a=getConfigByCity", p -> {
            JSONObject out = new JSONObject();
            out.put("jsd_open", config(s, p.get("city_id")).getIntValue("jsd_open"));
            return out;
        });
        // perc, "0": the 顺路送 zone (order_type "5"), "1": the 当日达 zone (order_type "6"), each when the city has it.
        s.routes.put("Api&c=Common&a=getDiscountTodayPrice", p -> {
            JSONObject c = config(s, p.get("city_id")), out = new JSONObject();
            out.put("perc", c.getDoubleValue("perc"));
            if (c.containsKey("shun")) {
                out.put("0", zone(c, "shun", "5"));
            }
            if (c.containsKey("today")) {
                out.put("1", zone(c, "today", "6"));
            }
            return out;
        });
        s.routes.put("Api&c=My&a=addOrder", p -> add(s, p, "1".equals(p.get("sub_type")) ? "1" : "0", "1".equals(p.get("sub_type")) ? "帮我取" : "代我送"));
        s.routes.put("Api&c=My&a=addOrder_way", p -> add(s, p, "2", "顺路送"));
        s.routes.put("Api&c=My&a=addOrder_today", p -> add(s, p, "3", "当日达"));
        s.routes.put("Api&c=My&a=addOrder_jsd", p -> add(s, p, "7", "极速达"));
    }

    static JSONObject config(StubServer s, String city_id) {
        JSONObject c = s.db.getJSONObject("city_configs").getJSONObject(String.valueOf(city_id));
        return c != null ? c : JSON.parseObject("{\"perc\":1,\"jsd_open\":0}");
    }

    static JSONObject zone(JSONObject c, String key, String order_type) {
        JSONObject z = (JSONObject) c.getJSONObject(key).clone();
        z.put("order_type", order_type);
        return z;
    }

    /**
     * start_location and end_location are "lng,lat", or with several destinations the start
     * repeated and the ends, each joined by "|".
     */
    static JSONObject quote(StubServer s, Map<String, String> p) throws Refusal {
        String[] starts = p.getOrDefault("start_location", "").split("\\|");
        String[] ends = p.getOrDefault("end_location", "").split("\\|");
        if (starts[0].isEmpty() || ends[0].isEmpty() || starts.length != ends.length) {
            throw new Refusal("0", "请选择起点和终点");
        }
        int type = Integer.parseInt(p.getOrDefault("type", "0"));
        JSONObject city = config(s, p.get("start_city"));
        JSONObject today = city.getJSONObject("today");
        if (type == TODAY && (today == null || metres(today.getString("center_gps"), starts[0]) > today.getDoubleValue("radius"))) {
            throw new Refusal("-1", "该位置不在围栏中");
        }
        double km = 0;
        BigDecimal base = BigDecimal.ZERO;
        for (int i = 0; i < ends.length; i++) {
            double leg = metres(starts[i], ends[i]) * 1.3 / 1000;
            km += leg;
            base = base.add(type == TODAY ? today.getBigDecimal("price") : legPrice(leg));
        }
        int transport = Integer.parseInt(p.getOrDefault("transport", "0"));
        base = base.add(BigDecimal.valueOf(Math.max(0, (int) Math.ceil(Double.parseDouble(p.getOrDefault("weight", "1"))) - 5)));
        if (type != TODAY) {
            base = base.add(BigDecimal.valueOf(VEHICLE_PRICE[transport]));
        }
        if (type == SHUN) {
            base = base.multiply(city.getBigDecimal("perc"));
        }
        if (type == JISU) {
            base = base.add(BigDecimal.valueOf(JISU_PRICE));
        }
        Calendar at = Calendar.getInstance();
        if (!p.getOrDefault("pickup_time", "").isEmpty()) {
            at.setTimeInMillis(Long.parseLong(p.get("pickup_time")) * 1000);
        }
        int hour = at.get(Calendar.HOUR_OF_DAY);
        int inc = "1".equals(city.getString("bad_weather")) ? BAD_WEATHER : 0;
        int spring = HOLIDAYS.contains(String.format(Locale.US, "%02d-%02d", at.get(Calendar.MONTH) + 1, at.get(Calendar.DAY_OF_MONTH))) ? HOLIDAY : 0;
        int push = hour >= 11 && hour < 13 || hour >= 17 && hour < 19 ? PEAK : 0;
        JSONObject quotes = s.db.getJSONObject("quotes"), q = new JSONObject();
        q.put("price_id", String.valueOf(quotes.size() + 1));
        q.put("price", FinanceRoutes.money(base.add(BigDecimal.valueOf(inc + spring + push))));
        q.put("incprice", "" + inc);
        q.put("springprice", "" + spring);
        q.put("pushprice", "" + push);
        q.put("distance", String.format(Locale.US, "%.1f", km));
        quotes.put(q.getString("price_id"), q);
        return q;
    }

    /** One leg's fare, by whole km begun: 8 up to 3 km, then 2 a km up to 10 km, 3 a km beyond. */
    static BigDecimal legPrice(double km) {
        int k = (int) Math.ceil(km);
        return BigDecimal.valueOf(8 + 2 * Math.max(0, Math.min(k, 10) - 3) + 3 * Math.max(0, k - 10));
    }

    /** Metres between two "lng,lat" points. */
    static double metres(String a, String b) {
        String[] x = a.split(","), y = b.split(",");
        return AMapData.distance(Double.parseDouble(x[1]), Double.parseDouble(x[0]), Double.parseDouble(y[1]), Double.parseDouble(y[0]));
    }

    /** The rules quote() applies to the kind in the city, as rows {name, value} (当日达 has its price on its tab). */
    static JSONArray rules(StubServer s, Map<String, String> p) {
        JSONObject city = config(s, p.get("city_id"));
        int type = Integer.parseInt(p.getOrDefault("type", "0"));
        JSONArray rows = new JSONArray();
        rule(rows, "起步价", "8元(3公里内)");
        rule(rows, "3-10公里", "2元/公里");
        rule(rows, "10公里以上", "3元/公里");
        rule(rows, "汽车", "+" + VEHICLE_PRICE[1] + "元");
        rule(rows, "三轮车", "+" + VEHICLE_PRICE[2] + "元");
        rule(rows, "重量", "5kg内免费,超出1元/kg");
        if (type == SHUN) {
            rule(rows, "顺路送折扣", city.getBigDecimal("perc").multiply(BigDecimal.TEN).stripTrailingZeros().toPlainString() + "折");
        }
        if (type == JISU) {
            rule(rows, "极速达", "+" + JISU_PRICE + "元");
        }
        rule(rows, "恶劣天气", "+" + BAD_WEATHER + "元");
        rule(rows, "节假日", "+" + HOLIDAY + "元");
        rule(rows, "高峰(11-13点,17-19点)", "+" + PEAK + "元");
        return rows;
    }

    static void rule(JSONArray rows, String name, String value) {
        JSONObject row = new JSONObject();
        row.put("name", name);
        row.put("value", value);
        rows.add(row);
    }

    /**
     * Keeps every field sent, with the order's kind, the names the order screens show and a
     * new order_id.
     */
    static JSONObject add(StubServer s, Map<String, String> p, String type, String type_name) throws Refusal {
        s.user(p);
        JSONObject o = new JSONObject();
        o.put("type", type);
        o.put("district", p.get("district_name"));
        o.put("transport_name", VEHICLES[Integer.parseInt(p.getOrDefault("transport", "0"))]);
        JSONArray end_addrs = JSON.parseArray(p.getOrDefault("end_addrs", "[]"));
        o.put("end_addrs", end_addrs);
        o.put("end_addr_count", "" + Math.max(1, end_addrs.size()));
        return OrderRoutes.add(s, p, type_name, o);
    }
}

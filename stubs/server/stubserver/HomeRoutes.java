/*
 * Part of the operator's server stand-in (see StubServer): what the home shows (the city's and
 * district's banners and attract ads, recently finished orders, runners nearby, the local service
 * phone) and the order events it pushes: an order paid from the balance, then given to the
 * nearest runner (riders have a BD "lng,lat" gps and a city_id).
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.Duration;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

class HomeRoutes {
    /** Runners within this many metres count as nearby. */
    static final double NEAR = 5000;

    static void register(StubServer s) {
        JSONObject db = s.db;
        s.routes.put("Api&c=Common&a=getAdvertInfo", p -> ads(db.getJSONArray("adverts"), p));
        s.routes.put("Api&c=AppAdv&a=getAdvAttract", p -> ads(db.getJSONArray("attract_ads"), p));
        // The city's last 10 finished orders, latest first: the user's name shortened, the
        // service and the minutes from placing to delivery.
        s.routes.put("Api&c=Order&a=GetLastFinishOrdersInfoByCity", p -> {
            List<JSONObject> done = new ArrayList<>();
            for (Object v : db.getJSONObject("orders").values()) {
                JSONObject o = (JSONObject) v;
                if (OrderRoutes.is(o, OrderRoutes.FINISH) && p.getOrDefault("city_id", "").equals(o.getString("start_city"))) {
                    done.add(o);
                }
            }
            done.sort((a, b) -> b.getString("finish_time").compareTo(a.getString("finish_time")));
            JSONArray orders = new JSONArray();
            for (JSONObject o : done.subList(0, Math.min(10, done.size()))) {
                JSONObject row = new JSONObject();
                String name = db.getJSONObject("users").getJSONObject(o.getString("user_id")).getString("nickname");
                row.put("user_name", name.charAt(0) + "**");
                row.put("type_name", o.getString("type_name"));
                row.put("min", "" + Duration.between(time(o, "add_time"), time(o, "finish_time")).toMinutes());
                orders.add(row);
            }
            JSONObject out = new JSONObject();
            out.put("orders", orders);
            return out;
        });
        // The city's runners near gps, nearest first.
        s.routes.put("Api&c=Server&a=getServerNoIdentityList", p -> {
            String at = p.getOrDefault("gps", "");
            List<JSONObject> near = new ArrayList<>();
            for (Object v : db.getJSONObject("riders").values()) {
                JSONObject r = (JSONObject) v;
                if (at.split(",").length == 2 && r.containsKey("gps") && r.getString("city_id").equals(p.get("server_city"))
                        && SendRoutes.metres(r.getString("gps"), at) <= NEAR) {
                    near.add(r);
                }
            }
            near.sort((a, b) -> Double.compare(SendRoutes.metres(a.getString("gps"), at), SendRoutes.metres(b.getString("gps"), at)));
            JSONObject out = new JSONObject();
            out.put("list", near);
            return out;
        });
        // The district's service line, else the city's.
        s.routes.put("Api&c=Common&a=getLocalPhone", p -> {
            JSONObject phones = db.getJSONObject("local_phones").getJSONObject(p.getOrDefault("city_id", ""));
            if (phones == null) {
                throw new StubServer.Refusal("-1", "该城市暂未开通");
            }
            JSONObject out = new JSONObject();
            out.put("phone", phones.containsKey(p.get("district_id")) ? phones.getString(p.get("district_id")) : phones.getString(""));
            return out;
        });
    }

    /** The ads of the city, for the whole city or for the district asked for. */
    static JSONArray ads(JSONArray all, Map<String, String> p) {
        JSONArray list = new JSONArray();
        for (Object v : all) {
            JSONObject ad = (JSONObject) v;
            String district = ad.getString("district_id");
            if (ad.getString("city_id").equals(p.get("city_id"))
                    && (district == null || district.isEmpty() || district.equals(p.get("district_id")))) {
                list.add(ad);
            }
        }
        return list;
    }

    /** Tells the user that the order is paid, and gives it to the nearest runner later. */
    static void paid(StubServer s, JSONObject order) {
        String id = order.getString("order_id");
        s.push.push(order.getString("user_id"), id, "订单" + id + "已支付，等待跑男接单");
        s.later.schedule(() -> assign(s, id), s.assignDelay, TimeUnit.MILLISECONDS);
    }

    /**
     * A paid order goes to the runner nearest to where it starts (else ends, else the user), leaving
     * out the user's blacklist; the order is then under way and the user is told.
     */
    static void assign(StubServer s, String id) {
        JSONObject rider = null;
        JSONObject o;
        synchronized (s) {
            o = s.db.getJSONObject("orders").getJSONObject(id);
            if (o == null || !OrderRoutes.is(o, OrderRoutes.NOGET)) {
                return;
            }
            String where = "";
            for (String key : new String[]{"start_location", "end_location", "location"}) {
                where = where.isEmpty() && o.getString(key) != null ? o.getString(key) : where;
            }
            JSONArray blacklist = s.db.getJSONObject("users").getJSONObject(o.getString("user_id")).getJSONArray("blacklist");
            for (Object v : s.db.getJSONObject("riders").values()) {
                JSONObject r = (JSONObject) v;
                if (where.split(",").length == 2 && r.containsKey("gps") && !blacklist.contains(r.getString("rider_id"))
                        && (rider == null || SendRoutes.metres(r.getString("gps"), where) < SendRoutes.metres(rider.getString("gps"), where))) {
                    rider = r;
                }
            }
            if (rider == null) {
                return;
            }
            o.put("runner_id", rider.getString("rider_id"));
            o.put("state", OrderRoutes.DOING);
        }
        s.push.push(o.getString("user_id"), id, "订单" + id + "已被跑男" + rider.getString("nickname") + "接单");
    }

    /** A time of the order, "yyyy-MM-dd HH:mm". */
    static LocalDateTime time(JSONObject o, String key) {
        return LocalDateTime.parse(o.getString(key).replace(' ', 'T'));
    }
}

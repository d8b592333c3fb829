/*
 * Part of the operator's server stand-in: the user's saved addresses (newest first, 5 a page) and
 * adding one. Kept in db "addresses", by user id.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

class AddressRoutes {
    static final int PAGE_SIZE = 5;
    static final String[] FIELDS = {"addr", "detail", "addr_detail", "receiver", "phone", "longitude", "latitude",
            "city_id", "district_id"};

    static void register(StubServer s) {
        s.routes.put("Mall&c=User&a=getUserAddrsNew", p -> {
            JSONArray all = addresses(s, p);
            int page = Math.max(1, Integer.parseInt(p.getOrDefault("page", "1")));
            JSONArray list = new JSONArray();
            for (int i = (page - 1) * PAGE_SIZE; i < all.size() && i < page * PAGE_SIZE; i++) {
                list.add(all.get(i));
            }
            return list;
        });
        s.routes.put("Mall&c=User&a=addUserAddr", p -> {
            JSONArray all = addresses(s, p);
            JSONObject addr = new JSONObject();
            for (String key : FIELDS) {
                String value = p.getOrDefault(key, "");
                if (value.isEmpty() && !key.equals("detail") && !key.equals("addr_detail")) {
                    throw new StubServer.Refusal("0", "地址信息不完整");
                }
                addr.put(key, value);
            }
            int id = 0;
            for (Object o : all) {
                id = Math.max(id, ((JSONObject) o).getIntValue("id"));
            }
            addr.put("id", "" + (id + 1));
            all.add(0, addr);
            JSONObject data = new JSONObject();
            data.put("id", addr.getString("id"));
            return data;
        });
    }

    /** The logged-in user's list, made when the user has none. */
    private static JSONArray addresses(StubServer s, Map<String, String> p) throws StubServer.Refusal {
        s.user(p);
        JSONObject byUser = s.db.getJSONObject("addresses");
        if (!byUser.containsKey(p.get("user_id"))) {
            byUser.put(p.get("user_id"), new JSONArray());
        }
        return byUser.getJSONArray(p.get("user_id"));
    }
}

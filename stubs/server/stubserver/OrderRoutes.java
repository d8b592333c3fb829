/*
 * Part of the operator's server stand-in (see StubServer): orders (db "orders", keyed by order_id,
 * a number: OrderInfoBean's fields plus user_id, state, add_time "yyyy-MM-dd HH:mm", runner_id and
 * commented) and reviews (db "comments"): the order lists, an order's details, cancelling,
 * deleting, rating the runner and the user's reviews.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import stubserver.StubServer.Refusal;

class OrderRoutes {
    /** Order states, as Http.order_state_* (ALL: any state). */
    static final String ALL = "0", NOPAY = "1", NOGET = "2", DOING = "3", FINISH = "4", CANCEL = "5", BACKED = "6";

    static void register(StubServer s) {
        s.routes.put("Api&c=Order&a=getReleaseList", p -> list(s, p, false));
        s.routes.put("Api&c=Order&a=getConsigneeList", p -> list(s, p, true));
        s.routes.put("Api&c=Order&a=getOrderInfo", p -> view(s, order(s, p, true)));
        s.routes.put("Api&c=My&a=deleteOrder", p -> {
            JSONObject o = order(s, p, false);
            if (!is(o, CANCEL, BACKED)) {
                throw new Refusal("-1", "该订单不能删除");
            }
            s.db.getJSONObject("orders").remove(o.getString("order_id"));
            return "";
        });
        s.routes.put("Api&c=My&a=cancelOrder", p -> {
            JSONObject o = order(s, p, false);
            if (is(o, NOPAY)) {
                o.put("state", CANCEL);
            } else if (is(o, NOGET)) {
                // Paid (from the balance) but not taken yet: the price goes back, as a bill entry.
                JSONObject balance = s.db.getJSONObject("balances").getJSONObject(p.get("user_id"));
                BigDecimal price = new BigDecimal(o.getString("price"));
                balance.put("balance", FinanceRoutes.money(new BigDecimal(balance.getString("balance")).add(price)));
                FinanceRoutes.bill(s, p.get("user_id"), "订单退款", "+" + FinanceRoutes.money(price));
                o.put("state", BACKED);
            } else {
                throw new Refusal("-1", "该订单不能取消");
            }
            return "";
        });
        s.routes.put("Api&c=Comment&a=addComment", p -> {
            JSONObject o = order(s, p, false);
            if (!is(o, FINISH) || "1".equals(o.getString("commented"))) {
                throw new Refusal("-1", "该订单不能评价");
            }
            if (!p.getOrDefault("star", "").matches("[1-5]")) {
                throw new Refusal("-1", "请选择评分");
            }
            JSONObject c = new JSONObject();
            c.put("user_id", p.get("user_id"));
            c.put("order_id", o.getString("order_id"));
            c.put("type", "1");
            c.put("name", s.db.getJSONObject("riders").getJSONObject(o.getString("runner_id")).getString("nickname"));
            c.put("star", Integer.parseInt(p.get("star")));
            c.put("tags", p.getOrDefault("tags", ""));
            c.put("content", p.getOrDefault("content", ""));
            c.put("anonymous", p.getOrDefault("anonymous", "0"));
            c.put("add_time", now());
            s.db.getJSONArray("comments").add(c);
            o.put("commented", "1");
            return "";
        });
        // The user's reviews of one kind ("1" runners, "2" shops), newest first.
        s.routes.put("Api&c=Comment&a=getUserComment", p -> {
            s.user(p);
            JSONArray out = new JSONArray();
            for (Object c : s.db.getJSONArray("comments")) {
                JSONObject comment = (JSONObject) c;
                if (comment.getString("user_id").equals(p.get("user_id")) && comment.getString("type").equals(p.get("type"))) {
                    out.add(0, comment);
                }
            }
            return out;
        });
    }

    /**
     * Places a new order: every field sent but the token, a new order_id, the kind's name, unpaid,
     * added now, then the fields given (which may change these); answers {order_id}.
     */
    static JSONObject add(StubServer s, Map<String, String> p, String type_name, JSONObject fields) {
        JSONObject orders = s.db.getJSONObject("orders"), o = new JSONObject();
        long id = 1;
        for (String key : orders.keySet()) {
            id = Math.max(id, Long.parseLong(key) + 1);
        }
        o.putAll(p);
        o.remove("user_token");
        o.put("order_id", "" + id);
        o.put("type_name", type_name);
        o.put("state", NOPAY);
        o.put("add_time", now());
        o.putAll(fields);
        orders.put("" + id, o);
        JSONObject out = new JSONObject();
        out.put("order_id", "" + id);
        return out;
    }

    /**
     * A page of 10 orders, newest first, after last_id ("0": the first page), of the type, state
     * and day ("yyyy-MM-dd") asked for (empty or ALL: any). The consignee list holds the orders
     * sent to the user's phone that are paid and not called off.
     */
    static JSONObject list(StubServer s, Map<String, String> p, boolean consignee) throws Refusal {
        JSONObject user = s.user(p);
        String type = p.getOrDefault("type", "");
        String state = p.getOrDefault("state", "");
        String last = p.getOrDefault("last_id", "0");
        List<JSONObject> found = new ArrayList<>();
        for (Object v : s.db.getJSONObject("orders").values()) {
            JSONObject o = (JSONObject) v;
            boolean mine = consignee ? user.getString("phone").equals(o.getString("send_finish_key_phones")) && is(o, NOGET, DOING, FINISH)
                    : p.get("user_id").equals(o.getString("user_id"));
            if (mine && (type.isEmpty() || type.equals(o.getString("type")))
                    && (state.isEmpty() || state.equals(ALL) || is(o, state))
                    && String.valueOf(o.getString("add_time")).startsWith(p.getOrDefault("when", ""))
                    && (last.isEmpty() || last.equals("0") || id(o) < Long.parseLong(last))) {
                found.add(o);
            }
        }
        found.sort((a, b) -> Long.compare(id(b), id(a)));
        JSONArray page = new JSONArray();
        for (JSONObject o : found.subList(0, Math.min(10, found.size()))) {
            page.add(view(s, o));
        }
        JSONObject out = new JSONObject();
        out.put("list", page);
        out.put("last_id", page.isEmpty() ? "0" : page.getJSONObject(page.size() - 1).getString("order_id"));
        return out;
    }

    /**
     * The order of p's order_id that the user sent (or, with received, that was sent to them).
     */
    static JSONObject order(StubServer s, Map<String, String> p, boolean received) throws Refusal {
        JSONObject user = s.user(p);
        JSONObject o = s.db.getJSONObject("orders").getJSONObject(p.getOrDefault("order_id", ""));
        if (o == null || !(p.get("user_id").equals(o.getString("user_id"))
                || received && user.getString("phone").equals(o.getString("send_finish_key_phones")))) {
            throw new Refusal("-1", "订单不存在");
        }
        return o;
    }

    /**
     * The order as the app reads it, with its runner's name and phone.
     */
    static JSONObject view(StubServer s, JSONObject o) {
        JSONObject v = (JSONObject) o.clone();
        JSONObject rider = s.db.getJSONObject("riders").getJSONObject(String.valueOf(o.getString("runner_id")));
        if (rider != null) {
            v.put("runner_name", rider.getString("nickname"));
            v.put("runner_phone", rider.getString("phone"));
        }
        return v;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    static boolean is(JSONObject o, String... states) {
        for (String state : states) {
            if (state.equals(o.getString("state"))) {
                return true;
            }
        }
        return false;
    }

    static long id(JSONObject o) {
        return Long.parseLong(o.getString("order_id"));
    }
}

/*
 * Part of the operator's server stand-in (see StubServer): 拉货搬家 (freight and moving). The price
 * rules per vehicle (db "freight_rules", in the app's vehicle order), the quote computed
 * from them and the places sent, and the freight order, kept in db "orders".
 */
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Map;

import stubserver.StubServer.Refusal;

class FreightRoutes {
    /** The kind of a freight order in the order store. */
    static final String TYPE = "10";

    static void register(StubServer s) {
        s.routes.put("Api&c=Freight&a=getFreightRule", p -> s.db.getJSONArray("freight_rules"));
        s.routes.put("Api&c=Freight&a=getFreightPrice", p -> quote(s, p));
        // Every field sent is kept; the price is the server's own quote. Paid offline (pay_type
        // "1", enterprise accounts only) it waits for a driver at once, else it waits for payment.
        s.routes.put("Api&c=My&a=addOrder_freight", p -> {
            JSONObject user = s.user(p);
            JSONObject q = quote(s, p);
            boolean offline = "1".equals(p.get("pay_type"));
            if (offline && !"1".equals(user.getString("enterprise_state"))) {
                throw new Refusal("-1", "不能线下支付");
            }
            JSONObject o = new JSONObject();
            o.put("type", TYPE);
            o.put("transport_name", p.get("car_name"));
            o.put("state", offline ? OrderRoutes.NOGET : OrderRoutes.NOPAY);
            o.put("distance", q.getString("distance"));
            o.put("price", q.getString("price"));
            return OrderRoutes.add(s, p, "拉货搬家", o);
        });
    }

    /**
     * The price of car_name between start_location and end_location ("lng,lat"): the start price
     * covers start_length km; each km beyond costs the price of its band (price2 up to length2,
     * price3 up to length3, price4 up to length4, price5 beyond). Carrying help (need_freight "1")
     * adds carry_price, and storey_price for each storey above the first at either end without a
     * lift (start_storey / end_storey: 0 has a lift, n is the nth floor); without it the storeys
     * cost nothing.
     */
    static JSONObject quote(StubServer s, Map<String, String> p) throws Refusal {
        JSONObject rule = rule(s, p);
        BigDecimal km = distance(p.get("start_location"), p.get("end_location"));
        String[] bounds = {"start_length", "length2", "length3", "length4"};
        BigDecimal mileage = BigDecimal.ZERO;
        for (int band = 0; band < 4; band++) {
            BigDecimal over = km.subtract(rule.getBigDecimal(bounds[band])).max(BigDecimal.ZERO);
            if (band < 3) {
                over = over.min(rule.getBigDecimal(bounds[band + 1]).subtract(rule.getBigDecimal(bounds[band])));
            }
            mileage = mileage.add(over.multiply(rule.getBigDecimal("price" + (band + 2))));
        }
        BigDecimal carry = BigDecimal.ZERO;
        if ("1".equals(p.get("need_freight"))) {
            int stairs = stairs(p.get("start_storey")) + stairs(p.get("end_storey"));
            carry = rule.getBigDecimal("carry_price").add(rule.getBigDecimal("storey_price").multiply(new BigDecimal(stairs)));
        }
        JSONObject out = new JSONObject();
        out.put("distance", km.toPlainString());
        out.put("start_price", FinanceRoutes.money(rule.getBigDecimal("start_price")));
        out.put("mileage_price", FinanceRoutes.money(mileage));
        out.put("carry_price", FinanceRoutes.money(carry));
        out.put("price", FinanceRoutes.money(rule.getBigDecimal("start_price").add(mileage).add(carry)));
        return out;
    }

    /** The rule of car_name. */
    static JSONObject rule(StubServer s, Map<String, String> p) throws Refusal {
        for (Object r : s.db.getJSONArray("freight_rules")) {
            if (((JSONObject) r).getString("car_name").equals(p.get("car_name"))) {
                return (JSONObject) r;
            }
        }
        throw new Refusal("-1", "请选择车型");
    }

    /** Storeys to climb by stairs: none with a lift (0) or on the first floor. */
    private static int stairs(String storey) {
        return storey == null || !storey.matches("\\d+") ? 0 : Math.max(0, Integer.parseInt(storey) - 1);
    }

    /** The great-circle distance in km, to one decimal, between two "lng,lat". */
    static BigDecimal distance(String from, String to) throws Refusal {
        try {
            return new BigDecimal(SendRoutes.metres(from, to) / 1000).setScale(1, RoundingMode.HALF_UP);
        } catch (RuntimeException e) {
            throw new Refusal("-1", "请选择地址");
        }
    }
}

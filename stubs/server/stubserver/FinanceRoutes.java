/*
 * Part of the operator's server stand-in (see StubServer): the user's balance and bill, the
 * recharge tiers, the user's coupons and shop red packets, and paying an order from the balance.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Map;
import java.util.TreeMap;

class FinanceRoutes {

    static void register(StubServer s) {
        JSONObject db = s.db;
        // With the counts of the user's unused vouchers and shop red packets; while the mall is
        // closed the page shows the vouchers alone.
        s.routes.put("Api&c=Finance&a=getUserBalance", p -> {
            JSONObject out = (JSONObject) balance(s, p).clone();
            int vouchers = coupons(s, p).size();
            out.put("coupon_count", "" + vouchers);
            out.put("mall_coupon_count", "" + vouchers);
            out.put("total_coupon_count", "" + (vouchers + shopCoupons(s, p, null).size()));
            return out;
        });
        s.routes.put("Api&c=Finance&a=getRechargeActivityInfo", p -> db.getJSONObject("recharge_activity"));
        // Bill entries are kept oldest first and sent newest first.
        s.routes.put("Api&c=Finance&a=getAccountDetail", p -> {
            s.user(p);
            JSONArray bills = db.getJSONArray("bills"), list = new JSONArray();
            for (int i = bills.size() - 1; i >= 0; i--) {
                if (p.get("user_id").equals(bills.getJSONObject(i).getString("user_id"))) {
                    list.add(bills.get(i));
                }
            }
            return list;
        });
        // All of the user's coupons of a kind in a state, or (with price) the unused ones usable
        // on that price, best saving first.
        s.routes.put("Api&c=Coupon&a=getUserCouponList", p -> coupons(s, p));
        // The best usable coupon, or no data when none applies.
        s.routes.put("Api&c=Coupon&a=getCoupon", p -> {
            JSONArray list = coupons(s, p);
            return list.isEmpty() ? null : list.get(0);
        });
        s.routes.put("Mall&c=Coupon&a=getUserCouponListAll", p -> shopCoupons(s, p, null));
        s.routes.put("Mall&c=Coupon&a=getUserCouponList", p -> shopCoupons(s, p, p.get("seller_id")));
        s.routes.put("Api&c=Finance&a=payOrderByBalance", p -> {
            JSONObject balance = balance(s, p);
            String uid = p.get("user_id");
            JSONObject order = db.getJSONObject("orders").getJSONObject(p.getOrDefault("order_id", ""));
            if (order == null || !uid.equals(order.getString("user_id"))) {
                throw new StubServer.Refusal("0", "订单不存在");
            }
            if (!OrderRoutes.is(order, OrderRoutes.NOPAY)) {
                throw new StubServer.Refusal("0", "订单已支付");
            }
            BigDecimal amount = new BigDecimal(order.getString("price"));
            String coupon_id = p.getOrDefault("user_coupon_id", "");
            JSONObject coupon = db.getJSONObject("coupons").getJSONObject(coupon_id);
            if (!coupon_id.isEmpty()) {
                if (coupon == null || !uid.equals(coupon.getString("user_id")) || !fits(coupon, amount)) {
                    throw new StubServer.Refusal("0", "优惠券不可用");
                }
                amount = amount.subtract(saving(coupon, amount));
            }
            BigDecimal left = new BigDecimal(balance.getString("balance")).subtract(amount);
            if (left.signum() < 0) {
                throw new StubServer.Refusal("0", "余额不足");
            }
            balance.put("balance", money(left));
            // What is left of the gift money can't exceed the balance.
            balance.put("recharge_free", money(left.min(new BigDecimal(balance.getString("recharge_free")))));
            if (coupon != null) {
                coupon.put("state", "1");
            }
            order.put("state", OrderRoutes.NOGET);
            HomeRoutes.paid(s, order);
            bill(s, uid, "订单支付", "-" + money(amount));
            return null;
        });
    }

    /** The logged-in user's balance {balance, recharge_free, freeze}. */
    static JSONObject balance(StubServer s, Map<String, String> p) throws StubServer.Refusal {
        s.user(p);
        return s.db.getJSONObject("balances").getJSONObject(p.get("user_id"));
    }

    static JSONArray coupons(StubServer s, Map<String, String> p) throws StubServer.Refusal {
        s.user(p);
        String type = p.getOrDefault("type", "");
        String price = p.getOrDefault("price", "");
        String state = p.getOrDefault("state", "0");
        JSONArray list = new JSONArray();
        for (Map.Entry<String, Object> e : new TreeMap<>(s.db.getJSONObject("coupons")).entrySet()) {
            JSONObject c = (JSONObject) e.getValue();
            if (c.getString("user_id").equals(p.get("user_id")) && c.getString("state").equals(state)
                    && (type.isEmpty() || c.getString("type").equals("0") || c.getString("type").equals(type))
                    && (price.isEmpty() || fits(c, new BigDecimal(price)))) {
                JSONObject item = (JSONObject) c.clone();
                item.put("user_coupon_id", e.getKey());
                list.add(item);
            }
        }
        if (!price.isEmpty()) {
            BigDecimal pr = new BigDecimal(price);
            list.sort((a, b) -> saving((JSONObject) b, pr).compareTo(saving((JSONObject) a, pr)));
        }
        return list;
    }

    /** An unused coupon applies to a price of at least its full. */
    static boolean fits(JSONObject c, BigDecimal price) {
        return c.getString("state").equals("0") && price.compareTo(new BigDecimal(c.getString("full"))) >= 0;
    }

    /** A flat cut, or price × (1 − discount) capped at cut; never more than the price. */
    static BigDecimal saving(JSONObject c, BigDecimal price) {
        BigDecimal cut = new BigDecimal(c.getString("cut"));
        String discount = c.getString("discount");
        if (!discount.isEmpty()) {
            cut = cut.min(price.multiply(BigDecimal.ONE.subtract(new BigDecimal(discount))));
        }
        return cut.min(price).setScale(2, RoundingMode.HALF_UP);
    }

    /** Adds an entry to the user's bill; money is signed ("-12.00"). */
    static void bill(StubServer s, String user_id, String title, String money) {
        JSONObject bill = new JSONObject();
        bill.put("user_id", user_id);
        bill.put("title", title);
        bill.put("money", money);
        bill.put("time", OrderRoutes.now());
        s.db.getJSONArray("bills").add(bill);
    }

    static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static JSONArray shopCoupons(StubServer s, Map<String, String> p, String seller_id) throws StubServer.Refusal {
        s.user(p);
        JSONArray list = new JSONArray();
        for (Object o : s.db.getJSONArray("shop_coupons")) {
            JSONObject c = (JSONObject) o;
            if (c.getString("user_id").equals(p.get("user_id")) && (seller_id == null || seller_id.equals(c.getString("seller_id")))) {
                list.add(c);
            }
        }
        return list;
    }
}

/*
 * Part of the operator's server stand-in (see StubServer): 代我买 (buy for me): uploading an image
 * (db "images", by id), the runner fee of a buy order by the rule in db "buy_price" (a start price
 * for the first start_km, then km_price per started km of the straight distance from the shop to
 * the delivery address; 0 km when the runner buys nearby), and placing the order (db "orders").
 */
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.Base64;
import java.util.Map;

import stubserver.StubServer.Refusal;

class BuyRoutes {

    static void register(StubServer s) {
        s.routes.put("Api&c=Common&a=uploadImg", p -> {
            s.user(p);
            if (Base64.getDecoder().decode(p.getOrDefault("img", "")).length == 0) {
                throw new Refusal("-1", "图片不能为空");
            }
            JSONObject images = s.db.getJSONObject("images");
            String id = "" + (images.size() + 1);
            JSONObject image = new JSONObject();
            image.put("user_id", p.get("user_id"));
            image.put("type", p.getOrDefault("type", ""));
            image.put("img", p.get("img"));
            images.put(id, image);
            JSONObject data = new JSONObject();
            data.put("img_id", id);
            return data;
        });
        s.routes.put("Api&c=OrderPrice&a=getBuyPrice", p -> fee(s, p));
        s.routes.put("Api&c=My&a=addOrder_daimai", p -> {
            s.user(p);
            if (p.getOrDefault("good_info", "").trim().isEmpty()) {
                throw new Refusal("-1", "请填写要买的商品");
            }
            String goods_price = p.getOrDefault("goods_price", "");
            BigDecimal goods = new BigDecimal(goods_price.isEmpty() ? "0" : goods_price);
            // The runner fee is the server's own, whatever the app sent.
            BigDecimal errands = new BigDecimal(fee(s, p).getString("price"));
            JSONObject order = new JSONObject();
            order.put("goods_price", FinanceRoutes.money(goods));
            order.put("errands_price", FinanceRoutes.money(errands));
            order.put("price", FinanceRoutes.money(goods.add(errands)));
            return OrderRoutes.add(s, p, "代我买", order);
        });
    }

    /** {price}: the runner fee from start_location (empty: nearby) to end_location, both "lng,lat". */
    static JSONObject fee(StubServer s, Map<String, String> p) throws Refusal {
        s.user(p);
        String end = p.getOrDefault("end_location", "");
        String start = p.getOrDefault("start_location", "");
        if (!end.contains(",")) {
            throw new Refusal("-1", "请选择收货地址");
        }
        double km = start.contains(",") ? SendRoutes.metres(start, end) / 1000 : 0;
        JSONObject rule = s.db.getJSONObject("buy_price");
        BigDecimal over = BigDecimal.valueOf(Math.ceil(Math.max(0, km - rule.getDoubleValue("start_km"))));
        JSONObject data = new JSONObject();
        data.put("price", FinanceRoutes.money(rule.getBigDecimal("start_price").add(over.multiply(rule.getBigDecimal("km_price")))));
        return data;
    }
}

/*
 * Part of the operator's server stand-in (see StubServer): logging in by phone and password, the
 * user's unread message count, and the applications to become a runner or a shop.
 */
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

class UserRoutes {

    static void register(StubServer s) {
        JSONObject db = s.db;
        s.routes.put("Api&c=User&a=login", p -> {
            for (Map.Entry<String, Object> e : db.getJSONObject("users").entrySet()) {
                JSONObject u = (JSONObject) e.getValue();
                if (u.getString("phone").equals(p.get("phone"))) {
                    if (!u.getString("password").equals(p.get("password"))) {
                        break;
                    }
                    JSONObject out = new JSONObject();
                    out.put("user_id", e.getKey());
                    for (String key : new String[]{"token", "nickname", "phone", "headportrait", "agent", "enterprise_user_id", "enterprise_state"}) {
                        out.put(key, u.getString(key));
                    }
                    return out;
                }
            }
            throw new StubServer.Refusal("0", "手机号或密码错误");
        });
        s.routes.put("Api&c=Message&a=getMessageInfo", p -> {
            s.user(p);
            int unread = 0;
            for (Object o : db.getJSONArray("messages")) {
                JSONObject m = (JSONObject) o;
                if (m.getString("user_id").equals(p.get("user_id")) && m.getString("is_read").equals("0")) {
                    unread++;
                }
            }
            JSONObject out = new JSONObject();
            out.put("unread_num", "" + unread);
            return out;
        });
        // One application per phone and kind (runner or shop) waits for the operator's review.
        s.routes.put("Api&c=User&a=applyJoin", p -> {
            JSONObject apply = new JSONObject();
            for (String key : new String[]{"type", "name", "phone", "city"}) {
                if (p.getOrDefault(key, "").isEmpty()) {
                    throw new StubServer.Refusal("0", "请填写完整信息");
                }
                apply.put(key, p.get(key));
            }
            for (Object o : db.getJSONArray("applications")) {
                JSONObject a = (JSONObject) o;
                if (a.getString("phone").equals(p.get("phone")) && a.getString("type").equals(p.get("type"))) {
                    throw new StubServer.Refusal("0", "您已提交过申请，请等待审核");
                }
            }
            apply.put("user_id", p.getOrDefault("user_id", ""));
            apply.put("state", "0");
            db.getJSONArray("applications").add(apply);
            return apply;
        });
    }
}

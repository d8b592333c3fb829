/*
 * Stand-in for the operator's server, which can't be had here: a small HTTP server (the JDK's
 * com.sun.net.httpserver) on this machine only, answering the routes the app posts,
 * `/index.php?m=<route>`, with form fields, in the envelope {code, msg, data} that WebUtil reads
 * (code "1" = success). Its data starts from seed.json beside it and keeps what the app sends.
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class StubServer {
    /** A route's answer: the data part, or a Refusal. */
    public interface Route {
        Object handle(Map<String, String> p) throws Refusal;
    }

    /** A refused request: its code and message go to the app's onFail. */
    public static class Refusal extends Exception {
        final String code;

        public Refusal(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public final JSONObject db;
    public final Map<String, Route> routes = new HashMap<>();
    private final HttpServer http;
    /** The socket.io push server (pushUrl), and the server's own later work. */
    final PushServer push;
    final ScheduledExecutorService later = Executors.newSingleThreadScheduledExecutor();
    /** How long after its payment an order is given to the nearest runner. */
    public long assignDelay = 30000;

    public StubServer(int port) throws Exception {
        db = JSON.parseObject(read(StubServer.class.getClassLoader().getResourceAsStream("seed.json")));
        routes.put("Api&c=UserRider&a=userBlackList", p -> {
            JSONArray list = new JSONArray();
            for (Object id : user(p).getJSONArray("blacklist")) {
                list.add(db.getJSONObject("riders").getJSONObject((String) id));
            }
            return list;
        });
        routes.put("Api&c=UserRider&a=getSpecifyRunnerList", p -> {
            JSONArray list = new JSONArray();
            for (Map.Entry<String, Object> rider : db.getJSONObject("riders").entrySet()) {
                if (!user(p).getJSONArray("blacklist").contains(rider.getKey())) {
                    list.add(rider.getValue());
                }
            }
            return list;
        });
        CityRoutes.register(this);
        FinanceRoutes.register(this);
        AddressRoutes.register(this);
        OrderRoutes.register(this);
        BanRoutes.register(this);
        BuyRoutes.register(this);
        FreightRoutes.register(this);
        SendRoutes.register(this);
        UserRoutes.register(this);
        HomeRoutes.register(this);
        push = new PushServer(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/index.php", this::answer);
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String pushUrl() {
        return "http://127.0.0.1:" + push.port;
    }

    public void stop() {
        http.stop(0);
        push.stop();
        later.shutdownNow();
    }

    /** The logged-in user of a request, by user_id and user_token; "-101" when there is none. */
    public JSONObject user(Map<String, String> p) throws Refusal {
        JSONObject user = db.getJSONObject("users").getJSONObject(p.getOrDefault("user_id", ""));
        if (user == null || !user.getString("token").equals(p.get("user_token"))) {
            throw new Refusal("-101", "请先登录");
        }
        return user;
    }

    private synchronized void answer(HttpExchange ex) {
        JSONObject out = new JSONObject();
        try {
            Map<String, String> p = form(read(ex.getRequestBody()));
            String route = URLDecoder.decode(ex.getRequestURI().getRawQuery(), "UTF-8").replaceFirst("^m=", "");
            Route r = routes.get(route);
            if (r == null) {
                ex.sendResponseHeaders(404, -1);
                ex.close();
                return;
            }
            out.put("data", r.handle(p));
            out.put("code", "1");
            out.put("msg", "成功");
        } catch (Refusal e) {
            out.put("code", e.code);
            out.put("msg", e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            out.put("code", "500");
            out.put("msg", String.valueOf(e));
        }
        try {
            byte[] body = out.toJSONString().getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static Map<String, String> form(String body) throws Exception {
        Map<String, String> p = new HashMap<>();
        for (String pair : body.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) {
                p.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            }
        }
        return p;
    }

    static String read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }

    /** Runs alone: `StubServer [port]` (default 8080). */
    public static void main(String[] args) throws Exception {
        StubServer server = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stub server on http://127.0.0.1:" + server.port() + ", socket.io on " + server.pushUrl() + "/apt/");
    }
}

/*
 * Part of the operator's server stand-in (see StubServer): the socket.io push server on path /apt/,
 * handed on to netty-socketio (it speaks the protocol of the app's socket.io-client 0.6.0), on
 * this machine only. "login" {user_id, user_token} answers "loginSuccess" (the socket then gets
 * that user's pushes) or "loginFail"; push sends "userPush" {title: order_id, content: text}.
 */
package stubserver;

import com.alibaba.fastjson.JSONObject;
import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOServer;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.HashMap;
import java.util.Map;

class PushServer {
    final int port;
    private final SocketIOServer io;

    PushServer(StubServer s) throws Exception {
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        Configuration c = new Configuration();
        c.setHostname(InetAddress.getLoopbackAddress().getHostAddress());
        c.setPort(port);
        c.setContext("/apt");
        c.setBossThreads(1);
        c.setWorkerThreads(1);
        io = new SocketIOServer(c);
        io.addEventListener("login", Map.class, (client, data, ack) -> {
            String id = String.valueOf(data.get("user_id"));
            JSONObject user;
            synchronized (s) {
                user = s.db.getJSONObject("users").getJSONObject(id);
            }
            if (user != null && user.getString("token").equals(data.get("user_token"))) {
                client.joinRoom("user" + id);
                client.sendEvent("loginSuccess");
            } else {
                client.sendEvent("loginFail");
            }
        });
        io.start();
    }

    void push(String user_id, String order_id, String text) {
        Map<String, String> msg = new HashMap<>();
        msg.put("title", order_id);
        msg.put("content", text);
        io.getRoomOperations("user" + user_id).sendEvent("userPush", msg);
    }

    /** Netty takes seconds to wind down: that happens in the background. */
    void stop() {
        new Thread(io::stop).start();
    }
}

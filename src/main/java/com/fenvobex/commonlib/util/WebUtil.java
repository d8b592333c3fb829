/*
 * Keeps one shared instance with a single worker thread and a main-thread Handler. Post copies the
 * params, adds the credentials and reads the server address on the caller's thread. The worker
 * then encodes the form, sends it and parses the reply. Finally the Handler closes the loading
 * popup and calls back. With only one worker, a slow request delays every later one.
 */
package com.fenvobex.commonlib.util;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenvobex.commonlib.mydialog.LoadingDialog;
import com.fenvobex.commonlib.utils.SharedUtil;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Posts form fields to the operator's server, `<server>/index.php?m=<route>`, one request after
 * another in the order they were made, on a background thread, with the logged-in user's id and token. The answer {code, msg, data} comes back on the
 * main thread: code "1" hands data to onSuccess, anything else (msg, code) to onFail; a transport
 * failure gives its HTTP status, or "404" when the server can't be reached.
 */
public class WebUtil {
    private static WebUtil instance;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public interface MyCallback {
        void onSuccess(String data);

        void onFail(String message, String code);
    }

    public static WebUtil getInstance() {
        if (instance == null) {
            instance = new WebUtil();
        }
        return instance;
    }

    /** The server's address: the setting "Http_Url", else Http.host. */
    public static String server() {
        // Read again on each call, so a changed setting applies from the next Post onward. For
        // example, an empty Http_Url gives Http.host.
        return SharedUtil.getString("Http_Url").isEmpty() ? Http.host : SharedUtil.getString("Http_Url");
    }

    public void Post(LoadingDialog pop, String url, Map<String, String> params, MyCallback callback) {
        // Copied so that the caller's map is never changed and later edits to it cannot reach the
        // queued request. Null params send only the credentials, or an empty body when logged out.
        Map<String, String> form = params == null ? new HashMap<>() : new HashMap<>(params);
        if (UserUtil.isLogin()) {
            form.put("user_id", SharedUtil.getString("userid"));
            form.put("user_token", SharedUtil.getString("usertoken"));
        }
        // Taken before queuing, so each request uses the address that was current when Post was
        // called.
        String server = server();
        executor.execute(() -> {
            String code;
            String message;
            String data = "";
            try {
                StringBuilder body = new StringBuilder();
                for (Map.Entry<String, String> entry : form.entrySet()) {
                    // Keys and values are URL-encoded as UTF-8 and joined with "&", so {a: "x y"}
                    // gives "a=x+y". A null value is sent as empty. HashMap order means the order
                    // of the fields is not fixed.
                    body.append(body.length() == 0 ? "" : "&").append(URLEncoder.encode(entry.getKey(), "UTF-8"))
                            .append('=').append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
                }
                // The route is appended as it is, so a route such as "Api&c=Order&a=getOrderInfo"
                // passes c and a as extra query parameters.
                HttpURLConnection conn = (HttpURLConnection) new URL(server + "/index.php?m=" + url).openConnection();
                // Allows up to 10 s to connect and 20 s for each read. Running out of time throws,
                // which the catch reports as "404".
                conn.setConnectTimeout(10000);
                conn.setReadTimeout(20000);
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(body.toString().getBytes("UTF-8"));
                }
                // Any status other than 200 becomes the code, paired with a generic message. For
                // example, 500 gives onFail("服务器错误", "500").
                if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    code = "" + conn.getResponseCode();
                    message = "服务器错误";
                } else {
                    // A body that is not a JSON object throws and falls into the catch, so it is
                    // also reported as "404".
                    JSONObject json = JSON.parseObject(read(conn.getInputStream()));
                    // A reply without a code gives null here, which is not "1", so it goes to
                    // onFail.
                    code = json.getString("code");
                    message = json.getString("msg");
                    // data is passed on as raw JSON text, object or array, for the callback to
                    // parse. A missing data field becomes "".
                    data = json.getString("data") == null ? "" : json.getString("data");
                }
            } catch (Exception e) {
                // Every exception ends up here: failed connections, timeouts and unreadable
                // replies alike.
                code = "404";
                message = "网络连接失败";
            }
            // Effectively final copies are needed because the lambda cannot capture code, message
            // or data, which are reassigned above.
            String finalCode = code;
            String finalMessage = message;
            String finalData = data;
            handler.post(() -> {
                // Dismissed before either callback runs, so callbacks always start with the
                // loading popup already closed.
                if (pop != null) {
                    pop.dismiss();
                }
                if ("1".equals(finalCode)) {
                    // callback is invoked without a null check, so a null callback fails here on
                    // the main thread.
                    callback.onSuccess(finalData);
                } else {
                    callback.onFail(finalMessage, finalCode);
                }
            });
        });
    }

    private static String read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // Copies 4096-byte chunks until read reports the end of the stream (-1).
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        // Decoded as UTF-8 only after all bytes have arrived, so a multi-byte character split
        // across two chunks still decodes whole.
        return out.toString("UTF-8");
    }
}

package com.fenvobex.commonuser;

import static org.junit.Assert.fail;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvobex.commonlib.utils.SharedUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Each test runs against a fresh stub server on this machine, which the server and socket settings
 * point at.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = new StubServer(0);
        SharedUtil.putString("Http_Url", "http://127.0.0.1:" + server.port());
        SharedUtil.putString("Http_WebSocket", server.pushUrl());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected void login(String userid) {
        SharedUtil.putString("userid", userid);
        SharedUtil.putString("usertoken", server.db.getJSONObject("users").getJSONObject(userid).getString("token"));
    }

    /** Runs the main looper until the condition holds (WebUtil answers from another thread). */
    protected static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 1000; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out");
    }

    /** Taps a view as a user would, and lets the screen react (ButterKnife debounces taps). */
    protected static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The texts a user sees under root, in order, each followed by a new line. */
    public static String texts(View root) {
        if (root.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (root instanceof TextView) {
            CharSequence text = ((TextView) root).getText();
            return text.length() == 0 ? "" : text + "\n";
        }
        StringBuilder out = new StringBuilder();
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.append(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /** Lays the screen out at phone size, so lists create their rows. */
    protected static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
    }
}

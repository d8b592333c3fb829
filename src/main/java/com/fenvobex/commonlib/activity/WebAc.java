/*
 * Shows a single page in a WebView: open builds the launch intent from a title and a server page
 * name, and initView reads those two extras back to set the title and load the address.
 */
package com.fenvobex.commonlib.activity;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fenvobex.commonlib.R;
import com.fenvobex.commonlib.base.MyBaseActivity;
import com.fenvobex.commonlib.util.WebUtil;

/**
 * A web page: extras "title" and "url".
 */
public class WebAc extends MyBaseActivity {

    /** Opens the server's page index.php?m=Wap&c=Index&a=page under the title. */
    public static void open(Context context, String title, String page) {
        // The page name goes into the query unencoded, so page "about" gives server() +
        // "/index.php?m=Wap&c=Index&a=about".
        context.startActivity(new Intent(context, WebAc.class).putExtra("title", title)
                .putExtra("url", WebUtil.server() + "/index.php?m=Wap&c=Index&a=" + page));
    }

    @Override
    public int getLayout() {
        return R.layout.ac_web;
    }

    @Override
    public void initView() {
        SetTitle(getIntent().getStringExtra("title"));
        WebView webView = findViewById(R.id.webview);
        // JavaScript is off by default in a WebView, so script-driven pages would not work without
        // this.
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link clicks inside this WebView instead of handing them to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}

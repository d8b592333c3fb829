package com.fenvobex.commonlib.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fenvobex.commonlib.R;
import com.fenvobex.commonlib.base.MyBaseActivity;

/**
 * A web page: extras "title" and "url".
 */
public class WebAc extends MyBaseActivity {

    @Override
    public int getLayout() {
        return R.layout.ac_web;
    }

    @Override
    public void initView() {
        SetTitle(getIntent().getStringExtra("title"));
        WebView webView = findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}

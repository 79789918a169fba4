/*
 * Shows a user-agreement web page inside the app, under a header titled 用户使用协议. JavaScript is
 * enabled, and every link the page opens loads in the same WebView rather than leaving the screen.
 */
package com.ixtetro.absf.activity.mine.set;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.ixtetro.absf.R;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.contance.ThridHawkey;
import com.ixtetro.absf.widget.HeaderView;

/**
 * 用户使用协议（关于页打开）：the REGISTER_KEY page in a WebView.
 */
public class RegisterWebAty extends BaseActivity {

    @BindView(R.id.headerview)
    HeaderView headerview;
    @BindView(R.id.webView)
    WebView mWebView;

    @Override
    public int getLayoutId() {
        return R.layout.ab_webview_all_view;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        if (headerview != null) {
            xiaomiNotch(headerview);
            headerview.setText("用户使用协议");
        }
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        // Returning true after loadUrl keeps navigation inside this WebView. Without this client,
        // tapped links could be handed to an external browser.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        mWebView.loadUrl(ThridHawkey.REGISTER_KEY);
    }
}

package com.ixtetro.absf.activity.home.dept;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.dream.life.library.utlis.LogUtil;
import com.ixtetro.absf.R;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.widget.HeaderView;

/**
 * 课程表：首页"my_curse"、模块"课程表"打开，extra "url" = COUSER_KEY + userkey.
 * The header reads "课程表" unless a "title" extra is given. Back steps through the web history
 * first.
 */
public class SimpleActivity extends BaseActivity {

    @BindView(R.id.headerview)
    HeaderView headerview;
    @BindView(R.id.webView)
    WebView mWebView;
    private String url = "";
    private String title = "";

    @Override
    public int getLayoutId() {
        return R.layout.ab_webview_all_view;
    }

    @Override
    public void onGetBundle(Bundle bundle) {
        super.onGetBundle(bundle);
        url = bundle.getString("url", "");
        title = bundle.getString("title", "课程表");
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        if (headerview != null) {
            xiaomiNotch(headerview);
            headerview.setText(title);
        }
        LogUtil.e("url=====" + url);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("utf-8");
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String webTitle) {
                super.onReceivedTitle(view, webTitle);
                if (TextUtils.isEmpty(title) && headerview != null && !TextUtils.isEmpty(webTitle)) {
                    headerview.setText(webTitle);
                }
            }
        });
        if (!TextUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            mWebView.stopLoading();
            mWebView.clearHistory();
        }
        super.onDestroy();
    }
}

/*
 * Shows a web page in an embedded WebView. onGetBundle reads the url and title extras.
 * initActivity then sets the header, enables JavaScript and DOM storage, keeps link clicks inside
 * the view and loads the url. The header shows the title extra, or defaultTitle when that extra is
 * missing, and shows the page's own title only when both of those left it empty. Back walks the
 * WebView history before leaving the screen.
 */
package com.ixtetro.absf.activity.logistics;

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
 * 通用网页：banner、首页模块 url、邮箱、推送链接。Loads the "url" extra; the header shows the
 * "title" extra or else the page title. Back steps through the web history first.
 */
public class NewMainAty extends BaseActivity {

    @BindView(R.id.headerview)
    HeaderView headerview;
    @BindView(R.id.webView)
    WebView mWebView;
    /**
     * Starts empty rather than null, so the isEmpty check in initActivity treats a missing extra
     * as "no page to load".
     */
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
        // The default applies only when the extra is absent; SimpleActivity overrides defaultTitle
        // to supply its fixed header.
        title = bundle.getString("title", defaultTitle());
    }

    /** The header's text when no "title" extra is given ("" = the page's own title). */
    protected String defaultTitle() {
        return "";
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
                // An explicit or default title wins. For example, with title "" and page title
                // "Notice", the header becomes Notice; an empty page title leaves the header
                // unchanged.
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
        // Stops any load in progress before the base class tears the activity down.
        if (mWebView != null) {
            mWebView.stopLoading();
            mWebView.clearHistory();
        }
        super.onDestroy();
    }
}

/*
 * Shows the web page named by the "url" extra in a ProgressWebView, with toolbar and key back
 * navigation, a PDF hand-off and a redirect for one login address. initActivity relies on
 * onGetBundle having stored the url: it configures the WebView, hooks a title callback that
 * switches the TipLayout between empty and content, loads the url and installs the WebViewClient.
 * onActivityResult completes file pickers started by the WebView, and onDestroy wipes the
 * WebView's cache, history, web storage and all cookies.
 */
package com.ixtetro.absf.activity.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.BindView;

import com.dream.life.library.utlis.LogUtil;
import com.dream.life.library.utlis.NetworkUtils;
import com.dream.life.library.utlis.ToastUtil;
import com.dream.life.library.widget.TipLayout;
import com.ixtetro.absf.R;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.contance.ThridHawkey;
import com.ixtetro.absf.widget.web.ProgressInterface;
import com.ixtetro.absf.widget.web.ProgressWebView;

public class HomeLogisticAty extends BaseActivity {
    /**
     * Log tag used by onActivityResult.
     */
    static final String Tag = "HomeLogisticAty";
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.tab_home)
    View tab_home;
    @BindView(R.id.webview)
    ProgressWebView webView;
    @BindView(R.id.web_tip)
    TipLayout web_tip;
    @BindView(R.id.activity_main)
    View activity_main;

    /**
     * Page to load; empty until onGetBundle fills it, and initActivity loads whatever it holds.
     */
    private String url = "";

    @Override
    public int getLayoutId() {
        return R.layout.all_other_webview;
    }

    @Override
    public void initListener() {
        super.initListener();
        // Steps back in the WebView history unless the current page is one of three listed start
        // pages, in which case the history is cleared and the activity closes even if earlier
        // pages exist. For example, a page whose url contains phone/index/Default01.aspx closes
        // the screen instead of going back.
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (webView.canGoBack()) {
                    if (webView.getUrl().contains("mainform/mainform.html?") || webView.getUrl().contains("apps/v5/portal/todo/html/todo-list.html?")
                            || webView.getUrl().contains("phone/index/Default01.aspx")) {
                        webView.clearHistory();
                        finish();
                    } else {
                        webView.goBack();
                    }
                } else {
                    webView.clearHistory();
                    finish();
                }
            }
        });
        // The home tab closes the screen at once, without walking the WebView history.
        tab_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onGetBundle(Bundle bundle) {
        super.onGetBundle(bundle);
        // A missing "url" key gives an empty string rather than null.
        url = bundle.getString("url", "");
        LogUtil.e("------url-----" + url);
    }

    @Override
    public void initActivity(Bundle bundle) {
        if (activity_main != null) {
            xiaomiNotch(activity_main);
        }
        // Wide viewport with overview mode fits pages laid out for wide screens to the display;
        // pinch zoom is allowed while the on-screen zoom buttons are hidden.
        WebSettings webSettings = webView.getSettings();
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);//设置是否支持缩放
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
            webSettings.setDisplayZoomControls(false);//隐藏webview缩放按钮
        }
        webSettings.setAllowFileAccess(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDatabaseEnabled(true);
        // Web databases and the app cache live in private app directories named "database" and
        // "cache"; the app cache is capped at 8 * 1024 * 1024 = 8388608 bytes.
        String dir = activity.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        webSettings.setDatabasePath(dir);
        webSettings.setAppCacheEnabled(true);
        webSettings.setAppCacheMaxSize(8 * 1024 * 1024);
        String appCachePath = activity.getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath();
        webSettings.setAppCachePath(appCachePath);
        // This mode is replaced at once by the network check below: with a network pages load
        // normally, offline a cached copy is used when one exists.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        if (NetworkUtils.isNetWorkAvailable(activity)) {// 有网络
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSettings.setLoadsImagesAutomatically(true);
        } else {
            webSettings.setLoadsImagesAutomatically(true);
        }
        // The page title is the only error signal here: a title of exactly "Service Unavailable"
        // shows the TipLayout's empty state, any other title shows the content. web_tip is checked
        // because unbinding can set it to null.
        webView.setAnInterface(new ProgressInterface() {
            @Override
            public void onCallWebviewTitle(String title) {
                if (web_tip != null) {
                    if (title.equals("Service Unavailable")) {
                        web_tip.showEmpty();
                    } else {
                        web_tip.showContent();
                    }
                }

            }
        });
        webView.loadUrl(url);
        // Every navigation passes through here and returns true, so the WebView never follows a
        // link on its own. Links containing ".pdf" go to whatever app handles ACTION_VIEW for that
        // Uri, and a failure to start one is only logged; one login address is replaced by
        // ThridHawkey.LOGISTICS_URL_KEY followed by user_key; any other url is loaded into the
        // same view.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtil.e("url=====" + url);
                if (url.contains(".pdf")) {
                    try {
                        Intent intent = new Intent();
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);

                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                    return true;
                } else if (url.contains("http://auth.campus.example/zhxycas/login?service=")) {
                    view.loadUrl(ThridHawkey.LOGISTICS_URL_KEY + user_key);
                    return true;
                } else {
                    view.loadUrl(url);
                }
                return true;
            }
        });
    }

    /**
     * The back key steps back in the WebView history and consumes the event; on the first page it
     * calls finish and still passes the key on to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack();//返回上个页面
                return true;
            } else {
                finish();//退出webView
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Completes a file pick started by the ProgressWebView. It returns early when neither upload
     * callback is pending, as for a result from some other request.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(Tag, "requestCode=" + requestCode);
        ValueCallback valueCallback = webView.getmUploadMessage();
        ValueCallback callbackAboveL = webView.getmUploadCallbackAboveL();
        if (valueCallback == null && callbackAboveL == null) return;

        // A cancelled or failed pick answers each pending callback with null, so the page's file
        // input is released and can be opened again.
        if (resultCode != RESULT_OK) {
            if (valueCallback != null) {
                valueCallback.onReceiveValue(null);
            }

            if (callbackAboveL != null) {
                callbackAboveL.onReceiveValue(null);
            }
        }

        if (resultCode == RESULT_OK) {
            // A camera result is passed on with no Uri, while an album result needs the picked Uri
            // from data.
            if (requestCode == ProgressWebView.REQUEST_CAMERA) {
                webView.onActivityCallBack(true, null);
            } else if (requestCode == ProgressWebView.REQUEST_ALBUM) {
                Uri uri = data != null ? data.getData() : null;
                Log.d(Tag, "uri=" + uri);
                if (uri != null) {
                    webView.onActivityCallBack(false, uri);
                } else {
                    // An album result without a Uri shows a toast and answers both callbacks with
                    // null, just as a cancel does.
                    ToastUtil.showShortToast(activity, "获取数据为空");
                    if (valueCallback != null) {
                        valueCallback.onReceiveValue(null);
                    }
                    if (callbackAboveL != null) {
                        callbackAboveL.onReceiveValue(null);
                    }
                }
            }
        }
    }

    /**
     * WebStorage.deleteAllData and the CookieManager calls act on state shared by all WebViews in
     * the app, so they also clear data used by other web screens.
     */
    @SuppressLint("NewApi")
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.clearCache(true);
            webView.clearFormData();
            webView.clearMatches();
            webView.clearHistory();
            webView.clearSslPreferences();
            webView.clearView();
            WebStorage.getInstance().deleteAllData();
            webView.destroy();
        }

        // createInstance must come before CookieSyncManager.getInstance on older versions; from
        // Lollipop flush writes the removal to storage, and before it sync does.
        CookieSyncManager.createInstance(activity);
        CookieManager cookieManager = CookieManager.getInstance();
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.removeSessionCookies(null);
            cookieManager.removeAllCookie();
            cookieManager.flush();
        } else {
            cookieManager.removeSessionCookie();
            cookieManager.removeAllCookie();
            CookieSyncManager.getInstance().sync();
        }

    }
}

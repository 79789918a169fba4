/*
 * Opens a page in a WebView after first fetching a session cookie over OkHttp. initActivity
 * enables JavaScript and calls okGetData, which requests ThridHawkey.MEET_URL_KEY plus user_key
 * and keeps the name=value part of the first Set-Cookie header in strCookies. Then, through
 * mHandler, it writes that cookie for the login address, loads that address and installs a
 * WebViewClient. The client rewrites the cookie before every resource request and refreshes
 * strCookies when a page finishes; onDestroy removes all cookies and the history.
 */
package com.ixtetro.absf.activity.home;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.dream.life.library.utlis.LogUtil;
import com.ixtetro.absf.R;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.bean.WebHeader;
import com.ixtetro.absf.contance.ThridHawkey;
import com.ixtetro.absf.widget.HeaderView;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HomeWebAty extends BaseActivity {
    String TAG = "HomeWebAty";
    @BindView(R.id.webView)
    WebView mWebView;
    /**
     * Written from the OkHttp callback thread and from the WebView callbacks, and read by
     * synCookies whenever it runs.
     */
    private String strCookies;
    @BindView(R.id.headerview)
    HeaderView headerview;
    private String url = "";
    private WebHeader header = null;
    Map<String, String> map = new HashMap<>();
    SharedPreferences sp = null;

    @Override
    public void onGetBundle(Bundle bundle) {
        super.onGetBundle(bundle);
        url = bundle.getString("url", "");
        // getParcelable returns null when "head_key" is absent.
        header = bundle.getParcelable("head_key");
    }

    @Override
    public int getLayoutId() {
        return R.layout.ab_webview_all_view;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        if (headerview != null) {
            xiaomiNotch(headerview);
        }
        map.put("cfrom", "thirdApplication");
        WebSettings msetting = mWebView.getSettings();
        msetting.setJavaScriptEnabled(true);
        msetting.setJavaScriptCanOpenWindowsAutomatically(true);//允许打开子窗口
        // The page is loaded only once okGetData's request succeeds; onFailure takes no action, so
        // a failed request leaves the WebView without a page.
        okGetData();
    }

    private void okGetData() {
        LogUtil.e("---------url------------" + ThridHawkey.MEET_URL_KEY);
        Request request = new Request.Builder().
                url(ThridHawkey.MEET_URL_KEY + user_key)
                .addHeader("cfrom", "thirdApplication")
                .build();
        OkHttpClient okHttpClient = new OkHttpClient();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Headers headers = response.headers();
                // The headers are taken before the response is closed; the body is never read.
                response.close();
                List<String> cookies = headers.values("Set-Cookie");
                // Keeps only the text before the first semicolon of the first Set-Cookie value,
                // e.g. "SID=abc; Path=/; HttpOnly" becomes "SID=abc". With no Set-Cookie header
                // the value is empty, and with no semicolon the whole value is kept.
                String session = cookies.isEmpty() ? "" : cookies.get(0);
                int semi = session.indexOf(";");
                String sessionId = semi < 0 ? session : session.substring(0, semi);
                Log.i("tag", "headers: " + headers.size());
                Log.i("tag", "sessionId received");
                strCookies = sessionId;
                // onResponse runs on an OkHttp thread, so the cookie and WebView work is posted to
                // mHandler; mWebView is checked because unbinding can set it to null before the
                // post runs.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The cookie is written before loadUrl so that the first request to the
                        // login address carries it.
                        synCookies(activity, ThridHawkey.LOGIN_URL_KEY + user_key);
                        if (mWebView != null) {
                            mWebView.loadUrl(ThridHawkey.LOGIN_URL_KEY + user_key);
                            mWebView.setWebViewClient(new WebViewClient() {
                                @Override
                                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                    LogUtil.e("-----跳转url-----"+url);
                                    //使用WebView加载显示url
                                    mWebView.loadUrl(url);
                                    //返回true
                                    return true;
                                }

                                // Both overloads only rewrite the cookie and then defer to the
                                // default, so no request is answered from here; they run for every
                                // resource, not only the login page. After a page finishes,
                                // strCookies holds that page's full cookie string, and these calls
                                // then set it under the login address.
                                @Nullable
                                @Override
                                public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                                    synCookies(activity, ThridHawkey.LOGIN_URL_KEY + user_key);
                                    return super.shouldInterceptRequest(view, url);
                                }

                                @Nullable
                                @Override
                                public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                                    synCookies(activity, ThridHawkey.LOGIN_URL_KEY + user_key);
                                    return super.shouldInterceptRequest(view, request);
                                }

                                // getCookie returns every cookie for url as one string such as
                                // "a=1; b=2", or null if there are none; that value replaces the
                                // session cookie for later synCookies calls.
                                @Override
                                public void onPageFinished(WebView view, String url) {
                                    CookieManager cookieManager = CookieManager.getInstance();
                                    strCookies = cookieManager.getCookie(url);
                                    Log.e("webcookie", "Cookies updated");
                                    super.onPageFinished(view, url);
                                }
                            });
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        removeAllCookie();
    }

    /**
     * Clears every cookie and then sets strCookies under url, so cookies that pages set for other
     * hosts are lost each time this runs. Before Lollipop the CookieSyncManager has to be created
     * first, and sync writes the change.
     */
    public void synCookies(Context context, String url) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.createInstance(context);
        }
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeSessionCookie();
        cookieManager.removeAllCookie();
        cookieManager.setCookie(url, strCookies);
        CookieSyncManager.getInstance().sync();
    }

    /**
     * Acts only while mWebView is still bound; it drops the cookies shared by all of the app's
     * WebViews and clears this view's history.
     */
    private void removeAllCookie() {
        if (mWebView != null) {
            CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(mWebView.getContext());
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            cookieManager.removeSessionCookie();
            cookieManager.removeAllCookie();
            cookieSyncManager.sync();
            mWebView.clearHistory();
        }
    }

}

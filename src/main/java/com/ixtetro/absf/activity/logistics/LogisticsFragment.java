/*
 * Shows a progress web view that loads a URL passed in the fragment's arguments. onGetBundle
 * stores the URL. initFragment sets zoom, storage and cache options, wires a title callback that
 * switches the tip layout between its empty and content states, and loads the page. It also
 * installs a client that swaps one login page for a keyed logistics URL. The home button steps
 * back through page history and finishes the activity at the root or on two listed pages. The
 * activity passes picture and camera results in through the public set methods.
 */
package com.ixtetro.absf.activity.logistics;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.BindView;

import com.dream.life.library.utlis.LogUtil;
import com.dream.life.library.utlis.NetworkUtils;
import com.dream.life.library.utlis.ToastUtil;
import com.dream.life.library.widget.TipLayout;
import com.ixtetro.absf.R;
import com.ixtetro.absf.base.BaseFragment;
import com.ixtetro.absf.contance.ThridHawkey;
import com.ixtetro.absf.widget.web.ProgressInterface;
import com.ixtetro.absf.widget.web.ProgressWebView;

public class LogisticsFragment extends BaseFragment {
    public static final String Tag = "LogisticsFragment";
    @BindView(R.id.webview)
    ProgressWebView mWebView;

    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.web_tip)
    TipLayout web_tip;

    @BindView(R.id.activity_main)
    View activity_main;


    @BindView(R.id.tab_home)
    ImageView tab_home;
    String url = "";


    @Override
    public int getLayoutResId() {
        return R.layout.all_other_webview;
    }

    @Override
    public void initListener() {
        super.initListener();
        /**
         * 首页监听
         */
        tab_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //如果历史记录里确实还有页面
                if (mWebView.canGoBack()) {
                    // On these two pages the button leaves the screen even if history remains,
                    // instead of going back further.
                    if (mWebView.getUrl().contains("mainform/mainform.html?") || mWebView.getUrl().contains("apps/v5/portal/todo/html/todo-list.html?")) {
                        mWebView.clearHistory();
                        activity.finish();
                    } else {
                        mWebView.goBack();
                    }
                } else {
                    mWebView.clearHistory();
                    activity.finish();
                }
            }
        });
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        super.onGetBundle(bundle);
        // If the arguments have no "url" key, the URL stays an empty string.
        url = bundle.getString("url", "");
    }

    @Override
    public void initFragment(Bundle savedInstanceState) {


        if (activity_main != null) {
            xiaomiNotch(activity_main);
        }
        //打印要加载的url地址
        LogUtil.e("url" + url);

        // The normal back image is hidden, and the home button takes on the back icon and the back
        // behaviour set in initListener.
        img_back.setVisibility(View.GONE);
        tab_home.setImageResource(R.mipmap.web_back);


        WebSettings webSettings = mWebView.getSettings();
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
            webSettings.setDisplayZoomControls(false);//取消WebView中滚动或缩放时进行的显示。
        }
        webSettings.setAllowFileAccess(true);

        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDatabaseEnabled(true);
        // Web databases and the app cache go to private app directories named "database" and
        // "cache".
        String cacheDirPath = activity.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        webSettings.setDatabasePath(cacheDirPath);
        webSettings.setAppCacheEnabled(true);
        webSettings.setAppCacheMaxSize(1024 * 1024 * 8);
        String appCacheDir = activity.getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath();
        webSettings.setAppCachePath(appCacheDir);
        // This mode is replaced by the network check below: with a network the view uses
        // LOAD_DEFAULT, and without one it uses the cache first so stored pages can still show
        // offline.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        //判断有网无网状态
        if (NetworkUtils.isNetWorkAvailable(activity)) {
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        // Images load automatically only on KitKat and newer; on older versions they are not
        // loaded automatically.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSettings.setLoadsImagesAutomatically(true);
        } else {
            webSettings.setLoadsImagesAutomatically(false);
        }

        mWebView.setAnInterface(new ProgressInterface() {
            @Override
            public void onCallWebviewTitle(String title) {
                /**
                 * 如果网页加载报错
                 */
                if (web_tip != null) {
                    // Only the exact title "Service Unavailable" shows the empty state; any other
                    // title shows the content.
                    if (title.equals("Service Unavailable")) {
                        web_tip.showEmpty();
                    } else {
                        web_tip.showContent();
                    }
                }
            }
        });


        mWebView.loadUrl(url);
        mWebView.setWebViewClient(new WebViewClient(){

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtil.e("url===ddd=="+url);
                        LogUtil.e("url=====" + url);
                        // A navigation to the campus login page is replaced by the logistics key
                        // URL with user_key appended, and returning true stops the original load;
                        // any other URL takes the default handling.
                        if (url.contains("http://login.campus.example/zhxycas/login?service=")) {
                            view.loadUrl(ThridHawkey.LOGISTICS_URL_KEY + user_key);
                            return true;
                        } else {
                            return super.shouldOverrideUrlLoading(view, url);
                        }
            }
        });

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears cache, form data, find matches, history, SSL choices and the current view only
        // while the web view field is still set.
        if (null != mWebView) {
            mWebView.clearCache(true);
            mWebView.clearFormData();
            mWebView.clearMatches();
            mWebView.clearHistory();
            mWebView.clearSslPreferences();
            mWebView.clearView();
        }
    }

    /**
     * A camera result is passed on as true with a null URI.
     */
    public void setCarmerData() {
        if (mWebView != null) {
            mWebView.onActivityCallBack(true, null);
        }
    }


    public void setCancelDtata() {
        if (mWebView != null) {
            mWebView.onCancleData();
        }
    }

    /**
     * A null intent is ignored; an intent without a data URI shows a short toast instead of
     * passing anything on.
     */
    public void setPicData(Intent data) {
        if (data != null) {
            Uri uri = data.getData();
            Log.d(Tag, "uri=" + uri);
            if (uri != null) {
                mWebView.onActivityCallBack(false, uri);
            } else {
                ToastUtil.showShortToast(activity, "获取数据为空");
            }
        }
    }

}

package com.ixtetro.absf.activity.logistics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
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

/**
 * OA tab (teachers): the OA web system, OA_BASE_URL + userkey (or the "url" argument when one is
 * given), in a ProgressWebView. Mirrors LogisticsFragment, the students' tab. MainActivity forwards
 * the file chooser results (request 12 camera, 13 picture) to onActivityResult.
 */
public class LogisticsOAFragment extends BaseFragment {
    public static final String Tag = "LogisticsOAFragment";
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
        tab_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    mWebView.clearHistory();
                    mWebView.loadUrl(url);
                }
            }
        });
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        super.onGetBundle(bundle);
        url = bundle.getString("url", "");
    }

    @Override
    public void initFragment(Bundle savedInstanceState) {
        if (url == null || url.length() == 0) {
            url = ThridHawkey.OA_BASE_URL + user_key;
        }
        if (activity_main != null) {
            xiaomiNotch(activity_main);
        }
        LogUtil.e("url" + url);

        img_back.setVisibility(View.GONE);
        tab_home.setImageResource(R.mipmap.web_back);

        WebSettings webSettings = mWebView.getSettings();
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
            webSettings.setDisplayZoomControls(false);
        }
        webSettings.setAllowFileAccess(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDatabaseEnabled(true);
        String cacheDirPath = activity.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        webSettings.setDatabasePath(cacheDirPath);
        //判断有网无网状态
        if (NetworkUtils.isNetWorkAvailable(activity)) {
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        webSettings.setLoadsImagesAutomatically(true);

        mWebView.setAnInterface(new ProgressInterface() {
            @Override
            public void onCallWebviewTitle(String title) {
                if (web_tip != null) {
                    if ("Service Unavailable".equals(title)) {
                        web_tip.showEmpty();
                    } else {
                        web_tip.showContent();
                    }
                }
            }
        });

        mWebView.loadUrl(url);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtil.e("url=====" + url);
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mWebView == null) {
            return;
        }
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 12) {
                mWebView.onActivityCallBack(true, null);
            } else if (requestCode == 13 && data != null) {
                Uri uri = data.getData();
                if (uri != null) {
                    mWebView.onActivityCallBack(false, uri);
                } else {
                    ToastUtil.showShortToast(activity, "获取数据为空");
                }
            }
        } else {
            mWebView.onCancleData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != mWebView) {
            mWebView.clearHistory();
        }
    }
}

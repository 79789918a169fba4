/*
 * Shows a single notice in a WebView. The MsgBean received under "type_key" supplies the header
 * title, plus the appType and noticeId that getNoticePost sends with user_key to MineApi. On
 * success the JSON "content" string has every "href=" removed, its img tags are set to full width
 * with Jsoup, and the result is loaded after a fixed head that holds padding styles and a script
 * block. getNoticePost reads msgBean, which only onGetBundle assigns, so the bundle must already
 * have been handled before initActivity runs.
 */
package com.ixtetro.absf.activity.home.web;

import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dream.life.library.http.CallBack;
import com.dream.life.library.http.Http;
import com.dream.life.library.utlis.LogUtil;
import com.ixtetro.absf.R;
import com.ixtetro.absf.api.MineApi;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.widget.HeaderView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class SurveyLogisticWebAty extends BaseActivity {

    @BindView(R.id.headerview)
    HeaderView headerview;
    @BindView(R.id.webView)
    WebView mWebView;
    private String title;
    MsgBean msgBean = null;
    private String detalis;
    @Override
    public void onGetBundle(Bundle bundle) {
        super.onGetBundle(bundle);
        // The bean is rebuilt through MsgBean.CREATOR, and its title is read straight away, so the
        // bundle must contain "type_key".
        msgBean = bundle.getParcelable("type_key");
        title = msgBean.getTitle();
    }
    @Override
    public void initActivity(Bundle savedInstanceState) {
        // Any exception while setting up the header or settings is swallowed, and the notice is
        // still requested afterwards.
        try {
            if (headerview != null) {
                xiaomiNotch(headerview);
                // Titles over 16 characters are cut to their first 16 and shown with "..."
                // appended, so a 20-character title shows 16 characters plus "...". Shorter, empty
                // or null titles are set unchanged.
                if (!TextUtils.isEmpty(title) && title.length() > 16) {
                    headerview.getMidText().setMaxEms(16);
                    title = title.substring(0, 16);
                    headerview.setText(title + "...");
                } else {
                    headerview.setText(title);
                }
            }
            WebSettings webSettings = mWebView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        } catch (Exception e) {

        }
        getNoticePost();
    }

    /**
     * Removes each script element, tags and body, ignoring case. The lazy match pairs every
     * opening tag with the nearest closing one, so "a<script>x</script>b<script>y</script>"
     * becomes "ab". Any exception, such as from a null input, returns an empty string.
     */
    public static String deleteHtml(String msg) {
        try {
            String regEx_script = "<script[^>]*?>[\\s\\S]*?<\\/script>";
            Pattern p_script = Pattern.compile(regEx_script, Pattern.CASE_INSENSITIVE);
            Matcher m_script = p_script.matcher(msg);
            msg = m_script.replaceAll(""); //过滤script标签
            return msg;
        } catch (Exception e) {
            return "";
        }
    }

    private void initHtmlData() {
        // Every img element gets width 100% and height auto so that images scale to the page
        // width.
        Document doc = Jsoup.parse(detalis);
        Elements elements = doc.getElementsByTag("img");
        for(Element element: elements){
            element.attr("width","100%").attr("height","auto");
        }
        // The page starts with a head that pads the body 20px top and bottom and 10px at the
        // sides, and the whole re-serialized Jsoup document is appended after it. The base URL is
        // null.
        mWebView.loadDataWithBaseURL(null,
                "<html><head><style type=\"text/css\">body{  padding-bottom: 20px;\n" +
                        "        padding-top: 20px;\n" +
                        "        padding-left: 10px;\n" +
                        "        padding-right: 10px;" +
                        "}" +
                        "        </style> <script type=\"text/javascript\" charset=\"utf-8\"> function loadComplete(){\n" +
                        "\n" +
                        "          //instead of document.read()\n" +
                        "\n" +
                        "       }\n" +
                        "\n" +
                        "        function loadscript()\n" +
                        "\n" +
                        "        {\n" +
                        "\n" +
                        "LazyLoad.loadOnce([\n" +
                        "\n" +
                        " '/css/j/jquery-1.6.2.min.js',\n" +
                        "\n" +
                        " '/css/j/flow/jquery.flow.1.1.min.js',  \n" +
                        "\n" +
                        " '/css/j/min.js?v=2011100852'\n" +
                        "\n" +
                        "], loadComplete);\n" +
                        "\n" +
                        "        }\n" +
                        "\n" +
                        "        setTimeout(loadscript,10);\n" +
                        "\n" +
                        "        </script></head>" + doc.toString(), "text/html", "utf-8", null);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setUseWideViewPort(false);
        mWebView.getSettings().setLoadWithOverviewMode(false);
        WebSettings settings = mWebView.getSettings();
        // These later calls turn wide viewport and overview mode back on after they were set false
        // above, and they also enable zoom with the built-in controls.
        mWebView.getSettings().setSupportZoom(true);
        settings.setBuiltInZoomControls(true); // 设置显示缩放按钮
        settings.setUseWideViewPort(true); // 设置此属性，可任意比例缩放。
        settings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        settings.setDefaultTextEncodingName("utf-8");//设置编码格式
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        mWebView.requestFocus();
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
                view.loadUrl(url);
                LogUtil.e("url=====" + url);
                return super.shouldOverrideUrlLoading(view, url);

            }
        });
        // This is the client that stays in effect. Returning true stops the WebView from following
        // tapped links, which are only logged, and any SSL error cancels that load.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtil.e("---url-"+url);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                           SslError error) {
                Log.e("tagPay", "error=====" + error.toString());
                handler.cancel();
            }
        });
    }
    private void getNoticePost() {
        setVisiable(true);
        Http.http.createApi(MineApi.class)
                .getNoticePost(user_key,msgBean.getAppType(),msgBean.getNoticeId())
                .compose(bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(newSubscriber(new CallBack() {
                    @Override
                    public void success(String T) {
                        setVisiable(false);
                        if (!TextUtils.isEmpty(T)) {
                            try {
                                JSONObject jsonObject = JSON.parseObject(T);
                                // Only a response that has a "content" key is rendered; otherwise
                                // the page stays blank.
                                if(jsonObject.containsKey("content")){
                                    detalis=jsonObject.getString("content");
                                    LogUtil.e("detalis",detalis);
                                    // A plain text replacement, so an anchor such as <a href="x">
                                    // becomes <a "x"> and no longer has a link target.
                                    detalis=detalis.replaceAll("href=","");
                                    initHtmlData();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void fail(Object msg) {
                        setVisiable(false);
                        // Only a non-empty failure message is shown to the user.
                        if (!TextUtils.isEmpty(msg.toString())) {
                            activity.showMessage(msg);
                        }
                    }
                }));
    }
    @Override
    public int getLayoutId() {
        return R.layout.ab_webview_all_view;
    }
}

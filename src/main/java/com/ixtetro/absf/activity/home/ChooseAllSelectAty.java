/*
 * Shows the student's selected courses in a vertical list, loaded in two steps over OkHttp. Once
 * the views are set up, sendIntent builds a signed query string. A first GET to the key URL is
 * made only to collect session cookies into the shared cookieStore. Whether that request succeeds
 * or fails, a second GET to the select URL carries the same query string and those cookies. Its
 * JSON is parsed into mData, the list the adapter reads, and the tip layout switches between
 * content, empty and network-error states, with OkHttp callback work handed to mHandler before it
 * touches views.
 */
package com.ixtetro.absf.activity.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.dream.life.library.base_recyclerview.MCommonAdapter;
import com.dream.life.library.base_recyclerview.base.ViewHolder;
import com.dream.life.library.http.RxExceptionUtil;
import com.dream.life.library.utlis.LogUtil;
import com.dream.life.library.utlis.NetworkUtils;
import com.dream.life.library.utlis.ToastUtil;
import com.dream.life.library.widget.TipLayout;
import com.ixtetro.absf.R;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.bean.SelectCurse;
import com.ixtetro.absf.contance.ThridHawkey;
import com.ixtetro.absf.utlis.MD5Util;
import com.ixtetro.absf.widget.HeaderView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 已选课程
 */
public class ChooseAllSelectAty extends BaseActivity {


    @BindView(R.id.head_view)
    HeaderView headerView;
    @BindView(R.id.choose_recycle)
    RecyclerView choose_recycle;
    @BindView(R.id.tipLayout)
    TipLayout mTipLayourt;
    /**
     * The adapter reads mData directly, so appending to mData and then calling
     * notifyDataSetChanged is how new rows appear.
     */
    MCommonAdapter<SelectCurse.DataBean> commonAdapter = null;
    /**
     * Backing list shared with commonAdapter. It is only appended to, in setJsonData, and never
     * cleared here, so a second successful load adds its rows after those of the first.
     */
    List<SelectCurse.DataBean> mData = new ArrayList<>();
    /**
     * Holds the sign from the latest sendIntent as MD5Util returned it; requests use its
     * upper-cased form.
     */
    String sign = "";
    /**
     * Cookie storage shared by both OkHttp clients built here, so the session set by the first
     * request is sent with the second. Lookups use the host name string, so cookies carry over
     * only when both URLs have the same host.
     */
    private final HashMap cookieStore = new HashMap();
    SelectCurse selectBean = null;

    @Override
    public int getLayoutId() {
        return R.layout.ab_student_choose_selector_view;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {

        if (headerView != null) {
            xiaomiNotch(headerView);
            headerView.setText("已选选课");
        }
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        choose_recycle.setLayoutManager(manager);
        // Binds nine string fields of each DataBean to the row's text views, passing the getter
        // results to holder.setText unchanged.
        commonAdapter = new MCommonAdapter<SelectCurse.DataBean>(activity, R.layout
                .item_ab_student_all_selector_ll, mData) {
            @Override
            protected void convert(ViewHolder holder, SelectCurse.DataBean item, int position) {

                holder.setText(R.id.tv_name,item.getKcmc());
                holder.setText(R.id.tv_bian,item.getKcrwdm());
                holder.setText(R.id.tv_xnxqmc1,item.getXnxqmc1());
                holder.setText(R.id.tv_ke,item.getJhkczmc());
                holder.setText(R.id.tv_xf,item.getJhfxmc());
                holder.setText(R.id.tv_xuefen,item.getXf());
                holder.setText(R.id.tv_jiao,item.getJxbmc());
                holder.setText(R.id.tv_kechang,item.getKcdlmc());
                holder.setText(R.id.tv_luname,item.getLcjteaxm());

            }
        };
        choose_recycle.setAdapter(commonAdapter);
        if (mTipLayourt != null) {
            // Retry from the error view checks the network again first, so with no connection it
            // stays on the error screen instead of starting a request.
            mTipLayourt.setOnNetWorkError(new TipLayout.OnNetWorkError() {
                @Override
                public void onErrorWork() {
                    if (!NetworkUtils.isNetWorkAvailable(activity)) {
                        mTipLayourt.showNetError();
                    } else {
                        sendIntent();
                    }
                }
            });
        }
        // The first load starts here; without a network the error view is shown and nothing is
        // requested until the retry callback fires.
        if (!NetworkUtils.isNetWorkAvailable(activity)) {
            mTipLayourt.showNetError();
        } else {
            sendIntent();
        }

    }

    /**
     * 获取Key 接口
     */
    private void sendIntent() {
        // The sign is computed over userkey, webid and websecret, but only userkey, webid and the
        // upper-cased sign go into the query string; websecret is not part of it.
        HashMap<String, String> maps = new HashMap<>();
        maps.put("userkey", user_key);
        maps.put("webid", "YOUR_WEB_ID");
        maps.put("websecret", "YOUR_WEB_SECRET");
        sign = MD5Util.createSign(maps);
        maps.put("sign", sign.toUpperCase());
        // The query string has no leading separator: getTypeData appends it straight onto the
        // select URL, so that URL must already end where parameters begin.
        StringBuffer sb = new StringBuffer();
        sb.append("userkey=" + user_key)
                .append("&webid=YOUR_WEB_ID")
                .append("&sign=" + sign.toUpperCase());
        // The query string is only passed along here; the key URL itself is requested without it.
        getHeaderSendData(ThridHawkey.SCHOOL_MAIN_GET_KEY, sb.toString());

    }

    /**
     * 先请求主页以取得会话 Cookie，无论成败都继续查询已选课程
     */
    private void getHeaderSendData(String thridUrl, String buffer) {
        // The first request goes to thridUrl with no parameters; its only effect used later is the
        // cookies it leaves in cookieStore.
        Request request = new Request.Builder()
                .url(thridUrl)
                .addHeader("JSESSIONID", "/")
                .build();
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .cookieJar(new CookieJar() {
                    @Override
                    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                        cookieStore.put(url.host(), cookies);
                        cookieStore.put(HttpUrl.parse(thridUrl), cookies);
                    }

                    @Override
                    public List<Cookie> loadForRequest(HttpUrl url) {
                        List<Cookie> cookies = (List) cookieStore.get(url.host());
                        return cookies != null ? cookies : new ArrayList<>();
                    }
                })
                .build();
        // Both outcomes lead to the same next step, so a failed cookie request still lets the
        // select request run, just without session cookies.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        getTypeData(ThridHawkey.SCHOOL_SELECT_KEY, buffer);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is never read; closing the response releases the connection, and OkHttp
                // has already passed the response cookies to the cookie jar before this callback.
                response.close();
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        getTypeData(ThridHawkey.SCHOOL_SELECT_KEY, buffer);
                    }
                });
            }
        });
    }

    /**
     * 抓取
     */
    public void getTypeData(final String url, final String param) {

        // The loading state turned on here is turned off in both the failure and success callbacks
        // below.
        setVisiable(true);
        // A new client is built for each call, but it reads and writes the same cookieStore, so
        // cookies saved during getHeaderSendData are sent here. It waits up to 10 s to connect and
        // 20 s to read.
        final OkHttpClient okHttpClient = new OkHttpClient
                .Builder()
                .cookieJar(new CookieJar() {
                    @Override
                    public void saveFromResponse(HttpUrl url1, List<Cookie> cookies) {
                        cookieStore.put(url1.host(), cookies);
                        cookieStore.put(HttpUrl.parse(url), cookies);
                    }

                    @Override
                    public List<Cookie> loadForRequest(HttpUrl url) {
                        List<Cookie> cookies = (List) cookieStore.get(url.host());
                        return cookies != null ? cookies : new ArrayList<Cookie>();
                    }
                })
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        LogUtil.e("---get---" + url);
        // param is concatenated onto url with no separator added.
        final Request request = new Request.Builder()
                .addHeader("JSESSIONID", "/")
                .url(url + param)
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        setVisiable(false);
                        String message = RxExceptionUtil.exceptionHandler(e);
                        ToastUtil.showShortToast(activity, message);
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // body().string() blocks and can be read only once, so it runs here on OkHttp's
                // thread and only the text is handed to mHandler. Any HTTP status reaches this
                // path and is parsed the same way.
                final String string = response.body().string();
                LogUtil.e("-------string-------" + string);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        setVisiable(false);
                        // A parse error is printed and swallowed. Rows added before the bad
                        // element stay in mData, and the adapter and tip layout are still
                        // refreshed below.
                        try {
                            setJsonData(string);
                        } catch (Exception ep) {
                            ep.printStackTrace();
                        }
                        if (commonAdapter != null) {

                            commonAdapter.notifyDataSetChanged();

                        }
                        if (mTipLayourt==null){
                            return;
                        }
                        // The empty view shows only when the adapter holds no rows after this
                        // load. A non-1 code, or a parse failure with no earlier rows, also ends
                        // here.
                        if (commonAdapter != null && commonAdapter.getCount() == 0) {
                            mTipLayourt.showEmpty();
                        } else {
                            mTipLayourt.showContent();
                        }
                    }
                });
            }
        });
    }

    /**
     * Expects a JSON object with an integer code. Code 1 with a non-empty obj array adds one
     * DataBean per element, copying each of the nine keys only when present. Any other code shows
     * msg as a toast when msg is present. Null or empty text does nothing, and text that is not a
     * JSON object throws JSONException to the caller.
     */
    private void setJsonData(String json) throws JSONException {
        if (!TextUtils.isEmpty(json)) {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.has("code")) {
                int code = jsonObject.optInt("code");
                if (code == 1) {
                    if (jsonObject.has("obj")) {
                        JSONArray obj = jsonObject.optJSONArray("obj");
                        if (obj != null && obj.length() > 0) {
                            for (int i = 0; i < obj.length(); i++) {
                              // optJSONObject returns null for an element that is not an object;
                              // the has call below then throws, ending the loop with the earlier
                              // rows already added.
                              JSONObject  jsonObject1=obj.optJSONObject(i);
                              SelectCurse.DataBean dataBean=new SelectCurse.DataBean();
                                if (jsonObject1.has("kcmc")){
                                    dataBean.setKcmc(jsonObject1.optString("kcmc"));
                                }
                                if (jsonObject1.has("kcrwdm")){
                                    dataBean.setKcrwdm(jsonObject1.optString("kcrwdm"));
                                }
                                if (jsonObject1.has("xnxqmc1")){
                                    dataBean.setXnxqmc1(jsonObject1.optString("xnxqmc1"));
                                }
                                if (jsonObject1.has("jhkczmc")){
                                    dataBean.setJhkczmc(jsonObject1.optString("jhkczmc"));
                                }
                                if (jsonObject1.has("jhfxmc")){
                                    dataBean.setJhfxmc(jsonObject1.optString("jhfxmc"));
                                }
                                if (jsonObject1.has("xf")){
                                    dataBean.setXf(jsonObject1.optString("xf"));
                                }
                                if (jsonObject1.has("jxbmc")){
                                    dataBean.setJxbmc(jsonObject1.optString("jxbmc"));
                                }
                                if (jsonObject1.has("kcdlmc")){
                                    dataBean.setKcdlmc(jsonObject1.optString("kcdlmc"));
                                }
                                if (jsonObject1.has("lcjteaxm")){
                                    dataBean.setLcjteaxm(jsonObject1.optString("lcjteaxm"));
                                }
                                // Added straight to the adapter's list; the caller notifies the
                                // adapter afterwards.
                                mData.add(dataBean);
                            }

                        }
                    }

                } else {
                    if (jsonObject.has("msg")) {
                        ToastUtil.showShortToast(activity, jsonObject.optString("msg"));
                    }
                }
            }
        }
    }
}

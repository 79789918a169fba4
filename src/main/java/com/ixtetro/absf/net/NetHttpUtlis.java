package com.ixtetro.absf.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dream.life.library.utlis.LogUtil;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 第三方系统请求工具 (异步)
 * <p>
 * One shared OkHttpClient. Every request runs on OkHttp's threads and the listener is called on
 * the main thread: onSuccess with the body text of a 2xx response, onFile with a message for a
 * network error or any other status.
 * <ul>
 * <li>{@link #getTypeData(String, Map, OnEvnentListener)}: POST, the map as a form
 * (application/x-www-form-urlencoded; appId/secretKey/sign... are form fields);</li>
 * <li>{@link #onGetData(String, OnEvnentListener)}: GET of the URL as given;</li>
 * <li>{@link #onGetVVData(String, String, OnEvnentListener)}: GET with a ready query string
 * ("a=1&amp;b=2") appended to the URL;</li>
 * <li>{@link #getPostData(RequestBody, String, OnEvnentListener)}: POST of the given body (JSON).</li>
 * </ul>
 */
public class NetHttpUtlis {

    private static final String TAG = "NetHttpUtlis";

    private static volatile NetHttpUtlis instance;

    private final OkHttpClient client;
    private final Handler mainHandler;
    private Context context;

    private NetHttpUtlis(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
        this.client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * 单例; the context is only kept as its application context.
     */
    public static NetHttpUtlis getInstance(Context context) {
        if (instance == null) {
            synchronized (NetHttpUtlis.class) {
                if (instance == null) {
                    instance = new NetHttpUtlis(context);
                }
            }
        }
        if (instance.context == null && context != null) {
            instance.context = context.getApplicationContext();
        }
        return instance;
    }

    public OkHttpClient getClient() {
        return client;
    }

    /**
     * 表单 POST
     *
     * @param url    地址
     * @param params 表单参数, null 值按 "" 发送
     */
    public void getTypeData(String url, Map<String, ?> params, final OnEvnentListener<?> listener) {
        FormBody.Builder builder = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                if (entry.getKey() == null) {
                    continue;
                }
                Object value = entry.getValue();
                builder.add(entry.getKey(), value == null ? "" : String.valueOf(value));
            }
        }
        Request request;
        try {
            request = new Request.Builder().url(url).post(builder.build()).build();
        } catch (Exception e) {
            deliverFail(listener, "请求地址错误");
            return;
        }
        execute(request, listener);
    }

    /**
     * GET 请求
     */
    public void onGetData(String url, final OnEvnentListener<?> listener) {
        Request request;
        try {
            request = new Request.Builder().url(url).get().build();
        } catch (Exception e) {
            deliverFail(listener, "请求地址错误");
            return;
        }
        execute(request, listener);
    }

    /**
     * GET 请求, 参数为拼好的查询串 (不带 "?")
     */
    public void onGetVVData(String url, String query, final OnEvnentListener<?> listener) {
        onGetData(appendQuery(url, query), listener);
    }

    /**
     * POST 请求体 (一般为 application/json)
     */
    public void getPostData(RequestBody body, String url, final OnEvnentListener<?> listener) {
        Request request;
        try {
            if (body == null) {
                body = RequestBody.create(null, new byte[0]);
            }
            request = new Request.Builder().url(url).post(body).build();
        } catch (Exception e) {
            deliverFail(listener, "请求地址错误");
            return;
        }
        execute(request, listener);
    }

    /**
     * 拼接查询串: "?" or "&amp;" is put between the URL and the query as needed.
     */
    public static String appendQuery(String url, String query) {
        if (url == null) {
            url = "";
        }
        if (TextUtils.isEmpty(query)) {
            return url;
        }
        String q = query;
        while (q.startsWith("?") || q.startsWith("&")) {
            q = q.substring(1);
        }
        if (url.endsWith("?") || url.endsWith("&")) {
            return url + q;
        }
        return url + (url.contains("?") ? "&" : "?") + q;
    }

    private void execute(Request request, final OnEvnentListener<?> listener) {
        LogUtil.e(TAG, request.method() + " " + request.url());
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverFail(listener, errorMessage(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                String body = "";
                try {
                    if (response.body() != null) {
                        body = response.body().string();
                    }
                } catch (IOException e) {
                    deliverFail(listener, errorMessage(e));
                    return;
                } finally {
                    response.close();
                }
                if (response.isSuccessful()) {
                    deliverSuccess(listener, body);
                } else {
                    String msg = "请求失败(" + response.code() + ")";
                    deliverFail(listener, msg);
                }
            }
        });
    }

    private void deliverSuccess(final OnEvnentListener<?> listener, final String result) {
        if (listener == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onSuccess(result);
            }
        });
    }

    private void deliverFail(final OnEvnentListener<?> listener, final String message) {
        if (listener == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onFile(message);
            }
        });
    }

    /**
     * 网络异常提示
     */
    static String errorMessage(Throwable e) {
        if (e instanceof SocketTimeoutException) {
            return "网络连接超时";
        }
        if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return "请检查网络情况";
        }
        return "网络请求失败";
    }
}

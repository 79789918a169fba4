/*
 * Builds one OkHttp client and one Retrofit instance when the class loads, with a 15 s connect
 * timeout and 30 s read and write timeouts. It hands out Retrofit interface proxies cached per
 * interface class.
 */
package com.dream.life.library.http;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 客户端：Http.http.createApi(XxxApi.class) 得到接口实例。
 * <p>
 * base URL 取自 AllBaseUrlInfo.serverRoot()（系统属性 absf.server），启动时读一次，与 ThridHawkey 相同。
 * 接口路径都以 "/" 开头，只取 base URL 的主机部分。
 * OkHttp 依次挂 RequestInterceptor（请求头/cookie）、RequestLogInterceptor（日志、找回密码的 session）、
 * RequestPrintInterceptor（打印状态码和长度）。
 */
public class Http {

    private static final int CONNECT_TIMEOUT = 15;
    private static final int READ_TIMEOUT = 30;
    private static final int WRITE_TIMEOUT = 30;

    /**
     * Created eagerly, so the base URL is read once at class load, and later changes to it are not
     * seen.
     */
    public static Http http = new Http();

    private final Retrofit retrofit;
    private final ConcurrentHashMap<Class<?>, Object> apis = new ConcurrentHashMap<Class<?>, Object>();

    private Http() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .addInterceptor(new RequestInterceptor())
                .addInterceptor(new RequestLogInterceptor())
                .addInterceptor(new RequestPrintInterceptor())
                .build();
        // Application interceptors run in the order they were added, each wrapping the next.
        retrofit = new Retrofit.Builder()
                .baseUrl(AllBaseUrlInfo.serverRoot())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    public static Http getInstance() {
        return http;
    }

    /**
     * 创建（并缓存）接口实例。
     */
    @SuppressWarnings("unchecked")
    public <T> T createApi(Class<T> clazz) {
        // Each proxy is built on first request and reused afterwards; the map allows concurrent
        // access.
        Object api = apis.get(clazz);
        if (api == null) {
            api = retrofit.create(clazz);
            apis.put(clazz, api);
        }
        return (T) api;
    }
}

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
 * base URL 取自 AllBaseUrlInfo.serverRoot()（系统属性 absf.server）。每次 createApi 时比较一次，
 * 属性变了就按新地址重建 Retrofit，所以启动后再改属性也生效。接口路径都以 "/" 开头，只取 base URL 的主机部分。
 * OkHttp 依次挂 RequestInterceptor（请求头/cookie）、RequestLogInterceptor（日志、找回密码的 session）、
 * RequestPrintInterceptor（打印状态码和长度）。
 */
public class Http {

    public static final int CONNECT_TIMEOUT = 15;
    public static final int READ_TIMEOUT = 30;
    public static final int WRITE_TIMEOUT = 30;

    public static Http http = new Http();

    private final OkHttpClient client;
    private volatile Retrofit retrofit;
    private volatile String baseUrl;
    private final ConcurrentHashMap<Class<?>, Object> apis = new ConcurrentHashMap<Class<?>, Object>();

    private Http() {
        client = new OkHttpClient.Builder()
                .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .addInterceptor(new RequestInterceptor())
                .addInterceptor(new RequestLogInterceptor())
                .addInterceptor(new RequestPrintInterceptor())
                .build();
    }

    public static Http getInstance() {
        return http;
    }

    /**
     * 当前的 Retrofit（地址变了就重建）。
     */
    public synchronized Retrofit getRetrofit() {
        String root = AllBaseUrlInfo.serverRoot();
        if (retrofit == null || !root.equals(baseUrl)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(root)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
            baseUrl = root;
            apis.clear();
        }
        return retrofit;
    }

    /**
     * 创建（并缓存）接口实例。
     */
    @SuppressWarnings("unchecked")
    public <T> T createApi(Class<T> clazz) {
        Retrofit r = getRetrofit();
        Object api = apis.get(clazz);
        if (api == null) {
            api = r.create(clazz);
            apis.put(clazz, api);
        }
        return (T) api;
    }

    /**
     * 同一个 OkHttpClient（带上面的拦截器），供需要直接发 OkHttp 请求的地方复用。
     */
    public OkHttpClient getClient() {
        return client;
    }

    /**
     * 当前 base URL。
     */
    public String getBaseUrl() {
        return AllBaseUrlInfo.serverRoot();
    }
}

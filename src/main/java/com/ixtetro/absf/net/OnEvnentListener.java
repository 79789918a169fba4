package com.ixtetro.absf.net;

/**
 * NetHttpUtlis 的请求回调, 两个方法都在主线程执行.
 * <p>
 * The type parameter is not used by the methods: callers write both {@code new OnEvnentListener()}
 * and {@code new OnEvnentListener<String>()}, and the response body is always handed over as text.
 */
public interface OnEvnentListener<T> {

    /**
     * 请求成功 (HTTP 2xx)
     *
     * @param result 响应体原文
     */
    void onSuccess(String result);

    /**
     * 请求失败: 网络异常或非 2xx 响应
     *
     * @param fial 错误信息
     */
    void onFile(String fial);
}

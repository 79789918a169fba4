/*
 * Maps a Throwable from an Rx or Retrofit call to a user-facing message. It logs the error,
 * unwraps up to five runtime wrapper layers, and then tests the innermost type in a fixed order.
 * For HTTP failures it reads the server's error body, falling back to status-code text.
 */
package com.dream.life.library.http;

import android.net.ParseException;

import com.dream.life.library.utlis.LogUtil;
import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;

import org.json.JSONException;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import javax.net.ssl.SSLException;

import okhttp3.ResponseBody;

import retrofit2.adapter.rxjava.HttpException;

/**
 * 把请求过程中的异常转成给用户看的提示（fail 显示的就是它）。
 * 超时固定返回 "请求网络超时"（有页面按这个字符串判断）。
 */
public class RxExceptionUtil {

    public static final String TIMEOUT = "请求网络超时";
    public static final String CONNECT_ERROR = "网络连接异常，请检查您的网络状态";
    public static final String UNKNOWN_HOST = "网络异常，请检查您的网络状态";
    public static final String PARSE_ERROR = "数据解析错误";
    public static final String SSL_ERROR = "证书验证失败";
    public static final String UNKNOWN_ERROR = "未知错误";

    private RxExceptionUtil() {
    }

    public static String exceptionHandler(Throwable e) {
        if (e == null) {
            return UNKNOWN_ERROR;
        }
        LogUtil.e("RxExceptionUtil", e.getClass().getName() + ": " + e.getMessage());
        // Retrofit/Rx 可能把真正的异常包一层
        Throwable t = e;
        // Stops on HttpException, on JsonParseException (a RuntimeException that must stay
        // classifiable), on any non-runtime exception, or after five steps. For example,
        // RuntimeException(SocketTimeoutException) unwraps once into the timeout case.
        for (int i = 0; i < 5 && t.getCause() != null && !(t instanceof HttpException)
                && (t instanceof RuntimeException && !(t instanceof JsonParseException)); i++) {
            t = t.getCause();
        }
        // InterruptedIOException is the parent of SocketTimeoutException, so every interrupted I/O
        // reads as a timeout.
        if (t instanceof SocketTimeoutException || t instanceof TimeoutException
                || t instanceof InterruptedIOException) {
            return TIMEOUT;
        }
        // This and the following branches come before the IOException catch-all, since
        // UnknownHostException, SSLException and MalformedJsonException are all IOExceptions.
        if (t instanceof UnknownHostException) {
            return UNKNOWN_HOST;
        }
        if (t instanceof ConnectException || t instanceof NoRouteToHostException || t instanceof SocketException) {
            return CONNECT_ERROR;
        }
        if (t instanceof HttpException) {
            return httpMessage((HttpException) t);
        }
        // && binds tighter than ||, so only IllegalStateException needs the message check.
        if (t instanceof JsonParseException || t instanceof JSONException || t instanceof ParseException
                || t instanceof MalformedJsonException || t instanceof IllegalStateException && isParseMessage(t)) {
            return PARSE_ERROR;
        }
        if (t instanceof SSLException) {
            return SSL_ERROR;
        }
        if (t instanceof IOException) {
            return CONNECT_ERROR;
        }
        return UNKNOWN_ERROR;
    }

    private static boolean isParseMessage(Throwable t) {
        String m = t.getMessage();
        // Uses case-sensitive substring tests on the message; a null message never counts.
        return m != null && (m.contains("Expected") || m.contains("JSON") || m.contains("json"));
    }

    /**
     * 服务器在错误响应里带了 {"code":0,"msg":"..."} 时用它的 msg，否则按状态码给提示。
     */
    private static String httpMessage(HttpException e) {
        try {
            if (e.response() != null) {
                ResponseBody body = e.response().errorBody();
                if (body != null) {
                    // string() consumes the error body, so it cannot be read again later.
                    JsonResult result = JsonUtil.fromJson(body.string(), JsonResult.class);
                    if (result != null && result.msg != null && result.msg.trim().length() > 0) {
                        return result.msg;
                    }
                }
            }
        } catch (Exception ignored) {
        }
        // Any failure while reading or parsing the body falls back to the status code.
        return convertStatusCode(e.code());
    }

    public static String convertStatusCode(int code) {
        switch (code) {
            case 400:
                return "请求参数错误";
            case 401:
                return "登录信息已过期，请重新登录";
            case 403:
                return "没有访问权限";
            case 404:
                return "请求的地址不存在";
            case 405:
                return "请求方法不被允许";
            case 408:
                // 408 returns the TIMEOUT constant, so pages matching that string treat it like a
                // socket timeout.
                return TIMEOUT;
            case 500:
                return "服务器内部错误";
            case 502:
                return "网关错误";
            case 503:
                return "服务器暂不可用";
            case 504:
                return "网关超时";
            default:
                // Handles unlisted codes: for example, 501 gets the server-error text with the
                // code, while 418 or 302 get the network-error text.
                if (code >= 500) {
                    return "服务器错误(" + code + ")";
                }
                return "网络错误(" + code + ")";
        }
    }
}

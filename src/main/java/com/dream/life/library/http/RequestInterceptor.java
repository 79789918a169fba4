/*
 * Adds headers to each outgoing request. A password-reset request gets, as its cookie header, the
 * session id that RequestLogInterceptor saved from the find-password-code response. Every other
 * request gets fixed Content-Type and Cookie headers.
 */
package com.dream.life.library.http;

import android.app.Activity;
import android.content.SharedPreferences;

import com.dream.life.library.utlis.AppManagerUtil;
import com.dream.life.library.utlis.LogUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 请求拦截器
 *
 */
public class RequestInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = null;
        // Matched by substring on the full URL text, so a query string containing the path also
        // matches.
        if (chain.request().url().toString().contains("/datacenter/resetPasswd")){

            Activity context = AppManagerUtil.getInstance().getPopActivity();
            // The preferences are reached through the top activity; when there is none, the reset
            // request is sent unchanged, with no session cookie.
            if (context != null){
                SharedPreferences share = context.getSharedPreferences("Session", context.MODE_PRIVATE);
                //参数 sessionid重置密码需要放入requestHeader里面传递给服务器验证
                String cookiestr = share.getString("sessionid","");

                request = chain.request().newBuilder()
                        .addHeader("cookie","" +
                                cookiestr)
                        .build();
                LogUtil.e("zcb", "request:" + request.toString());

                return   chain.proceed(request);
            }else {
                return chain.proceed(chain.request());
            }

        }else {

           request = chain.request().newBuilder()
                    .addHeader("Content-Type","form-data")
                    .addHeader("Cookie","add cookies here")
                    .build();
            LogUtil.e("zcb", "request:" + request.toString());
            LogUtil.e("zcb", "request headers:" + request.headers().names().toString());
            return  chain.proceed(request);
        }

    }
}

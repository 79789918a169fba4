/*
 * Logs each call after it completes and captures the session cookie from the find-password-code
 * response. It proceeds first, then logs the field names of a form POST and the response length.
 * For that one URL it stores the first Set-Cookie value under "sessionid" in the "Session"
 * preferences. RequestInterceptor reads it from there for the later password reset, so the code
 * request must come first.
 */
package com.dream.life.library.http;

import android.app.Activity;
import android.content.SharedPreferences;

import com.dream.life.library.utlis.AppManagerUtil;
import com.dream.life.library.utlis.LogUtil;

import java.io.IOException;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Description :网络请求时打印日志
 */
public class RequestLogInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(chain.request());
        String method = request.method();
        StringBuilder stringBuilder = new StringBuilder();
        // Only form-encoded POST bodies are inspected, and only their encoded field names are
        // joined; e.g. fields phone and code give "phone,code". Values are not logged.
        if ("POST".equals(method) && request.body() instanceof FormBody) {
            FormBody body = (FormBody) request.body();
            for (int i = 0; i < body.size(); i++) {
                stringBuilder.append(body.encodedName(i) + ",");
            }
            if (stringBuilder.length() > 0) {
                stringBuilder.delete(stringBuilder.length() - 1, stringBuilder.length());
            }
        }
        MediaType mediaType = response.body().contentType();
        // string() reads the whole body into memory and closes it, so the body rebuilt below is
        // what callers receive.
        String content = response.body().string();
        Headers headers = response.headers();
        if (request.url().toString().contains("datacenter/findPasswdCode") && !headers.values("Set-Cookie").isEmpty()){
            //找回密码 获取短信接口拦截返回参数获取 应为设置了cookie缓存到app本地 然后进行写入在  给的接口用
            List<String> cookies = headers.values("Set-Cookie");
            // Only reached when at least one Set-Cookie header is present. Keeps the first cookie
            // up to its first ';' (or whole if it has none), e.g. "JSESSIONID=abc; Path=/" gives
            // "JSESSIONID=abc".
            String session = cookies.get(0);
            int end = session.indexOf(";");
            String sessionid = end < 0 ? session : session.substring(0, end);
            LogUtil.e("-----response----sessionid-----received");
            //把返回值的session写入本地，下次请求的时候从本地获取sessionid填入request的header传递给服务器
            Activity context = AppManagerUtil.getInstance().getPopActivity();
            // With no top activity the cookie is dropped, and the later reset request goes out
            // without it.
            if (context != null){
                SharedPreferences share = context.getSharedPreferences("Session", context.MODE_PRIVATE);
                SharedPreferences.Editor editor = share.edit();
                editor.putString("sessionid",sessionid);
                // 提交数据存入到xml文件中

                editor.commit();
            }

        }

        LogUtil.e("json-----请求-url----" + request.url() + "=======| canshu:{" + stringBuilder.toString() + "}++++++++++" + content.length());
        AppManagerUtil.getInstance().getApplication().getBaseContext();

        // Rebuilt from the captured media type and text, because downstream readers would
        // otherwise find the body already consumed.
        return response.newBuilder()
                .body(ResponseBody.create(mediaType, content))
                .build();

    }

}

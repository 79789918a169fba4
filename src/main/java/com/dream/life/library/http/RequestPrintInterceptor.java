/*
 * Logs the status code and body length of each response, then returns a response whose body is
 * rebuilt from the text it read. Before proceeding, the request is rebuilt with the same URL,
 * method and body. Any request body is written to a buffer and read as UTF-8 text.
 */
package com.dream.life.library.http;

import com.dream.life.library.utlis.LogUtil;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

public class RequestPrintInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();

        HttpUrl url = request.url().newBuilder()
                .build();

        request = request.newBuilder()
                .url(url)
                .method(request.method(), request.body())
                .build();

        if (request.body() != null) {
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            String body = buffer.readString(Charset.forName("UTF-8"));
        }

        Response orginalResponse = chain.proceed(request);

        ResponseBody originalBody = orginalResponse.body();
        String log = null;
        MediaType mediaType = null;

        // A null body leaves log null, which is logged as length 0, and the original response is
        // returned unchanged.
        if (originalBody != null) {
            mediaType = orginalResponse.body().contentType();
            log = orginalResponse.body().string();
        }
        LogUtil.e("RequestPrintInterceptor", "response: " + orginalResponse.code() + "\n" + (log != null ? log.length() : 0));

        if (orginalResponse.body() != null) {

            // Reading with string() closed the body, so a new body with the same media type and
            // text takes its place.
            ResponseBody body = ResponseBody.create(mediaType, log);

            return orginalResponse.newBuilder()
                    .body(body)
                    .build();
        } else {
            return orginalResponse;
        }
    }
}

package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

/** Stand-in for the OkGo library: a GET request (written from this app's calls). */
public class GetRequest<T> extends Request<T, GetRequest<T>> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request buildRequest() {
        return new okhttp3.Request.Builder().url(url).tag(tag).get().build();
    }
}

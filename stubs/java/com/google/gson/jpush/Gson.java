package com.google.gson.jpush;

import java.lang.reflect.Type;

/**
 * Stand-in for the Gson copy bundled in the JMessage IM SDK, written from this app's calls: hands
 * each call on to the served com.google.gson.Gson.
 */
public final class Gson {

    private final com.google.gson.Gson mGson = new com.google.gson.Gson();

    public String toJson(Object src) {
        return mGson.toJson(src);
    }

    public <T> T fromJson(String json, Class<T> classOfT) {
        return mGson.fromJson(json, classOfT);
    }

    public <T> T fromJson(String json, Type typeOfT) {
        return mGson.fromJson(json, typeOfT);
    }
}

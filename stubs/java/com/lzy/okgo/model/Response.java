package com.lzy.okgo.model;

/**
 * Stand-in for the OkGo library, written from this app's calls: the outcome of a request, its
 * converted body or the error that stopped it.
 */
public class Response<T> {

    private final T mBody;
    private final Throwable mException;
    private final int mCode;
    private final String mMessage;

    private Response(T body, Throwable exception, okhttp3.Response raw) {
        mBody = body;
        mException = exception;
        mCode = raw != null ? raw.code() : -1;
        mMessage = exception != null ? String.valueOf(exception.getMessage()) : raw != null ? raw.message() : "";
    }

    public static <T> Response<T> success(T body, okhttp3.Response raw) {
        return new Response<T>(body, null, raw);
    }

    public static <T> Response<T> error(Throwable exception, okhttp3.Response raw) {
        return new Response<T>(null, exception, raw);
    }

    public T body() {
        return mBody;
    }

    public int code() {
        return mCode;
    }

    public String message() {
        return mMessage;
    }

    public Throwable getException() {
        return mException;
    }

    public boolean isSuccessful() {
        return mException == null;
    }
}

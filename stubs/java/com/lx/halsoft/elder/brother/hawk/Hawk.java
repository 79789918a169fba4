package com.lx.halsoft.elder.brother.hawk;

import android.content.Context;

import com.orhanobut.hawk.HawkBuilder;

/**
 * Stand-in for the app's repackaged Hawk key-value store, written from this app's calls: hands
 * each call on to the served com.orhanobut.hawk.Hawk 2.0.1 (which runs under Robolectric).
 * init(Context) builds the store at once; the builder it returns may be changed and built again.
 */
public final class Hawk {

    private Hawk() {
    }

    public static HawkBuilder init(Context context) {
        HawkBuilder builder = com.orhanobut.hawk.Hawk.init(context);
        builder.build();
        return builder;
    }

    public static <T> boolean put(String key, T value) {
        return com.orhanobut.hawk.Hawk.put(key, value);
    }

    public static <T> T get(String key) {
        return com.orhanobut.hawk.Hawk.get(key);
    }

    public static <T> T get(String key, T defaultValue) {
        return com.orhanobut.hawk.Hawk.get(key, defaultValue);
    }

    public static boolean contains(String key) {
        return com.orhanobut.hawk.Hawk.contains(key);
    }

    public static boolean remove(String key) {
        return com.orhanobut.hawk.Hawk.delete(key);
    }
}

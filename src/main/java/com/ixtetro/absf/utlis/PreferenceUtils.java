package com.ixtetro.absf.utlis;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixtetro.absf.base.AppApplication;

/**
 * SharedPreferences 工具 (文件 "absf_preference", 应用上下文)
 * <p>
 * Without an application context (AppApplication not created) the getters return the default
 * and the setters do nothing.
 */
public class PreferenceUtils {

    public static final String PREFERENCE_NAME = "absf_preference";

    private static SharedPreferences getPreferences() {
        Context context = AppApplication.mContext;
        if (context == null && AppApplication.getInstance() != null) {
            context = AppApplication.getInstance().getApplicationContext();
        }
        if (context == null) {
            return null;
        }
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static int getInt(String key, int defValue) {
        SharedPreferences sp = getPreferences();
        if (sp == null) {
            return defValue;
        }
        try {
            return sp.getInt(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    public static void setInt(String key, int value) {
        SharedPreferences sp = getPreferences();
        if (sp != null) {
            sp.edit().putInt(key, value).apply();
        }
    }

    public static String getString(String key, String defValue) {
        SharedPreferences sp = getPreferences();
        if (sp == null) {
            return defValue;
        }
        try {
            return sp.getString(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    public static boolean getBoolean(String key, boolean defValue) {
        SharedPreferences sp = getPreferences();
        if (sp == null) {
            return defValue;
        }
        try {
            return sp.getBoolean(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    public static void remove(String key) {
        SharedPreferences sp = getPreferences();
        if (sp != null) {
            sp.edit().remove(key).apply();
        }
    }
}

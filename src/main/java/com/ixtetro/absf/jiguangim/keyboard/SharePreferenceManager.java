package com.ixtetro.absf.jiguangim.keyboard;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * IM 相关的本地缓存: the last logged-in IM user name and avatar path, kept so they can be shown
 * after the IM session ends.
 * <p>
 * {@link #init} (from the Application) gives it its SharedPreferences file; until then the values
 * are kept in memory only.
 */
public class SharePreferenceManager {

    private static final String KEY_CACHED_USERNAME = "jchat_cached_username";
    private static final String KEY_CACHED_AVATAR_PATH = "jchat_cached_avatar_path";

    private static SharedPreferences sp;
    private static String sUsername;
    private static String sAvatarPath;

    private SharePreferenceManager() {
    }

    public static void init(Context context, String name) {
        sp = context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
        // Values set before init are written through now.
        if (sUsername != null) {
            sp.edit().putString(KEY_CACHED_USERNAME, sUsername).apply();
        }
        if (sAvatarPath != null) {
            sp.edit().putString(KEY_CACHED_AVATAR_PATH, sAvatarPath).apply();
        }
    }

    public static void setCachedUsername(String username) {
        sUsername = username;
        if (sp != null) {
            sp.edit().putString(KEY_CACHED_USERNAME, username).apply();
        }
    }

    public static String getCachedUsername() {
        return sp != null ? sp.getString(KEY_CACHED_USERNAME, sUsername) : sUsername;
    }

    public static String getCachedAvatarPath() {
        return sp != null ? sp.getString(KEY_CACHED_AVATAR_PATH, sAvatarPath) : sAvatarPath;
    }

    public static void setCachedAvatarPath(String path) {
        sAvatarPath = path;
        if (sp != null) {
            sp.edit().putString(KEY_CACHED_AVATAR_PATH, path).apply();
        }
    }
}

/*
 * Holds one SharedPreferences reference in a public static field, reachable process-wide.
 */
package com.ixtetro.absf.utlis.upload;

import android.content.SharedPreferences;

/**
 *
 * SharedPreferences保存
 *
 */
public class PublicStaticData {

    public static SharedPreferences mySharedPreferences;

}

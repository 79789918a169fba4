/*
 * Blank check for any CharSequence; trim removes only characters up to U+0020, so a full-width
 * space is not blank.
 */
package com.dream.life.library.utlis;

/**
 * 字符串工具
 */
public class StringUtil {

    private StringUtil() {
    }

    /**
     * null、空串或只有空白的字符串为空。
     */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.toString().trim().length() == 0;
    }

}

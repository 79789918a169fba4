/*
 * Decides whether a value counts as empty by looking at its trimmed toString text.
 */
package com.dream.life.library.utlis;

/**
 * 空值判断
 */
public class CheckUtil {

    private CheckUtil() {
    }

    /**
     * null、空白字符串以及字符串 "null"（不分大小写）都算空；其它对象按其 toString 判断。
     * 空的集合或数组不算空：它们序列化后是 "[]"，调用方照常解析。
     */
    public static boolean isNull(Object obj) {
        if (obj == null) {
            return true;
        }
        String s = obj.toString();
        if (s == null) {
            return true;
        }
        // Example: " NULL " trims to NULL and counts as empty, while "0" does not.
        s = s.trim();
        return s.length() == 0 || "null".equalsIgnoreCase(s);
    }

}

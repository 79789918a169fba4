package com.ixtetro.absf.utlis;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 输入过滤: 去掉 emoji 与其他符号类字符
 * <p>
 * Removes surrogate pairs (emoji and other characters outside the BMP), the BMP symbol blocks
 * used by emoji (U+2600–U+27BF, U+2B00–U+2BFF, U+2300–U+23FF), variation selectors and the
 * zero-width joiner. Other text passes unchanged.
 */
public class EmojiExcludeFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder sb = null;
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (isEmoji(c)) {
                if (sb == null) {
                    sb = new StringBuilder(end - start);
                    sb.append(source, start, i);
                }
            } else if (sb != null) {
                sb.append(c);
            }
        }
        // null keeps the source as it is
        return sb == null ? null : sb.toString();
    }

    private static boolean isEmoji(char c) {
        if (Character.isSurrogate(c)) {
            return true;
        }
        if (c >= 0x2600 && c <= 0x27BF) {
            return true;
        }
        if (c >= 0x2B00 && c <= 0x2BFF) {
            return true;
        }
        if (c >= 0x2300 && c <= 0x23FF) {
            return true;
        }
        if (c >= 0xFE00 && c <= 0xFE0F) {
            return true;
        }
        return c == 0x200D || c == 0x20E3;
    }
}

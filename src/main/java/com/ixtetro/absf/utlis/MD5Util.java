package com.ixtetro.absf.utlis;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * MD5 与接口签名
 * <p>
 * All signs are lower-case hex MD5 digests (callers upper-case them) over the parameters sorted by
 * name and joined as "k1=v1&amp;k2=v2":
 * <ul>
 * <li>createSign: 教务系统 (userkey, webid, websecret ...); empty values and "sign" are left
 * out;</li>
 * <li>createJySign: 就业系统 (appid, timestamp, xh ...); empty values and "sign" are left out, and
 * "&amp;key=" + JY_KEY is appended;</li>
 * <li>createJySignNew: like createJySign but every entry takes part, empty values included (the
 * photo upload signs only appid and timestamp).</li>
 * </ul>
 */
public class MD5Util {

    /**
     * 就业系统签名密钥
     */
    public static final String JY_KEY = "YOUR_APP_SECRET";

    private static final char[] HEX = "0123456789abcdef".toCharArray();

    /**
     * MD5 of the UTF-8 bytes, 32 lower-case hex digits ("" for null).
     */
    public static String md5(String text) {
        if (text == null) {
            return "";
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(text.getBytes("UTF-8"));
            char[] out = new char[bytes.length * 2];
            for (int i = 0; i < bytes.length; i++) {
                int v = bytes[i] & 0xff;
                out[i * 2] = HEX[v >>> 4];
                out[i * 2 + 1] = HEX[v & 0x0f];
            }
            return new String(out);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 教务系统签名
     */
    public static String createSign(Map<String, ?> params) {
        return md5(join(params, true));
    }

    /**
     * 就业系统签名
     */
    public static String createJySign(Map<String, ?> params) {
        String base = join(params, true);
        return md5(base.length() == 0 ? "key=" + JY_KEY : base + "&key=" + JY_KEY);
    }

    /**
     * 就业系统签名 (含空值)
     */
    public static String createJySignNew(Map<String, ?> params) {
        String base = join(params, false);
        return md5(base.length() == 0 ? "key=" + JY_KEY : base + "&key=" + JY_KEY);
    }

    /**
     * Sorted "k=v" pairs joined with "&amp;"; "sign" is never included.
     */
    private static String join(Map<String, ?> params, boolean skipEmpty) {
        StringBuilder sb = new StringBuilder();
        if (params == null) {
            return "";
        }
        List<String> keys = new ArrayList<String>();
        for (String key : params.keySet()) {
            if (key != null) {
                keys.add(key);
            }
        }
        Collections.sort(keys);
        for (String key : keys) {
            if ("sign".equals(key)) {
                continue;
            }
            Object value = params.get(key);
            String v = value == null ? "" : String.valueOf(value);
            if (skipEmpty && v.length() == 0) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(key).append('=').append(v);
        }
        return sb.toString();
    }
}

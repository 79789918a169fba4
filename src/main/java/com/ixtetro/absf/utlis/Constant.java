/*
 * Holds the shared intent extra key and request codes for camera permission, QR scanning and
 * storage permission.
 */
package com.ixtetro.absf.utlis;

/**
 * 常量
 */
public class Constant {
    public static final String INTENT_EXTRA_KEY_QR_SCAN = "qr_scan_result";
    /**
     * 摄像头权限请求码
     */
    public static final int REQ_PERM_CAMERA = 11003;
    public static final int REQ_QR_CODE = 11002;

    public static final int REQ_PERM_EXTERNAL_STORAGE = 11004;
}

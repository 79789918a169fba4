package com.ixtetro.absf.jiguangim.keyboard.utils;

import android.os.Environment;

import java.io.File;

/**
 * 文件路径工具 of the IM part.
 */
public class FileHelper {

    /** 头像目录 on the external storage */
    private static final String AVATAR_DIR = "ixtetro" + File.separator + "images" + File.separator + "avatar";

    private FileHelper() {
    }

    /**
     * Where the avatar of the given IM user is kept: &lt;external storage&gt;/ixtetro/images/avatar/
     * &lt;userName&gt;.png. The folder is created if missing; the file itself may not exist.
     */
    public static String getUserAvatarPath(String userName) {
        File dir = new File(Environment.getExternalStorageDirectory(), AVATAR_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, userName + ".png").getAbsolutePath();
    }
}

/*
 * Closes several Closeables in order, skipping nulls, for use in finally blocks.
 */
package com.dream.life.library.utlis;

import java.io.Closeable;
import java.io.IOException;

/**
 * 关闭流
 */
public class CloseUtil {

    private CloseUtil() {
    }

    /**
     * 逐个关闭，null 跳过，关闭时的异常只打印。
     */
    public static void closeIO(Closeable... closeables) {
        if (closeables == null) return;
        for (Closeable c : closeables) {
            if (c == null) continue;
            try {
                // Only IOException is caught; any other exception from close leaves the loop, and
                // later items are not closed.
                c.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}

package com.oblevex.mediapicker.save;

/**
 * 拍摄完成后保存一份副本。sourcePath 是专门交给保存器的副本文件，保存器可以移动或删除它；
 * 回调给调用方的 Photo 路径不受影响。在后台线程调用。
 *
 * @return 是否保存成功
 */
public interface ISaver {
    boolean save(String sourcePath);
}

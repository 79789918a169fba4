package com.quadevex.module_base.enity;

import android.graphics.Bitmap;

/**
 * Plain item for the drag grid; the adapter reads every field, and fills bitmap after a network load.
 */
public class Base_Photo {
    private int type;//1：图片 2：视频
    /**
     * The decoded Bitmap that local, non-gif items display.
     */
    private Bitmap bitmap;
    private String path;
    private boolean isNetWorkImg;//是否为网络图片标致

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isNetWorkImg() {
        return isNetWorkImg;
    }

    public void setNetWorkImg(boolean netWorkImg) {
        isNetWorkImg = netWorkImg;
    }


}

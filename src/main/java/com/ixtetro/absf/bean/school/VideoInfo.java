/*
 * Describes one video file on the device by path, MIME type, title, duration and size, all kept as
 * strings.
 */
package com.ixtetro.absf.bean.school;

/**
 * 手机里的一个视频文件（从媒体库读出）。
 */
public class VideoInfo {
    private String filePath;
    private String mimeType;
    private String title;
    /** 时长 */
    private String time;
    /**
     * Also a string; nothing here converts it to a number.
     */
    private String size;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }
}

/*
 * Holds one media file's details. The loader fills it either through the setters from a
 * media-store row or through the two-argument constructor from a file found on disk. Identity
 * rests on the path alone: equals and hashCode ignore id, size and every other field, so two
 * objects for the same file match. A Photo whose path is null equals only itself. getMimetype
 * never returns null, so isVideo and isImage can be called on any instance.
 */
package com.oblevex.mediapicker.entity;

import java.io.Serializable;

/**
 * 选中或拍到的一个媒体文件（图片或视频）。
 * path 是本地文件的绝对路径；mimetype 如 "image/jpeg"、"video/mp4"（调用方用 contains("image") / contains("video") 区分）。
 */
public class Photo implements Serializable {

    /**
     * Kept fixed; changing it makes Photo objects serialized earlier fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Media-store row id; stays 0 for files the loader found by walking folders.
     */
    private long id;
    private String path;
    private String name;
    private String mimetype;
    private long size;
    /**
     * Width and height stay 0 for files found by walking folders.
     */
    private int width;
    private int height;
    /** 视频时长（毫秒），图片为 0 */
    private long duration;
    /** 加入媒体库的时间（秒） */
    private long dateAdded;

    public Photo() {
    }

    public Photo(String path, String mimetype) {
        this.path = path;
        this.mimetype = mimetype;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * An unset mimetype reads as "", so the contains checks below return false instead of
     * throwing.
     */
    public String getMimetype() {
        return mimetype == null ? "" : mimetype;
    }

    public void setMimetype(String mimetype) {
        this.mimetype = mimetype;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getDateAdded() {
        return dateAdded;
    }

    public void setDateAdded(long dateAdded) {
        this.dateAdded = dateAdded;
    }

    /**
     * Substring match, so "video/mp4" counts; a mimetype with neither word gives false here and in
     * isImage.
     */
    public boolean isVideo() {
        return getMimetype().contains("video");
    }

    public boolean isImage() {
        return getMimetype().contains("image");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Photo)) return false;
        Photo other = (Photo) o;
        // Two objects with null paths are not equal unless they are the same object.
        return path != null && path.equals(other.path);
    }

    @Override
    public int hashCode() {
        // Matches equals: the same path gives the same hash, and a null path hashes to 0.
        return path == null ? 0 : path.hashCode();
    }

    @Override
    public String toString() {
        return "Photo{id=" + id + ", path='" + path + "', name='" + name + "', mimetype='" + mimetype
                + "', size=" + size + ", width=" + width + ", height=" + height + ", duration=" + duration + "}";
    }
}

package com.ixtetro.absf.previewlibrary;

import android.app.Activity;
import android.content.Intent;

import com.ixtetro.absf.previewlibrary.enitity.ThumbViewInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片预览的构建器. Typical use:
 * <pre>
 * GPreviewBuilder.from(activity)
 *         .setData(list)             // the images, ThumbViewInfo
 *         .setCurrentIndex(position) // the page shown first
 *         .setSingleFling(true)      // a tap closes the preview
 *         .setSaveVisbile(true)      // show the save button
 *         .setType(GPreviewBuilder.IndicatorType.Dot)
 *         .start();
 * </pre>
 * start() opens {@link GPreviewActivity}.
 */
public final class GPreviewBuilder {

    /** Intent extras read by {@link GPreviewActivity} */
    static final String KEY_IMAGE_PATHS = "imagePaths";
    static final String KEY_POSITION = "position";
    static final String KEY_SINGLE_FLING = "isSingleFling";
    static final String KEY_SAVE_VISIBLE = "isSaveVisible";
    static final String KEY_TYPE = "type";

    /** 页码指示器: dots, or "2/5" as text */
    public enum IndicatorType {
        Dot, Number
    }

    private final Activity mContext;
    private final Intent intent = new Intent();

    private GPreviewBuilder(Activity activity) {
        mContext = activity;
    }

    public static GPreviewBuilder from(Activity activity) {
        return new GPreviewBuilder(activity);
    }

    /**
     * 图片列表
     */
    public <T extends ThumbViewInfo> GPreviewBuilder setData(List<T> imgUrls) {
        ArrayList<ThumbViewInfo> list = new ArrayList<>();
        if (imgUrls != null) {
            list.addAll(imgUrls);
        }
        intent.putParcelableArrayListExtra(KEY_IMAGE_PATHS, list);
        return this;
    }

    /**
     * 默认显示第几张 (0-based)
     */
    public GPreviewBuilder setCurrentIndex(int currentIndex) {
        intent.putExtra(KEY_POSITION, currentIndex);
        return this;
    }

    /**
     * true: a single tap on an image closes the preview.
     */
    public GPreviewBuilder setSingleFling(boolean isSingleFling) {
        intent.putExtra(KEY_SINGLE_FLING, isSingleFling);
        return this;
    }

    /**
     * true: show the button that saves the current image to the gallery.
     */
    public GPreviewBuilder setSaveVisbile(boolean isVisible) {
        intent.putExtra(KEY_SAVE_VISIBLE, isVisible);
        return this;
    }

    /**
     * 指示器类型
     */
    public GPreviewBuilder setType(IndicatorType type) {
        intent.putExtra(KEY_TYPE, type == null ? IndicatorType.Dot.name() : type.name());
        return this;
    }

    /**
     * 启动预览
     */
    public void start() {
        if (mContext == null) {
            return;
        }
        intent.setClass(mContext, GPreviewActivity.class);
        mContext.startActivity(intent);
        mContext.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}

/*
 * Static entry point that stores the caller's listener in a static slot and starts
 * MediaPickerActivity, with the Intent extras carrying mode, media type, limits and options. The
 * result comes back through deliverSelected or deliverCaptured, which take the stored listener,
 * clear it and then call it. Picking and capturing use separate slots, so a capture does not
 * replace a pending pick listener. A second call of the same kind replaces the earlier listener.
 * isCamera, TYPE_WHERE and the option setters are process-wide statics shared by every caller.
 */
package com.oblevex.mediapicker.util;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.oblevex.mediapicker.entity.Photo;
import com.oblevex.mediapicker.save.ISaver;
import com.oblevex.mediapicker.ui.MediaPickerActivity;

import java.util.ArrayList;

/**
 * 相册选择和拍摄的入口。
 * <p>
 * selectMedias 打开选择页（MediaPickerActivity），列出设备上的图片/视频，最多选 maxCount 个，
 * 点"完成"后在主线程回调 OnSelectMediaListener.onSelected(选中的列表)；最多选 1 个时点一下就返回。
 * 返回键取消，不回调。isCamera 为 true 时第一格是"拍照"：拍到的照片不走回调，而是用
 * EventBus 发送 EventCenter(EVENT_CAMERA_PHOTO = 272, Photo)，由打开选择页时设置的 TYPE_WHERE 区分接收方。
 * <p>
 * captureMedia 直接调起相机（mediaType 1 拍照，2 录像，3 先让用户选），拍完回调 OnCaptureListener.onSelected(photo)；
 * 设置了 ISaver 时另把一份副本交给它。
 * <p>
 * 回调只保留最近一次调用的那个。
 */
public class GalleryFinal {

    /**
     * Media type codes; normalizeType maps any other value to TYPE_IMAGE before it goes into the
     * Intent.
     */
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_ALL = 3;

    /** 选择页里拍照得到的 Photo 通过 EventBus 发出时的事件码 */
    public static final int EVENT_CAMERA_PHOTO = 272;

    /** 选择页是否显示"拍照"格子（每次打开前由调用方设置） */
    public static boolean isCamera = true;
    /** 打开选择页的页面标记，接收 272 事件的页面据此判断是不是自己打开的 */
    public static int TYPE_WHERE = 0;

    /**
     * Static state shared by all calls; each listener slot holds one listener at a time.
     */
    private static int imageEngine = 2;
    private static boolean defaultSelfie = false;
    private static ISaver saver;
    private static OnSelectMediaListener selectListener;
    private static OnCaptureListener captureListener;

    private GalleryFinal() {
    }

    /**
     * 图片加载引擎（只有 Glide 一种，记录下来而已）。
     */
    public static void setImageEngine(int engine) {
        imageEngine = engine;
    }

    /**
     * 拍摄时是否默认用前置摄像头。
     */
    public static void setDefaultSelfie(boolean selfie) {
        defaultSelfie = selfie;
    }

    /**
     * 拍摄完成后保存副本的保存器，null 表示不保存。
     */
    public static void initSaver(ISaver s) {
        saver = s;
    }

    public static ISaver getSaver() {
        return saver;
    }

    /**
     * 打开选择页。
     *
     * @param type          1 图片，2 视频，3 图片和视频
     * @param maxCount      最多选几个；不大于 0 时提示已满，不打开
     * @param maxVideoCount 其中视频最多几个（type 为 3 时有效，0 表示不单独限制）
     */
    public static void selectMedias(Activity activity, int type, int maxCount, int maxVideoCount,
                                    OnSelectMediaListener listener) {
        // A null activity returns before the listener is stored, so any pending listener stays in
        // place.
        if (activity == null) return;
        // A limit of 0 or less returns before selectListener is assigned, so an earlier pending
        // listener is kept, not replaced.
        if (maxCount <= 0) {
            Toast.makeText(activity, "已达到可选数量上限", Toast.LENGTH_SHORT).show();
            return;
        }
        selectListener = listener;
        Intent intent = new Intent(activity, MediaPickerActivity.class);
        intent.putExtra(MediaPickerActivity.EXTRA_MODE, MediaPickerActivity.MODE_PICK);
        intent.putExtra(MediaPickerActivity.EXTRA_TYPE, normalizeType(type));
        intent.putExtra(MediaPickerActivity.EXTRA_MAX, maxCount);
        intent.putExtra(MediaPickerActivity.EXTRA_MAX_VIDEO, maxVideoCount);
        // isCamera is read at call time, so a caller must set it before calling, not after.
        intent.putExtra(MediaPickerActivity.EXTRA_CAMERA, isCamera);
        // The pick mode always passes this fixed directory; callers cannot choose it here.
        intent.putExtra(MediaPickerActivity.EXTRA_DIR, PhotoKey.GALLERY_PICTRUES);
        activity.startActivity(intent);
    }

    /**
     * 直接拍摄。
     *
     * @param mediaType   1 拍照，2 录像，3 让用户选
     * @param dir         保存目录（旧系统直接写到这里；新系统先进媒体库，再复制到这里，目录不可写时用应用目录）
     * @param maxDuration 录像最长时长（毫秒，不足 1 秒时不限制）
     */
    public static void captureMedia(Activity activity, int mediaType, String dir, int maxDuration,
                                    OnCaptureListener listener) {
        if (activity == null) return;
        // Replaces any capture listener that is still waiting, which will then never be called.
        captureListener = listener;
        Intent intent = new Intent(activity, MediaPickerActivity.class);
        intent.putExtra(MediaPickerActivity.EXTRA_MODE, MediaPickerActivity.MODE_CAPTURE);
        intent.putExtra(MediaPickerActivity.EXTRA_TYPE, normalizeType(mediaType));
        intent.putExtra(MediaPickerActivity.EXTRA_DIR, dir);
        intent.putExtra(MediaPickerActivity.EXTRA_DURATION, maxDuration);
        // defaultSelfie is read when the Intent is built, so setDefaultSelfie only affects later
        // captures.
        intent.putExtra(MediaPickerActivity.EXTRA_SELFIE, defaultSelfie);
        activity.startActivity(intent);
    }

    private static int normalizeType(int type) {
        // Example: 0 or 5 becomes 1 (image), while 2 stays 2 and 3 stays 3.
        return type == TYPE_VIDEO || type == TYPE_ALL ? type : TYPE_IMAGE;
    }

    /**
     * 选择页点"完成"后调用。
     */
    public static void deliverSelected(ArrayList<Photo> photos) {
        // The slot is cleared before the listener runs, so it fires at most once per registration.
        // A selectMedias call made inside onSelected registers a new listener that this clearing
        // does not wipe. A null or empty list also clears the slot without calling anyone.
        OnSelectMediaListener l = selectListener;
        selectListener = null;
        if (l != null && photos != null && !photos.isEmpty()) {
            l.onSelected(photos);
        }
    }

    /**
     * 拍摄完成后调用。
     */
    public static void deliverCaptured(Photo photo) {
        // Same take-and-clear order as deliverSelected, so a null photo drops the listener without
        // calling it.
        OnCaptureListener l = captureListener;
        captureListener = null;
        if (l != null && photo != null) {
            l.onSelected(photo);
        }
    }

    public interface OnSelectMediaListener {
        void onSelected(ArrayList<Photo> photos);
    }

    public interface OnCaptureListener {
        void onSelected(Photo photo);
    }
}

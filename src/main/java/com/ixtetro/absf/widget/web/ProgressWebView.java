package com.ixtetro.absf.widget.web;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

/**
 * 带进度条的WebView: a thin bar along the top shows the loading progress and hides at 100%; the
 * page title goes to the {@link ProgressInterface} set with {@link #setAnInterface}.
 * <p>
 * A page's file input (&lt;input type="file"&gt;) asks whether to take a photo or pick one from
 * the album. The photo is started for result with request code 12 and the album with 13 from the
 * host activity; the host hands the result back with {@link #onActivityCallBack} (or
 * {@link #onCancleData} when cancelled), which answers the page.
 * <p>
 * The screens set their own WebViewClient; this view keeps the WebChromeClient to itself.
 */
public class ProgressWebView extends WebView {

    /** 拍照 request code */
    public static final int REQUEST_CAMERA = 12;
    /** 相册 request code */
    public static final int REQUEST_ALBUM = 13;

    private ProgressBar mProgressBar;
    private ProgressInterface anInterface;

    /** 选择文件回调, before Android 5.0 */
    private ValueCallback<Uri> mUploadMessage;
    /** 选择文件回调, Android 5.0 and later */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    /** Where the camera writes the photo of the pending request */
    private Uri mCameraUri;

    public ProgressWebView(Context context) {
        this(context, null);
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initProgress(context);
        setWebChromeClient(new ProgressChromeClient());
    }

    private void initProgress(Context context) {
        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        mProgressBar.setMax(100);
        ClipDrawable progress = new ClipDrawable(new ColorDrawable(Color.parseColor("#3699FF")), Gravity.LEFT,
                ClipDrawable.HORIZONTAL);
        mProgressBar.setProgressDrawable(progress);
        mProgressBar.setBackgroundColor(Color.TRANSPARENT);
        int height = (int) (3 * getResources().getDisplayMetrics().density + 0.5f);
        addView(mProgressBar, new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.MATCH_PARENT, height, 0, 0));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Children of a WebView scroll with the page; keep the bar pinned to the visible top.
        if (mProgressBar != null && mProgressBar.getLayoutParams() instanceof AbsoluteLayout.LayoutParams) {
            AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) mProgressBar.getLayoutParams();
            lp.x = l;
            lp.y = t;
            mProgressBar.setLayoutParams(lp);
        }
        super.onScrollChanged(l, t, oldl, oldt);
    }

    public void setAnInterface(ProgressInterface anInterface) {
        this.anInterface = anInterface;
    }

    public ValueCallback<Uri> getmUploadMessage() {
        return mUploadMessage;
    }

    public ValueCallback<Uri[]> getmUploadCallbackAboveL() {
        return mUploadCallbackAboveL;
    }

    /**
     * Answers the page's pending file request.
     *
     * @param isCamera true: the photo just taken (request 12); false: the picked uri (request 13)
     * @param uri      the picked content uri, unused for the camera
     */
    public void onActivityCallBack(boolean isCamera, Uri uri) {
        Uri result = isCamera ? mCameraUri : uri;
        if (mUploadCallbackAboveL != null) {
            mUploadCallbackAboveL.onReceiveValue(result == null ? null : new Uri[]{result});
            mUploadCallbackAboveL = null;
        }
        if (mUploadMessage != null) {
            mUploadMessage.onReceiveValue(result);
            mUploadMessage = null;
        }
        mCameraUri = null;
    }

    /**
     * 取消选择: answers the pending request with null, so the page can open the chooser again.
     */
    public void onCancleData() {
        if (mUploadCallbackAboveL != null) {
            mUploadCallbackAboveL.onReceiveValue(null);
            mUploadCallbackAboveL = null;
        }
        if (mUploadMessage != null) {
            mUploadMessage.onReceiveValue(null);
            mUploadMessage = null;
        }
        if (mCameraUri != null) {
            getContext().getContentResolver().delete(mCameraUri, null, null);
        }
        mCameraUri = null;
    }

    /**
     * Asks camera or album; backing out of the question cancels the request.
     */
    private void showChooser() {
        final Activity activity = findActivity(getContext());
        if (activity == null) {
            onCancleData();
            return;
        }
        new AlertDialog.Builder(activity)
                .setItems(new String[]{"拍照", "从相册选择"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            openCamera(activity);
                        } else {
                            openAlbum(activity);
                        }
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        onCancleData();
                    }
                })
                .show();
    }

    private void openCamera(Activity activity) {
        try {
            // A MediaStore entry gives the camera a content uri to write to, no FileProvider needed.
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, "web_" + System.currentTimeMillis() + ".jpg");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            mCameraUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mCameraUri);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            activity.startActivityForResult(intent, REQUEST_CAMERA);
        } catch (Exception e) {
            e.printStackTrace();
            onCancleData();
        }
    }

    private void openAlbum(Activity activity) {
        try {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            activity.startActivityForResult(intent, REQUEST_ALBUM);
        } catch (Exception e) {
            e.printStackTrace();
            onCancleData();
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private class ProgressChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (newProgress >= 100) {
                mProgressBar.setVisibility(View.GONE);
            } else {
                if (mProgressBar.getVisibility() != View.VISIBLE) {
                    mProgressBar.setVisibility(View.VISIBLE);
                }
                mProgressBar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (anInterface != null && title != null) {
                anInterface.onCallWebviewTitle(title);
            }
        }

        // Android 5.0+
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                         FileChooserParams fileChooserParams) {
            // A request left over from before is dropped, not answered: a screen may already have
            // answered it itself, and a callback must be answered only once.
            mUploadMessage = null;
            mCameraUri = null;
            mUploadCallbackAboveL = filePathCallback;
            showChooser();
            return true;
        }

        // Android 4.1 - 4.4 (hidden API, called by name)
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            mUploadCallbackAboveL = null;
            mCameraUri = null;
            mUploadMessage = uploadMsg;
            showChooser();
        }
    }
}

/*
 * Shows one preview page: onCreateView builds a black FrameLayout in code, with a full-size
 * ZoomImageView and a centred spinner on top, after reading the ThumbViewInfo and single-tap flag
 * from the arguments. onViewCreated then hands the url to the loader held by ZoomMediaLoader. Its
 * callbacks toggle the spinner, put the bitmap or error drawable into the view, and keep the
 * bitmap for getBitmap. onStop pauses the loader for this fragment. onDestroyView drops the view
 * references, so callbacks that arrive later only store the bitmap.
 */
package com.ixtetro.absf.previewlibrary;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.ixtetro.absf.previewlibrary.enitity.ThumbViewInfo;
import com.ixtetro.absf.previewlibrary.loader.MySimpleTarget;

/**
 * 预览的一页: one image, loaded through the installed IZoomMediaLoader, with a spinner while it
 * loads. A tap on the image closes the preview when "single fling" was asked for.
 */
public class PhotoFragment extends Fragment {

    private static final String KEY_INFO = "key_item";
    private static final String KEY_SINGLE_FLING = "isSingleFling";

    private ThumbViewInfo mInfo;
    private boolean isSingleFling;
    private ZoomImageView mImageView;
    private ProgressBar mLoading;
    /** The loaded picture, for saving */
    private Bitmap mBitmap;

    /**
     * Both values go into the arguments bundle rather than fields, because the framework restores
     * arguments when it recreates the fragment, and onCreateView reads them back from there.
     */
    public static PhotoFragment getInstance(ThumbViewInfo info, boolean singleFling) {
        PhotoFragment fragment = new PhotoFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_INFO, info);
        bundle.putBoolean(KEY_SINGLE_FLING, singleFling);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            mInfo = args.getParcelable(KEY_INFO);
            // The default of true only matters for a bundle without the key; with no arguments at
            // all, mInfo stays null, isSingleFling stays false and nothing is loaded.
            isSingleFling = args.getBoolean(KEY_SINGLE_FLING, true);
        }
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.setBackgroundColor(Color.BLACK);

        mImageView = new ZoomImageView(inflater.getContext());
        root.addView(mImageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // ZoomImageView raises a click only for a confirmed single tap, so the first tap of a
        // double-tap zoom does not close the preview.
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSingleFling && getActivity() != null) {
                    getActivity().finish();
                }
            }
        });

        mLoading = new ProgressBar(inflater.getContext());
        // The spinner stays hidden until the loader reports onLoadStarted.
        mLoading.setVisibility(View.GONE);
        root.addView(mLoading, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without a url the page stays black, with no spinner and no image.
        if (mInfo == null || mInfo.getUrl() == null) {
            return;
        }
        // The fragment itself is passed so the loader can tie the request to this page; the same
        // fragment is handed back in onStop.
        ZoomMediaLoader.getInstance().getLoader().displayImage(this, mInfo.getUrl(), new MySimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource) {
                // The bitmap is stored before the view checks, so getBitmap works even if the view
                // was already destroyed.
                mBitmap = resource;
                // The view fields are null after onDestroyView, and a late callback must not touch
                // them.
                if (mImageView != null) {
                    mImageView.setImageBitmap(resource);
                }
                if (mLoading != null) {
                    mLoading.setVisibility(View.GONE);
                }
            }

            @Override
            public void onLoadStarted() {
                if (mLoading != null) {
                    mLoading.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                if (mLoading != null) {
                    mLoading.setVisibility(View.GONE);
                }
                // A null error drawable leaves whatever the view showed before.
                if (mImageView != null && errorDrawable != null) {
                    mImageView.setImageDrawable(errorDrawable);
                }
            }
        });
    }

    @Override
    public void onStop() {
        // The loader is told before super.onStop so it can pause this fragment's requests while
        // the fragment is still stopping.
        ZoomMediaLoader.getInstance().getLoader().onStop(this);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling these makes the null checks in the load callbacks skip a view that no longer
        // exists.
        mImageView = null;
        mLoading = null;
    }

    /**
     * The loaded picture, or null while it loads or after it failed.
     */
    public Bitmap getBitmap() {
        return mBitmap;
    }
}

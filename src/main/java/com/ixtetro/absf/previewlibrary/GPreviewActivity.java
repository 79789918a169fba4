/*
 * Reads the preview settings from the launching Intent, quits at once when there are no images,
 * then builds the view tree in code and attaches the pager. The adapter records each page fragment
 * it creates in mFragments and removes it when the page is destroyed. The page listener keeps
 * currentIndex equal to the shown page. The save button reads that index and that map to find the
 * bitmap to write. onDestroy clears ZoomMediaLoader's memory cache, and finish adds a fade
 * animation.
 */
package com.ixtetro.absf.previewlibrary;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixtetro.absf.previewlibrary.enitity.ThumbViewInfo;

import java.util.ArrayList;

/**
 * 图片预览: the images given to {@link GPreviewBuilder} in a full-screen, black ViewPager, opened
 * at the given index. Each page is a {@link PhotoFragment} (zoomable, loaded through
 * ZoomMediaLoader). A dot row or a "2/5" text shows the page; an optional "保存" button saves the
 * current image to the gallery. All views are built in code.
 */
public class GPreviewActivity extends FragmentActivity {

    private ArrayList<ThumbViewInfo> imgUrls;
    private int currentIndex;
    private boolean isSingleFling;
    private boolean isSaveVisible;
    private GPreviewBuilder.IndicatorType type = GPreviewBuilder.IndicatorType.Dot;

    private ViewPager mViewPager;
    private LinearLayout mDotLayout;
    private TextView mNumberText;
    /** The page fragments that exist now, by position */
    private final SparseArray<PhotoFragment> mFragments = new SparseArray<>();

    /**
     * requestWindowFeature has to run before any content view is set, so it comes first; the
     * window is then made full screen.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        initData();
        // A missing or empty list finishes the activity before buildContent, which reads
        // imgUrls.size() and would otherwise fail.
        if (imgUrls == null || imgUrls.isEmpty()) {
            finish();
            return;
        }
        setContentView(buildContent());
        initViewPager();
    }

    private void initData() {
        imgUrls = getIntent().getParcelableArrayListExtra(GPreviewBuilder.KEY_IMAGE_PATHS);
        currentIndex = getIntent().getIntExtra(GPreviewBuilder.KEY_POSITION, 0);
        // Defaults: single fling on, save button hidden, dot indicator.
        isSingleFling = getIntent().getBooleanExtra(GPreviewBuilder.KEY_SINGLE_FLING, true);
        isSaveVisible = getIntent().getBooleanExtra(GPreviewBuilder.KEY_SAVE_VISIBLE, false);
        String typeName = getIntent().getStringExtra(GPreviewBuilder.KEY_TYPE);
        // Only the exact name "Number" switches the indicator; a missing or unknown name leaves
        // the Dot default.
        if (GPreviewBuilder.IndicatorType.Number.name().equals(typeName)) {
            type = GPreviewBuilder.IndicatorType.Number;
        }
        // An index out of range falls back to the first page. For example, index 7 with 5 images
        // becomes 0. A null list is left alone here because onCreate finishes in that case.
        if (imgUrls != null && (currentIndex < 0 || currentIndex >= imgUrls.size())) {
            currentIndex = 0;
        }
    }

    private View buildContent() {
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);

        mViewPager = new ViewPager(this);
        // FragmentStatePagerAdapter adds its fragments into the container by its view id, so the
        // pager needs an id even though it is built in code.
        mViewPager.setId(View.generateViewId());
        root.addView(mViewPager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        int margin = dp(24);
        // With a single image no indicator is built, so both mNumberText and mDotLayout stay null
        // and updateIndicator changes nothing.
        if (imgUrls.size() > 1) {
            if (type == GPreviewBuilder.IndicatorType.Number) {
                mNumberText = new TextView(this);
                mNumberText.setTextColor(Color.WHITE);
                mNumberText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                lp.topMargin = margin;
                root.addView(mNumberText, lp);
            } else {
                mDotLayout = new LinearLayout(this);
                mDotLayout.setOrientation(LinearLayout.HORIZONTAL);
                int size = dp(7);
                // One dot view is added per image, so the child index of a dot equals the page
                // position it stands for.
                for (int i = 0; i < imgUrls.size(); i++) {
                    View dot = new View(this);
                    LinearLayout.LayoutParams dotLp = new LinearLayout.LayoutParams(size, size);
                    dotLp.leftMargin = dp(4);
                    dotLp.rightMargin = dp(4);
                    mDotLayout.addView(dot, dotLp);
                }
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                lp.bottomMargin = margin;
                root.addView(mDotLayout, lp);
            }
        }

        if (isSaveVisible) {
            TextView save = new TextView(this);
            save.setText("保存");
            save.setTextColor(Color.WHITE);
            save.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            save.setPadding(dp(14), dp(6), dp(14), dp(6));
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.parseColor("#66000000"));
            bg.setStroke(dp(1), Color.parseColor("#99FFFFFF"));
            bg.setCornerRadius(dp(4));
            // The background is a translucent dark fill with a thin light border and rounded
            // corners.
            save.setBackgroundDrawable(bg);
            save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    saveCurrentImage();
                }
            });
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.RIGHT);
            lp.rightMargin = dp(16);
            lp.bottomMargin = dp(16);
            root.addView(save, lp);
        }
        return root;
    }

    private void initViewPager() {
        mViewPager.setAdapter(new PhotoPagerAdapter());
        // The jump happens before the listener is added, so onPageSelected does not fire for the
        // first page; the indicator is set by the direct call below instead.
        mViewPager.setCurrentItem(currentIndex, false);
        updateIndicator(currentIndex);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
                updateIndicator(position);
            }
        });
    }

    private void updateIndicator(int position) {
        if (mNumberText != null) {
            // The position is 0-based, so the second of five pages shows "2/5".
            mNumberText.setText((position + 1) + "/" + imgUrls.size());
        }
        if (mDotLayout != null) {
            for (int i = 0; i < mDotLayout.getChildCount(); i++) {
                // Each call gives every dot a new oval drawable: white for the current page,
                // translucent white for the others.
                GradientDrawable dot = new GradientDrawable();
                dot.setShape(GradientDrawable.OVAL);
                dot.setColor(i == position ? Color.WHITE : Color.parseColor("#66FFFFFF"));
                mDotLayout.getChildAt(i).setBackgroundDrawable(dot);
            }
        }
    }

    /**
     * 保存图片 to the gallery, off the main thread; a toast tells the result.
     */
    private void saveCurrentImage() {
        // The current page's fragment is found only if the adapter has instantiated it and not yet
        // destroyed it. Its bitmap is null until the image has loaded.
        PhotoFragment fragment = mFragments.get(currentIndex);
        final Bitmap bitmap = fragment == null ? null : fragment.getBitmap();
        if (bitmap == null) {
            Toast.makeText(this, "图片未加载完成", Toast.LENGTH_SHORT).show();
            return;
        }
        // The gallery insert runs on a new thread, and the toast is posted back with
        // runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String uri = null;
                try {
                    // insertImage returns null when it fails, and a thrown exception also leaves
                    // uri null, so both cases show "保存失败".
                    uri = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap,
                            "IMG_" + System.currentTimeMillis(), "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final boolean ok = uri != null;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(GPreviewActivity.this, ok ? "已保存到相册" : "保存失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }).start();
    }

    @Override
    public void finish() {
        super.finish();
        // The fade animation has to be set right after finish to replace the default close
        // transition.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The loader's in-memory image cache is released when the preview closes.
        ZoomMediaLoader.getInstance().getLoader().clearMemory(getApplicationContext());
    }

    private int dp(float value) {
        // Converts dp to pixels, rounded to the nearest pixel. For example, at density 2.75, dp(7)
        // gives 7 × 2.75 + 0.5 = 19.75, which truncates to 19.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private class PhotoPagerAdapter extends FragmentStatePagerAdapter {

        PhotoPagerAdapter() {
            super(getSupportFragmentManager());
        }

        @Override
        public Fragment getItem(int position) {
            // Each page gets a new fragment built from its image info and the single-fling flag.
            return PhotoFragment.getInstance(imgUrls.get(position), isSingleFling);
        }

        @Override
        public int getCount() {
            return imgUrls.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The superclass may return a fragment it restored from saved state instead of calling
            // getItem, so the map is filled here, where both paths pass.
            Object item = super.instantiateItem(container, position);
            if (item instanceof PhotoFragment) {
                mFragments.put(position, (PhotoFragment) item);
            }
            return item;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The entry is removed before the superclass drops the fragment, so saveCurrentImage
            // never reaches a page that has been torn down.
            mFragments.remove(position);
            super.destroyItem(container, position, object);
        }
    }
}

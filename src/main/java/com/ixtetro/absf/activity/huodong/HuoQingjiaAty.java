/*
 * Lets the user attach up to six images to a leave request, shown in a four-column grid with add
 * and delete icons, and preview them full screen. Images arrive in two ways. Gallery picks come
 * back through the picker callback and go to the adapter's setData. A camera shot comes back as an
 * event and is appended only when GalleryFinal.TYPE_WHERE is 6. The picker opener sets that static
 * to 6, so camera events from pickers opened elsewhere with another value are ignored here.
 */
package com.ixtetro.absf.activity.huodong;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.dream.life.library.tool.EventCenter;
import com.oblevex.mediapicker.entity.Photo;
import com.oblevex.mediapicker.util.GalleryFinal;
import com.ixtetro.absf.R;
import com.ixtetro.absf.adapter.ChoosePicAdapter;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.previewlibrary.GPreviewBuilder;
import com.ixtetro.absf.previewlibrary.enitity.ThumbViewInfo;
import com.ixtetro.absf.widget.HeaderView;

import java.util.ArrayList;

/**
 * 请假
 */
public class HuoQingjiaAty extends BaseActivity {


    @BindView(R.id.head_view)
    HeaderView head_view;

    @BindView(R.id.mRecycleView)
    RecyclerView mRecycleView;

    ChoosePicAdapter mPicAdapter = null;
    /**
     * The limit is used twice: as the adapter's maximum and to work out how many more images the
     * picker may return.
     */
    int MAX_IMG_INTEGER = 6;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        if (head_view != null){
            xiaomiNotch(head_view);
        }
        initRecycleAdapter();
    }

    private void initRecycleAdapter() {
        mPicAdapter = new ChoosePicAdapter(activity);
        mPicAdapter.setAddImgRes(R.mipmap.add_pic);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 4);
        mPicAdapter.setDelImgRes(R.mipmap.img_login_delete);
        mRecycleView.setLayoutManager(gridLayoutManager);
        mRecycleView.setNestedScrollingEnabled(false);
        mRecycleView.setHasFixedSize(true);
        mRecycleView.setAdapter(mPicAdapter);
        //点击添加照片的回调
        mPicAdapter.setmOnClickBlum(new ChoosePicAdapter.setOnClicklBlum() {
            @Override
            public void callBack(ArrayList<String> data) {
                // These picker settings are static on GalleryFinal, so they are set again on every
                // open. TYPE_WHERE 6 is the value onEventComing checks before accepting a camera
                // photo.
                GalleryFinal.setImageEngine(2);
                GalleryFinal.isCamera = true;
                GalleryFinal.TYPE_WHERE = 6;
                int max_count = MAX_IMG_INTEGER;
                if (mPicAdapter != null) {
                    // Remaining slots equal the limit minus the adapter's count. With 2 images
                    // already added, the picker allows 4.
                    max_count = MAX_IMG_INTEGER - mPicAdapter.getCount();
                }
                GalleryFinal.selectMedias(activity, GalleryFinal.TYPE_IMAGE, max_count, 0, new GalleryFinal.OnSelectMediaListener() {
                    @Override
                    public void onSelected(ArrayList<Photo> photos) {
                        ArrayList<String> mLL = new ArrayList<>();
                        // Only each photo's file path is kept, because the adapter works with path
                        // strings.
                        for (Photo mphoto : photos) {
                            mLL.add(mphoto.getPath());
                        }
                        if (mPicAdapter != null){
                            mPicAdapter.setData(mLL);
                        }
                    }
                });
            }
        });

        //图片预览
        mPicAdapter.setOnClickShowcasing(new ChoosePicAdapter.onClickShowcasing() {
            @Override
            public void onCallBack(int position, ArrayList<String> mLLBlum) {
                //启动预览类,
                ArrayList<ThumbViewInfo> infos = new ArrayList<>();
                for (int i = 0; i < mLLBlum.size();i++){
                    infos.add(new ThumbViewInfo(mLLBlum.get(i)));
                }
                GPreviewBuilder.from(activity)
                        .setData(infos)
                        .setCurrentIndex(position)
                        .setSingleFling(true)
                        .setSaveVisbile(false)
                        .setType(GPreviewBuilder.IndicatorType.Dot)
                        .start();//启动

            }
        });
        // The maximum is set after the listeners, once the adapter is already attached to the
        // grid.
        mPicAdapter.setMaxImgCount(MAX_IMG_INTEGER);
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        super.onEventComing(eventCenter);
        // Both checks are needed: the event code marks a camera photo, and TYPE_WHERE 6 marks that
        // the picker was opened by this screen.
        if (GalleryFinal.EVENT_CAMERA_PHOTO == eventCenter.getEventCode() && 6 == GalleryFinal.TYPE_WHERE){
            Photo mPhoto = (Photo) eventCenter.getData();
            if (mPhoto != null && mPicAdapter != null){
                mPicAdapter.addItem(mPhoto.getPath());
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.ab_huo_qingjia_view_ll;
    }

    @Override
    protected boolean isBindEventBusHere() {
        // Turns on event delivery for this screen, and onEventComing relies on it to receive
        // camera photos.
        return true;
    }
}

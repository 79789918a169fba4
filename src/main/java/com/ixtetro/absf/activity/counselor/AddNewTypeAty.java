/*
 * Lets the user add a weekly report, a monthly report or a key-work item, chosen by the int read
 * from the launch bundle. initActivity uses that int to set the two section labels, the header
 * title and whether work_exit_view shows, so onGetBundle must run first. It then builds a
 * three-column picture grid capped at MAX_IMG_INTEGER: the add callback opens the GalleryFinal
 * picker for the remaining slots, and tapping a picture opens a full-screen preview. A camera
 * photo can also arrive through the event bus, but it is taken only while GalleryFinal.TYPE_WHERE
 * still holds the value 3 that the add callback sets.
 */
package com.ixtetro.absf.activity.counselor;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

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
 * describe: 周报增加类型   月报也是用这个页面
 */
public class AddNewTypeAty extends BaseActivity {

    // 类型  1周报  2月报  3工作重点

    @BindView(R.id.add_recycle)
    RecyclerView mRecycleView;

    @BindView(R.id.head_view)
    HeaderView headView;

    @BindView(R.id.add_plan_tv)
    TextView plan_tv;
    @BindView(R.id.next_plan_tv)
    TextView next_plan_tv;

    @BindView(R.id.work_exit_view)
    View work_exit_view; // 只在周报和月报页面显示

    /**
     * Stays 0 unless the bundle supplies a value; 0 or any value outside 1 to 3 matches no branch
     * in initActivity, so the layout's own texts and visibility remain.
     */
    int type = 0;


    @Override
    public void onGetBundle(Bundle bundle) {
        super.onGetBundle(bundle);
        // Bundle.getInt returns 0 when the key is absent.
        type = bundle.getInt("add_type_key");
    }


    ChoosePicAdapter mPicAdapter = null;
    /**
     * Cap on pictures, handed to the adapter and also used to size each picker request.
     */
    int MAX_IMG_INTEGER = 12;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        // 适配刘海
        if (null != headView)
            xiaomiNotch(headView);

        // 区别判断
        if (type == 1) { // 周报
            plan_tv.setText("本周工作总结");
            next_plan_tv.setText("下周工作总结");
            work_exit_view.setVisibility(View.VISIBLE);
            headView.setText("新增周报");
        } else if (type == 2) { // 月报
            plan_tv.setText("本月工作总结");
            next_plan_tv.setText("下月工作总结");
            work_exit_view.setVisibility(View.VISIBLE);
            headView.setText("新增月报");
        } else if (type == 3) { // 工作重点
            plan_tv.setText("标题");
            next_plan_tv.setText("内容");
            work_exit_view.setVisibility(View.GONE);
            headView.setText("新增重点工作");
        }

        // 添加数据页面
        initRecycleAdapter();
    }

    /**
     * 设置图片相关
     */
    private void initRecycleAdapter() {
        mPicAdapter = new ChoosePicAdapter(activity);
        GridLayoutManager manager = new GridLayoutManager(activity, 3);
        mPicAdapter.setDelImgRes(R.mipmap.img_login_delete);
        mRecycleView.setLayoutManager(manager);
        mRecycleView.setNestedScrollingEnabled(false);
        mRecycleView.setHasFixedSize(true);
        mRecycleView.setAdapter(mPicAdapter);

        //  点击添加图片
        mPicAdapter.setmOnClickBlum(new ChoosePicAdapter.setOnClicklBlum() {
            @Override
            public void callBack(ArrayList<String> path) {
                // These are static GalleryFinal settings shared by every caller; TYPE_WHERE = 3 is
                // the marker onEventComing checks before it accepts a camera photo.
                GalleryFinal.setImageEngine(2);
                GalleryFinal.isCamera = true;
                GalleryFinal.TYPE_WHERE = 3;
                int max_num = 1;
                if (mPicAdapter != null) {
                    // Asks only for the free slots: with 4 pictures already held, the picker
                    // allows 12 - 4 = 8. The initial value of 1 is overwritten on both branches.
                    max_num = MAX_IMG_INTEGER - mPicAdapter.getCount();
                } else {
                    max_num = MAX_IMG_INTEGER;
                }
                GalleryFinal.selectMedias(activity, GalleryFinal.TYPE_IMAGE, max_num, 0, new GalleryFinal.OnSelectMediaListener() {
                    @Override
                    public void onSelected(ArrayList<Photo> photos) {
                        // The adapter works with path strings, so each picked Photo is reduced to
                        // its path.
                        ArrayList<String> data = new ArrayList<>();
                        for (Photo ph : photos) {
                            data.add(ph.getPath());
                        }

                        if (mPicAdapter != null) {
                            mPicAdapter.setData(data);
                        }
                    }
                });

            }
        });

        // 查看大图
        mPicAdapter.setOnClickShowcasing(new ChoosePicAdapter.onClickShowcasing() {

            @Override
            public void onCallBack(int position, ArrayList<String> btPath) {
                // 显示大图
                ArrayList<ThumbViewInfo> vList = new ArrayList<>();
                for (int i = 0; i < btPath.size(); i++) {
                    // Every path becomes a ThumbViewInfo, and position is passed as the current
                    // index so the preview opens on the tapped picture.
                    vList.add(new ThumbViewInfo(btPath.get(i)));
                }
                GPreviewBuilder.from(activity)
                        .setData(vList)
                        .setCurrentIndex(position)
                        .setSingleFling(true)
                        .setSaveVisbile(false)
                        .setType(GPreviewBuilder.IndicatorType.Dot)
                        .start();

            }


        });
        mPicAdapter.setMaxImgCount(MAX_IMG_INTEGER);
    }


    @Override
    protected void onEventComing(EventCenter center) {
        super.onEventComing(center);
        // A single photo can also arrive through the event bus. It is taken only for EVENT_CAMERA_PHOTO
        // while TYPE_WHERE still holds this screen's value 3.
        if (center.getEventCode() == GalleryFinal.EVENT_CAMERA_PHOTO && GalleryFinal.TYPE_WHERE ==3) {
            Photo ph = (Photo) center.getData();
            if (ph != null) { // 收到图片地址
                // The single photo is wrapped in a one-element list because setData takes a list,
                // the same as on the picker path.
                ArrayList<String> my = new ArrayList<>();
                my.add(ph.getPath());
                if (mPicAdapter != null)
                    mPicAdapter.setData(my);
            }
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.aty_home_add_new_type;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }


}

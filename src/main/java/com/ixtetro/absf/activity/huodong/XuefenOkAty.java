/*
 * Collects a written description and up to six pictures and submits them with the activity id from
 * the bundle. Tapping tv_next runs onPostData, which checks the description and picture count. It
 * then hands the paths to onCompressPic, which compresses them with Luban and turns each file into
 * a multipart part in partsData. okPost sends the six parts, null where no picture exists,
 * together with the id and text; on success it returns RESULT_OK and closes. Pictures come from
 * the picker opened by the adapter's add callback, or as camera photos through the event bus when
 * TYPE_WHERE is 7.
 */
package com.ixtetro.absf.activity.huodong;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dream.life.library.http.CallBack;
import com.dream.life.library.http.Http;
import com.dream.life.library.tool.EventCenter;
import com.dream.life.library.utlis.CheckUtil;
import com.dream.life.library.utlis.LogUtil;
import com.dream.life.library.utlis.ToastUtil;
import com.oblevex.mediapicker.entity.Photo;
import com.oblevex.mediapicker.util.GalleryFinal;
import com.ixtetro.absf.R;
import com.ixtetro.absf.adapter.ChoosePicAdapter;
import com.ixtetro.absf.api.HuoDongApi;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.previewlibrary.GPreviewBuilder;
import com.ixtetro.absf.previewlibrary.enitity.ThumbViewInfo;
import com.ixtetro.absf.widget.HeaderView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 提交申报 审核
 */
public class XuefenOkAty extends BaseActivity {
    @BindView(R.id.head_view)
    HeaderView head_view;
    @BindView(R.id.tv_next)
    TextView tv_next;
    @BindView(R.id.edit_introduce)
    EditText edit_option;

    @BindView(R.id.recycle_add)
    RecyclerView mRecycleView;
    @BindView(R.id.view_shenbao)
    LinearLayout view_shenbao;
    /**
     * From "type_key"; the value "1" makes view_shenbao visible.
     */
    private String type;
    private String option; // 活动说明
    /**
     * Activity id read from "index_key" and sent with the submission.
     */
    String mAtyId = "";

    /**
     * Six slots matching the six upload parameters of okPost; cleared before each compression so
     * parts from an earlier attempt are not resent.
     */
    MultipartBody.Part[] partsData = new MultipartBody.Part[6];
    /**
     * Compressed files collected in the order Luban reports them; the upload starts once this list
     * is as long as the input.
     */
    List<File> mPics = new ArrayList<>();  // 图片 list
    ChoosePicAdapter mPicAdapter = null;
    /**
     * Picture limit given to the adapter and used to work out how many more the picker may return.
     */
    int MAX_IMG_INTEGER = 6;

    @Override
    public void onGetBundle(Bundle bundle) {
        super.onGetBundle(bundle);
        type = bundle.getString("type_key", "");
        mAtyId = bundle.getString("index_key", ""); // 活动id
    }

    @Override
    public int getLayoutId() {
        return R.layout.ab_mine_personal_xuefen_ok_view;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        if (head_view != null) {
            xiaomiNotch(head_view);
        }
        edit_option.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Keeps option empty when the field is empty, so onPostData rejects the
                // submission.
                if (TextUtils.isEmpty(charSequence.toString())) {
                    option = "";
                } else {
                    option = charSequence.toString();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // An empty type hides the section; a type other than "1" leaves the layout's own
        // visibility.
        if (TextUtils.isEmpty(type)){
            if (view_shenbao != null) {
                view_shenbao.setVisibility(View.GONE);
            }
        }else {
           if (!TextUtils.isEmpty(type) && "1".equals(type)){
               if (view_shenbao != null) {
                   view_shenbao.setVisibility(View.VISIBLE);
               }
           }

        }
        tv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onPostData();
            }
        });
        tv_next.setText("确定");
        initRecycleAdapter();
    }

    private void onPostData() {
        // Current picture paths from the adapter; a null list stops the submission without a
        // message.
        ArrayList<String> up = mPicAdapter.getdata();
        if (TextUtils.isEmpty(option)) {
            ToastUtil.showShortToast(activity, "请填入活动说明");
            return;
        }
        if (up == null) {
            return;
        }
        // Zero pictures are allowed, but one or two are rejected: two pictures shows the "at least
        // 3" toast.
        if (up.size() > 0 && up.size() < 3) {
            ToastUtil.showShortToast(activity, "至少选择3张图片");
            return;
        }
        onCompressPic(up);
    }

    // 压缩图片
    private void onCompressPic(final List<String> upList) {
        mPics.clear();
        Arrays.fill(partsData, null);
        // With no pictures compression is skipped and all six parts stay null.
        if (upList.isEmpty()) {
            okPost();
            return;
        }
        Luban.with(activity).load(upList).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {
                LogUtil.e("----------dd-------------" + file.getPath());
                mPics.add(file);
                // Each compressed file fires onSuccess; parts are built only when the last one
                // arrives. With four pictures the fourth callback fills slots 0 to 3 and leaves 4
                // and 5 null.
                if (mPics.size() == upList.size()) {
                    for (int i = 0; i < mPics.size(); i++) {
                        File file1 = new File(mPics.get(i).getPath());
                        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file1);
                        // Every part uses the form field name "upload" and keeps the compressed
                        // file's name.
                        MultipartBody.Part body = MultipartBody.Part.createFormData("upload", file1.getName(), requestFile);
                        partsData[i] = body;
                        // The upload starts only after the last part is stored.
                        if (i == (mPics.size() - 1)) {
                            okPost();
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // A compression error shows a toast and no upload follows from that callback.
                ToastUtil.showShortToast(activity, "图片压缩失败");
            }
        }).launch();
    }

    private void okPost() {
        setVisiable(true);
        // Parts are passed by position, so the slot order matches the order of compression.
        Http.http.createApi(HuoDongApi.class).getApplyXueOk(user_key, partsData[0], partsData[1], partsData[2], partsData[3]
                , partsData[4], partsData[5], mAtyId, option)
                .compose(bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(newSubscriber(new CallBack() {
                    @Override
                    public void success(String t) {
                        setVisiable(false);
                        ToastUtil.showShortToast(activity, "确认成功");
                        Intent intent = new Intent();
                        intent.putExtra("data","data");
                        // Hands RESULT_OK with a "data" extra back to the caller before closing.
                        setResult(RESULT_OK,intent);
                        finish();
                    }

                    @Override
                    public void fail(Object t) {
                        setVisiable(false);
                        if (!CheckUtil.isNull(t.toString())) {
                            activity.showMessage(t);
                        }
                    }
                }));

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
        mPicAdapter.setmOnClickBlum(new ChoosePicAdapter.setOnClicklBlum() {
            @Override
            public void callBack(ArrayList<String> data) {
                GalleryFinal.setImageEngine(2);//设置图片加载引擎
                GalleryFinal.isCamera = true;
                // Value 7 tags the pick as started here; onEventComing accepts camera photos only
                // while it is set.
                GalleryFinal.TYPE_WHERE = 7;
                int count;
                if (mPicAdapter != null) {
                    // Remaining slots: if the adapter count is 2, the picker may return up to 4.
                    count = MAX_IMG_INTEGER - mPicAdapter.getCount();
                } else {
                    count = MAX_IMG_INTEGER;
                }
                GalleryFinal.selectMedias(activity, GalleryFinal.TYPE_IMAGE, count, 0, new GalleryFinal.OnSelectMediaListener() {
                    @Override
                    public void onSelected(ArrayList<com.oblevex.mediapicker.entity.Photo> list) {
                        ArrayList<String> mList = new ArrayList<>();
                        for (com.oblevex.mediapicker.entity.Photo entity : list) {
                            mList.add(entity.getPath());
                        }
                        if (mPicAdapter != null) {
                            mPicAdapter.setData(mList);
                        }
                    }
                });
            }
        });
        mPicAdapter.setOnClickShowcasing(new ChoosePicAdapter.onClickShowcasing() {
            @Override
            public void onCallBack(int position, ArrayList<String> list) {
                ArrayList<ThumbViewInfo> imageList = new ArrayList<>();
                // Wraps each path for the preview screen, which opens at the tapped position.
                for (int k = 0; k < list.size(); k++) {
                    imageList.add(new ThumbViewInfo(list.get(k)));
                }
                GPreviewBuilder.from(activity)
                        .setData(imageList)
                        .setCurrentIndex(position)
                        .setSingleFling(true)
                        .setSaveVisbile(false)
                        .setType(GPreviewBuilder.IndicatorType.Dot)
                        .start();//启动
            }
        });
        mPicAdapter.setMaxImgCount(MAX_IMG_INTEGER);
    }

    @Override
    protected boolean isBindEventBusHere() {
        // Opts in to event-bus delivery so camera results reach onEventComing.
        return true;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        super.onEventComing(eventCenter);
        // Only camera photos are taken, and only while the pick was started from this screen.
        if (eventCenter.getEventCode() == GalleryFinal.EVENT_CAMERA_PHOTO) {
            if (GalleryFinal.TYPE_WHERE == 7) {
                Photo photo = (Photo) eventCenter.getData();
                if (photo != null && mPicAdapter != null) {
                    mPicAdapter.addItem(photo.getPath());
                }
            }
        }
    }
}

/*
 * Collects the first step of creating an event: up to seven cover images, a subject, a venue,
 * signup start and end times, event start and end times, and an on/off toggle. Each accepted
 * choice is written into the shared AllHuoBean taken from HuoDongUtlis, so the bean holds the
 * draft and the views only show it. initActivity wires the listeners and pickers, starts two
 * network loads that fill the subject and venue choice lists, then copies any values already on
 * the bean into the views. The time pickers chain their checks: signup start, then signup end
 * after it, event start after signup end, and event end after event start. Tapping next checks the
 * bean and opens the second screen with request 288; a RESULT_OK from that screen closes this one
 * with RESULT_OK.
 */
package com.ixtetro.absf.activity.huodong;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dream.life.library.http.CallBack;
import com.dream.life.library.http.Http;
import com.dream.life.library.http.JsonUtil;
import com.dream.life.library.tool.EventCenter;
import com.dream.life.library.utlis.CheckUtil;
import com.dream.life.library.utlis.DateUtil;
import com.dream.life.library.utlis.LogUtil;
import com.dream.life.library.utlis.ToastUtil;
import com.oblevex.mediapicker.entity.Photo;
import com.oblevex.mediapicker.util.GalleryFinal;
import com.ixtetro.absf.R;
import com.ixtetro.absf.activity.home.bean.HuoDongAddr;
import com.ixtetro.absf.adapter.ChoosePicAdapter;
import com.ixtetro.absf.api.HuoDongApi;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.bean.hdong.AllHuoBean;
import com.ixtetro.absf.bean.hdong.HDZhuTiBean;
import com.ixtetro.absf.bean.hdong.HuoDongUtlis;
import com.ixtetro.absf.previewlibrary.GPreviewBuilder;
import com.ixtetro.absf.previewlibrary.enitity.ThumbViewInfo;
import com.ixtetro.absf.utlis.timeselect.CustomDatePicker;
import com.ixtetro.absf.utlis.zujian.ShopPeiZujian;
import com.ixtetro.absf.widget.HeaderView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 发起第一个页面
 */
public class HuoDongFirstAty extends BaseActivity {

    /**
     * Grid of chosen cover images; its content is owned by mPicAdapter, which is built in
     * initRecycleAdapter.
     */
    @BindView(R.id.recycle_add)
    RecyclerView mRecycleView;
    /**
     * Event end label; initDatePickerLL receives it as its tv_end_time parameter, and its text is
     * also the opening time of that picker once it no longer shows the placeholder.
     */
    @BindView(R.id.tv_huo_end_time)
    TextView tv_huo_end_time;
    @BindView(R.id.tv_huo_start_time)
    TextView tv_huo_start_time;
    /**
     * Tap area that opens the event end picker (view_huo opens the event start picker).
     */
    @BindView(R.id.view_huo_end)
    View view_huo_end;
    @BindView(R.id.view_huo)
    View view_huo;
    @BindView(R.id.tv_location)
    TextView tv_location;
    /**
     * Signup end label; initDatePicker receives it as its tv_end_time parameter, and view_x_end
     * opens its picker.
     */
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.tv_x_s_time)
    TextView tv_x_s_time;
    @BindView(R.id.view_x_end)
    View view_x_end;
    @BindView(R.id.view_x_s)
    View view_x_s;
    @BindView(R.id.tv_zhuti)
    TextView tv_zhuti;
    @BindView(R.id.head_view) HeaderView head_view;
    @BindView(R.id.radio_btn) ImageView radio_btn;
    @BindView(R.id.all_view) View all_view;

    /**
     * Shared draft bean read from HuoDongUtlis in initActivity; the picker handlers, toggle and
     * popups write into it, and the next button does nothing while it is null.
     */
    AllHuoBean oItem = null;
    /**
     * Venue beans and their names, appended together by getActivityAdList so index i of one list
     * matches index i of the other; both start empty, so the venue popup stays closed until the
     * response has arrived.
     */
    List<HuoDongAddr> mAddsData = new ArrayList<>();
    List<String> mAddStrs = new ArrayList<>();
    /**
     * Selection the venue popup opens on, updated by getAddsIndex after each pick.
     */
    private int mAddsIndex = 0;
    /**
     * Toggle value kept in step with isOpen: "1" when on and "2" when off; each tap also writes it
     * into oItem.
     */
    private String ifLeave = "2";
    boolean isOpen = false;
    /**
     * Written by the signup start and end handlers as well as the event handlers, and reset to the
     * current time in initDatePickerLL; the event pickers read them for their opening time while
     * their labels show the placeholder.
     */
    private Date end;
    private Date start;
    ChoosePicAdapter mPicAdapter = null;
    /**
     * Cover image cap: the adapter gets it as its maximum, and the gallery is asked only for the
     * free slots.
     */
    int MAX_IMG_INTEGER = 7;

    /**
     * Subject beans and their names, filled by getListSubjectData; mZhuTi gets an entry for every
     * JSON element, but mZhuStrs gets a name only when the element has subjectName.
     */
    List<HDZhuTiBean> mZhuTi = new ArrayList<>() ;
    List<String> mZhuStrs = new ArrayList<>();
    /**
     * Selection the subject popup opens on, updated from the chosen name by getJBdmIndex.
     */
    int jibieIndex = 0;

    @Override
    public void initActivity(Bundle arg0) {
        if (head_view!=null){
            xiaomiNotch(head_view);
        }
        // Listener setup comes first and dereferences radio_btn directly, so the view binding must
        // already have run.
        initListener();
        // The bean is read before the pickers are built because their handlers read and write
        // oItem.
        oItem = HuoDongUtlis.getInstance().getoItem();
        initDatePicker(tv_x_s_time, tv_end_time);
        initDatePickerLL(tv_huo_start_time, tv_huo_end_time);
        initRecycleAdapter();
        // Both loads are asynchronous, so the subject and venue lists stay empty until their
        // success callbacks run; the popups check for this.
        getListSubjectData();
        // This request fills the address lists (mAddsData, mAddStrs).
        getActivityAdList();
        // Restores a draft: each non-empty field on the bean is copied into its view, so reopening
        // this screen shows the earlier picks.
        if (oItem != null) {
            if (oItem.getBanner() != null) {
                if (mPicAdapter!=null) {
                    // The banner list is copied into a new ArrayList before it is handed to the
                    // adapter.
                    ArrayList<String> oo = new ArrayList<>();
                    oo.addAll(oItem.getBanner());
                    mPicAdapter.setData(oo);
                }
            }
            if (!TextUtils.isEmpty(oItem.getActivitySite())) {
                if (tv_location!=null)
                tv_location.setText(oItem.getActivitySite());
            }
            if (!TextUtils.isEmpty(oItem.getApplyStartTime())) {
                if (tv_x_s_time!=null)
                tv_x_s_time.setText(oItem.getApplyStartTime());
            }
            if (!TextUtils.isEmpty(oItem.getApplyEndTime())) {
                if (tv_end_time!=null)
                tv_end_time.setText(oItem.getApplyEndTime());
            }
            if (!TextUtils.isEmpty(oItem.getActivityStartTime())) {
                if (tv_huo_start_time!=null)
                tv_huo_start_time.setText(oItem.getActivityStartTime());
            }
            if (!TextUtils.isEmpty(oItem.getActivityEndTime())) {
                if (tv_huo_end_time!=null) {
                    tv_huo_end_time.setText(oItem.getActivityEndTime());
                }
            }

            LogUtil.e("json", "=====" + oItem.getSubjectStr());


            // Shows the stored subject name, or the placeholder prompt when none has been chosen.
            if (!TextUtils.isEmpty(oItem.getSubjectStr())) {
                if (tv_zhuti!=null)
                tv_zhuti.setText(oItem.getSubjectStr());
            } else {
                if (tv_zhuti!=null)
                tv_zhuti.setText("选择活动专题");

            }

            // An empty toggle value on the bean is set to "2", which leaves ifLeave and isOpen at
            // their off defaults. Otherwise ifLeave and isOpen follow the bean; "1" and "2" also
            // set the button image, and any other value leaves the image unchanged.
            if (TextUtils.isEmpty(oItem.getIfLeave())) {
                oItem.setIfLeave("2");
            } else {
                ifLeave = oItem.getIfLeave();
                isOpen = "1".equals(ifLeave);
                if ("1".equals(oItem.getIfLeave())){
                    if (radio_btn!=null)
                    radio_btn.setImageResource(R.mipmap.item_choose);
                } else if ("2".equals(oItem.getIfLeave())){
                    if (radio_btn!=null)
                    radio_btn.setImageResource(R.mipmap.item_nor);
                }


            }
        }
    }

    /**
     * Scans every venue and returns the index of the last one whose name equals addsname, or 0
     * when the list is empty or nothing matches; for example, names [A, B, A] and "A" give 2.
     */
    private int getAddsIndex(String addsname) {
        int index = 0;
        if (mAddsData != null && mAddsData.size() > 0) {
            for (int i = 0; i < mAddsData.size(); i++) {
                HuoDongAddr oo = mAddsData.get(i);
                if (oo.getAddressName().equals(addsname)) {
                    index = i;
                }
            }
        }

        return index;
    }

    /**
     * Loads the venue list, bound to the screen's lifecycle; on success each JSON array element is
     * mapped to HuoDongAddr through JsonUtil and appended to both venue lists.
     */
    private void getActivityAdList() {
        Http.http
                .createApi(HuoDongApi.class)
                .getActivityAdList()
                .compose(bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(newSubscriber(new CallBack() {
                    @Override
                    public void success(String text) {
                        if (!TextUtils.isEmpty(text)) {
                            try {
                                // Any parse or mapping error is caught and printed, so elements
                                // read before the failing one stay in the lists.
                                JSONArray jsonArray = new JSONArray(text);
                                if (jsonArray.length() > 0) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject = jsonArray.optJSONObject(i);
                                        HuoDongAddr oo = JsonUtil.fromJson(jsonObject.toString(), HuoDongAddr.class);
                                        mAddsData.add(oo);
                                        mAddStrs.add(oo.getAddressName());
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void fail(Object text) {
                        // Server errors are shown to the user unless the message text is empty.
                        if (!CheckUtil.isNull(text.toString())) {
                            activity.showMessage(text);
                        }
                    }
                }));
    }

    @Override
    public void initListener() {
        // Each tap flips isOpen, sets ifLeave to "1" (on) or "2" (off), swaps the button image,
        // and copies the value into oItem when it exists.
        radio_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isOpen) {
                    isOpen = false;
                    ifLeave = "2";
                    radio_btn.setImageResource(R.mipmap.item_nor);
                    if (oItem != null) {
                        oItem.setIfLeave("2");
                    }

                } else {
                    isOpen = true;
                    ifLeave = "1";
                    radio_btn.setImageResource(R.mipmap.item_choose);
                    if (oItem != null) {
                        oItem.setIfLeave("1");
                    }

                }
            }
        });
    }

    /**
     * Sets up the cover grid with four columns; nested scrolling is turned off so the grid scrolls
     * with its parent, and setHasFixedSize(true) is set on the RecyclerView.
     */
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
            public void callBack(ArrayList<String> datas) {
                //点击调用相册
                GalleryFinal.setImageEngine(2);
                GalleryFinal.isCamera = true;
                GalleryFinal.TYPE_WHERE = 5;
                // The gallery is asked only for the free slots; for example, with 3 covers already
                // chosen, maxSize is 7 - 3 = 4.
                int maxSize = MAX_IMG_INTEGER;
                if (mPicAdapter != null) {
                    maxSize = MAX_IMG_INTEGER - mPicAdapter.getCount();
                }
                GalleryFinal.selectMedias(activity, GalleryFinal.TYPE_IMAGE, maxSize, 0, new GalleryFinal.OnSelectMediaListener() {

                    @Override
                    public void onSelected(ArrayList<Photo> paths) {
                        // Converts the picked photos to file paths and passes the list to the
                        // adapter's setData.
                        ArrayList<String> mdata = new ArrayList<>();
                        for (Photo oo : paths) {
                            mdata.add(oo.getPath());
                        }
                        if (mPicAdapter != null) {
                            mPicAdapter.setData(mdata);
                        }
                    }
                });
            }
        });
        mPicAdapter.setOnClickShowcasing(new ChoosePicAdapter.onClickShowcasing() {
            @Override
            public void onCallBack(int position, ArrayList<String> datas) {
                // Wraps each path in a ThumbViewInfo and opens the full-screen preview at the
                // tapped position, with dot indicators and saving turned off.
                ArrayList<ThumbViewInfo> list = new ArrayList<>();
                for (int i = 0; i < datas.size(); i++) {
                    list.add(new ThumbViewInfo(datas.get(i)));
                }
                GPreviewBuilder.from(activity)
                        .setData(list)
                        .setCurrentIndex(position)
                        .setSingleFling(true)
                        .setSaveVisbile(false)
                        .setType(GPreviewBuilder.IndicatorType.Dot)
                        .start();
            }
        });
        // Gives the adapter the same cap of seven images that the gallery request is built from.
        mPicAdapter.setMaxImgCount(MAX_IMG_INTEGER);
    }

    @OnClick({R.id.tv_next, R.id.tv_shangbu, R.id.view_zhuti, R.id.view_location})
    public void OnClick(View mView) {
        switch (mView.getId()) {
            case R.id.tv_shangbu:
                finish();
                break;
            case R.id.tv_next:
                // Checks run in a fixed order: covers, signup start, signup end, event start,
                // event end. The first missing value shows a toast and stops. The cover check runs
                // only when the adapter and its data exist, and a non-empty list is stored on the
                // bean as its banner.
                if (oItem != null) {
                    if (mPicAdapter!=null){
                        if (mPicAdapter.getdata()!=null){
                            ArrayList<String> data=mPicAdapter.getdata();
                            if (data.size()==0){
                                ToastUtil.showShortToast(activity,"请上传至少一张封面");
                                return;
                            }else {
                                oItem.setBanner(data);
                            }
                        }
                    }

                    if (TextUtils.isEmpty(oItem.getApplyStartTime())) {
                        ToastUtil.showShortToast(activity, "请选择报名开始时间");
                        return;
                    }

                    if (TextUtils.isEmpty(oItem.getApplyEndTime())) {
                        ToastUtil.showShortToast(activity, "请选择报名结束时间");
                        return;
                    }

                    if (TextUtils.isEmpty(oItem.getActivityStartTime())) {
                        ToastUtil.showShortToast(activity, "请选择活动开始时间");
                        return;
                    }

                    if (TextUtils.isEmpty(oItem.getActivityEndTime())) {
                        ToastUtil.showShortToast(activity, "请选择活动结束时间");
                        return;
                    }

                    //下一页
                    startForResult(null, 288, HuoDongSecondAty.class);
                }
                break;
            case R.id.view_zhuti:
                // The subject popup opens only after the subject names have loaded.
                if (mZhuStrs!=null&&mZhuStrs.size()>0){
                    ShopPeiZujian.getInstance().onShowWindow("选择活动主题", activity, jibieIndex, mZhuStrs, all_view,new ShopPeiZujian.OnClickListener() {
                        @Override
                        public void onCallBacK(String str) {
                            tv_zhuti.setText(str);
                            // From the chosen name, the popup index is set to the matching subject
                            // and the bean stores both the name and the subject id string.
                            jibieIndex=getJBdmIndex(str);
                            String mStr=getJBdSubjectStr(str);
                            if (oItem!=null){
                                oItem.setSubjectStr(str);
                                oItem.setSubject(mStr);
                            }

                        }
                    });
                }

                break;
            case R.id.view_location:
                // The venue popup opens only after the venue names have loaded; the chosen name is
                // shown, its index is kept, and the bean stores it as the activity site.
                if (mAddStrs!=null&&mAddStrs.size()>0){
                    ShopPeiZujian.getInstance().onShowWindow("选择活动地址", activity, mAddsIndex, mAddStrs, all_view,new ShopPeiZujian.OnClickListener() {
                        @Override
                        public void onCallBacK(String str) {
                            tv_location.setText(str);
                            mAddsIndex=getAddsIndex(str);
                            if (oItem!=null){
                                oItem.setActivitySite(str);
                            }

                        }
                    });
                }
                break;
        }
    }

    /**
     * Returns the index of the last subject whose name equals subjectName, or 0 when there is no
     * match or the list is empty.
     */
    private int getJBdmIndex(String subjectName) {
        int index=0;
        if (mZhuTi!=null&&mZhuTi.size()>0){
            for (int i=0;i<mZhuTi.size();i++){
                HDZhuTiBean oo=mZhuTi.get(i);
                if (oo.getSubjectName().equals(subjectName)){
                    index=i;
                }
            }
        }
        return index;
    }

    /**
     * Appends the subjectId of every subject with this name and returns the result as a string.
     * One match with id 12 gives "12"; two matches with ids 12 and 15 give "1215"; no match gives
     * "".
     */
    private String getJBdSubjectStr(String subjectName) {
        StringBuffer stringBuffer=new StringBuffer();
        if (mZhuTi!=null&&mZhuTi.size()>0){
            for (int i=0;i<mZhuTi.size();i++){
                HDZhuTiBean oo=mZhuTi.get(i);
                if (oo.getSubjectName().equals(subjectName)){
                    stringBuffer.append(oo.getSubjectId());
                }
            }
        }

        return stringBuffer.toString();
    }

    /**
     * Builds the two signup time pickers; the parameters shadow the fields of the same name, and
     * the caller passes those same views.
     */
    private void initDatePicker(final TextView tv_x_s_time, final TextView tv_end_time) {

        // This formatter is used only by the click listeners below, to format the opening time
        // while a label shows its placeholder.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        // Both are set to the time of setup and only serve as the opening time of the signup
        // pickers.
        start1 = calendar.getTime();
        end1 = calendar.getTime();
        // The picker's range is 2010-01-01 00:00 to 2100-01-01 00:00, in the same yyyy-MM-dd HH:mm
        // format that the handlers parse.
        final CustomDatePicker mTimerPicker1 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                // A parse failure is only printed and leaves start unchanged; the checks below
                // still run with the raw string.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                try {
                    Date oo = dateFormat.parse(time);
                    startTime = time;
                    start = oo;
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                //报名结束时间为空 则报名开始时间大于现在的时间就好

                if (oItem.getApplyEndTime() == null) {
                    // With no signup end yet, the pick is accepted only when
                    // DateUtil.isEffortBefore(now, time) is true; now is formatted with seconds
                    // while the picked time has none.
                    boolean isBefore = DateUtil.isEffortBefore(DateUtil.formatDate("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis()), time);
                    if (!isBefore) {
                        ToastUtil.showShortToast(activity,"报名开始时间大于当前时间");
                    } else {
                        if (oItem!=null) {
                            oItem.setApplyStartTime(time);
                        }
                        tv_x_s_time.setText(time);
                    }
                } else {
                    //判断  选择的报名开始时间 小于报名结束时间
                    boolean isBefore = DateUtil.isEffortBefore(time, oItem.getApplyEndTime());
                    if (isBefore) {
                        //开始时间小于报名结束时间
                        if (oItem!=null) {
                            oItem.setApplyStartTime(time);
                        }
                        tv_x_s_time.setText(time);
                    } else {
                        //开始时间 大于 报名结束时间
                        ToastUtil.showShortToast(activity,"报名开始时间小于报名结束时间");
                    }
                    LogUtil.e("json", "isbefore=" + isBefore);

                }

            }
        }, "2010-01-01 00:00", "2100-01-01 00:00");
        mTimerPicker1.showSpecificTime(true); // 显示时和分
        mTimerPicker1.setIsLoop(true); // 允许循环滚动


        final CustomDatePicker mTimerPicker2 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                try {
                    Date oo = dateFormat.parse(time);
                    endTime = time;
                    end = oo;
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // A signup end is rejected with a toast until a signup start is on the bean; after
                // that it must satisfy isEffortBefore(signup start, time).
                if (oItem.getApplyStartTime() == null) {
                    ToastUtil.showShortToast(activity,"报名结束时间大于报名开始时间");
                } else {
                    //判断  选择的报名结束时间 大于报名开始时间
                    boolean isBefore = DateUtil.isEffortBefore(oItem.getApplyStartTime(), time);
                    if (isBefore) {
                        if (oItem!=null) {
                            oItem.setApplyEndTime(time);
                        }
                        tv_end_time.setText(time);
                    } else {
                        ToastUtil.showShortToast(activity,"报名结束时间大于报名开始时间");
                    }

                }

            }
        }, "2010-01-01 00:00", "2100-01-01 00:00");
        mTimerPicker2.showSpecificTime(true); // 显示时和分
        mTimerPicker2.setIsLoop(true); // 允许循环滚动

        // The picker opens at the setup time while the label shows its placeholder, and at the
        // label's current value after a pick.
        view_x_s.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 日期格式为yyyy-MM-dd HH:mm
                if ("开始时间".equals(tv_x_s_time.getText().toString())) {
                    mTimerPicker1.show(dateFormat.format(start1.getTime()));
                } else {
                    mTimerPicker1.show(tv_x_s_time.getText().toString());
                }
            }
        });


        view_x_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 日期格式为yyyy-MM-dd HH:mm
                if ("结束时间".equals(tv_end_time.getText().toString())) {
                    mTimerPicker2.show(dateFormat.format(end1.getTime()));
                } else {
                    mTimerPicker2.show(tv_end_time.getText().toString());
                }
            }
        });
    }

    /**
     * Builds the two event time pickers; event start is chained to the signup end, and event end
     * to the event start.
     */
    private void initDatePickerLL(final TextView tv_x_s_time, final TextView tv_end_time) {

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        // Runs after initDatePicker, so start and end hold the time of this setup until a handler
        // overwrites them.
        start = calendar.getTime();
        end = calendar.getTime();
        final CustomDatePicker mTimerPicker1 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                try {
                    // The parsed pick is stored in start even when the checks below reject it, so
                    // a rejected pick still changes this picker's opening time while its label
                    // shows the placeholder.
                    start = dateFormat.parse(time);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                //判断  选择的活动开始时间 在报名结束时间之后
                if (oItem.getApplyEndTime() == null) {
                    ToastUtil.showShortToast(activity,"活动开始时间大于报名结束时间");
                } else {
                    boolean isBefore = DateUtil.isEffortBefore(oItem.getApplyEndTime(), time);
                    if (isBefore) {
                        if (oItem!=null) {
                            oItem.setActivityStartTime(time);
                        }
                        tv_x_s_time.setText(time);
                    } else {
                        ToastUtil.showShortToast(activity,"活动开始时间大于报名结束时间");
                    }

                }

            }
        }, "2010-01-01 00:00", "2100-01-01 00:00");
        mTimerPicker1.showSpecificTime(true); // 显示时和分
        mTimerPicker1.setIsLoop(true); // 允许循环滚动


        final CustomDatePicker mTimerPicker2 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                try {
                    Date oo = dateFormat.parse(time);
                    endTime = time;
                    end = oo;
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // An event end needs an event start on the bean and is accepted only when
                // isEffortBefore(event start, time) is true.
                if (oItem.getActivityStartTime() == null) {
                    ToastUtil.showShortToast(activity,"活动结束时间大于活动开始时间");
                } else {
                    //判断  选择的活动结束时间 大于活动开始时间
                    boolean isBefore = DateUtil.isEffortBefore(oItem.getActivityStartTime(), time);
                    if (isBefore) {
                        if (oItem!=null) {
                            oItem.setActivityEndTime(time);
                        }
                        tv_end_time.setText(time);
                    } else {
                        ToastUtil.showShortToast(activity,"活动结束时间大于活动开始时间");
                    }
                }

            }
        }, "2010-01-01 00:00", "2100-01-01 00:00");
        mTimerPicker2.showSpecificTime(true); // 显示时和分
        mTimerPicker2.setIsLoop(true); // 允许循环滚动

        // While its label shows the placeholder, each event picker opens at start or end, which
        // hold whatever a time handler last parsed or the setup time.
        view_huo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 日期格式为yyyy-MM-dd HH:mm
                if ("开始时间".equals(tv_x_s_time.getText().toString())) {
                    mTimerPicker1.show(dateFormat.format(start.getTime()));
                } else {
                    mTimerPicker1.show(tv_x_s_time.getText().toString());
                }
            }
        });


        view_huo_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 日期格式为yyyy-MM-dd HH:mm
                if ("结束时间".equals(tv_end_time.getText().toString())) {
                    mTimerPicker2.show(dateFormat.format(end.getTime()));
                } else {
                    mTimerPicker2.show(tv_end_time.getText().toString());
                }
            }
        });
    }

    /**
     * Opening times for the signup pickers, both set to the time of setup in initDatePicker.
     */
    private Date start1;
    private Date end1;
    /**
     * Raw strings last picked: startTime by the signup start handler, and endTime by both end-time
     * handlers.
     */
    private String startTime;
    private String endTime;

    /**
     * Loads the activity subjects into mZhuTi and mZhuStrs.
     */
    private void getListSubjectData() {
        // Loads the event subjects, bound to the screen's lifecycle; the result fills mZhuTi and
        // mZhuStrs, which the subject popup and its lookups depend on.
        Http.http
                .createApi(HuoDongApi.class)
                .getListSubjectData()
                .compose(bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(newSubscriber(new CallBack() {
                    @Override
                    public void success(String text) {
                        if (!TextUtils.isEmpty(text)) {
                            try {
                                JSONArray jsonArray = new JSONArray(text);
                                if (jsonArray.length() > 0) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject = jsonArray.optJSONObject(i);
                                        // Each bean is filled field by field; a missing key leaves
                                        // that field at its default, and a missing subjectName
                                        // adds nothing to mZhuStrs.
                                        HDZhuTiBean oo = new HDZhuTiBean();
                                        if (jsonObject.has("subjectId")){
                                            oo.setSubjectId(jsonObject.optInt("subjectId"));
                                        }
                                        if (jsonObject.has("subjectName")){
                                            String subjectName=jsonObject.optString("subjectName");
                                            oo.setSubjectName(subjectName);
                                            mZhuStrs.add(subjectName);
                                        }
                                        if (jsonObject.has("createTime")){
                                            oo.setCreateTime(jsonObject.optString("createTime"));
                                        }

                                        mZhuTi.add(oo);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void fail(Object text) {
                        // Server errors are shown to the user unless the message text is empty.
                        if (!CheckUtil.isNull(text.toString())) {
                            activity.showMessage(text);
                        }
                    }
                }));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request 272 with RESULT_OK, the "addr" extra is shown as the venue and stored on the
        // bean as the activity site.
        if (requestCode == 272 && resultCode == RESULT_OK) {
            if (data != null) {
                String mcity = data.getStringExtra("addr");
                tv_location.setText(mcity);
                if (oItem != null) {
                    oItem.setActivitySite(mcity);
                }
            }
        } else if (requestCode == 288 && resultCode == RESULT_OK) {
            // The second screen finished with RESULT_OK, so this screen returns an empty RESULT_OK
            // intent and closes, passing the result on to whoever opened it.
            setResult(RESULT_OK,new Intent());
            finish();
        }



    }

    @Override
    protected boolean isBindEventBusHere() {
        // Returning true subscribes this screen to the event bus so onEventComing receives camera
        // results.
        return true;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        super.onEventComing(eventCenter);
        // A camera photo is accepted only while TYPE_WHERE is still 5, the value this screen sets
        // before opening the gallery; the single path is appended to the adapter.
        if (eventCenter.getEventCode() == GalleryFinal.EVENT_CAMERA_PHOTO && GalleryFinal.TYPE_WHERE == 5) {
            Photo ooo = (Photo) eventCenter.getData();
            if (ooo != null && mPicAdapter != null) {
                mPicAdapter.addItem(ooo.getPath());
            }
        }
    }

    @Override
    public int getLayoutId() {
        // Layout that holds every view bound by the @BindView fields above.
        return R.layout.ab_add_huo_dong_first_layout;
    }
}

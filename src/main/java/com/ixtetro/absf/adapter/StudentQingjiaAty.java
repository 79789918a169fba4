/*
 * Shows a student the details of one leave request, including any attached images and a row for
 * each approval step. onGetBundle stores the leaveId, and initActivity then builds the image grid
 * before calling getData. getData posts leaveId and user_key to MineApi.getFindLeaveId; a
 * non-empty reply is handed to setJson. setJson fills the text views and the image adapter, and
 * stores leaveDays in the days field. It then uses days to choose one, two or three approval
 * steps, appends them as JiaJiQBean entries to jiaData, and rebuilds add_linear from that list
 * through getItemView.
 */
package com.ixtetro.absf.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dream.life.library.http.CallBack;
import com.dream.life.library.http.Http;
import com.oblevex.mediapicker.entity.Photo;
import com.oblevex.mediapicker.util.GalleryFinal;
import com.ixtetro.absf.R;
import com.ixtetro.absf.api.MineApi;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.bean.JiaJiQBean;
import com.ixtetro.absf.contance.ThridHawkey;
import com.ixtetro.absf.previewlibrary.GPreviewBuilder;
import com.ixtetro.absf.previewlibrary.enitity.ThumbViewInfo;
import com.ixtetro.absf.widget.HeaderView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 角色：学生
 * 说明：学生查看请假详情 view视图
 */
public class StudentQingjiaAty extends BaseActivity {

    /**
     * Container around the image grid; setJson shows it when leaveImages is non-empty, hides it
     * when empty, and leaves it unchanged when the key is absent.
     */
    @BindView(R.id.jia_view)RelativeLayout jia_view;
    @BindView(R.id.tv_type)TextView tv_type;
    /**
     * An EditText used here only to display the leave reason from the reply.
     */
    @BindView(R.id.edit_reason)EditText edit_reason;
    @BindView(R.id.tv_startTime)TextView tv_startTime;
    @BindView(R.id.tv_endTime)TextView tv_endTime;
    /**
     * Shows the leaveDays value followed by 天.
     */
    @BindView(R.id.tv_hour)TextView tv_hour;

    /**
     * Holds one inflated row per approval step; setJson clears it and refills it from jiaData.
     */
    @BindView(R.id.add_linear)LinearLayout add_linear;


    @BindView(R.id.jia_recycle) RecyclerView mRecycleView;

    @BindView(R.id.headerview)HeaderView headerview;

    /**
     * Created in initRecycleAdapter and null before that, which is why the callbacks and setJson
     * check it before use.
     */
    ChoosePicAdapter mPicAdapter=null;
    /**
     * Upper bound of 4 images; it is given to the adapter and also used to work out how many more
     * images the picker may return.
     */
    int MAX_IMG_INTEGER=4;

    /**
     * Empty until onGetBundle runs; getData sends it as the request key.
     */
    String leaveId="";
    @Override
    public void onGetBundle(Bundle bundle) {
        super.onGetBundle(bundle);
        // Falls back to an empty string when the bundle has no leaveId, so the request map never
        // holds null for this key.
        leaveId = bundle.getString("leaveId","");
    }

    @Override
    public int getLayoutId() {
        return  R.layout.ab_aty_student_qing_jia_view;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        // headerview is null-checked before the base-class notch helper receives it.
        if (headerview!=null){
            xiaomiNotch(headerview);
        }
        // The adapter is created before the request starts, so setJson normally has a grid to
        // fill.
        initRecycleAdapter();

        getData();
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }
    private void initRecycleAdapter() {
        //pic init
        mPicAdapter=new ChoosePicAdapter(activity);
        mPicAdapter.setAddImgRes(R.mipmap.add_pic);
        mPicAdapter.setAdd(false);
        // Four columns, the same as MAX_IMG_INTEGER, so a full set of images fills one row.
        GridLayoutManager manager3 = new GridLayoutManager(activity, 4 );
        mPicAdapter.setDelImgRes(R.mipmap.img_login_delete);
        mRecycleView.setLayoutManager(manager3);
        mRecycleView.setNestedScrollingEnabled(false);
        mRecycleView.setHasFixedSize(true);
        mRecycleView.setAdapter(mPicAdapter);
        //添加
        mPicAdapter.setmOnClickBlum(new ChoosePicAdapter.setOnClicklBlum() {
            @Override public void callBack(ArrayList<String> data) {
                // These GalleryFinal settings are static, so they are set again right before each
                // selection.
                GalleryFinal.setImageEngine(2);
                GalleryFinal.isCamera=true;
                GalleryFinal.TYPE_WHERE=4;
                int cu=0;
                if (mPicAdapter!=null){
                    cu=mPicAdapter.getCount();
                    // Remaining slots are the cap minus the current count; for example, with 1
                    // image already shown, the picker may return up to 3.
                    cu= MAX_IMG_INTEGER-cu;
                }
                else {
                    cu=MAX_IMG_INTEGER;
                }
                GalleryFinal.selectMedias(activity, GalleryFinal.TYPE_IMAGE, cu, 0, new GalleryFinal.OnSelectMediaListener() {
                    @Override
                    public void onSelected(ArrayList<Photo> list) {
                        // Only each Photo's path is kept, because the adapter works with string
                        // lists.
                        ArrayList<String>lu = new ArrayList<>();
                        for (int i=0;i<list.size();i++){
                            Photo p = list.get(i);
                            String path = p.getPath();
                            lu.add(path);
                        }
                        if (mPicAdapter!=null){
                            mPicAdapter.setData(lu);
                        }
                    }
                });
            }
        });
        // Tap handler: wraps each image string in a ThumbViewInfo and opens the previewer at the
        // tapped position with a dot indicator and the save option hidden.
        mPicAdapter.setOnClickShowcasing(new ChoosePicAdapter.onClickShowcasing() {
            @Override
            public void onCallBack(int position, ArrayList<String> data) {
                ArrayList<ThumbViewInfo> infos = new ArrayList<>();
                for (int i=0;i<data.size();i++){
                    infos.add(new ThumbViewInfo(data.get(i)));
                }
                GPreviewBuilder.from(activity)
                        .setData(infos)
                        .setCurrentIndex(position)
                        .setSingleFling(true)
                        .setSaveVisbile(false)
                        .setType(GPreviewBuilder.IndicatorType.Dot)
                        .start();
            }
        });
        mPicAdapter.setMaxImgCount(MAX_IMG_INTEGER);

    }

    /**
     * Builds the request from leaveId and user_key; bindToLifecycle ties the subscription to this
     * activity's lifecycle.
     */
    private void getData() {
        HashMap<String, Object>map = new HashMap<>();
        map.put("leaveId",leaveId);
        map.put("userkey",user_key);
        Http.http.createApi(MineApi.class)
                .getFindLeaveId(map)
                .compose(bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(newSubscriber(new CallBack() {
                    @Override
                    public void success(String data) {
                        setVisiable(false);
                        // An empty body is skipped, so setJson only ever parses non-empty text.
                        if (!TextUtils.isEmpty(data)){
                            setJson(data);
                        }
                    }
                    @Override
                    public void fail(Object error) {
                        setVisiable(false);
                        // The error text is checked so that an empty message is not shown to the
                        // user.
                        if (!TextUtils.isEmpty(error.toString())){
                            activity.showMessage(error);
                        }
                    }
                }));
    }
    /**
     * Each field is written only when its key is present, so a missing key leaves that view with
     * its layout text.
     */
    private void setJson(String json) {
        JSONObject object = JSON.parseObject(json);
        if (object.containsKey("leaveTypeName")){
            tv_type.setText(object.getString("leaveTypeName"));
        }
        if (object.containsKey("leaveReason")){
            edit_reason.setText(object.getString("leaveReason"));
        }
        if (object.containsKey("startTime")){
            tv_startTime.setText(object.getString("startTime"));
        }
        if (object.containsKey("endTime")){
            tv_endTime.setText(object.getString("endTime"));
        }
        if (object.containsKey("leaveDays")){
            // leaveDays is unboxed into days; if the key is absent, days keeps its initial -1, and
            // that value decides the approval branch below.
            days = object.getInteger("leaveDays");
            tv_hour.setText(days+"天");
        }
        // leaveImages is a comma-separated list; an entry without "http" gets
        // ThridHawkey.ZHFILE_KEY prepended, while an entry containing it is used unchanged. For
        // example, "a.jpg" becomes ZHFILE_KEY + "a.jpg".
        if (object.containsKey("leaveImages")){
            String images = object.getString("leaveImages");
            if (!TextUtils.isEmpty(images)){
                jia_view.setVisibility(View.VISIBLE);
                if (images.contains(",")){
                    String[]ss = images.split(",");
                    ArrayList<String>stringArrayList = new ArrayList<>();
                    for (String s:ss){
                        if (!s.contains("http")){
                            stringArrayList.add(ThridHawkey.ZHFILE_KEY+s);
                        }else {
                            stringArrayList.add(s);
                        }
                    }
                    if (mPicAdapter!=null){
                        mPicAdapter.setData(stringArrayList);
                    }
                }else {
                    // Single-entry case: the prefix rule is the same as in the split branch,
                    // giving a one-element list.
                    ArrayList<String>stringArrayList = new ArrayList<>();
                    if (!images.contains("http")){
                        stringArrayList.add(ThridHawkey.ZHFILE_KEY+images);
                    }else {
                        stringArrayList.add(images);
                    }
                    if (mPicAdapter!=null){
                        mPicAdapter.setData(stringArrayList);
                    }
                }
            }else {
                jia_view.setVisibility(View.GONE);
            }
        }

        // The number of steps follows days: 1 to 3 gives only the head-teacher step, 4 to 7 adds
        // the director step, and every other value adds the secretary step too. That last group
        // includes 0, negatives and the default -1. For example, days = 5 produces two rows.
        if (days>0&&days<=3){
            JiaJiQBean bean1 = new JiaJiQBean();
            if (object.containsKey("bzrName")){
                bean1.setName("班主任:"+object.getString("bzrName"));
            }
            if (object.containsKey("checkStatus")){
                // A status of 0 maps to 拒绝 and 1 maps to 通过; any other number leaves the status
                // null, which getItemView shows as 待审核. An exception here, such as unboxing a null
                // value, sets 待审核 explicitly.
                try {
                    int integer = object.getInteger("checkStatus");
                    if (integer==0){
                        bean1.setStatusStep("拒绝");
                    }else if (1==integer){
                        bean1.setStatusStep("通过");
                    }
                }catch (Exception e){
                    bean1.setStatusStep("待审核");
                }
            }
            if (object.containsKey("checkOpinion")){
                bean1.setOpinion(object.getString("checkOpinion"));
            }

            // Three time keys are read in turn (brzTime, bztTime, bzrTime); each later non-empty
            // value overwrites the earlier one, so bzrTime wins when several are present.
            if (object.containsKey("brzTime")){
                String bzrTime = object.getString("brzTime");
                if (bzrTime!=null&&!TextUtils.isEmpty(bzrTime)){
                    bean1.setCreateTime(bzrTime);
                }
            }if (object.containsKey("bztTime")){
                String bzrTime = object.getString("bztTime");
                if (bzrTime!=null&&!TextUtils.isEmpty(bzrTime)){
                    bean1.setCreateTime(bzrTime);
                }
            }if (object.containsKey("bzrTime")){
                String bzrTime = object.getString("bzrTime");
                if (bzrTime!=null&&!TextUtils.isEmpty(bzrTime)){
                    bean1.setCreateTime(bzrTime);
                }
            }
            // jiaData is a field, so each step is appended to whatever the list already holds.
            jiaData.add(bean1);
        }else if (days>3&&days<8){
            JiaJiQBean bean1 = new JiaJiQBean();
            if (object.containsKey("bzrName")){
                bean1.setName("班主任:"+object.getString("bzrName"));
            }
            if (object.containsKey("checkStatus")){
                try {
                    int integer = object.getInteger("checkStatus");
                    if (integer==0){
                        bean1.setStatusStep("拒绝");
                    }else if (1==integer){
                        bean1.setStatusStep("通过");
                    }
                }catch (Exception e){
                    bean1.setStatusStep("待审核");
                }
            }
            if (object.containsKey("checkOpinion")){
                bean1.setOpinion(object.getString("checkOpinion"));
            }
            if (object.containsKey("brzTime")){
                String bzrTime = object.getString("brzTime");
                if (bzrTime!=null&&!TextUtils.isEmpty(bzrTime)){
                    bean1.setCreateTime(bzrTime);
                }
            }if (object.containsKey("bztTime")){
                String bzrTime = object.getString("bztTime");
                if (bzrTime!=null&&!TextUtils.isEmpty(bzrTime)){
                    bean1.setCreateTime(bzrTime);
                }
            }if (object.containsKey("bzrTime")){
                String bzrTime = object.getString("bzrTime");
                if (bzrTime!=null&&!TextUtils.isEmpty(bzrTime)){
                    bean1.setCreateTime(bzrTime);
                }
            }
            jiaData.add(bean1);

            // Second step, for the director; it uses the same status mapping on directorStatus.
            JiaJiQBean bean2 = new JiaJiQBean();
            if (object.containsKey("directorName")){
                bean2.setName("学管班主任:"+object.getString("directorName"));
            }
            if (object.containsKey("directorStatus")){
                try {
                    int integer = object.getInteger("directorStatus");
                    if (integer==0){
                        bean2.setStatusStep("拒绝");
                    }else if (1==integer){
                        bean2.setStatusStep("通过");
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    bean2.setStatusStep("待审核");
                }
            }
            if (object.containsKey("directorOpinion")){
                bean2.setOpinion(object.getString("directorOpinion"));
            }
            // Unlike the head-teacher time, directorTime is copied even when empty; getItemView
            // shows "-" only when the value is null.
            if (object.containsKey("directorTime")) {
                bean2.setCreateTime(object.getString("directorTime"));
            }
            jiaData.add(bean2);
        }else {
            JiaJiQBean bean1 = new JiaJiQBean();
            if (object.containsKey("bzrName")){
                bean1.setName("班主任:"+object.getString("bzrName"));
            }
            if (object.containsKey("checkStatus")){
                try {
                    int integer = object.getInteger("checkStatus");
                    if (integer==0){
                        bean1.setStatusStep("拒绝");
                    }else if (1==integer){
                        bean1.setStatusStep("通过");
                    }
                }catch (Exception e){
                    bean1.setStatusStep("待审核");
                }
            }
            if (object.containsKey("checkOpinion")){
                bean1.setOpinion(object.getString("checkOpinion"));
            }
            if (object.containsKey("brzTime")){
                String bzrTime = object.getString("brzTime");
                if (bzrTime!=null&&!TextUtils.isEmpty(bzrTime)){
                    bean1.setCreateTime(bzrTime);
                }
            }if (object.containsKey("bztTime")){
                String bzrTime = object.getString("bztTime");
                if (bzrTime!=null&&!TextUtils.isEmpty(bzrTime)){
                    bean1.setCreateTime(bzrTime);
                }
            }if (object.containsKey("bzrTime")){
                String bzrTime = object.getString("bzrTime");
                if (bzrTime!=null&&!TextUtils.isEmpty(bzrTime)){
                    bean1.setCreateTime(bzrTime);
                }
            }
            jiaData.add(bean1);

            JiaJiQBean bean2 = new JiaJiQBean();
            if (object.containsKey("directorName")){
                bean2.setName("学管班主任:"+object.getString("directorName"));
            }
            if (object.containsKey("directorStatus")){
                try {
                    int integer = object.getInteger("directorStatus");
                    if (integer==0){
                        bean2.setStatusStep("拒绝");
                    }else if (1==integer){
                        bean2.setStatusStep("通过");
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    bean2.setStatusStep("待审核");
                }
            }
            if (object.containsKey("directorOpinion")){
                bean2.setOpinion(object.getString("directorOpinion"));
            }
            if (object.containsKey("directorTime")) {
                bean2.setCreateTime(object.getString("directorTime"));
            }
            jiaData.add(bean2);

            // Third step, for the secretary, added only in the branch for values outside 1 to 7.
            JiaJiQBean bean3 = new JiaJiQBean();
            if (object.containsKey("secretaryName")){
                bean3.setName("学院书记:"+object.getString("secretaryName"));
            }
            if (object.containsKey("secretaryStatus")){
                try {
                    int integer = object.getInteger("secretaryStatus");
                    if (integer==0){
                        bean3.setStatusStep("拒绝");
                    }else if (1==integer){
                        bean3.setStatusStep("通过");
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    bean3.setStatusStep("待审核");
                }
            }
            if (object.containsKey("secretaryOpinion")){
                bean3.setOpinion(object.getString("secretaryOpinion"));
            }
            // secretaryTime, like directorTime, is copied without an emptiness check.
            if (object.containsKey("secretaryTime")){
                bean3.setCreateTime(object.getString("secretaryTime"));
            }
            jiaData.add(bean3);
        }

        if (add_linear!=null){
            // Old rows are removed first so the container shows the current contents of jiaData
            // only once.
            add_linear.removeAllViews();
        }

        if (jiaData.size()>0){
            for (int i=0;i<jiaData.size();i++){
                JiaJiQBean b = jiaData.get(i);
                View item = getItemView(b);
                // Each row is added in list order, so the steps appear top to bottom as head
                // teacher, director, secretary.
                add_linear.addView(item);
            }
        }

    }
    /**
     * Approval steps built by setJson and rendered into add_linear; setJson never clears it.
     */
    List<JiaJiQBean>jiaData = new ArrayList<>();
    /**
     * Inflated without a parent, so the item root's layout_ attributes are ignored, and addView
     * gives the row the container's default layout params.
     */
    private View getItemView(JiaJiQBean b) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_ab_student_qingjia_view, null);
        TextView tv_type = (TextView) view.findViewById(R.id.tv_type1);
        TextView tv_type2 = (TextView) view.findViewById(R.id.tv_type2);
        TextView tv_type3 = (TextView) view.findViewById(R.id.tv_type3);

        // For example, a step with name 班主任:X and status 通过 reads "班主任:X(通过)"; a null status reads
        // as (待审核).
        if (b.getStatusStep()!=null){
            tv_type.setText(b.getName()+"("+b.getStatusStep()+")");
        }else {
            tv_type.setText(b.getName()+"(待审核)");
        }
        // A null time shows as "-", but an empty string is shown as empty after the label.
        if (b.getCreateTime()!=null){
            tv_type2.setText("审核时间:"+b.getCreateTime());
        }else {
            tv_type2.setText("审核时间:-");
        }
        if (b.getOpinion()!=null){
            tv_type3.setText("理由:"+b.getOpinion());
        }else {
            tv_type3.setText("理由:");
        }
        return view;
    }
    /**
     * -1 means leaveDays was not received; it falls into the three-step branch of setJson.
     */
    int days=-1;
}

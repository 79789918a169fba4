/*
 * Shows one student leave request to a reviewer and sends the reviewer's approve or reject
 * decision. getData fetches the request by leaveId, which onGetBundle reads from the launch
 * bundle. It parses the reply into chooseItem for setData, which fills the text fields and the
 * image grid, and passes the same raw JSON to setJson, which draws one approval-step row per
 * reviewer level into add_linear. A text watcher keeps the typed opinion in the opinion field, and
 * onclick passes it with checkStatus to getLeaveCheck, which returns RESULT_OK on success and
 * closes the screen.
 */
package com.ixtetro.absf.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dream.life.library.http.CallBack;
import com.dream.life.library.http.Http;
import com.dream.life.library.http.JsonUtil;
import com.dream.life.library.utlis.CheckUtil;
import com.dream.life.library.utlis.ToastUtil;
import com.oblevex.mediapicker.entity.Photo;
import com.oblevex.mediapicker.util.GalleryFinal;
import com.ixtetro.absf.R;
import com.ixtetro.absf.adapter.ChoosePicAdapter;
import com.ixtetro.absf.api.EducatApi;
import com.ixtetro.absf.api.MineApi;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.bean.JiaJiQBean;
import com.ixtetro.absf.bean.teacher.TeacherStuBean;
import com.ixtetro.absf.contance.ThridHawkey;
import com.ixtetro.absf.previewlibrary.GPreviewBuilder;
import com.ixtetro.absf.previewlibrary.enitity.ThumbViewInfo;
import com.ixtetro.absf.widget.HeaderView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ApplyStudentAty extends BaseActivity {

    @BindView(R.id.headerview)
    HeaderView headerview;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_start)
    TextView tv_start;
    @BindView(R.id.tv_end)
    TextView tv_end;
    @BindView(R.id.edit_shiyou)
    EditText edit_shiyou;
    @BindView(R.id.add_pic)
    View add_pic;
    @BindView(R.id.add_recycle)
    RecyclerView mRecycleView;
    @BindView(R.id.ju_edit)
    EditText ju_edit;
    @BindView(R.id.view_xian)
    View view_xian;
    @BindView(R.id.tv_ju)
    View tv_ju;
    @BindView(R.id.tv_ok)
    View tv_ok;
    @BindView(R.id.xx_view)
    View xx_view;
    @BindView(R.id.add_linear)
    LinearLayout add_linear;
    /**
     * Request id taken from the launch bundle; an empty string when the key is absent, and sent
     * as-is in both requests.
     */
    private String leaveId;
    /**
     * Parsed request from getData; stays null until a successful, non-empty response, and setData
     * checks for that first.
     */
    TeacherStuBean.RowsBean chooseItem = null;
    private String opinion;// 意见
    /**
     * Approval-step rows built by setJson and drawn by getItemView, appended in reviewer order:
     * class teacher, then director, then secretary.
     */
    List<JiaJiQBean> jiaData = new ArrayList<JiaJiQBean>();
    /**
     * Stays -1 until leaveDays is read; a value outside 1..7, including this -1, selects the
     * three-level branch of setJson.
     */
    int days = -1;
    private String checkStatus;// 审核结果(0-不通过, 1-通过)

    @Override
    public void onGetBundle(Bundle savedInstanceState) {
        super.onGetBundle(savedInstanceState);
        // getString with a default yields an empty string when leaveId is missing, and the fetch
        // starts at once.
        leaveId = savedInstanceState.getString("leaveId", "");
        getData();
    }

    private void getData() {
        // Shows the loading state; both callbacks hide it again before doing anything else.
        setVisiable(true);
        HashMap<String, Object> map = new HashMap<>();
        map.put("leaveId", leaveId);
        map.put("userkey", user_key);
        Http.http.createApi(MineApi.class)
                .getFindLeaveId(map)
                .compose(bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(

                        newSubscriber(new CallBack() {


                            @Override
                            public void success(String data) {
                                setVisiable(false);
                                // An empty body leaves chooseItem null and the form unfilled, with
                                // no message.
                                if (!TextUtils.isEmpty(data)) {
                                    try {
                                        // The same JSON is used twice: mapped into chooseItem for
                                        // the form, then read as a plain JSON object in setJson
                                        // for the reviewer keys.
                                        chooseItem = JsonUtil.fromJson(data, TeacherStuBean.RowsBean.class);
                                        setData();
                                        setJson(data);

                                    } catch (Exception e) {
                                        // Any parse or view error is logged and shown as a short
                                        // toast. The loading indicator is already hidden, so the
                                        // screen stays as last drawn.
                                        e.printStackTrace();
                                        ToastUtil.showShortToast(activity, "数据加载失败");
                                    }


                                }
                            }

                            @Override
                            public void fail(Object msg) {
                                // Only a non-empty failure message is shown.
                                setVisiable(false);
                                if (!TextUtils.isEmpty(msg.toString())) {
                                    activity.showMessage(msg);
                                }
                            }
                        })
                );
    }

    @Override
    public void initListener() {
        super.initListener();

        // Keeps opinion in step with the reject box, so onclick and getLeaveCheck read the current
        // text; a setText on ju_edit also passes through this watcher once it is attached.
        ju_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Empty text stores an empty string, which onclick treats the same as no opinion.
                if (TextUtils.isEmpty(charSequence.toString())) {
                    opinion = "";
                } else {
                    opinion = charSequence.toString();
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Builds the approval chain from the raw JSON; leaveDays picks how many reviewer levels are
     * shown: 1 to 3 days gives one, 4 to 7 gives two, anything else gives three. For example,
     * leaveDays 5 yields the class-teacher row and the director row.
     */
    private void setJson(String data) {
        JSONObject pojo = JSON.parseObject(data);
        if (pojo.containsKey("leaveDays")) { // 请假天数
            days = pojo.getInteger("leaveDays");
        }
        if (days > 0 && days <= 3) {

            JiaJiQBean bean = new JiaJiQBean();

            if (pojo.containsKey("bzrName")) { // 班主任
                bean.setName("班主任:" + pojo.getString("bzrName"));
            }

            // Status 0 maps to the rejected label and 1 to the passed label. Another integer
            // leaves statusStep unset. A null or non-numeric value makes getInteger or the
            // unboxing throw, and the catch sets the pending label; getItemView also shows pending
            // when statusStep is null.
            if (pojo.containsKey("checkStatus")) { // 状态
                try {
                    int status = pojo.getInteger("checkStatus");

                    if (status == 0) {
                        bean.setStatusStep("拒绝");
                    } else if (1 == status) {
                        bean.setStatusStep("通过");
                    }
                } catch (Exception e) {
                    bean.setStatusStep("待审核");
                }
            }

            if (pojo.containsKey("checkOpinion")) { // 理由
                bean.setOpinion(pojo.getString("checkOpinion"));
            }

            // The three time keys are checked in turn and each non-empty one overwrites the
            // previous, so bzrTime beats bztTime, which beats brzTime; with brzTime and bzrTime
            // both set, bzrTime is shown.
            if (pojo.containsKey("brzTime")) {
                String brzTime = pojo.getString("brzTime"); // 审核时间
                if (brzTime != null && !TextUtils.isEmpty(brzTime)) {
                    bean.setCreateTime(brzTime);
                }
            }
            if (pojo.containsKey("bztTime")) {
                String bztTime = pojo.getString("bztTime"); // 审核时间
                if (bztTime != null && !TextUtils.isEmpty(bztTime)) {
                    bean.setCreateTime(bztTime);
                }
            }
            if (pojo.containsKey("bzrTime")) {
                String bzrTime = pojo.getString("bzrTime"); // 审核时间
                if (bzrTime != null && !TextUtils.isEmpty(bzrTime)) {
                    bean.setCreateTime(bzrTime);
                }
            }
            // Only this one row for a 1 to 3 day leave.
            jiaData.add(bean);

        } else if (days > 3 && days < 8) {
            JiaJiQBean bean = new JiaJiQBean();

            if (pojo.containsKey("bzrName")) { // 班主任
                bean.setName("班主任:" + pojo.getString("bzrName"));
            }


            if (pojo.containsKey("checkStatus")) { // 状态
                try {
                    int status = pojo.getInteger("checkStatus");

                    if (status == 0) {
                        bean.setStatusStep("拒绝");
                    } else if (1 == status) {
                        bean.setStatusStep("通过");
                    }
                } catch (Exception e) {
                    bean.setStatusStep("待审核");
                }
            }

            if (pojo.containsKey("checkOpinion")) { // 理由
                bean.setOpinion(pojo.getString("checkOpinion"));
            }

            if (pojo.containsKey("brzTime")) {
                String brzTime = pojo.getString("brzTime"); // 审核时间
                if (brzTime != null && !TextUtils.isEmpty(brzTime)) {
                    bean.setCreateTime(brzTime);
                }
            }
            if (pojo.containsKey("bztTime")) {
                String bztTime = pojo.getString("bztTime"); // 审核时间
                if (bztTime != null && !TextUtils.isEmpty(bztTime)) {
                    bean.setCreateTime(bztTime);
                }
            }
            if (pojo.containsKey("bzrTime")) {
                String bzrTime = pojo.getString("bzrTime"); // 审核时间
                if (bzrTime != null && !TextUtils.isEmpty(bzrTime)) {
                    bean.setCreateTime(bzrTime);
                }
            }
            jiaData.add(bean);

            // 2
            JiaJiQBean bean2 = new JiaJiQBean();

            if (pojo.containsKey("directorName")) { // 学管班主任
                bean2.setName("学管班主任:" + pojo.getString("directorName"));
            }

            // Same status mapping as the class-teacher row, here read from directorStatus.
            if (pojo.containsKey("directorStatus")) { // 状态
                try {
                    int states = pojo.getInteger("directorStatus");

                    if (states == 0) {
                        bean2.setStatusStep("拒绝");
                    } else if (1 == states) {
                        bean2.setStatusStep("通过");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    bean2.setStatusStep("待审核");
                }
            }

            if (pojo.containsKey("directorOpinion")) { // 理由
                bean2.setOpinion(pojo.getString("directorOpinion"));
            }
            // Unlike the class-teacher times, this is set even when the value is null or empty; a
            // null value reaches getItemView, which prints a dash for a null time.
            if (pojo.containsKey("directorTime")) { // 审核时间
                bean2.setCreateTime(pojo.getString("directorTime"));

            }

            jiaData.add(bean2);
        } else {
            JiaJiQBean bean = new JiaJiQBean();

            if (pojo.containsKey("bzrName")) { // 班主任
                bean.setName("班主任:" + pojo.getString("bzrName"));
            }
            if (pojo.containsKey("checkStatus")) { // 状态
                try {
                    int status = pojo.getInteger("checkStatus");

                    if (status == 0) {
                        bean.setStatusStep("拒绝");
                    } else if (1 == status) {
                        bean.setStatusStep("通过");
                    }
                } catch (Exception e) {
                    bean.setStatusStep("待审核");
                }
            }
            if (pojo.containsKey("checkOpinion")) { // 理由
                bean.setOpinion(pojo.getString("checkOpinion"));
            }
            if (pojo.containsKey("brzTime")) {
                String brzTime = pojo.getString("brzTime"); // 审核时间
                if (brzTime != null && !TextUtils.isEmpty(brzTime)) {
                    bean.setCreateTime(brzTime);
                }
            }
            if (pojo.containsKey("bztTime")) {
                String bztTime = pojo.getString("bztTime"); // 审核时间
                if (bztTime != null && !TextUtils.isEmpty(bztTime)) {
                    bean.setCreateTime(bztTime);
                }
            }
            if (pojo.containsKey("bzrTime")) {
                String bzrTime = pojo.getString("bzrTime"); // 审核时间
                if (bzrTime != null && !TextUtils.isEmpty(bzrTime)) {
                    bean.setCreateTime(bzrTime);
                }
            }
            jiaData.add(bean);

            // 2
            JiaJiQBean bean2 = new JiaJiQBean();

            if (pojo.containsKey("directorName")) { // 学管班主任
                bean2.setName("学管班主任:" + pojo.getString("directorName"));
            }
            if (pojo.containsKey("directorStatus")) { // 状态
                try {
                    int states = pojo.getInteger("directorStatus");

                    if (states == 0) {
                        bean2.setStatusStep("拒绝");
                    } else if (1 == states) {
                        bean2.setStatusStep("通过");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    bean2.setStatusStep("待审核");
                }
            }
            if (pojo.containsKey("directorOpinion")) { // 理由
                bean2.setOpinion(pojo.getString("directorOpinion"));
            }
            if (pojo.containsKey("directorTime")) { // 审核时间
                bean2.setCreateTime(pojo.getString("directorTime"));

            }
            jiaData.add(bean2);

            //3
            JiaJiQBean bean3 = new JiaJiQBean();

            if (pojo.containsKey("secretaryName")) { // 书记
                bean3.setName("学院书记:" + pojo.getString("secretaryName"));
            }
            if (pojo.containsKey("secretaryStatus")) { // 状态
                try {
                    int states = pojo.getInteger("secretaryStatus");

                    if (states == 0) {
                        bean3.setStatusStep("拒绝");
                    } else if (1 == states) {
                        bean3.setStatusStep("通过");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    bean3.setStatusStep("待审核");
                }
            }
            if (pojo.containsKey("secretaryOpinion")) { // 理由
                bean3.setOpinion(pojo.getString("secretaryOpinion"));
            }
            if (pojo.containsKey("secretaryTime")) { // 审核时间
                bean3.setCreateTime(pojo.getString("secretaryTime"));

            }
            jiaData.add(bean3);
        }

        // Removes earlier rows so the container shows only what is in jiaData after this pass.
        if (add_linear != null) {
            add_linear.removeAllViews();
        }

        if (jiaData.size() > 0) {
            for (int i = 0; i < jiaData.size(); i++) {
                JiaJiQBean data1 = jiaData.get(i);
                add_linear.addView(getItemView(data1));
            }
        }

    }

    /**
     * Inflates one step row with no parent. It fills the name with its status in brackets, the
     * review time and the reason, falling back to the pending label, a dash and an empty reason
     * when those bean fields are null. For example, a name with no statusStep shows the name
     * followed by the pending label in brackets.
     */
    private View getItemView(JiaJiQBean data) {
        View mView = LayoutInflater.from(activity).inflate(R.layout.item_ab_student_qingjia_view, null);
        TextView tv_type01 = (TextView) mView.findViewById(R.id.tv_type1);
        TextView tv_type02 = (TextView) mView.findViewById(R.id.tv_type2);
        TextView tv_type03 = (TextView) mView.findViewById(R.id.tv_type3);
        View tv_view03 = mView.findViewById(R.id.tv_view03);
        if (data.getStatusStep() != null) {
            tv_type01.setText(data.getName() + "(" + data.getStatusStep() + ")");
        } else {
            tv_type01.setText(data.getName() + "(" + "待审核" + ")");
        }
        if (data.getCreateTime() != null) {
            tv_type02.setText("审核时间:" + data.getCreateTime());
        } else {
            tv_type02.setText("审核时间:" + "-");
        }
        if (data.getOpinion() != null) {
            tv_type03.setText("理由:" + data.getOpinion());
        } else {
            tv_type03.setText("理由:");
        }
        if (tv_view03 != null) {


            // The row's extra view is hidden for every step.
            tv_view03.setVisibility(View.GONE);

        }
        return mView;
    }

    /**
     * Image cap for the grid; the picker is offered only the slots still free.
     */
    int MAX_IMG_INTEGER = 4;
    ChoosePicAdapter mPicAdapter = null;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        xiaomiNotch(headerview);
        // The adapter must exist before setData runs, because setData pushes the image paths into
        // it.
        initRecycleAdapter();
        setData();
    }

    private void initRecycleAdapter() {
        mPicAdapter = new ChoosePicAdapter(activity);
        mPicAdapter.setAddImgRes(R.mipmap.add_pic);
        mPicAdapter.setAdd(false);
        GridLayoutManager manager = new GridLayoutManager(activity, 4);// 列数
        mPicAdapter.setDelImgRes(R.mipmap.img_login_delete);
        mRecycleView.setLayoutManager(manager);
        mRecycleView.setNestedScrollingEnabled(false);
        mRecycleView.setHasFixedSize(true);
        mRecycleView.setAdapter(mPicAdapter);
        mPicAdapter.setmOnClickBlum(new ChoosePicAdapter.setOnClicklBlum() {

            @Override
            public void callBack(ArrayList<String> paths) {

                GalleryFinal.setImageEngine(2);
                GalleryFinal.isCamera = true;
                // Free slots: for example, 4 minus 1 shown image leaves 3 for the picker; 4 when
                // the adapter is null.
                int last = MAX_IMG_INTEGER;
                if (mPicAdapter != null) {
                    last = MAX_IMG_INTEGER - mPicAdapter.getCount();
                }

                GalleryFinal.selectMedias(activity, GalleryFinal.TYPE_IMAGE, last, 0, new GalleryFinal.OnSelectMediaListener() {
                    @Override
                    public void onSelected(ArrayList<Photo> photoList) {

                        // Only the file paths of the picked photos are kept and handed to the
                        // adapter.
                        ArrayList<String> allImg = new ArrayList<String>();
                        for (Photo photo : photoList) {
                            allImg.add(photo.getPath());
                        }


                        if (mPicAdapter != null) {
                            mPicAdapter.setData(allImg);
                        }
                    }
                });

            }
        });

        mPicAdapter.setOnClickShowcasing(new ChoosePicAdapter.onClickShowcasing() {
            @Override
            public void onCallBack(int position, ArrayList<String> datas) {

                // Wraps every shown path for the previewer and opens it at the tapped position,
                // with saving hidden and dot indicators.
                ArrayList<ThumbViewInfo> beanList = new ArrayList<>();

                for (int i = 0; i < datas.size(); i++) {

                    ThumbViewInfo viewInfo = new ThumbViewInfo(datas.get(i));

                    beanList.add(viewInfo);
                }

                GPreviewBuilder.from(activity)
                        .setData(beanList)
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
    public int getLayoutId() {
        return R.layout.ab_apply_from_student_detalis;
    }

    /**
     * Disables the pressed button while its request runs, so a repeat tap cannot send a second
     * decision; getLeaveCheck re-enables it in both callbacks.
     */
    @OnClick({R.id.tv_ju, R.id.tv_ok})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.tv_ju:

                tv_ju.setEnabled(false);
                checkStatus = "0";
                // Rejecting needs a reason: with none typed, the button is re-enabled and no
                // request is sent. Approving sends whatever opinion holds, which may be null or
                // empty.
                if (TextUtils.isEmpty(opinion)) {
                    ToastUtil.showShortToast(activity, "请填写拒绝理由");
                    tv_ju.setEnabled(true);
                } else {
                    getLeaveCheck(tv_ju);
                }
                break;
            case R.id.tv_ok:

                tv_ok.setEnabled(false);
                checkStatus = "1";
                getLeaveCheck(tv_ok);
                break;
        }
    }

    /**
     * Sends the user key, leaveId, opinion and checkStatus, so the caller must set checkStatus
     * first; allView is the button to re-enable afterwards.
     */
    private void getLeaveCheck(View allView) {
        setVisiable(true);
        Http.http.createApi(EducatApi.class).getLeaveCheck(user_key,
                leaveId, opinion, checkStatus)
                .compose(bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(newSubscriber(new CallBack() {
                    @Override
                    public void success(String data) {
                        setVisiable(false);
                        allView.setEnabled(true);
                        // Returns RESULT_OK with a data extra so the launching screen can see a
                        // decision was made, then closes this one.
                        Intent intent = new Intent();
                        intent.putExtra("data", "data");
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                    @Override
                    public void fail(Object msg) {
                        setVisiable(false);
                        allView.setEnabled(true);
                        if (!CheckUtil.isNull(msg.toString())) {
                            activity.showMessage(msg);
                        }
                    }
                }));
    }

    /**
     * Copies chooseItem into the form; it returns at once while nothing has been parsed, as when
     * initActivity calls it before a reply.
     */
    private void setData() {

        if (chooseItem == null) {
            return;
        }
        //添加图片

        if (chooseItem != null) {
            // leaveImages is a comma-separated list. An entry without http gets
            // ThridHawkey.ZHFILE_KEY in front, while one containing http is kept unchanged; for
            // example, "a.jpg,b.jpg" gives two prefixed paths.
            if (!TextUtils.isEmpty(chooseItem.getLeaveImages())) {
                add_pic.setVisibility(View.VISIBLE);
                boolean isAll = chooseItem.getLeaveImages().contains(",");
                ArrayList<String> paths = new ArrayList<>();

                if (isAll) {
                    String[] allImages = chooseItem.getLeaveImages().split(",");
                    for (String strings : allImages) {
                        String imgUrl;

                        if (!strings.contains("http")) {
                            imgUrl = ThridHawkey.ZHFILE_KEY + strings;
                            paths.add(imgUrl);
                        } else {
                            imgUrl = strings;
                            paths.add(imgUrl);
                        }
                    }

                    if (mPicAdapter != null) {
                        mPicAdapter.setData(paths);
                    }
                } else {

                    // A value with no comma is treated as a single list entry, with the same
                    // prefix rule.
                    String imgUrl;
                    if (!chooseItem.getLeaveImages().contains("http")) {
                        imgUrl = ThridHawkey.ZHFILE_KEY + chooseItem.getLeaveImages();
                        paths.add(imgUrl);
                    } else {
                        imgUrl = chooseItem.getLeaveImages();
                        paths.add(imgUrl);
                    }
                    if (mPicAdapter != null) {


                        mPicAdapter.setData(paths);
                    }

                }
            } else {
                // With no images, the picture area is hidden.
                if (TextUtils.isEmpty(chooseItem.getLeaveImages())) {
                    add_pic.setVisibility(View.GONE);
                }
            }


            // An existing review opinion is shown in the reject box and locked against editing.
            if (chooseItem != null && !TextUtils.isEmpty(chooseItem.getCheckOpinion())) {
                ju_edit.setText(chooseItem.getCheckOpinion());
                ju_edit.setEnabled(false);
            }
        }

        tv_name.setText(chooseItem.getUserName());//name
        tv_status.setText(chooseItem.getLeaveTypeName());//类型
        tv_start.setText(chooseItem.getStartTime());//开始时间
        tv_end.setText(chooseItem.getEndTime());//"结束时间"
        edit_shiyou.setText(chooseItem.getLeaveReason());//"事由"
        // The reason field is display-only.
        edit_shiyou.setEnabled(false);
        // Status below 2 shows view_xian. Otherwise view_xian is hidden, and xx_view appears with
        // the opinion only when one exists.
        if (chooseItem.getStatus() < 2) {
            view_xian.setVisibility(View.VISIBLE);
        } else {
            view_xian.setVisibility(View.INVISIBLE);
            if (!TextUtils.isEmpty(chooseItem.getCheckOpinion())) {
                xx_view.setVisibility(View.VISIBLE);
                ju_edit.setText(chooseItem.getCheckOpinion());
            } else {
                if (xx_view != null) {
                    xx_view.setVisibility(View.GONE);
                }
            }
        }
    }
}

/*
 * Collects and submits a leave request in one of two modes chosen by the inherited isTeacher flag,
 * and shows a read-only detail view when a request bean arrives in the bundle. In teacher mode,
 * leave types come from a dictionary service and are picked in a LoopView popup. Submission is a
 * GET whose parameters are path segments, and the day count plus a server flag, cjgb, decide
 * whether a leader must first be chosen through EducationChooseAty. In the other mode, leave types
 * come from MineApi and are picked through ShopZujian via handler message 0x112. On submit, picked
 * images are compressed with Luban and uploaded through UploadApi, and the returned URLs are then
 * posted via handler message 0x110. Both modes share the start and end state set by the two date
 * pickers, and the day count in tv_hour is derived from those dates.
 */
package com.ixtetro.absf.activity.teacher;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.dream.life.library.http.JsonResult;
import com.dream.life.library.http.CallBack;
import com.dream.life.library.http.Http;
import com.dream.life.library.http.JsonUtil;
import com.dream.life.library.tool.EventCenter;
import com.dream.life.library.utlis.CheckUtil;
import com.dream.life.library.utlis.HolidayDateUtil;
import com.dream.life.library.utlis.LogUtil;
import com.dream.life.library.utlis.ToastUtil;
import com.oblevex.mediapicker.entity.Photo;
import com.oblevex.mediapicker.util.GalleryFinal;
import com.weigan.loopview.LoopView;
import com.weigan.loopview.OnItemSelectedListener;
import com.ixtetro.absf.R;
import com.ixtetro.absf.activity.home.dept.EducationChooseAty;
import com.ixtetro.absf.adapter.ChoosePicAdapter;
import com.ixtetro.absf.api.MineApi;
import com.ixtetro.absf.api.UploadApi;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.bean.student.AsLeaveBean;
import com.ixtetro.absf.bean.student.StudentList;
import com.ixtetro.absf.bean.teacher.KaoshiBean;
import com.ixtetro.absf.bean.teacher.TeachChooseType;
import com.ixtetro.absf.bean.teacher.TeachLeave;
import com.ixtetro.absf.bean.teacher.TeacherAskList;
import com.ixtetro.absf.contance.ThridHawkey;
import com.ixtetro.absf.dialog.ShowHomeNoticeWindow;
import com.ixtetro.absf.jiguangim.keyboard.adpater.TextWatcherAdapter;
import com.ixtetro.absf.net.NetHttpUtlis;
import com.ixtetro.absf.net.OnEvnentListener;
import com.ixtetro.absf.previewlibrary.GPreviewBuilder;
import com.ixtetro.absf.previewlibrary.enitity.ThumbViewInfo;
import com.ixtetro.absf.utlis.duplicate.PreventRepeatUtlis;
import com.ixtetro.absf.utlis.timeselect.CustomDatePicker;
import com.ixtetro.absf.utlis.zujian.ShopZujian;
import com.ixtetro.absf.widget.HeaderView;

import java.io.File;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 请假
 */
public class ApplyForTeacherAty extends BaseActivity {

    @BindView(R.id.headerview)
    HeaderView headerview;
    @BindView(R.id.apply_view)
    View apply_view;
    @BindView(R.id.jue_view)
    View jue_view;
    @BindView(R.id.tv_ju)
    TextView tv_ju;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_startTime)
    TextView tv_startTime;
    @BindView(R.id.tv_endTime)
    TextView tv_endTime;
    @BindView(R.id.edit_reason)
    EditText edit_reason;
    @BindView(R.id.apply_img1)
    View apply_img1;
    @BindView(R.id.view_content)
    View view_content;
    @BindView(R.id.add_pic)
    RelativeLayout add_pic;
    @BindView(R.id.start_img)
    ImageView start_img;
    @BindView(R.id.end_img)
    ImageView end_img;
    @BindView(R.id.tv_hour)
    EditText tv_hour;
    @BindView(R.id.apply_week_img)
    ImageView apply_week_img;
    /**
     * Shows the chosen leader's name. Tapping it opens the chooser, and onActivityResult fills it
     * in.
     */
    @BindView(R.id.tv_charge_leader)
    TextView tv_charge_leader;
    @BindView(R.id.commmit_view)
    View commmit_view;

    /**
     * The leader row. setDefault shows or hides it from the current day count, cjgb and fgxld.
     */
    @BindView(R.id.teacher_view)
    View teacher_view;
    @BindView(R.id.tv_xian)
    TextView tv_xian;
    /**
     * Teacher leave types filled by initData, in the same order as dataAttr. btn_ok maps the
     * selected name back to its code through this list.
     */
    List<TeachLeave> leavelList = new ArrayList<>();
    /**
     * Read from the bundle under teacher_key. When it is non-null, teacher mode switches to the
     * read-only detail view in setLoadData.
     */
    TeacherAskList.DataBean teacherBean = null;/*老师请假传递*/
    /**
     * Read under stu_key. When it is non-null, the form becomes read-only and the image adapter
     * hides its add button.
     */
    StudentList.RowsBean studentBean = null;/*学生请假传递*/
    /**
     * Non-teacher leave types from getLeaveType. The entry at each index matches the name at the
     * same index in leavesStr.
     */
    List<AsLeaveBean> leaveBeans = new ArrayList<>();
    @BindView(R.id.add_recycle)
    RecyclerView mRecycleView;

    /**
     * Display names handed to the ShopZujian picker, appended in the same order as leaveBeans.
     */
    List<String> leavesStr = new ArrayList<>();
    /**
     * Position preselected when the picker opens again. It is updated from the chosen name after
     * each pick.
     */
    int leaveIndex = 0;
    /**
     * Full picker strings sent to the server. They stay null until a valid pick, and both submit
     * paths reject them through TextUtils.isEmpty.
     */
    private String startTime, endTime;
    /**
     * Parsed picker dates used only for the ordering checks. initDatePicker sets both to the
     * current time, so the end check has a start value before any pick.
     */
    private Date start, end;


    /**
     * Non-teacher request fields. The type code comes from the picker callback, the reason and day
     * count are read at submit, and the images are joined when 0x110 runs.
     */
    String leaveTypeCode = "", leaveReason = "", leaveImages = "",   leaveDays = "";
    /**
     * Four slots, one per allowed image, passed to sendSingleFile in order. Each submit clears
     * them first, so slots past the picked count are passed as null.
     */
    MultipartBody.Part[] partsData = new MultipartBody.Part[4];
    /**
     * Form field names "image1" to "image4" for each filled slot. The upload response is read back
     * with the same key at the same index, so slot order must match the response order.
     */
    String[] strkey = new String[4];
    /**
     * URLs returned by the upload, in response order. getPicUrl joins them for leaveImages.
     */
    List<String> uploadPics = new ArrayList<>();
    /**
     * Compressed files collected by Luban's onSuccess, one per picked image. The upload starts
     * only when this count equals the picked count.
     */
    List<File> lubanPics = new ArrayList<>();
    /**
     * Drives setDefault and the actualDays path segment of the teacher request.
     */
    private double actualDays;/*请假时间*/


    @Override
    public int getLayoutId() {
        return R.layout.ab_aty_apply_for_teacher;
    }

    /**
     * Returns true. onEventComing below handles the camera-photo event that the gallery sends.
     */
    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    /**
     * Bundle.getParcelable returns null for a missing key, so at most one of the two beans is
     * normally set. When neither is set, the form stays editable.
     */
    @Override
    public void onGetBundle(Bundle bundle) {
        super.onGetBundle(bundle);
        teacherBean = bundle.getParcelable("teacher_key");
        studentBean = bundle.getParcelable("stu_key");
    }

    /**
     * initRecycleAdapter must run before setStuDtat, because that method fills the adapter created
     * there. Both modes set up the date pickers, even though the detail views then disable the
     * date fields.
     */
    @Override
    public void initActivity(Bundle savedInstanceState) {
        if (headerview != null) {
            xiaomiNotch(headerview);
        }
        initDatePicker(tv_startTime, tv_endTime);
        initRecycleAdapter();
        if (isTeacher) {
            initData();
            // In teacher mode, any edit of the day count recomputes actualDays and the leader row.
            // A non-number, such as an emptied field, throws inside the try, so actualDays keeps
            // its previous value.
            tv_hour.addTextChangedListener(new TextWatcherAdapter() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    super.onTextChanged(s, start, before, count);
                    try {
                        actualDays = Double.parseDouble(tv_hour.getText().toString());
                        setDefault();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            getLeaveType();
        }

        // Only teacher mode replaces the notice text and padding. The other mode keeps whatever
        // text the layout gives.
        if (isTeacher) {
            tv_xian.setVisibility(View.VISIBLE);
            tv_xian.setText("* 普通教师请假3天及以上，处级干部教师请假3天内必须选择分管校领导");
            tv_xian.setPadding(0, 20, 0, 0);
        } else {
            tv_xian.setVisibility(View.VISIBLE);
        }
        // Teacher mode hides the image picker. The cjgb flag is still fetched in the detail view.
        if (isTeacher) {
            apply_week_img.setVisibility(View.VISIBLE);
            add_pic.setVisibility(View.GONE);
            if (teacherBean != null) {
                setLoadData();
            }
            getAccountInfoById();
        } else {
            add_pic.setVisibility(View.VISIBLE);
            apply_week_img.setVisibility(View.INVISIBLE);
            if (studentBean != null) {
                setStuDtat();
            }
        }
    }

    /**
     * Fills the read-only student detail view. A start or end value containing a space shows only
     * the part before the first space, so a date-time appears as its date.
     */
    private void setStuDtat() {
        apply_img1.setVisibility(View.INVISIBLE);
        start_img.setVisibility(View.INVISIBLE);
        end_img.setVisibility(View.INVISIBLE);
        commmit_view.setVisibility(View.INVISIBLE);
        apply_view.setEnabled(false);
        apply_img1.setEnabled(false);
        edit_reason.setEnabled(false);
        tv_startTime.setEnabled(false);
        tv_endTime.setEnabled(false);
        tv_hour.setEnabled(false);
        headerview.setText("请假详情");
        tv_type.setText(studentBean.getLeaveTypeName());
        if (!TextUtils.isEmpty(studentBean.getStartTime()) && studentBean.getStartTime().contains(" ")) {
            String[] ss = studentBean.getStartTime().split(" ");
            tv_startTime.setText(ss[0]);
        } else {
            tv_startTime.setText(studentBean.getStartTime());
        }
        if (!TextUtils.isEmpty(studentBean.getEndTime()) && studentBean.getEndTime().contains(" ")) {
            String[] ss = studentBean.getEndTime().split(" ");
            tv_endTime.setText(ss[0]);
        } else {
            tv_endTime.setText(studentBean.getEndTime());
        }
        tv_hour.setText(String.valueOf(studentBean.getLeaveDays()));
        edit_reason.setText(studentBean.getLeaveReason());
        // The adapter was created with its add button off, because studentBean is non-null, so
        // these stored images can only be viewed or previewed.
        if (mPicAdapter != null) {
            if (studentBean.getLeaveImageArr() != null) {
                ArrayList<String> list = new ArrayList<>();
                list.addAll(studentBean.getLeaveImageArr());
                mPicAdapter.setData(list);
            }
        }
        // The checkOpinion row appears only when the server returned a non-empty opinion.
        if (!TextUtils.isEmpty(studentBean.getCheckOpinion())) {
            jue_view.setVisibility(View.VISIBLE);
            tv_ju.setText(studentBean.getCheckOpinion());
        } else {
            jue_view.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the read-only teacher detail view from teacherBean. Unlike the student view, it keeps
     * the image area hidden, as initActivity left it.
     */
    private void setLoadData() {
        apply_img1.setVisibility(View.INVISIBLE);
        start_img.setVisibility(View.INVISIBLE);
        end_img.setVisibility(View.INVISIBLE);
        commmit_view.setVisibility(View.INVISIBLE);
        apply_view.setEnabled(false);
        apply_img1.setEnabled(false);
        tv_startTime.setEnabled(false);
        tv_endTime.setEnabled(false);
        edit_reason.setEnabled(false);
        teacher_view.setEnabled(false);
        tv_type.setText(teacherBean.getHolidayType());
        if (!TextUtils.isEmpty(teacherBean.getStartTime())) {
            String startTime = teacherBean.getStartTime();
            if (startTime.contains(" ")) {
                String[] ss = startTime.split(" ");
                // A string made only of spaces splits into an empty array, so the length check
                // keeps ss[0] from throwing.
                if (ss != null && ss.length > 0) {
                    tv_startTime.setText(ss[0]);
                }
            } else {
                tv_startTime.setText(startTime);
            }

        }
        if (!TextUtils.isEmpty(teacherBean.getEndTime())) {
            String endTime = teacherBean.getEndTime();
            if (endTime.contains(" ")) {
                String[] ss = endTime.split(" ");
                if (ss != null && ss.length > 0) {
                    tv_endTime.setText(ss[0]);
                }
            } else {
                tv_endTime.setText(endTime);
            }
        }
        // Setting this text also fires the teacher text watcher, which recomputes actualDays and
        // the leader row from the stored value.
        tv_hour.setText(String.valueOf(teacherBean.getActualDays()));
        edit_reason.setText(teacherBean.getReason());
        tv_hour.setEnabled(false);
        headerview.setText("请假详情");
        // The leader row and notice appear only when the stored request names a leader.
        if (!TextUtils.isEmpty(teacherBean.getFgxldTeacher())) {
            teacher_view.setVisibility(View.VISIBLE);
            tv_xian.setVisibility(View.VISIBLE);
            tv_charge_leader.setText(teacherBean.getFgxldTeacher());

        } else {
            teacher_view.setVisibility(View.GONE);
            tv_xian.setVisibility(View.GONE);
        }
    }

    /**
     * Scans every entry without stopping early, so when two types share a name, the code of the
     * last one wins. An unknown name returns "", which getComitLeaveType then rejects as no type
     * chosen.
     */
    private String getLeaveCode(String lesStr) {
        String leaveCode = "";
        if (leaveBeans != null && leaveBeans.size() > 0) {
            for (int i = 0; i < leaveBeans.size(); i++) {
                AsLeaveBean bean = leaveBeans.get(i);
                if (bean.getName().equals(lesStr)) {
                    leaveCode = bean.getCode();
                }
            }
        }
        return leaveCode;
    }

    /**
     * Returns 0 when the name is not found, so the picker reopens at the first item. On duplicate
     * names it returns the last index.
     */
    private int getLeaveCodeIndex(String lesStr) {
        int index = 0;
        if (leaveBeans != null && leaveBeans.size() > 0) {
            for (int i = 0; i < leaveBeans.size(); i++) {
                AsLeaveBean bean = leaveBeans.get(i);
                if (bean.getName().equals(lesStr)) {
                    index = i;
                }
            }
        }
        return index;
    }

    /**
     * Message 0x112 opens the non-teacher type picker. Message 0x110 posts the non-teacher request
     * after validation, and after the upload when images exist.
     */
    @Override
    protected void onHandlerMessage(Message menssage) {
        super.onHandlerMessage(menssage);
        if (menssage.what == 0x112) {
            // The callback stores the display name, the picker position and the matching code
            // together, so all three stay consistent for the next submit.
            ShopZujian.getInstance().onShowWindow("请假类型", activity, leaveIndex, leavesStr, view_content, new ShopZujian.OnClickListener() {
                @Override
                public void onCallBacK(String data) {
                    tv_type.setText(data);
                    leaveIndex = getLeaveCodeIndex(data);
                    leaveTypeCode = getLeaveCode(data);
                }
            });
        } else if (menssage.what == 0x110) {
            // When no images were picked, or none came back, leaveImages is sent as an empty
            // string.
            setVisiable(true);
            if (uploadPics.size() > 0) {
                leaveImages = getPicUrl();
            } else {
                leaveImages = "";
            }
            HashMap<String, Object> data = new HashMap<>();
            data.put("userkey", user_key);
            data.put("leaveTypeCode", leaveTypeCode);
            data.put("leaveReason", leaveReason);
            data.put("startTime", startTime);
            data.put("endTime", endTime);
            data.put("leaveImages", leaveImages);
            data.put("leaveDays", leaveDays);
            // On success with a non-empty body, the screen returns RESULT_OK with a "data" extra
            // and finishes. An empty body only hides the loading view and leaves the form open.
            Http.http.createApi(MineApi.class)
                    .getComitLeaveType(data)
                    .compose(this.<JsonResult>bindToLifecycle())
                    .compose(this.<JsonResult>applySchedulers())
                    .subscribe(
                            newSubscriber(
                                    new CallBack<String>() {
                                        @Override
                                        public void success(String list) {
                                            setVisiable(false);
                                            if (!TextUtils.isEmpty(list)) {
                                                ToastUtil.showShortToast(activity, "申请成功!");
                                                Intent intent = new Intent();
                                                intent.putExtra("data", "data");
                                                setResult(RESULT_OK, intent);
                                                finish();
                                            }
                                        }

                                        @Override
                                        public void fail(Object info) {
                                            setVisiable(false);
                                            if (!CheckUtil.isNull(info.toString())) {
                                                activity.showMessage(info);
                                            }
                                        }
                                    }
                            )
                    );


        }
    }

    /**
     * Fetches the non-teacher leave types once from initActivity. Each array element is mapped to
     * an AsLeaveBean, and its name is appended to leavesStr in the same step so indexes stay
     * aligned. A parse error stops the loop and keeps whatever entries were already added.
     */
    private void getLeaveType() {
        setVisiable(true);
        Http.http.createApi(MineApi.class)
                .getLeaveType(user_key)
                .compose(this.<JsonResult>bindToLifecycle())
                .compose(this.<JsonResult>applySchedulers())
                .subscribe(
                        newSubscriber(
                                new CallBack<String>() {
                                    @Override
                                    public void success(String list) {
                                        setVisiable(false);
                                        if (!TextUtils.isEmpty(list)) {

                                            try {
                                                JSONArray array = new JSONArray(list);
                                                if (array != null && array.length() > 0) {
                                                    for (int i = 0; i < array.length(); i++) {
                                                        JSONObject object = array.optJSONObject(i);
                                                        AsLeaveBean bean = JsonUtil.fromJson(object.toString(), AsLeaveBean.class);
                                                        leaveBeans.add(bean);
                                                        leavesStr.add(bean.getName());
                                                    }
                                                }
                                            } catch (Exception e) {

                                            }

                                        }
                                    }

                                    @Override
                                    public void fail(Object info) {
                                        setVisiable(false);
                                        if (!CheckUtil.isNull(info.toString())) {
                                            activity.showMessage(info);
                                        }
                                    }
                                }
                        )
                );
    }

    /**
     * The parsed dictionary response from initData.
     */
    KaoshiBean kaoshiBean = null;
    ChoosePicAdapter mPicAdapter = null;
    /**
     * The cap on picked images. It must not exceed the four slots in partsData and strkey, which
     * onSuccess fills by index.
     */
    int MAX_IMG_INTEGER = 4;
    /**
     * Created on first open by applyWindow() and reused afterwards.
     */
    ShowHomeNoticeWindow applyWindow = null;

    /**
     * Clears the results of any earlier attempt before validating, so a retry never mixes old
     * files, parts or URLs with new ones. The checks run in order and stop at the first failure
     * with a toast. Images are then compressed, and either the upload or message 0x110 follows.
     */
    private void getComitLeaveType() {
        if (uploadPics != null && uploadPics.size() > 0) {
            uploadPics.clear();
        }
        if (lubanPics != null && lubanPics.size() > 0) {
            lubanPics.clear();
        }
        Arrays.fill(partsData, null);
        Arrays.fill(strkey, null);
        if (TextUtils.isEmpty(leaveTypeCode)) {
            ToastUtil.showShortToast(activity, "请选择请假类型~");
            return;
        }
        if (TextUtils.isEmpty(leaveReason)) {
            ToastUtil.showShortToast(activity, "请填写请假原因~");
            return;
        }
        if (TextUtils.isEmpty(startTime)) {
            ToastUtil.showShortToast(activity, "请选择请假开始日期~");
            return;
        }
        if (TextUtils.isEmpty(endTime)) {
            ToastUtil.showShortToast(activity, "请选择请假结束日期~");
            return;
        }
        // The trimmed day count must parse as a number, so an empty field fails here. A count
        // above 14 is refused: 15 is rejected, while 14 or 14.0 passes.
        Double days;
        try {
            days = Double.parseDouble(tv_hour.getText().toString().trim());
        } catch (NumberFormatException e) {
            ToastUtil.showShortToast(activity, "请选择请假时间~");
            return;
        }
        if (days > 14) {
            ToastUtil.showShortToast(activity, "请假不能超过14天");
            return;
        }
        final ArrayList<String> arrayList = mPicAdapter.getdata();
        if (arrayList != null && arrayList.size() > 0) {
            // Luban calls onSuccess once per compressed file. When the last file arrives, the loop
            // builds the upload parts for the files in the order they were collected.
            Luban.with(activity)
                    .load(arrayList)
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(File file) {
                            LogUtil.e("----------dd-------------" + file.getPath());
                            lubanPics.add(file);
                            // With 3 picked images, slots 0 to 2 get "image1" to "image3", and the
                            // loop's last pass starts one upload. partsData[3] stays null from the
                            // earlier reset.
                            if (lubanPics != null && lubanPics.size() == arrayList.size()) {
                                for (int i = 0; i < lubanPics.size(); i++) {
                                    File file_single = lubanPics.get(i);
                                    RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file_single);
                                    strkey[i] = "image" + (i + 1);
                                    MultipartBody.Part part = MultipartBody.Part.createFormData(strkey[i], file_single.getName(), body);
                                    partsData[i] = part;
                                    if (i == lubanPics.size() - 1) {
                                        uploadData();
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUtil.showShortToast(activity, "图片压缩失败，请重试~");
                        }
                    }).launch();
        } else {
            // With no images, the request is posted straight away through the handler.
            mHandler.sendEmptyMessage(0x110);
        }


    }


    /**
     * Sends all four slots with the "student-leave" label. Unused slots are passed as null. The
     * response array is read index by index against strkey, and message 0x110 is sent after its
     * last element, so an empty array submits nothing.
     */
    private void uploadData() {
        setVisiable(true);
        Http.http.createApi(UploadApi.class)
                .sendSingleFile("student-leave", partsData[0], partsData[1], partsData[2], partsData[3])
                .compose(this.<JsonResult>bindToLifecycle())
                .compose(this.<JsonResult>applySchedulers())
                .subscribe(
                        newSubscriber(
                                new CallBack<String>() {
                                    @Override
                                    public void success(String list) {
                                        if (!TextUtils.isEmpty(list)) {
                                            setVisiable(false);
                                            try {
                                                JSONArray array = new JSONArray(list);
                                                if (array != null && array.length() > 0) {
                                                    for (int i = 0; i < array.length(); i++) {
                                                        // For index 0, the URL is read from key "image1" of
                                                        // the first object. An index past the filled slots
                                                        // has a null key and adds nothing. An array longer
                                                        // than four entries throws on strkey and ends in the
                                                        // catch without submitting.
                                                        String uploadKey = strkey[i];
                                                        JSONObject object = array.optJSONObject(i);
                                                        if (!TextUtils.isEmpty(uploadKey) && object.has(uploadKey) && uploadKey != null) {
                                                            uploadPics.add(object.optString(uploadKey));
                                                        }
                                                        if (i == array.length() - 1) {
                                                            mHandler.sendEmptyMessage(0x110);
                                                        }
                                                    }
                                                }
                                            } catch (Exception e) {
                                                setVisiable(false);
                                                e.printStackTrace();
                                            }
                                        }

                                    }

                                    @Override
                                    public void fail(Object info) {
                                        setVisiable(false);
                                        if (!CheckUtil.isNull(info.toString())) {
                                            activity.showMessage(info);
                                        }
                                    }
                                }
                        )
                );
    }

    /**
     * Joins the URLs with commas and no trailing comma: ["a","b","c"] gives "a,b,c", and an empty
     * list gives "".
     */
    private String getPicUrl() {
        StringBuffer buffer = new StringBuffer();
        if (uploadPics != null && uploadPics.size() > 0) {
            for (int i = 0; i < uploadPics.size(); i++) {
                if (i == uploadPics.size() - 1) {
                    buffer.append(uploadPics.get(i));
                } else {
                    buffer.append(uploadPics.get(i) + ",");
                }

            }
        }
        return buffer.toString();
    }

    /**
     * The teacher leave code set by btn_ok. An empty value blocks setUploadTeacher.
     */
    private String holidayType = "";
    /**
     * Copied from the inherited account field at each teacher submit.
     */
    private String teacherId = "";
    LoopView loopView = null;
    /**
     * The LoopView position. It is kept across popup openings so the last choice stays selected.
     */
    int pos = 0;
    private String reason;
    /**
     * The name currently under the LoopView. btn_ok looks up its code.
     */
    String itemStr = "";
    /**
     * Requests the holidayType dictionary from the data center. Each entry becomes a TeachLeave,
     * and the names are then copied to dataAttr in the same order. On failure, onFile does
     * nothing, dataAttr stays empty, and the type row in teacher mode never opens its popup.
     */
    private void initData() {
        HashMap<String, String> maps = new HashMap<>();
        maps.put("appId", ThridHawkey.APP_ID_KEY);
        maps.put("secretKey", ThridHawkey.SECRET_KEY);
        maps.put("zdbz", "holidayType");
        NetHttpUtlis.getInstance(activity).getTypeData(ThridHawkey.DATA_CENTER_KEY, maps, new OnEvnentListener() {
            @Override
            public void onSuccess(String result) {
                try {
                    kaoshiBean = JSON.parseObject(result, KaoshiBean.class);
                    if (kaoshiBean != null && kaoshiBean.getData() != null && kaoshiBean.getData().getZdzx().size() > 0 && kaoshiBean.getData().getZdzx() != null) {
                        List<KaoshiBean.DataBean.ZdzxBean> zdzx = kaoshiBean.getData().getZdzx();
                        for (int i = 0; i < zdzx.size(); i++) {
                            KaoshiBean.DataBean.ZdzxBean bean = zdzx.get(i);
                            TeachLeave leave = new TeachLeave(bean.getZdmc(), bean.getZddm());
                            leavelList.add(leave);
                        }
                        ListIterator<TeachLeave> leaveIt = leavelList.listIterator();
                        while (leaveIt.hasNext()) {
                            TeachLeave leave = leaveIt.next();
                            String postName = leave.getName();
                            dataAttr.add(postName);
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFile(String fial) {

            }
        });
    }

    /**
     * The LoopView items, index-aligned with leavelList.
     */
    List<String> dataAttr = new ArrayList<>();
    /**
     * Builds two date-only pickers that share the start and end state. A pick is rejected when it
     * would not leave start strictly before end. After both dates are set, each pick recomputes
     * the whole-day count in tv_hour.
     */
    private void initDatePicker(final TextView tv_start, final TextView tv_end) {
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        start = calendar.getTime();
        end = calendar.getTime();
        CustomDatePicker customDatePicker1 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");//将字符串转为时间日期
                try {
                    Date star = dateFormat.parse(time);
                    // The start pick is checked against the end only after an end has been chosen,
                    // meaning the end text is no longer the placeholder. Until then, any start is
                    // accepted.
                    if (!tv_end.getText().toString().trim().equals("请选择")) {
                        //如果结束时间小于设置时间则提示错误 否则把选择的时间赋值为设置时间
                        if (star.getTime() >= end.getTime()) {
                            ToastUtil.showShortToast(activity, "起始时间要小于结束时间");
                            return;
                        }
                    }
                    startTime = time;
                    start = star;
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // The picker returns "yyyy-MM-dd HH:mm" with the time hidden. Only the date part
                // before the space is displayed.
                String[] ss = time.split(" ");
                tv_start.setText(ss[0]);
                if (TextUtils.isEmpty(tv_end.getText().toString()) || tv_end.getText().toString().equals("请选择")) {
                    return;
                }
                try {
                    String startTimes = HolidayDateUtil.dateToStamp(tv_start.getText().toString());//开始时间
                    String endTimes = HolidayDateUtil.dateToStamp(tv_end.getText().toString());//结束时间
                    LogUtil.e("------startTime--------" + startTimes);
                    LogUtil.e("------endTime--------" + endTimes);
                    // The difference is divided by 86,400,000, the number of milliseconds in a
                    // day. DecimalFormat("0") then rounds to a whole number. Dates two days apart
                    // give 172,800,000 ms, which becomes 2.0 and then "2". A 23-hour gap gives
                    // about 0.96, which becomes "1".
                    double reduce = Long.parseLong(endTimes) - Long.parseLong(startTimes);
                    double time2 = reduce / (1000 * 60 * 60 * 24);
                    DecimalFormat df = new DecimalFormat("0");
                    String v = df.format(time2);
                    tv_hour.setText(v);
                    // Setting tv_hour already fires the teacher text watcher. This explicit update
                    // applies the same recalculation.
                    if (isTeacher) {
                        actualDays = Double.parseDouble(tv_hour.getText().toString());
                        setDefault();
                    }
                } catch (Exception e) {

                }
            }
        }, "2010-01-01 00:00", "2100-01-01 00:00");
        customDatePicker1.showSpecificTime(false); // 不显示时和分
        customDatePicker1.setIsLoop(true); // 允许循环滚动

        //结束时间
        CustomDatePicker customDatePicker2 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");//将字符串转为时间日期
                try {
                    Date endDate = dateFormat.parse(time);
                    // The end pick is always compared with start, which holds the current time
                    // until a start is chosen. So before any start pick, an end date earlier than
                    // now is refused.
                    if (start.getTime() >= endDate.getTime()) {
                        ToastUtil.showShortToast(activity, "结束时间要大于起始时间");
                        return;
                    }
                    endTime = time;
                    end = endDate;
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                String[] ss = time.split(" ");
                tv_end.setText(ss[0]);

                if (TextUtils.isEmpty(tv_start.getText().toString()) || tv_start.getText().toString().equals("请选择")) {
                    return;
                }
                try {
                    String startTimes = HolidayDateUtil.dateToStamp(tv_start.getText().toString());//开始时间
                    String endTimes = HolidayDateUtil.dateToStamp(tv_end.getText().toString());//结束时间
                    LogUtil.e("------startTime--------" + startTimes);
                    LogUtil.e("------endTime--------" + endTimes);
                    double reduce = Long.parseLong(endTimes) - Long.parseLong(startTimes);

                    double time2 = reduce / (1000 * 60 * 60 * 24);
                    DecimalFormat df = new DecimalFormat("0");
                    String v = df.format(time2);
                    tv_hour.setText(v);
                    if (isTeacher) {
                        actualDays = Double.parseDouble(tv_hour.getText().toString());
                        setDefault();
                    }
                } catch (Exception e) {

                }

            }
        }, "2010-01-01 00:00", "2100-01-01 00:00");
        customDatePicker2.showSpecificTime(false); // 不显示时和分
        customDatePicker2.setIsLoop(true); // 允许循环滚动

        // When the field still shows the placeholder, the picker opens at the stored start date.
        // Otherwise it opens at the displayed date.
        tv_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("请选择".equals(tv_start.getText().toString())) {
                    customDatePicker1.show(sdf.format(start.getTime()));
                } else {
                    customDatePicker1.show(tv_start.getText().toString());
                }

            }
        });
        tv_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("请选择".equals(tv_end.getText().toString())) {
                    customDatePicker2.show(sdf.format(end.getTime()));
                } else {
                    customDatePicker2.show(tv_end.getText().toString());
                }
            }
        });

        // The calendar icons open the same pickers as the text fields, with the same opening
        // position.
        start_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("请选择".equals(tv_start.getText().toString())) {
                    customDatePicker1.show(sdf.format(start.getTime()));
                } else {
                    customDatePicker1.show(tv_start.getText().toString());
                }

            }
        });
        end_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("请选择".equals(tv_end.getText().toString())) {
                    customDatePicker2.show(sdf.format(end.getTime()));
                } else {
                    customDatePicker2.show(tv_end.getText().toString());
                }
            }
        });
    }

    /**
     * Sets up the four-column image grid. The add button is hidden only when showing a student
     * detail.
     */
    private void initRecycleAdapter() {
        mPicAdapter = new ChoosePicAdapter(activity);
        mPicAdapter.setAddImgRes(R.mipmap.add_pic);
        if (studentBean != null) {
            mPicAdapter.setAdd(false);
        } else {
            mPicAdapter.setAdd(true);
        }
        GridLayoutManager manager = new GridLayoutManager(activity, 4);
        mPicAdapter.setDelImgRes(R.mipmap.img_login_delete);
        mRecycleView.setLayoutManager(manager);
        mRecycleView.setNestedScrollingEnabled(false);
        mRecycleView.setHasFixedSize(true);
        mRecycleView.setAdapter(mPicAdapter);
        mPicAdapter.setmOnClickBlum(new ChoosePicAdapter.setOnClicklBlum() {
            @Override
            public void callBack(ArrayList<String> list) {
                // TYPE_WHERE = 4 marks this screen as the requester, and onEventComing accepts
                // camera photos only when that value is still set. The gallery is limited to the
                // remaining slots: with 1 image already picked, 3 more can be selected.
                GalleryFinal.setImageEngine(2);
                GalleryFinal.isCamera = true;
                GalleryFinal.TYPE_WHERE = 4;
                int selectCounts;
                if (mPicAdapter != null) {
                    selectCounts = MAX_IMG_INTEGER - mPicAdapter.getCount();
                } else {
                    selectCounts = MAX_IMG_INTEGER;
                }
                GalleryFinal.selectMedias(activity, GalleryFinal.TYPE_IMAGE,selectCounts, 0, new GalleryFinal.OnSelectMediaListener() {
                    @Override
                    public void onSelected(ArrayList<Photo> photo) {
                        ArrayList<String> list = new ArrayList<>();
                        for (Photo photo1 : photo) {
                            list.add(photo1.getPath());
                        }
                        if (mPicAdapter != null) {
                            mPicAdapter.setData(list);
                        }
                    }
                });
            }
        });
        mPicAdapter.setOnClickShowcasing(new ChoosePicAdapter.onClickShowcasing() {
            @Override
            public void onCallBack(int pos, ArrayList<String> list) {
                ArrayList<ThumbViewInfo> arrayList = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    arrayList.add(new ThumbViewInfo(list.get(i)));
                }
                GPreviewBuilder.from(activity)
                        .setData(arrayList)
                        .setCurrentIndex(pos)
                        .setSingleFling(true)
                        .setSaveVisbile(false)
                        .setType(GPreviewBuilder.IndicatorType.Dot)
                        .start();
            }
        });
        mPicAdapter.setMaxImgCount(MAX_IMG_INTEGER);

    }

    /**
     * The latest result from the leader chooser.
     */
    TeachChooseType allType = null;
    Button btn_cancle;
    Button btn_ok;

    /**
     * Builds the type popup on the first call and afterwards only restores the saved position and
     * shows it again. The first build reads dataAttr.get(pos), so it depends on the caller's
     * non-empty check.
     */
    private void applyWindow() {
        if (applyWindow == null) {
            applyWindow = new ShowHomeNoticeWindow(activity, R.layout.ab_window_consulte_room, Integer.MIN_VALUE);
            loopView = (LoopView) applyWindow.getView(R.id.loopView);
            loopView.setNotLoop();
            btn_cancle = (Button) applyWindow.getView(R.id.btn_cancle);
            btn_ok = (Button) applyWindow.getView(R.id.btn_ok);
            btn_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Scans every entry, so when names are duplicated, the code of the last match
                    // is kept.
                    for (int i = 0; i < leavelList.size(); i++) {
                        if (leavelList.get(i).getName().equals(itemStr)) {
                            holidayType = leavelList.get(i).getCode();
                        }
                    }
                    tv_type.setText(itemStr);
                    if (applyWindow != null) {
                        applyWindow.dismiss();
                    }
                }
            });
            btn_cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (applyWindow != null) {
                        applyWindow.dismiss();
                    }
                }
            });
            // A tap on the popup's content view closes it without changing the selection.
            applyWindow.getConentView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (applyWindow != null) {
                        applyWindow.dismiss();
                    }
                }
            });
            applyWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if (applyWindow != null) {
                        applyWindow.dismiss();
                    }
                }
            });
            loopView.setItems(dataAttr);
            loopView.setCurrentPosition(pos);
            // Preloads itemStr so that confirming without scrolling keeps the item at the saved
            // position.
            itemStr = dataAttr.get(pos);
            loopView.setListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    // Empty names are skipped, so landing on one keeps the previous itemStr and
                    // pos.
                    if (!TextUtils.isEmpty(dataAttr.get(index))) {
                        itemStr = dataAttr.get(index);
                        pos = index;
                    }
                }
            });
            applyWindow.showAtLocation(activity.findViewById(R.id.view_content), Gravity.CENTER, 0, 0);
        } else {
            loopView.setCurrentPosition(pos);
            applyWindow.showAtLocation(activity.findViewById(R.id.view_content), Gravity.CENTER, 0, 0);
        }

    }


    /**
     * Builds the teacher request as path segments. Only the reason is URI-encoded, and actualDays
     * is appended as a double, so 3 days becomes "3.0". With no leader chosen, string
     * concatenation with null produces the literal segment "/fgxld/null".
     */
    private void okApplayGET() {
        setVisiable(true);
        StringBuffer buffer = new StringBuffer("");
        buffer.append("/teacherId/" + teacherId);
        buffer.append("/holidayType/" + holidayType);
        buffer.append("/reason/" + Uri.encode(reason));
        buffer.append("/actualDays/" + actualDays);
        buffer.append("/startTime/" + startTime);
        buffer.append("/endTime/" + endTime);
        if (!TextUtils.isEmpty(fgxld)) {
            buffer.append("/fgxld/" + fgxld);
        } else {
            buffer.append("/fgxld/" + null);
        }
        String url = ThridHawkey.TEACHER_LEAVE_KEY + buffer.toString();
        LogUtil.e("----------url--------" + url);
        NetHttpUtlis.getInstance(activity).onGetData(url, new OnEvnentListener() {
            @Override
            public void onSuccess(final String result) {
                // Both outcomes are posted to mHandler before touching views. A success is
                // recognised only by the body containing "success"; any other body just hides the
                // loading view.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        setVisiable(false);
                        if (result.contains("success")) {
                            Intent intent = new Intent();
                            intent.putExtra("data", "data");
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }
                });
            }

            @Override
            public void onFile(final String fial) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        setVisiable(false);
                        if (!TextUtils.isEmpty(fial)) {
                            ToastUtil.showShortToast(activity, fial);
                        }
                    }
                });

            }
        });
    }

    String fgxld = "";

    /**
     * The type row opens the mode's picker: the LoopView popup for teachers, or message 0x112
     * otherwise. The leader row starts EducationChooseAty with type "1" under request code 0x111.
     */
    @OnClick({R.id.apply_view, R.id.tv_comment, R.id.tv_charge_leader})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.apply_view:
                if (isTeacher) {
                    if (dataAttr != null && dataAttr.size() > 0) {
                        applyWindow();
                    }
                } else {
                    mHandler.sendEmptyMessage(0x112);
                }

                break;
            case R.id.tv_charge_leader:
                Bundle bundle = new Bundle();
                bundle.putString("type", "1");
                startForResult(bundle, 0x111, EducationChooseAty.class);
                break;
            case R.id.tv_comment:
                // Continues only when isFastClick() returns true. Otherwise the click is dropped.
                if (!PreventRepeatUtlis.isFastClick()) {
                    return;
                }
                if (isTeacher) {
                    setUploadTeacher();
                } else {
                    // The reason and day count are read here. The type code and dates were already
                    // stored by their pickers.
                    leaveReason = edit_reason.getText().toString();
                    leaveDays = tv_hour.getText().toString();
                    getComitLeaveType();
                }
                break;
        }

    }

    /**
     * Validates the teacher request in a fixed order, showing a toast and stopping at the first
     * problem, then sends it. Two leader rules apply. 5 days always needs a leader. 2 days needs
     * one only when cjgb is true, and passes without a leader when cjgb is false.
     */
    private void setUploadTeacher() {
        teacherId = account;
        reason = edit_reason.getText().toString();
        if (TextUtils.isEmpty(holidayType)) {
            ToastUtil.showShortToast(activity, "请选择请假类型");
            return;
        }
        if (TextUtils.isEmpty(reason)) {
            ToastUtil.showShortToast(activity, "请输入请假事由");
            return;
        }

        if (TextUtils.isEmpty(startTime)) {
            ToastUtil.showShortToast(activity, "请选择请假开始日期");
            return;
        }
        if (TextUtils.isEmpty(endTime)) {
            ToastUtil.showShortToast(activity, "请选择请假结束日期");
            return;
        }
        if (TextUtils.isEmpty(tv_hour.getText().toString())) {
            ToastUtil.showShortToast(activity, "请选择请假时间");
            return;
        }
        try {
            actualDays = Double.parseDouble(tv_hour.getText().toString());
        } catch (NumberFormatException e) {
            ToastUtil.showShortToast(activity, "请选择请假时间");
            return;
        }
        if (actualDays >= 3 && TextUtils.isEmpty(fgxld)) {
            ToastUtil.showShortToast(activity, "请选择分管校领导");
            return;
        }

        // Together with the rule above, this covers every positive count below 3 for cjgb
        // accounts. A count of 0 skips both leader rules.
        if (cjgb && actualDays > 0 && actualDays < 3.1 && TextUtils.isEmpty(fgxld)) {
            ToastUtil.showShortToast(activity, "请选择分管校领导");
            return;
        }
        okApplayGET();
    }

    /**
     * Mirrors the two leader rules from setUploadTeacher to decide whether the leader row is
     * visible. Once fgxld is set, any later call hides the row.
     */
    private void setDefault() {
        if (actualDays >= 3 && TextUtils.isEmpty(fgxld)) {
            teacher_view.setVisibility(View.VISIBLE);
        } else if (cjgb && actualDays > 0 && actualDays < 3.1 && TextUtils.isEmpty(fgxld)) {
            teacher_view.setVisibility(View.VISIBLE);
        } else {
            teacher_view.setVisibility(View.GONE);
        }
    }

    /**
     * Stays false until getAccountInfoById answers. It also stays false if the key is missing or
     * parsing fails.
     */
    boolean cjgb = false;

    /**
     * Loads the account record for the inherited account value and keeps only its cjgb flag.
     */
    private void getAccountInfoById() {
        setVisiable(true);
        Http.http.createApi(MineApi.class).getAccountInfoLLById(account)
                .compose(this.<JsonResult>bindToLifecycle())
                .compose(this.<JsonResult>applySchedulers())
                .subscribe(
                        newSubscriber(
                                new CallBack<String>() {
                                    @Override
                                    public void success(String list) {
                                        setVisiable(false);
                                        if (!TextUtils.isEmpty(list)) {
                                            try {
                                                com.alibaba.fastjson.JSONObject object = JSON.parseObject(list);
                                                if (object.containsKey("cjgb")) {
                                                    cjgb = object.getBoolean("cjgb");
                                                }
                                            } catch (Exception e) {

                                            }
                                        }
                                    }

                                    @Override
                                    public void fail(Object info) {
                                        setVisiable(false);
                                        if (!CheckUtil.isNull(info.toString())) {
                                            activity.showMessage(info);
                                        }
                                    }
                                }
                        )
                );
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful 0x111 result with data is handled. The first entry of a non-empty list
        // supplies the leader's gh for fgxld and jsxm for the display. An empty list leaves the
        // previous choice in place.
        if (requestCode == 0x111 && resultCode == RESULT_OK && data != null) {
            allType = data.getParcelableExtra("type_key");
            if (allType != null && allType.getList() != null && allType.getList().size() > 0) {
                fgxld = allType.getList().get(0).getGh();
                tv_charge_leader.setText(allType.getList().get(0).getJsxm());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the type popup if it is still showing when the activity is destroyed.
        if (applyWindow != null && applyWindow.isShowing()) {
            applyWindow.dismiss();
        }
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        super.onEventComing(eventCenter);
        // A camera photo is accepted only while TYPE_WHERE is still the value 4 set by this
        // screen's gallery callback. Its single path is then handed to the image adapter.
        if (eventCenter.getEventCode() == GalleryFinal.EVENT_CAMERA_PHOTO) {
            if (GalleryFinal.TYPE_WHERE == 4) {
                Photo photo = (Photo) eventCenter.getData();
                if (photo != null) {
                    ArrayList<String> list = new ArrayList<>();
                    list.add(photo.getPath());
                    if (mPicAdapter != null) {
                        mPicAdapter.setData(list);
                    }

                }
            }

        }
    }
}

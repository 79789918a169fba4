/*
 * Lets a student file a student-card application. On start it fetches the student's record by
 * appId, secretKey and account, shows it in read-only labels, and copies each value into a member
 * field. Two text watchers keep travelRange and reason in step with what is typed, and the picker
 * sets teacherCharge. Pressing commit opens a confirmation dialog. getAddStuApplyXueZheng runs
 * only once a record has loaded and a travel range is entered; it sends the non-empty fields and,
 * on success, finishes with RESULT_OK and an "update" extra.
 */
package com.ixtetro.absf.activity.home.card;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dream.life.library.dialog.IDialog;
import com.dream.life.library.dialog.SYDialog;
import com.dream.life.library.http.JsonResult;
import com.dream.life.library.http.CallBack;
import com.dream.life.library.http.Http;
import com.dream.life.library.http.JsonUtil;
import com.dream.life.library.utlis.LogUtil;
import com.dream.life.library.utlis.ToastUtil;
import com.ixtetro.absf.R;
import com.ixtetro.absf.api.MineApi;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.bean.mine.StudentDto;
import com.ixtetro.absf.contance.ThridHawkey;
import com.ixtetro.absf.net.NetHttpUtlis;
import com.ixtetro.absf.net.OnEvnentListener;
import com.ixtetro.absf.utlis.zujian.ShopZujian;
import com.ixtetro.absf.widget.HeaderView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class AddXueZhengApplyAty extends BaseActivity {

    @BindView(R.id.headerview)
    HeaderView headerview;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_xuehao)
    TextView tv_xuehao;
    @BindView(R.id.tv_yuanxi)
    TextView tv_yuanxi;
    @BindView(R.id.tv_banji)
    TextView tv_banji;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_jiating)
    TextView tv_jiating;
    @BindView(R.id.tv_card)
    TextView tv_card;
    @BindView(R.id.all_view)
    View all_view;
    @BindView(R.id.tv_choose)
    TextView tv_choose;
    @BindView(R.id.other_edit)
    EditText other_edit;
    @BindView(R.id.edit_reason)
    EditText edit_reason;//申请原因


    /**
     * Choices for the picker opened from tv_choose; the list is filled in initActivity and is
     * empty until then.
     */
    List<String> mData = new ArrayList<>();//可选地点

    /**
     * Starts as "成都" in initActivity and is replaced by whatever the picker returns, so it is sent
     * even if the picker is never opened.
     */
    private String teacherCharge;
    private String opinionsDepartment;//辅助员审核评语
    private String schoolOpinion;

    /**
     * These fields and the ones below start null; setJsonData fills them from the fetched record,
     * and any field still null or empty is left out of the submitted request.
     */
    private String name;//姓名
    private String stuNo;//学号
    private String card;//身份证号
    private String reason;//申请理由

    private String yxbm;//院系编码
    private String yxmc;//院系名称
    private String classBm;//班级编码
    private String classMc;//班级名称
    private String zymc;//专业名称
    private String zybm;//专业编码
    /**
     * Stored with every "-" replaced by "/", so a yyyy-MM-dd value is sent as yyyy/MM/dd, while
     * tv_date keeps the dashed form.
     */
    private String dateBirth;//出生日期
    private String homeAddress;//家庭住址
    /**
     * Null until the user types in other_edit; the commit check refuses to submit while it is null
     * or empty.
     */
    private String travelRange;//出行区间

    /**
     * Null until the record parses, and reset to null on a parse error; the commit check blocks
     * submission while it is null.
     */
    StudentDto stuDto = null;

    @Override
    public int getLayoutId() {
        return R.layout.ab_add_xue_zheng_apply_view;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        if (headerview!=null){
            xiaomiNotch(headerview);
        }
        initListener();
        mData.add("都江堰");
        mData.add("成都");
        teacherCharge="成都";
        // Starts the asynchronous record fetch; the form can be used before it returns, but commit
        // is refused until stuDto is set.
        getStudentData();
    }

    @Override
    public void initListener() {
        // Mirrors the text into travelRange on every change; an empty field maps to "", which the
        // commit check treats the same as null.
        other_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s.toString())){
                    travelRange="";
                }else {
                    travelRange=s.toString();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Same mirroring for reason, which is optional: an empty reason is simply left out of the
        // request.
        edit_reason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s.toString())){
                    reason="";
                }else {
                    reason=s.toString();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }


    @OnClick({R.id.tv_choose, R.id.view_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_choose:
                // Opens the ShopZujian picker over all_view with mData; the chosen entry is shown
                // on tv_choose and stored in teacherCharge.
                ShopZujian.getInstance().onShowWindow("事由类型", activity, 0, mData, all_view, new ShopZujian.OnClickListener() {
                    @Override
                    public void onCallBacK(String msg) {
                        tv_choose.setText(msg);
                        teacherCharge=msg;
                    }
                });
                break;
            case R.id.view_commit:
                // Submission goes through a confirmation dialog, and nothing is sent on cancel.
                new SYDialog.Builder(activity)
                        .setTitle("提示")
                        .setContent("提交前请确认乘车区间和申请理由是否正确?")
                        .setPositiveButton("确定", new IDialog.OnClickListener() {
                            @Override
                            public void onClick(IDialog dialog) {
                                // The dialog closes before validation, so a failed check leaves
                                // the user on the form with a toast, and commit must be pressed
                                // again.
                                dialog.dismiss();
                                if (TextUtils.isEmpty(travelRange)){
                                    ToastUtil.showShortToast(activity,"请选择乘车区间终点");
                                    return;
                                }
                                // Blocks submission when the record fetch has not succeeded, since
                                // the identity fields would then be missing from the request.
                                if (stuDto == null){
                                    ToastUtil.showShortToast(activity,"获取学生信息失败");
                                    return;
                                }
                                getAddStuApplyXueZheng();
                            }
                        })
                        .setNegativeButton("取消", new IDialog.OnClickListener() {
                            @Override
                            public void onClick(IDialog dialog) {
                                dialog.dismiss();
                            }
                        }).show();
                break;
        }
    }


    /**
     * 赋值
     */
    private void setJsonData() {
        // Each value is copied only when non-null, so a missing one keeps its earlier value (null
        // on first load) and is later omitted from the request. Codes such as yxbm, classBm, zybm
        // and zymc are stored but never displayed.
        if (stuDto != null) {
            if (stuDto.getData() != null) {
                StudentDto.DataBean dataBean = stuDto.getData();
                if (dataBean.getXsxm() != null) {
                    tv_name.setText(dataBean.getXsxm());
                    name=dataBean.getXsxm();
                }
                if (dataBean.getXsbh() != null) {
                    stuNo=dataBean.getXsbh();
                    tv_xuehao.setText(dataBean.getXsbh());
                }
                if (dataBean.getZzmc() != null) {
                    yxmc=dataBean.getZzmc();
                    tv_yuanxi.setText(dataBean.getZzmc());
                }
                if (dataBean.getZzdm()!=null){
                    yxbm=dataBean.getZzdm();
                }
                if (dataBean.getBjmc() != null) {
                    classMc=dataBean.getBjmc();
                    tv_banji.setText(classMc);
                }
                if (dataBean.getBjdm()!=null){
                    classBm=dataBean.getBjdm();
                }
                if (dataBean.getZymc()!=null){
                    zymc=dataBean.getZymc();
                }
                if (dataBean.getZydm()!=null){
                    zybm=dataBean.getZydm();
                }
                if (dataBean.getCsrq() != null) {
                    dateBirth=dataBean.getCsrq();
                    dateBirth=dateBirth.replaceAll("-","/");
                    tv_date.setText(dataBean.getCsrq());
                }
                if (dataBean.getJtdz() != null) {
                    homeAddress=dataBean.getJtdz();
                    tv_jiating.setText(dataBean.getJtdz());
                }
                if (dataBean.getSfzh() != null) {
                    card=dataBean.getSfzh();
                    tv_card.setText(dataBean.getSfzh());
                }

            }
        }
    }

    /***
     * 获取学生信息
     */
    private void getStudentData() {
        // Both callbacks below call setVisiable(false), so every outcome of this request undoes
        // this call.
        setVisiable(true);
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("appId", ThridHawkey.APP_ID_KEY);
        hashMap.put("secretKey", ThridHawkey.SECRET_KEY);
        // The record is looked up with the logged-in account as xsbh.
        hashMap.put("xsbh", account);
        NetHttpUtlis.getInstance(activity).getTypeData(ThridHawkey.STUDENT_XS_KEY, hashMap, new OnEvnentListener() {
            @Override
            public void onSuccess(final String msg) {
                // Both callbacks post their work to mHandler before touching views or stuDto.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The spinner is hidden first, so a parse failure still clears it. The
                        // stack trace is printed, a message is shown and submission is blocked.
                        try {
                            setVisiable(false);
                            // An empty body is ignored: stuDto keeps its value, so on first load
                            // commit stays blocked.
                            if (!TextUtils.isEmpty(msg)) {
                                stuDto = JsonUtil.fromJson(msg, StudentDto.class);
                                if (stuDto == null) {
                                    ToastUtil.showShortToast(activity, "获取学生信息失败");
                                }
                                // Runs even when parsing yields null; setJsonData then does
                                // nothing and the labels stay blank.
                                setJsonData();
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            stuDto = null;
                            ToastUtil.showShortToast(activity, "获取学生信息失败");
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
                        // The failure text is shown only if non-empty; stuDto is untouched, so
                        // commit stays blocked unless a record loaded earlier.
                        if (!TextUtils.isEmpty(fial)) {
                            ToastUtil.showShortToast(activity, fial);
                        }
                    }
                });
            }
        });
    }

    /**
     * 添加学证申请
     */
    private void getAddStuApplyXueZheng() {
        // Builds a form map in which userkey is always present and every other key appears only
        // when its field is non-empty; for example, a blank reason produces no reason key at all.
        setVisiable(true);
        HashMap<String, Object> map = new HashMap<>();
        map.put("userkey", user_key);
        if (!TextUtils.isEmpty(name)) {
            map.put("name", name);
        }
        if (!TextUtils.isEmpty(stuNo)) {
            map.put("stuNo", stuNo);
        }
        if (!TextUtils.isEmpty(card)) {
            map.put("card", card);
        }
        if (!TextUtils.isEmpty(reason)) {
            map.put("reason", reason);
        }
        if (!TextUtils.isEmpty(teacherCharge)) {
            map.put("teacherCharge", teacherCharge);
        }
        if (!TextUtils.isEmpty(opinionsDepartment)) {
            map.put("opinionsDepartment", opinionsDepartment);
        }
        if (!TextUtils.isEmpty(schoolOpinion)) {
            map.put("schoolOpinion", schoolOpinion);
        }
        if (!TextUtils.isEmpty(yxbm)) {
            map.put("yxbm", yxbm);
        }
        if (!TextUtils.isEmpty(yxmc)) {
            map.put("yxmc", yxmc);
        }
        if (!TextUtils.isEmpty(classBm)) {
            map.put("classBm", classBm);
        }
        if (!TextUtils.isEmpty(classMc)) {
            map.put("classMc", classMc);
        }

        if (!TextUtils.isEmpty(zybm)) {
            map.put("zybm", zybm);
        }
        if (!TextUtils.isEmpty(zymc)) {
            map.put("zymc", zymc);
        }
        if (!TextUtils.isEmpty(dateBirth)) {
            map.put("dateBirth", dateBirth);
        }
        if (!TextUtils.isEmpty(homeAddress)) {
            map.put("homeAddress", homeAddress);
        }
        if (!TextUtils.isEmpty(travelRange)) {
            map.put("travelRange", travelRange);
        }

        // The same fields go into a JSONObject that is only written to the log under the tag
        // "json"; the request below sends map.
        JSONObject jsonObject=new JSONObject();
        try{
            if (!TextUtils.isEmpty(name)) {
                jsonObject.put("name", name);
            }
            if (!TextUtils.isEmpty(stuNo)) {
                jsonObject.put("stuNo", stuNo);
            }
            if (!TextUtils.isEmpty(card)) {
                jsonObject.put("card", card);
            }
            if (!TextUtils.isEmpty(reason)) {
                jsonObject.put("reason", reason);
            }
            if (!TextUtils.isEmpty(teacherCharge)) {
                jsonObject.put("teacherCharge", teacherCharge);
            }
            if (!TextUtils.isEmpty(opinionsDepartment)) {
                jsonObject.put("opinionsDepartment", opinionsDepartment);
            }
            if (!TextUtils.isEmpty(schoolOpinion)) {
                jsonObject.put("schoolOpinion", schoolOpinion);
            }
            if (!TextUtils.isEmpty(yxbm)) {
                jsonObject.put("yxbm", yxbm);
            }
            if (!TextUtils.isEmpty(yxmc)) {
                jsonObject.put("yxmc", yxmc);
            }
            if (!TextUtils.isEmpty(classBm)) {
                jsonObject.put("classBm", classBm);
            }
            if (!TextUtils.isEmpty(classMc)) {
                jsonObject.put("classMc", classMc);
            }

            if (!TextUtils.isEmpty(zybm)) {
                jsonObject.put("zybm", zybm);
            }
            if (!TextUtils.isEmpty(zymc)) {
                jsonObject.put("zymc", zymc);
            }
            if (!TextUtils.isEmpty(dateBirth)) {
                jsonObject.put("dateBirth", dateBirth);
            }
            if (!TextUtils.isEmpty(homeAddress)) {
                jsonObject.put("homeAddress", homeAddress);
            }
            if (!TextUtils.isEmpty(travelRange)) {
                jsonObject.put("travelRange", travelRange);
            }

        }catch (Exception ex){
            ex.printStackTrace();
        }
        LogUtil.e("json",jsonObject.toString());
        // The call is composed with bindToLifecycle and applySchedulers from the base activity
        // before the subscriber is attached.
        Http.http.createApi(MineApi.class).getAddStuApplyXueZheng(map).compose(this.<JsonResult>bindToLifecycle()).
                compose(this.<JsonResult>applySchedulers()).subscribe(this.<String>newSubscriber(new CallBack() {
            @Override
            public void success(String msg) {
                setVisiable(false);
                // Only a non-empty success message returns RESULT_OK with the "update" extra and
                // closes the screen; an empty one hides the indicator and leaves the form open.
                if (!TextUtils.isEmpty(msg)) {
                    Intent intent = new Intent();
                    intent.putExtra("update", "update");
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }

            @Override
            public void fail(Object msg) {
                setVisiable(false);
                if (!TextUtils.isEmpty(msg.toString())) {
                    // The failure is handed to showMessage only when its string form is non-empty.
                    activity.showMessage(msg);
                }
            }
        }));
    }
}

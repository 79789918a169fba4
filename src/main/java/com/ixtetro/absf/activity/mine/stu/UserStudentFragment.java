/*
 * Shows one student's profile on a single page, filled by two requests that initFragment starts
 * together. getStudentData sends the account under "xsbh" with the ThridHawkey constants through
 * NetHttpUtlis. It parses the reply into StudentDto on mHandler and hands it to setJsonData, which
 * fills the labels and writes "-" for empty fields. getXgBjxxSn calls MineApi with the same
 * account and sets two labels from the "fdy" and "bzr" keys. The account comes from the "gh"
 * argument the hosting activity sets, read in onGetBundle.
 */
package com.ixtetro.absf.activity.mine.stu;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dream.life.library.http.CallBack;
import com.dream.life.library.http.Http;
import com.dream.life.library.http.JsonUtil;
import com.dream.life.library.utlis.ToastUtil;
import com.ixtetro.absf.R;
import com.ixtetro.absf.api.MineApi;
import com.ixtetro.absf.base.BaseFragment;
import com.ixtetro.absf.bean.mine.StudentDto;
import com.ixtetro.absf.contance.ThridHawkey;
import com.ixtetro.absf.net.NetHttpUtlis;
import com.ixtetro.absf.net.OnEvnentListener;

import java.util.HashMap;

public class UserStudentFragment extends BaseFragment {

    @BindView(R.id.edit_namePinyin)
    TextView edit_namePinyin;
    //政治面貌
    @BindView(R.id.political_tv)
    TextView political_tv;
    //民族
    @BindView(R.id.tv_nation)
    TextView tv_nation;
    //联系方式
    @BindView(R.id.edit_contactNumber)
    TextView edit_contactNumber;
    //学号
    @BindView(R.id.tv_gh)
    TextView tv_gh;
    //身份证
    @BindView(R.id.tv_id_card)
    TextView tv_id_card;
    //qq
    @BindView(R.id.tv_qq)
    TextView tv_qq;
    //辅导员
    @BindView(R.id.tv_fudao)
    TextView tv_fudao;
    //班主任
    @BindView(R.id.tv_ban)
    TextView tv_ban;
    //邮箱
    @BindView(R.id.tv_emial)
    TextView tv_emial;
    //籍贯
    @BindView(R.id.edit_natice_place)
    TextView edit_natice_place;

    //组织
    @BindView(R.id.tv_zuzhi)
    TextView tv_zuzhi;
    @BindView(R.id.sex_tv)
    TextView sex_tv;
    @BindView(R.id.tv_ceng)
    TextView tv_ceng;
    @BindView(R.id.tv_zhuan)
    TextView tv_zhuan;
    @BindView(R.id.tv_mingcheng)
    TextView tv_mingcheng;
    @BindView(R.id.tv_xuezhi)
    TextView tv_xuezhi;

    @BindView(R.id.tv_nian)
    TextView tv_nian;

    /**
     * Value of the "gh" argument, empty when the argument is absent; it is copied into the
     * inherited account field that both requests read.
     */
    String gh = "";


    /**
     * Key under which the hosting activity saves and restores this fragment: the class's simple
     * name.
     */
    public static final String Tag = UserStudentFragment.class.getSimpleName();

    /**
     * Both requests read account, so they carry the value set here only if this runs before
     * initFragment; with no argument they send an empty string.
     */
    @Override
    protected void onGetBundle(Bundle bundle) {
        super.onGetBundle(bundle);
        gh = bundle.getString("gh", "");
        account = gh;
    }

    /**
     * The two requests fill separate labels, so the order in which their replies arrive does not
     * matter.
     */
    @Override
    public void initFragment(Bundle savedInstanceState) {
        getStudentData();
        getXgBjxxSn();
    }




    @Override
    public int getLayoutResId() {
        return R.layout.fragment_student_user;
    }

    //生日
    @BindView(R.id.tv_birthday)
    TextView tv_birthday;
    //住址
    @BindView(R.id.tv_homeAddress)
    TextView tv_homeAddress;
    /**
     * 学生数据
     */
    StudentDto stuDto = null;


    /**
     * Returns without touching the views when nothing was parsed or the reply has no data object;
     * each field is shown as is when non-empty, otherwise as "-".
     */
    private void setJsonData() {
        if (stuDto == null) {
            return;
        }
        if (stuDto.getData() != null) {
            StudentDto.DataBean dataBean = stuDto.getData();
            //姓名
            if (!TextUtils.isEmpty(dataBean.getXsxm())) {
                edit_namePinyin.setText(dataBean.getXsxm());
            } else {
                edit_namePinyin.setText("-");
            }
            // tv_gh is set here from getKsh, but the account block below overwrites it, so the
            // account is what stays on screen.
            if (!TextUtils.isEmpty(dataBean.getKsh())) {
                tv_gh.setText(dataBean.getKsh());
            } else {
                tv_gh.setText("-");
            }
            //性别
            if (!TextUtils.isEmpty(dataBean.getXb())) {
                sex_tv.setText(dataBean.getXb());
            } else {
                sex_tv.setText("-");
            }
            //生日
            if (!TextUtils.isEmpty(dataBean.getCsrq())) {
                tv_birthday.setText(dataBean.getCsrq());
            } else {
                tv_birthday.setText("-");
            }
            //籍贯
            if (!TextUtils.isEmpty(dataBean.getJg())) {
                // The literal text "NULL" is treated like an empty value and shown as "-".
                if (dataBean.getJg().equals("NULL")) {
                    edit_natice_place.setText("-");
                } else {
                    edit_natice_place.setText(dataBean.getJg());
                }

            } else {
                edit_natice_place.setText("-");
            }
            //家庭地址
            if (!TextUtils.isEmpty(dataBean.getJtdz())) {
                tv_homeAddress.setText(dataBean.getJtdz());
            } else {
                tv_homeAddress.setText("-");
            }
            //政治面貌
            if (!TextUtils.isEmpty(dataBean.getZzmm())) {
                political_tv.setText(dataBean.getZzmm());
            } else {
                political_tv.setText("-");
            }
            //民族
            if (!TextUtils.isEmpty(dataBean.getMzmc())) {
                tv_nation.setText(dataBean.getMzmc());
            } else {
                tv_nation.setText("-");
            }
            //联系方式
            if (!TextUtils.isEmpty(dataBean.getLxdh())) {
                edit_contactNumber.setText(dataBean.getLxdh());
            } else {
                edit_contactNumber.setText("-");
            }
            //身份证号
            if (!TextUtils.isEmpty(dataBean.getSfzh())) {
                tv_id_card.setText(dataBean.getSfzh());
            } else {
                tv_id_card.setText("-");
            }
            if (!TextUtils.isEmpty(dataBean.getQq())) {
                tv_qq.setText(dataBean.getQq());
            } else {
                tv_qq.setText("-");
            }
            //学号
            if (!TextUtils.isEmpty(account)) {
                tv_gh.setText(account);
            } else {
                tv_gh.setText("-");
            }

            //邮箱
            if (!TextUtils.isEmpty(dataBean.getYx())) {
                tv_emial.setText(dataBean.getYx());
            } else {
                tv_emial.setText("-");
            }
            //专业
            if (!TextUtils.isEmpty(dataBean.getZymc())) {
                tv_zhuan.setText(dataBean.getZymc());
            } else {
                tv_zhuan.setText("-");
            }
            //班级
            if (!TextUtils.isEmpty(dataBean.getBjmc())) {
                tv_mingcheng.setText(dataBean.getBjmc());
            } else {
                tv_mingcheng.setText("-");
            }
            //培养层次
            if (!TextUtils.isEmpty(dataBean.getPyccmc())) {
                tv_ceng.setText(dataBean.getPyccmc());
            } else {
                tv_ceng.setText("-");
            }
            //组织
            if (!TextUtils.isEmpty(dataBean.getZzmc())) {
                tv_zuzhi.setText(dataBean.getZzmc());
            } else {
                tv_zuzhi.setText("-");
            }
            //入学年份
            if (!TextUtils.isEmpty(dataBean.getRxnf())) {
                tv_nian.setText(dataBean.getRxnf());
            } else {
                tv_nian.setText("-");
            }
            //学制
            if (!TextUtils.isEmpty(dataBean.getXz())) {
                // The length of study gets the suffix 年, so "4" is shown as "4年".
                tv_xuezhi.setText(dataBean.getXz() + "年");
            } else {
                tv_xuezhi.setText("-");
            }

        }
    }

    /**
     * Only keys present in the reply change the views; a missing key leaves its label as laid out,
     * and a failed request changes nothing and shows no message.
     */
    private void getXgBjxxSn() {
        Http.http.createApi(MineApi.class)
                .getXgBjxxSn(account)
                .compose(bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(newSubscriber(new CallBack() {
                    @Override
                    public void success(String result) {
                        if (!TextUtils.isEmpty(result)) {
                            try {
                                // A reply that is not a JSON object makes parsing throw; the error
                                // is caught and printed, and both labels keep their previous text.
                                JSONObject strObj = JSON.parseObject(result);
                                if (strObj.containsKey("fdy")) {
                                    String fudao = strObj.getString("fdy");
                                    tv_fudao.setText(fudao);
                                }
                                if (strObj.containsKey("bzr")) {
                                    String bzr = strObj.getString("bzr");
                                    tv_ban.setText(bzr);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void fail(Object object) {

                    }
                }));
    }

    /**
     * 获取到学生的信息
     */
    private void getStudentData() {
        // setVisiable(true) here is matched by setVisiable(false) in both callbacks, so every
        // reply, success or failure, ends the loading state.
        setVisiable(true);
        HashMap<String, String> urlParams = new HashMap<>();
        urlParams.put("appId", ThridHawkey.APP_ID_KEY);
        urlParams.put("secretKey", ThridHawkey.SECRET_KEY);
        urlParams.put("xsbh", account);
        NetHttpUtlis.getInstance(activity).getTypeData(ThridHawkey.STUDENT_XS_KEY, urlParams, new OnEvnentListener() {
            @Override
            public void onSuccess(final String result) {
                // Posting through mHandler runs the view updates on that handler's thread,
                // whichever thread calls onSuccess.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // If parsing throws, the assignment to stuDto does not happen, so it keeps
                        // its earlier value and the views are not filled again.
                        try {
                            setVisiable(false);
                            if (!TextUtils.isEmpty(result)) {
                                stuDto = JsonUtil.fromJson(result, StudentDto.class);
                                setJsonData();
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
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

}

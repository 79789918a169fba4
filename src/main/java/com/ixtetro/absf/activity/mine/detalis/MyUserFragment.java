/*
 * Shows a detail page for the teacher identified by the inherited account value, covering the
 * personal record, current post, professional title and library loan counts. initFragment starts
 * four separate requests through NetHttpUtlis. Each request passes the app id and secret key from
 * ThridHawkey plus the account, and each callback is posted to mHandler before it touches any
 * view. The shared counter mPendingRequests keeps the loading indicator up until every request has
 * returned. Each response is parsed with fastjson, and only an integer "code" of 1 fills the
 * views. Failures end in a toast of the error message or a printed stack trace.
 */
package com.ixtetro.absf.activity.mine.detalis;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dream.life.library.utlis.LogUtil;
import com.dream.life.library.utlis.ToastUtil;
import com.ixtetro.absf.R;
import com.ixtetro.absf.base.BaseFragment;
import com.ixtetro.absf.bean.information.PersonalChange;
import com.ixtetro.absf.contance.ThridHawkey;
import com.ixtetro.absf.net.NetHttpUtlis;
import com.ixtetro.absf.net.OnEvnentListener;

import java.util.HashMap;

/**
 * description：我的正常教师详情
 */

public class MyUserFragment extends BaseFragment {

    public static final String Tag = "MyUserFragment";

    @BindView(R.id.category_tv)
    TextView category_tv;

    @BindView(R.id.teacher_tv)
    TextView teacher_tv;

    @BindView(R.id.tv_gh)
    TextView tv_gh;

    @BindView(R.id.edit_namePinyin)
    TextView edit_namePinyin;

    @BindView(R.id.edit_beforeName)
    TextView edit_beforeName;

    @BindView(R.id.sex_tv)
    TextView sex_tv;

    @BindView(R.id.tv_marriage)
    TextView tv_marriage;

    @BindView(R.id.edit_natice_place)
    TextView edit_natice_place;

    @BindView(R.id.tv_nation)
    TextView tv_nation;

    @BindView(R.id.political_tv)
    TextView political_tv;

    @BindView(R.id.tv_start)
    TextView tv_start;

    @BindView(R.id.edit_emailAddress)
    TextView edit_emailAddress;

    @BindView(R.id.edit_qqNo)
    TextView edit_qqNo;

    @BindView(R.id.edit_contactNumber)
    TextView edit_contactNumber;

    @BindView(R.id.edit_birthPlace)
    TextView edit_birthPlace;

    @BindView(R.id.edit_homeAddress)
    TextView edit_homeAddress;

    @BindView(R.id.edit_cardId)
    TextView edit_cardId;

    @BindView(R.id.edit_passportNo)
    TextView edit_passportNo;

    @BindView(R.id.edit_carNumber)
    TextView edit_carNumber;

    /**
     * The field is bound to the layout id tv_end, but setJsonData writes the birth date (csrq)
     * into it.
     */
    @BindView(R.id.tv_end)
    TextView tv_birthday;

    @BindView(R.id.tv_Status)
    TextView tv_Status;

    @BindView(R.id.tv_education)
    TextView tv_education;

    @BindView(R.id.tv_degree)
    TextView tv_degree;

    @BindView(R.id.tv_subjectcategory)
    TextView tv_subjectcategory;

    @BindView(R.id.tv_subject)
    TextView tv_subject;

    @BindView(R.id.edit_graduationSchool)
    TextView edit_graduationSchool;

    @BindView(R.id.edit_graduationMajor)
    TextView edit_graduationMajor;

    @BindView(R.id.tv_enterJobTime)
    TextView tv_enterJobTime;

    @BindView(R.id.edit_workingLife)
    TextView edit_workingLife;

    @BindView(R.id.tv_enterSchoolDate)
    TextView tv_enterSchoolDate;

    /**
     * These three post fields are written only by the getTeacherZhuWu callback.
     */
    @BindView(R.id.tv_zhiwu)
    TextView tv_zhiwu;

    @BindView(R.id.tv_jibie)
    TextView tv_jibie;

    @BindView(R.id.tv_date)
    TextView tv_date;

    /**
     * The title fields from here through tv_zc_danwei are written only by the getTeacherZhuChe
     * callback.
     */
    @BindView(R.id.tv_zc_name)
    TextView tv_zc_name;

    @BindView(R.id.tv_zc_jb)
    TextView tv_zc_jb;


    @BindView(R.id.tv_zc_date)
    TextView tv_zc_date;

    @BindView(R.id.tv_zc_danwei)
    TextView tv_zc_danwei;

    /**
     * These three loan count fields are written only by the getAccoutPic callback.
     */
    @BindView(R.id.tv_count)
    TextView tv_count;

    @BindView(R.id.tv_huan)
    TextView tv_huan;

    @BindView(R.id.tv_wei)
    TextView tv_wei;


    /**
     * Holds the last personal record parsed in getInfoUpdate. It stays null until a response with
     * code 1 and a data object has been parsed, and a later failed parse leaves the previous value
     * in place.
     */
    PersonalChange mChange = null;

    /**
     * Counts requests that have been started but not yet answered. It is changed only through
     * setLoading, so the indicator is shown as long as the count is above zero.
     */
    private int mPendingRequests = 0;

    /**
     * A true argument increments the count and shows the indicator. A false argument decrements
     * it, except when the count is at most 1, where it resets to 0 and hides the indicator. With
     * four requests, the count goes from 0 to 4, three returns bring it down to 1, and the fourth
     * return hides the indicator. Clamping at zero means an extra false call hides the indicator
     * again rather than driving the count negative.
     */
    private void setLoading(boolean show) {
        if (show) {
            mPendingRequests++;
            setVisiable(true);
        } else if (mPendingRequests <= 1) {
            mPendingRequests = 0;
            setVisiable(false);
        } else {
            mPendingRequests--;
        }
    }


    @Override
    public int getLayoutResId() {
        return R.layout.fragment_my_detalis_view;
    }

    /**
     * Each of the four methods raises mPendingRequests before it issues its request. Each one
     * writes a separate set of views, so their responses can arrive in any order.
     */
    @Override
    public void initFragment(Bundle savedInstanceState) {
        getInfoUpdate();
        getTeacherZhuWu();
        getTeacherZhuChe();
        getAccoutPic();

    }

    /**
     * 个人信息
     */
    private void getInfoUpdate() {
        // Each request shows the loading indicator and releases it on its own success or failure.
        // The indicator is hidden only once every pending request has returned.
        setLoading(true);
        // The teacher is keyed by "gh", set to the account field inherited from BaseFragment.
        HashMap<String, String> params = new HashMap<>();
        params.put("appId", ThridHawkey.APP_ID_KEY);
        params.put("secretKey", ThridHawkey.SECRET_KEY);
        params.put("gh", account);

        // The listener receives either onSuccess with the raw response text or onFile with an
        // error message.
        NetHttpUtlis.getInstance(activity).getTypeData(ThridHawkey.TEACHER_JS_BYGH_KEY, params, new OnEvnentListener() {
            @Override
            public void onSuccess(final String result) {
                // The view work runs inside a Runnable posted to mHandler, not directly in the
                // network callback.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The counter is released before parsing, inside the try block, so a
                            // malformed response still lets the loading indicator hide.
                            setLoading(false);
                            JSONObject jsonObject = JSON.parseObject(result);
                            // If the "code" key is present with a null value, unboxing it for the
                            // comparison throws. That exception is caught below, and the views
                            // stay as they were.
                            if (jsonObject.containsKey("code")) {
                                if (jsonObject.getInteger("code") == 1) {
                                    // A missing "data" object makes the toJSONString call below
                                    // throw, which is also caught. An empty object serializes as
                                    // "{}", so it passes the emptiness check and parses into a
                                    // PersonalChange with no values.
                                    JSONObject data = jsonObject.getJSONObject("data");
                                    if (!TextUtils.isEmpty(data.toJSONString())) {
                                        // The JSON is converted to a string and parsed again into
                                        // the bean. setJsonData then copies the bean's fields into
                                        // the views.
                                        mChange = JSON.parseObject(data.toString(), PersonalChange.class);
                                        setJsonData(mChange);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // On any parse or view error, only the stack trace is printed and no
                            // message reaches the user.
                            e.printStackTrace();

                        }
                    }
                });
            }

            // Failure path: it releases one pending request and shows the message as a short
            // toast, unless the message is null or empty.
            @Override
            public void onFile(final String fial) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        setLoading(false);
                        if (!TextUtils.isEmpty(fial)) {
                            ToastUtil.showShortToast(activity, fial);
                        }
                    }
                });
            }
        });

    }

    /***
     * 职称信息
     */
    private void getTeacherZhuChe() {
        // Professional title request, sent with the same parameters as getInfoUpdate but to the
        // TEACHER_ZHICHE_KEY endpoint.
        setLoading(true);
        HashMap<String, String> params = new HashMap<>();
        params.put("appId", ThridHawkey.APP_ID_KEY);
        params.put("secretKey", ThridHawkey.SECRET_KEY);
        params.put("gh", account);
        NetHttpUtlis.getInstance(activity).getTypeData(ThridHawkey.TEACHER_ZHICHE_KEY, params, new OnEvnentListener() {
            @Override
            public void onSuccess(final String result) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            setLoading(false);
                            JSONObject jsonObject = JSON.parseObject(result);
                            if (jsonObject.containsKey("code")) {
                                if (jsonObject.getInteger("code") == 1) {
                                    // Here "data" is an array, and only its first element is
                                    // shown. A missing or empty array changes no views.
                                    JSONArray data = jsonObject.getJSONArray("data");
                                    if (data != null && data.size() > 0) {
                                        JSONObject zc = data.getJSONObject(0);
                                        // Each of the four keys is handled the same way. An absent
                                        // key leaves its view untouched, and a present key with a
                                        // null or empty value shows "-". For example,
                                        // {"zcmc":"","zcjbmc":"A"} sets tv_zc_name to "-" and
                                        // tv_zc_jb to "A", and leaves the date and unit views as
                                        // they were.
                                        if (zc.containsKey("zcmc")) {
                                            String zcmc = zc.getString("zcmc");
                                            if (!TextUtils.isEmpty(zcmc)) {
                                                tv_zc_name.setText(zcmc);
                                            } else {
                                                tv_zc_name.setText("-");
                                            }
                                        }
                                        if (zc.containsKey("zcjbmc")) {
                                            String zcjbmc = zc.getString("zcjbmc");
                                            if (!TextUtils.isEmpty(zcjbmc)) {
                                                tv_zc_jb.setText(zcjbmc);
                                            } else {
                                                tv_zc_jb.setText("-");
                                            }
                                        }
                                        // dzsj fills the title date and dzdw fills the unit, under
                                        // the same absent, empty and present rules.
                                        if (zc.containsKey("dzsj")) {
                                            String dzsj = zc.getString("dzsj");
                                            if (!TextUtils.isEmpty(dzsj)) {
                                                tv_zc_date.setText(dzsj);
                                            } else {
                                                tv_zc_date.setText("-");
                                            }
                                        }
                                        if (zc.containsKey("dzdw")) {
                                            String dzdw = zc.getString("dzdw");
                                            if (!TextUtils.isEmpty(dzdw)) {
                                                tv_zc_danwei.setText(dzdw);
                                            } else {
                                                tv_zc_danwei.setText("-");
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // Exceptions, including a first element that is not a JSON object, are
                            // only printed.
                            e.printStackTrace();
                        }
                    }
                });
            }

            // Same failure handling as the personal info request: release one pending request,
            // then toast any non-empty message.
            @Override
            public void onFile(final String fial) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        setLoading(false);
                        if (!TextUtils.isEmpty(fial)) {
                            ToastUtil.showShortToast(activity, fial);
                        }
                    }
                });
            }
        });

    }

    /***
     * 职务信息
     */
    private void getTeacherZhuWu() {
        // Post request, sent with the same parameters to the TEACHER_ZHIWU_KEY endpoint and parsed
        // like the title request.
        setLoading(true);
        HashMap<String, String> params = new HashMap<>();
        params.put("appId", ThridHawkey.APP_ID_KEY);
        params.put("secretKey", ThridHawkey.SECRET_KEY);
        params.put("gh", account);
        NetHttpUtlis.getInstance(activity).getTypeData(ThridHawkey.TEACHER_ZHIWU_KEY, params, new OnEvnentListener() {
            @Override
            public void onSuccess(final String result) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            setLoading(false);
                            JSONObject jsonObject = JSON.parseObject(result);
                            if (jsonObject.containsKey("code")) {
                                if (jsonObject.getInteger("code") == 1) {
                                    JSONArray data = jsonObject.getJSONArray("data");
                                    if (data != null && data.size() > 0) {
                                        // Only the first post in the array is shown, with zwmc,
                                        // xzjbmc and kssj mapped to tv_zhiwu, tv_jibie and
                                        // tv_date.
                                        JSONObject zw = data.getJSONObject(0);
                                        // An absent key keeps the view's current text, while a
                                        // null or empty value shows "-".
                                        if (zw.containsKey("zwmc")) {
                                            String zwmc = zw.getString("zwmc");
                                            if (!TextUtils.isEmpty(zwmc)) {
                                                tv_zhiwu.setText(zwmc);
                                            } else {
                                                tv_zhiwu.setText("-");
                                            }
                                        }
                                        if (zw.containsKey("xzjbmc")) {
                                            String xzjbmc = zw.getString("xzjbmc");
                                            if (!TextUtils.isEmpty(xzjbmc)) {
                                                tv_jibie.setText(xzjbmc);
                                            } else {
                                                tv_jibie.setText("-");
                                            }
                                        }
                                        if (zw.containsKey("kssj")) {
                                            String kssj = zw.getString("kssj");
                                            if (!TextUtils.isEmpty(kssj)) {
                                                tv_date.setText(kssj);
                                            } else {
                                                tv_date.setText("-");
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            // A failure releases one pending request and toasts a non-empty message.
            @Override
            public void onFile(final String fial) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        setLoading(false);
                        if (!TextUtils.isEmpty(fial)) {
                            ToastUtil.showShortToast(activity, fial);
                        }
                    }
                });
            }
        });

    }

    /**
     * 借书情况
     */
    private void getAccoutPic() {

        // Library loan request, the only one that sends the account under "sn" rather than "gh".
        setLoading(true);
        HashMap<String, String> params = new HashMap<>();
        params.put("appId", ThridHawkey.APP_ID_KEY);
        params.put("secretKey", ThridHawkey.SECRET_KEY);
        // The same account value is sent as in the other three requests; only the parameter name
        // differs.
        params.put("sn", account);
        NetHttpUtlis.getInstance(activity).getTypeData(ThridHawkey.PICTURE_ID_BOOK_KEY, params, new OnEvnentListener() {
            @Override
            public void onSuccess(final String result) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            setLoading(false);
                            JSONObject jsonObject = JSON.parseObject(result);
                            if (jsonObject.containsKey("code")) {
                                if (jsonObject.getInteger("code") == 1) {
                                    // Here "data" is a single object. If it is missing, the
                                    // containsKey call throws and the catch below leaves all three
                                    // counts unchanged.
                                    JSONObject data = jsonObject.getJSONObject("data");
                                    if (data.containsKey("jyzsl")) {
                                        String jyzsl = data.getString("jyzsl");
                                        // The count is shown as text with the suffix 本. For
                                        // example, jyzsl "3" becomes "3本". A null or empty value
                                        // shows "-".
                                        tv_count.setText(TextUtils.isEmpty(jyzsl) ? "-" : jyzsl + "本");
                                    }
                                    // yfhsl fills tv_huan and wfhsl fills tv_wei with the same "本"
                                    // suffix and "-" fallback as the total count.
                                    if (data.containsKey("yfhsl")) {
                                        String yfhsl = data.getString("yfhsl");
                                        tv_huan.setText(TextUtils.isEmpty(yfhsl) ? "-" : yfhsl + "本");
                                    }
                                    if (data.containsKey("wfhsl")) {
                                        String wfhsl = data.getString("wfhsl");
                                        tv_wei.setText(TextUtils.isEmpty(wfhsl) ? "-" : wfhsl + "本");
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            // A failure releases the last of the four pending slots if the other requests have
            // already returned, and toasts a non-empty message.
            @Override
            public void onFile(final String fial) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        setLoading(false);
                        if (!TextUtils.isEmpty(fial)) {
                            ToastUtil.showShortToast(activity, fial);

                        }

                    }
                });
            }
        });

    }

    /**
     * Copies a parsed PersonalChange into the views, or does nothing for null. Fields follow one
     * of three rules: passed straight to setText with no check, set when non-empty and cleared to
     * "" otherwise, or set only when non-empty so the view keeps its previous text.
     */
    private void setJsonData(PersonalChange change) {
        if (change == null) {
            return;
        }
        // Category, type, number and name, along with sex, marriage, nation and political status
        // below, are passed through without any emptiness check.
        category_tv.setText(change.getJsflmc());
        teacher_tv.setText(change.getJslxmc());
        tv_gh.setText(change.getGh());

        edit_namePinyin.setText(change.getJsxm());
        // A null or empty former name clears the view to "" rather than leaving earlier text in
        // place.
        if (!TextUtils.isEmpty(change.getCym())) {
            edit_beforeName.setText(change.getCym());
        } else {
            edit_beforeName.setText("");

        }
        sex_tv.setText(change.getXbmc());
        tv_marriage.setText(change.getHyzkmc());

        if (!TextUtils.isEmpty(change.getJg())) {
            edit_natice_place.setText(change.getJg());

        } else {
            edit_natice_place.setText("");

        }
        tv_nation.setText(change.getMzmc());

        political_tv.setText(change.getZzmmmc());

        // The jrrq date is written only when non-empty. Otherwise tv_start keeps whatever text it
        // already had.
        if (!TextUtils.isEmpty(change.getJrrq())) {
            tv_start.setText(change.getJrrq());
        }
        // Contact, address and ID fields from here through the birth date all use the
        // clear-to-empty rule.
        if (!TextUtils.isEmpty(change.getYx())) {
            edit_emailAddress.setText(change.getYx());
        } else {
            edit_emailAddress.setText("");

        }
        if (!TextUtils.isEmpty(change.getQq())) {
            edit_qqNo.setText(change.getQq());
        } else {
            edit_qqNo.setText("");

        }

        if (!TextUtils.isEmpty(change.getLxdh())) {
            edit_contactNumber.setText(change.getLxdh());
        } else {
            edit_contactNumber.setText("");

        }

        if (!TextUtils.isEmpty(change.getCsd())) {
            edit_birthPlace.setText(change.getCsd());
        } else {
            edit_birthPlace.setText("");

        }
        if (!TextUtils.isEmpty(change.getJtdz())) {
            edit_homeAddress.setText(change.getJtdz());
        } else {
            edit_homeAddress.setText("");

        }
        if (!TextUtils.isEmpty(change.getSfzh())) {
            edit_cardId.setText(change.getSfzh());
        } else {
            edit_cardId.setText("");

        }
        if (!TextUtils.isEmpty(change.getHzhm())) {
            edit_passportNo.setText(change.getHzhm());
        } else {
            edit_passportNo.setText("");

        }
        if (!TextUtils.isEmpty(change.getCph())) {
            edit_carNumber.setText(change.getCph());
        } else {
            edit_carNumber.setText("");

        }
        if (!TextUtils.isEmpty(change.getCsrq())) {
            tv_birthday.setText(change.getCsrq());
        } else {
            tv_birthday.setText("");

        }
        // Status, education and degree are written only when non-empty, so an empty value leaves
        // the existing text.
        if (!TextUtils.isEmpty(change.getZtmc())) {

            tv_Status.setText(change.getZtmc());
        }
        if (!TextUtils.isEmpty(change.getXl())) {
            tv_education.setText(change.getXl());
        }
        if (!TextUtils.isEmpty(change.getXw())) {
            tv_degree.setText(change.getXw());
        }
        // Subject category is cleared when empty, but the subject itself and the graduation
        // school, major and work start date below are only written when non-empty.
        if (!TextUtils.isEmpty(change.getCsxkmc())) {
            tv_subjectcategory.setText(change.getCsxkmc());
        } else {
            tv_subjectcategory.setText("");

        }
        if (!TextUtils.isEmpty(change.getCszymc())) {
            tv_subject.setText(change.getCszymc());
        }
        if (!TextUtils.isEmpty(change.getByxx())) {
            edit_graduationSchool.setText(change.getByxx());
        }
        if (!TextUtils.isEmpty(change.getByzy())) {
            edit_graduationMajor.setText(change.getByzy());
        }
        if (!TextUtils.isEmpty(change.getCjgzrq())) {
            tv_enterJobTime.setText(change.getCjgzrq());
        }

        // The try block ensures that an exception from the working-years getter or setText is only
        // logged. The method then goes on to the school entry date.
        try {
            edit_workingLife.setText(String.valueOf(change.getGznx()));
        } catch (Exception e) {
            LogUtil.e("工作年限报错了");
        }

        // The school entry date is written only when non-empty, like the other date fields that
        // have no clear branch.
        if (!TextUtils.isEmpty(change.getLxrq())) {
            tv_enterSchoolDate.setText(change.getLxrq());
        }

    }
}

/*
 * Shows one submitted application as a read-only form, together with the applicant's subsidy list
 * and work-history list. initActivity first builds a 20-cell availability grid and then starts two
 * independent requests. The first is a JSON POST keyed by applyId, whose data fills the text
 * fields and the grid through setJsonData and initRecycle. The second is a GET keyed by user_key,
 * whose two arrays become numbered rows built by getSubsidizeItem and getItemView. Both requests
 * handle their responses in Runnables posted to mHandler, and either response may arrive first.
 */
package com.ixtetro.absf.activity.home.announce;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dream.life.library.base_recyclerview.MCommonAdapter;
import com.dream.life.library.base_recyclerview.base.ViewHolder;
import com.dream.life.library.http.JsonUtil;
import com.dream.life.library.utlis.LogUtil;
import com.dream.life.library.utlis.ToastUtil;
import com.ixtetro.absf.R;
import com.ixtetro.absf.activity.home.bean.HistoryWorkBean;
import com.ixtetro.absf.activity.home.bean.SubsidyDto;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.bean.RecruitApply;
import com.ixtetro.absf.bean.request.DeliveryRequest;
import com.ixtetro.absf.contance.ThridHawkey;
import com.ixtetro.absf.net.NetHttpUtlis;
import com.ixtetro.absf.net.OnEvnentListener;
import com.ixtetro.absf.widget.HeaderView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;

/**
 * Read-only detail screen for the single application identified by applyId.
 */
public class RecruitApplyAty extends BaseActivity {
    @BindView(R.id.headerview)
    HeaderView mHeadView;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_xing)
    TextView tv_xing;
    @BindView(R.id.tv_ming)
    TextView tv_ming;
    @BindView(R.id.tv_college)
    TextView tv_college;
    @BindView(R.id.tv_classes)
    TextView tv_classes;
    @BindView(R.id.tv_birthday)
    TextView tv_birthday;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_qq)
    TextView tv_qq;
    @BindView(R.id.edit_economy)
    EditText edit_economy;
    @BindView(R.id.edit_learn)
    EditText edit_learn;
    @BindView(R.id.edit_work)
    EditText edit_work;
    @BindView(R.id.edit_know)
    EditText edit_know;
    @BindView(R.id.edit_hobby)
    EditText edit_hobby;
    @BindView(R.id.user_kai)
    EditText user_kai;
    @BindView(R.id.bank_numbar)
    EditText bank_numbar;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    /**
     * Stays 0 when the bundle has no "applyId" key, because Bundle.getInt defaults to 0.
     * getDataPost sends the value as it is.
     */
    private int applyId = 0;
    @BindView(R.id.no_subsidize)
    View no_subsidize;
    @BindView(R.id.subsidize_linear)
    LinearLayout subsidize_linear;
    @BindView(R.id.recruit_linear)
    LinearLayout recruit_linear;
    @BindView(R.id.no_recruit)
    View no_recruit;

    @Override
    public void onGetBundle(Bundle bundle) {
        super.onGetBundle(bundle);
        applyId = bundle.getInt("applyId");
    }

    /**
     * Twenty availability cells, read row by row in a 5-column grid. The index is (slot - 1) * 5 +
     * weekday, where Monday is 0 and Friday is 4.
     */
    List<RecruitApply> applyList = new ArrayList<>();
    /**
     * Set only by initRecycle, so it stays null when the response carries no spareTime.
     */
    MCommonAdapter<RecruitApply> adapter = null;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        if (null != mHeadView) {
            xiaomiNotch(mHeadView);
        }
        // The list must hold all 20 cells before the POST response is handled, because setJsonData
        // indexes 0 to 19 directly and would throw on a shorter list.
        for (int i = 0; i < 20; i++) {
            RecruitApply apply = new RecruitApply();
            applyList.add(apply);
        }
        // The two requests do not depend on each other, and either may answer first.
        getDataPost(applyId);//获取招聘申请信息
        getHistoryData();//获取补贴信息，工作记录信息

    }

    /**
     * Copies the response data into the views. Text fields whose key is absent keep the text from
     * the layout, except phone and email, which fall back to "-". A null argument throws, and the
     * caller's inner catch logs it.
     */
    private void setJsonData(JSONObject jsonObject) {
        if (!TextUtils.isEmpty(jsonObject.toJSONString())) {
            if (jsonObject.containsKey("stuName"))
                tv_name.setText(jsonObject.getString("stuName"));
            if (jsonObject.containsKey("gender"))
                tv_xing.setText(jsonObject.getString("gender"));
            if (jsonObject.containsKey("nation"))
                tv_ming.setText(jsonObject.getString("nation"));
            if (jsonObject.containsKey("college"))
                tv_college.setText(jsonObject.getString("college"));
            if (jsonObject.containsKey("classes"))
                tv_classes.setText(jsonObject.getString("classes"));
            if (jsonObject.containsKey("birthday"))
                tv_birthday.setText(jsonObject.getString("birthday"));
            if (jsonObject.containsKey("mobile")) {
                tv_phone.setText(jsonObject.getString("mobile"));
            } else {
                tv_phone.setText("-");
            }
            if (jsonObject.containsKey("email")) {
                tv_qq.setText(jsonObject.getString("email"));
            } else {
                tv_qq.setText("-");
            }

            // Each editable field is disabled whether or not its key is present, so the whole form
            // stays read-only even when values are missing.
            bank_numbar.setEnabled(false);
            if (jsonObject.containsKey("bankNo")) {
                bank_numbar.setText(jsonObject.getString("bankNo"));
            }
            user_kai.setEnabled(false);
            if (jsonObject.containsKey("bankAddress")) {
                user_kai.setText(jsonObject.getString("bankAddress"));
            }
            edit_learn.setEnabled(false);
            if (jsonObject.containsKey("learn")) {
                edit_learn.setText(jsonObject.getString("learn"));
            }
            edit_work.setEnabled(false);
            if (jsonObject.containsKey("work")) {
                edit_work.setText(jsonObject.getString("work"));
            }
            edit_economy.setEnabled(false);
            if (jsonObject.containsKey("economy")) {
                edit_economy.setText(jsonObject.getString("economy"));
            }
            edit_know.setEnabled(false);
            if (jsonObject.containsKey("know")) {
                edit_know.setText(jsonObject.getString("know"));
            }
            edit_hobby.setEnabled(false);
            if (jsonObject.containsKey("hobby")) {
                edit_hobby.setText(jsonObject.getString("hobby"));
            }
            // Availability arrives as a JSON string nested inside the data object, so it is parsed
            // a second time here.
            if (jsonObject.containsKey("spareTime")) {
                String spareTime = jsonObject.getString("spareTime");
                // String.replace matches literally, not as a regex. The Java literal is two
                // backslash characters, and every such pair is removed before parsing.
                spareTime = spareTime.replace("\\\\", "");
                JSONObject spareTimejsons = JSON.parseObject(spareTime);

                // Each weekday maps slot keys "1" to "4" to booleans, and Monday fills column 0,
                // so slot 2 lands at index 5. Keys outside 1 to 4 are ignored. A non-numeric key
                // or a non-Boolean value throws, which ends the whole fill and leaves later days
                // unset.
                if (spareTimejsons.containsKey("monday")) {
                    JSONObject monday = spareTimejsons.getJSONObject("monday");
                    for (Map.Entry<String, Object> entry : monday.entrySet()) {
                        String key = entry.getKey();
                        Boolean bool = (Boolean) entry.getValue();
                        switch (Integer.parseInt(key)) {
                            case 1:
                                applyList.get(0).setChoose(bool);
                                break;
                            case 2:
                                applyList.get(5).setChoose(bool);
                                break;
                            case 3:
                                applyList.get(10).setChoose(bool);
                                break;
                            case 4:
                                applyList.get(15).setChoose(bool);
                                break;
                            default:

                                break;
                        }
                    }
                }
                // Tuesday is column 1, so slots 1 to 4 go to indexes 1, 6, 11 and 16.
                if (spareTimejsons.containsKey("tuesday")) {
                    JSONObject tuesday = spareTimejsons.getJSONObject("tuesday");
                    for (Map.Entry<String, Object> entry : tuesday.entrySet()) {
                        String key = entry.getKey();
                        Boolean bool = (Boolean) entry.getValue();
                        switch (Integer.parseInt(key)) {
                            case 1:
                                applyList.get(1).setChoose(bool);
                                break;
                            case 2:
                                applyList.get(6).setChoose(bool);
                                break;
                            case 3:
                                applyList.get(11).setChoose(bool);
                                break;
                            case 4:
                                applyList.get(16).setChoose(bool);
                                break;
                            default:

                                break;
                        }
                    }
                }
                // Wednesday is column 2. For example, slot 3 gives (3 - 1) * 5 + 2 = 12.
                if (spareTimejsons.containsKey("wednesday")) {
                    JSONObject wednesday = spareTimejsons.getJSONObject("wednesday");
                    for (Map.Entry<String, Object> entry : wednesday.entrySet()) {
                        String key = entry.getKey();
                        Boolean bool = (Boolean) entry.getValue();
                        switch (Integer.parseInt(key)) {
                            case 1:
                                applyList.get(2).setChoose(bool);
                                break;
                            case 2:
                                applyList.get(7).setChoose(bool);
                                break;
                            case 3:
                                applyList.get(12).setChoose(bool);
                                break;
                            case 4:
                                applyList.get(17).setChoose(bool);
                                break;
                            default:

                                break;
                        }
                    }
                }
                // Thursday is column 3, so slots 1 to 4 go to indexes 3, 8, 13 and 18.
                if (spareTimejsons.containsKey("thursday")) {
                    JSONObject thursday = spareTimejsons.getJSONObject("thursday");
                    for (Map.Entry<String, Object> entry : thursday.entrySet()) {
                        String key = entry.getKey();
                        Boolean bool = (Boolean) entry.getValue();
                        switch (Integer.parseInt(key)) {
                            case 1:
                                applyList.get(3).setChoose(bool);
                                break;
                            case 2:
                                applyList.get(8).setChoose(bool);
                                break;
                            case 3:
                                applyList.get(13).setChoose(bool);
                                break;
                            case 4:
                                applyList.get(18).setChoose(bool);
                                break;
                            default:

                                break;
                        }
                    }
                }
                // Friday is column 4, the last cell of each row, so slots 1 to 4 go to indexes 4,
                // 9, 14 and 19.
                if (spareTimejsons.containsKey("friday")) {
                    JSONObject friday = spareTimejsons.getJSONObject("friday");
                    for (Map.Entry<String, Object> entry : friday.entrySet()) {
                        String key = entry.getKey();
                        Boolean bool = (Boolean) entry.getValue();
                        switch (Integer.parseInt(key)) {
                            case 1:
                                applyList.get(4).setChoose(bool);
                                break;
                            case 2:
                                applyList.get(9).setChoose(bool);
                                break;
                            case 3:
                                applyList.get(14).setChoose(bool);
                                break;
                            case 4:
                                applyList.get(19).setChoose(bool);
                                break;
                            default:

                                break;
                        }
                    }
                }
                // The grid is attached only after every flag is set, so the new adapter renders
                // the final state with no notify call. Without spareTime, no adapter is attached
                // at all.
                initRecycle();
            }

        }
    }


    private void initRecycle() {
        // Five columns match the weekday stride used in setJsonData, so each grid row is one slot
        // and each column one weekday.
        GridLayoutManager manager = new GridLayoutManager(activity, 5);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        recycle.setLayoutManager(manager);
        adapter = new MCommonAdapter<RecruitApply>(activity, R.layout.ab_item_home_apply_job, applyList) {
            @Override
            protected void convert(ViewHolder holder, final RecruitApply recruitApply, int position) {
                ImageView item_choose_img = holder.getView(R.id.item_choose_img);
                // The icon is set on every bind for both states, so a recycled cell never keeps
                // the image of a previous cell.
                if (recruitApply.isChoose()) {
                    item_choose_img.setImageResource(R.mipmap.apply_job_release);
                } else {

                    item_choose_img.setImageResource(R.mipmap.apply_job_nor);
                }
            }
        };
        recycle.setAdapter(adapter);
    }

    /**
     * Posts the application id and the user key, and on success passes the "data" object to
     * setJsonData.
     */
    private void getDataPost(int apply) {
        // The visibility flag is set here and cleared in both callbacks, so success and failure
        // both end it.
        setVisiable(true);
        DeliveryRequest deliveryRequest = new DeliveryRequest();
        deliveryRequest.setApplyId(apply);
        deliveryRequest.setUserkey(user_key);
        // The body is DeliveryRequest serialized to JSON and sent with a UTF-8 JSON media type.
        RequestBody json = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtil.toJson(deliveryRequest));
        LogUtil.e("--------jsonObject-------------" + ThridHawkey.SCHOLAR_MY_POST_KEY);
        NetHttpUtlis.getInstance(activity).getPostData(json, ThridHawkey.SCHOLAR_MY_POST_KEY, new OnEvnentListener() {
            @Override
            public void onSuccess(final String result) {
                // Parsing and all view updates run in a Runnable posted to mHandler, not directly
                // inside the callback.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        setVisiable(false);
                        try {
                            JSONObject obj = JSON.parseObject(result);
                            if (obj.containsKey("code")) {
                                // Data is shown only when "code" exists, "status" is true and
                                // "code" is 0. A missing "status" unboxes null, and the outer
                                // catch logs that and tells the user.
                                if (obj.getBoolean("status")) {
                                    if (obj.getInteger("code") == 0) {
                                        JSONObject dataObject = obj.getJSONObject("data");
                                        // Failures while filling the views are logged here, so
                                        // they are not mixed with parse failures, which the outer
                                        // catch logs separately.
                                        try {
                                            setJsonData(dataObject);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A parse failure, including a payload that is not a JSON object, ends
                            // here with a short toast. The indicator was already cleared at the
                            // top of the Runnable.
                            ToastUtil.showShortToast(activity, "数据解析失败");
                        }
                    }
                });
            }

            @Override
            public void onFile(final String fial) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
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
        });
    }

    /**
     * 获取补贴，工作记录信息
     */
    private void getHistoryData() {
        // Fetches the subsidy and work-history arrays for the current user and appends one
        // numbered row per element.
        LogUtil.e("--------jsonObject-------------" + ThridHawkey.MY_HISTORY_KEY);
        // user_key is appended directly to the base URL, with no separator or encoding added here.
        NetHttpUtlis.getInstance(activity).onGetData(ThridHawkey.MY_HISTORY_KEY + user_key, new OnEvnentListener() {
            @Override
            public void onSuccess(final String result) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The response is parsed with org.json. Each element is then turned
                            // back into a string and mapped to a bean by fastjson.
                            org.json.JSONObject obj = new org.json.JSONObject(result);
                            // optInt returns 0 when "code" is missing or not numeric, so such a
                            // response is handled like a success.
                            int code = obj.optInt("code");
                            if (code == 0) {
                                org.json.JSONObject jsob = obj.optJSONObject("data");
                                // A response with no "data" object throws on jsob and is
                                // logged and told to the user, leaving both placeholders at their
                                // layout visibility.
                                // A missing key leaves its own placeholder untouched, and only an
                                // empty or non-array value shows it.
                                if (jsob.has("subsidize")) {
                                    JSONArray subsidize = jsob.optJSONArray("subsidize");
                                    if (null != subsidize && subsidize.length() > 0) {
                                        // The placeholder is hidden as soon as the array has one
                                        // element, before any row is built. A row that then fails
                                        // still leaves the placeholder hidden.
                                        no_subsidize.setVisibility(View.GONE);
                                        // Rows are appended, never replaced. Positions start at 1,
                                        // so the third element shows 3.
                                        for (int i = 0; i < subsidize.length(); i++) {

                                            // An element that is not an object gives null here,
                                            // and the toString call throws. That ends the loop,
                                            // but rows built before it stay added.
                                            org.json.JSONObject jsobject = subsidize.optJSONObject(i);
                                            SubsidyDto subsidyDto = JSON.parseObject(jsobject.toString(), SubsidyDto.class);
                                            subsidyDto.setPos(i + 1);
                                            View item = getSubsidizeItem(subsidyDto);
                                            subsidize_linear.addView(item);
                                        }
                                    } else {
                                        no_subsidize.setVisibility(View.VISIBLE);
                                    }
                                }
                                if (jsob.has("historyWork")) {
                                    JSONArray work = jsob.optJSONArray("historyWork");
                                    if (work != null && work.length() > 0) {
                                        no_recruit.setVisibility(View.GONE);
                                        // Same steps as the subsidy loop, applied to the
                                        // work-history rows in recruit_linear.
                                        for (int i = 0; i < work.length(); i++) {

                                            org.json.JSONObject jsobject = work.optJSONObject(i);
                                            HistoryWorkBean workBean = JSON.parseObject(jsobject.toString(), HistoryWorkBean.class);
                                            workBean.setPos(i + 1);
                                            View item = getItemView(workBean);
                                            recruit_linear.addView(item);
                                        }
                                    } else {
                                        no_recruit.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.showShortToast(activity, "数据解析失败");
                        }
                    }
                });
            }

            @Override
            public void onFile(final String fial) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A failure only shows a toast, and both placeholders keep their
                        // visibility from the layout.
                        if (!TextUtils.isEmpty(fial)) {
                            ToastUtil.showShortToast(activity, fial);
                        }
                    }
                });
            }
        });
    }

    /**
     * 获取补贴item　view
     */
    private View getSubsidizeItem(SubsidyDto subsidyDto) {

        // Subsidy rows and work rows share one row layout with payment, time, job name and number
        // columns. The row is inflated with a null parent, and the caller adds it to its list.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_ab_aty_recruit_view, null);
        TextView tv_payment = (TextView) view.findViewById(R.id.tv_payment);
        TextView tv_worktime = (TextView) view.findViewById(R.id.tv_worktime);
        tv_payment.setText(subsidyDto.getAmount());
        tv_worktime.setText(String.valueOf(subsidyDto.getSubsidyDate()));
        TextView tv_jobname = (TextView) view.findViewById(R.id.tv_jobname);
        tv_jobname.setText(subsidyDto.getName());
        TextView tv_number = (TextView) view.findViewById(R.id.tv_number);
        // pos was set by the caller to the row's 1-based position in its array.
        tv_number.setText(String.valueOf(subsidyDto.getPos()));
        return view;
    }

    /**
     * 创建　工作记录　item view
     */
    private View getItemView(HistoryWorkBean workBean) {

        // Uses the same layout as the subsidy rows, but here the payment, work time and job name
        // come from the work bean.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_ab_aty_recruit_view, null);
        TextView tv_payment = (TextView) view.findViewById(R.id.tv_payment);
        TextView tv_worktime = (TextView) view.findViewById(R.id.tv_worktime);
        tv_payment.setText(workBean.getActualPayment());
        tv_worktime.setText(workBean.getWorkTime());
        TextView tv_jobname = (TextView) view.findViewById(R.id.tv_jobname);
        tv_jobname.setText(workBean.getJobName());
        TextView tv_number = (TextView) view.findViewById(R.id.tv_number);
        tv_number.setText(String.valueOf(workBean.getPos()));
        return view;
    }

    /**
     * Layout resource that contains every id the binding class looks up.
     */
    @Override
    public int getLayoutId() {
        return R.layout.ab_aty_recruit_view;
    }
}

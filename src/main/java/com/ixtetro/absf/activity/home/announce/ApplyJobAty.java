/*
 * Shows a job application form made of a read-only bank card number taken from the user's profile,
 * five free-text fields, and a five-column grid of 20 free-time cells that toggle on tap.
 * initActivity builds the grid data, attaches the adapter and starts the profile request. Text
 * watchers copy each edit field into a matching string field as the user types. The confirm button
 * runs uploadData, which waits for the profile, checks every field and turns each weekday column
 * into JSON. It then posts the form with OkHttp, and the reply is handled back on the main thread
 * through mHandler.
 */
package com.ixtetro.absf.activity.home.announce;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dream.life.library.base_recyclerview.MCommonAdapter;
import com.dream.life.library.base_recyclerview.base.ViewHolder;
import com.dream.life.library.http.CallBack;
import com.dream.life.library.http.Http;
import com.dream.life.library.http.JsonUtil;
import com.dream.life.library.utlis.LogUtil;
import com.dream.life.library.utlis.ToastUtil;
import com.google.gson.Gson;
import com.ixtetro.absf.R;
import com.ixtetro.absf.activity.teacher.PayCardBindAty;
import com.ixtetro.absf.api.MineApi;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.bean.PersonalBean;
import com.ixtetro.absf.bean.apply.ApplyJobBean;
import com.ixtetro.absf.contance.ThridHawkey;
import com.ixtetro.absf.widget.HeaderView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 申请岗位--------------------
 */
public class ApplyJobAty extends BaseActivity {

    /**
     * The views below are assigned by ApplyJobAty_ViewBinding, which looks each one up by id, and
     * they are set to null again when the binding is unbound.
     */
    @BindView(R.id.head_view)
    HeaderView mheadView;

    @BindView(R.id.recycle)
    RecyclerView mRecycle;

    @BindView(R.id.bank_numbar)
    EditText bank_numbar;//银行卡号

    @BindView(R.id.edit_economy)
    EditText edit_economy;//经济情况

    @BindView(R.id.edit_learn)
    EditText edit_learn;//学习情况

    @BindView(R.id.edit_work)
    EditText edit_work;//工作情况

    @BindView(R.id.edit_know)
    EditText edit_know;//对申请转岗的认识

    @BindView(R.id.edit_hobby)
    EditText edit_hobby;//特长和爱好

    /**
     * The 20 grid cells, also used as the adapter's data list, so a cell's list index is its grid
     * index.
     */
    List<ApplyJobBean> jobs = new ArrayList<>();
    /**
     * Stays null until initRecycle runs, which is why the click handler and getDayJson check it
     * before use.
     */
    MCommonAdapter<ApplyJobBean> adapter = null;

    /**
     * Filled from the "bind_id" extra in onGetBundle and sent as "jobId".
     */
    String job_id = "";

    /**
     * These five strings are written by the watchers in initListener, so uploadData reads them
     * instead of reading the edit fields again.
     */
    private String economy = ""; //经济情况
    private String learn = "";  //学习情况
    private String work = "";   //工作情况
    private String know = "";   //对申请转岗的认识
    private String hobby = "";  //爱好

    /**
     * Set from the profile in getInfo, then read again from bank_numbar when the form is
     * confirmed.
     */
    private String bankNo = "";//银行卡号
    /**
     * Holds the Gson output built in uploadData.
     */
    private String spareTime = "";//空闲时间
    private String bankAddress = "";//开户银行
    private PersonalBean objBean = null;//个人数据
    /**
     * Becomes true only in getInfo's success callback, and uploadData will not submit until it
     * does.
     */
    private boolean infoLoaded = false;//个人数据是否已加载

    /**
     * 初始化控件
     */
    @Override
    public void initActivity(Bundle savedInstanceState) {
        if (mheadView != null) {
            xiaomiNotch(mheadView);
        }
        // With the field disabled, the card number can only come from the profile through getInfo,
        // and uploadData reads it back from this field.
        bank_numbar.setEnabled(false);//不可编辑银行卡号

        // The 20 cells are added to jobs before initRecycle creates the adapter over that list.
        initData();
        initRecycle();

        // Starting the profile request here means the bank number is usually present before the
        // user taps confirm.
        getInfo();
    }

    @Override
    public void onGetBundle(Bundle bundle) {
        super.onGetBundle(bundle);

        // Without the extra, job_id becomes "-1", and that value is what gets submitted.
        job_id = bundle.getString("bind_id", "-1");
    }

    /**
     * Builds a 4 x 5 grid of free-time cells. The index is row * 5 + column, with column 0..4 for
     * Monday..Friday and row 0..3 for the four time slots. pos must equal the list index, because
     * getDayJson() relies on it.
     */
    private void initData() {
        for (int i = 0; i < 20; i++) {
            ApplyJobBean bean = new ApplyJobBean();
            bean.setIscheck(false);
            bean.setPos(i);
            jobs.add(bean);
        }
    }

    private void initRecycle() {
        // Five columns, one per weekday, turn the 20 cells into four rows, matching the row * 5 +
        // column indexing set up in initData.
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 5);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecycle.setLayoutManager(layoutManager);

        adapter = new MCommonAdapter<ApplyJobBean>(activity, R.layout.ab_item_home_apply_job, jobs) {

            @Override
            protected void convert(ViewHolder holder, final ApplyJobBean bean, final int position) {
                final ImageView item_choose_img = holder.getView(R.id.item_choose_img);

                final View item_view = holder.getView(R.id.item_view);

                item_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {//选中，非选中切换

                        // Flips the cell's state; notifyItemChanged then rebinds only this cell,
                        // so convert runs again and shows the matching image.
                        if (bean.isIscheck()) {
                            bean.setIscheck(false);
                        } else {
                            bean.setIscheck(true);
                        }

                        if (adapter != null) {
                            adapter.notifyItemChanged(position);
                        }
                    }
                });

                // The image is chosen from the bean's state on every bind, so a recycled view
                // never keeps another cell's image.
                if (bean.isIscheck()) {
                    item_choose_img.setImageResource(R.mipmap.apply_job_release);
                } else {
                    item_choose_img.setImageResource(R.mipmap.apply_job_nor);
                }
            }
        };

        mRecycle.setAdapter(adapter);
    }

    /**
     * 返回某一天（网格中的一列）四个时段的选中情况
     */
    private String getDayJson(int day) {
        // Column day (0 to 4) holds the cells day, day + 5, day + 10 and day + 15, one per row,
        // and these become keys "1" to "4". For example, day 2 reads cells 2, 7, 12 and 17 and
        // could give {"1":false,"2":true,"3":false,"4":false}. Every cell is scanned and matched
        // by pos. Any exception is swallowed, so the result keeps whatever keys were added before
        // it, and it is "{}" when the adapter is null.
        JSONObject jsonObject = new JSONObject();

        if (adapter != null) {
            try {
                List<ApplyJobBean> list = adapter.getData();
                ListIterator<ApplyJobBean> jobBeanIterator = list.listIterator();

                while (jobBeanIterator.hasNext()) {
                    ApplyJobBean bean = jobBeanIterator.next();

                    if (bean.getPos() == (0 + day)) {
                        jsonObject.put("1", list.get(0 + day).isIscheck());
                    } else if (bean.getPos() == (5 + day)) {
                        jsonObject.put("2", list.get(5 + day).isIscheck());
                    } else if (bean.getPos() == (10 + day)) {
                        jsonObject.put("3", list.get(10 + day).isIscheck());
                    } else if (bean.getPos() == (15 + day)) {
                        jsonObject.put("4", list.get(15 + day).isIscheck());
                    }
                }
            } catch (Exception e) {

            }
        }

        return jsonObject.toString();
    }

    /**
     * Bound by the view binding to the confirm button only, so tv_ok is the only case.
     */
    @OnClick(R.id.tv_ok)
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_ok://点击确定
                uploadData();
                break;
        }
    }

    @Override
    public void initListener() {
        super.initListener();

        // Each watcher stores the current text in its field on every change. Only zero-length text
        // maps to "", so a field holding just spaces still passes the checks in uploadData.
        edit_learn.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (TextUtils.isEmpty(charSequence.toString())) {
                    learn = "";
                } else {
                    learn = charSequence.toString();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        edit_economy.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (TextUtils.isEmpty(charSequence.toString())) {
                    economy = "";
                } else {
                    economy = charSequence.toString();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        edit_work.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (TextUtils.isEmpty(charSequence.toString())) {
                    work = "";
                } else {
                    work = charSequence.toString();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        edit_know.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (TextUtils.isEmpty(charSequence.toString())) {
                    know = "";
                } else {
                    know = charSequence.toString();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        edit_hobby.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (TextUtils.isEmpty(charSequence)) {
                    hobby = "";
                } else {
                    hobby = charSequence.toString();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * 上传申请信息
     */
    private void uploadData() {
        // Trimmed and read from the view, this replaces the value that getInfo stored.
        bankNo = bank_numbar.getText().toString().trim();

        // While the profile has not loaded, a tap only starts a new request, and the user has to
        // tap again after it succeeds.
        if (!infoLoaded) {
            getInfo();
            return;
        }

        // An empty card number sends the user to the card binding screen and drops this
        // submission.
        if (TextUtils.isEmpty(bankNo)) {
            //跳转到绑定银行卡页面
            startActivity(null, PayCardBindAty.class);
            return;
        }

        if (TextUtils.isEmpty(bankNo)) {
            ToastUtil.showShortToast(activity, "请输入银行卡号");
            return;
        }

        // The checks run in field order and stop at the first empty one, so only one message shows
        // per tap.
        if (TextUtils.isEmpty(economy)) {
            ToastUtil.showShortToast(activity, "请填写经济情况");
            return;
        }

        if (TextUtils.isEmpty(learn)) {
            ToastUtil.showShortToast(activity, "请填写学习情况");
            return;
        }

        if (TextUtils.isEmpty(work)) {
            ToastUtil.showShortToast(activity, "请填写工作情况");
            return;
        }

        if (TextUtils.isEmpty(know)) {
            ToastUtil.showShortToast(activity, "请填写对申请转岗的认识");
            return;
        }

        if (TextUtils.isEmpty(hobby)) {
            ToastUtil.showShortToast(activity, "请填写特长和爱好");
            return;
        }

        // Each weekday is passed in already turned into a JSON string by getDayJson(), and the
        // whole set goes out as the single text field spareTime.
        ApplyJson applyJson = new ApplyJson();
        applyJson.setMonday(getDayJson(0));
        applyJson.setTuesday(getDayJson(1));
        applyJson.setWednesday(getDayJson(2));
        applyJson.setThursday(getDayJson(3));
        applyJson.setFriday(getDayJson(4));

        // Because each day is already a string, Gson writes it as an escaped, quoted string value
        // in spareTime and not as a nested object.
        Gson gson = new Gson();
        spareTime = gson.toJson(applyJson);

        // If a put throws, the trace is printed and the request is still sent with the keys added
        // before the failure.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userkey", user_key);
            jsonObject.put("jobId", job_id);
            jsonObject.put("bankAddress", bankAddress);
            jsonObject.put("bankNo", bankNo);
            jsonObject.put("economy", economy);
            jsonObject.put("learn", learn);
            jsonObject.put("work", work);
            jsonObject.put("know", know);
            jsonObject.put("hobby", hobby);
            jsonObject.put("spareTime", spareTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The progress bar shown here is hidden again in both OkHttp callbacks.
        if (mProgressBar != null){
            mProgressBar.setVisibility(View.VISIBLE);
        }
        // The form is posted to the URL held in ThridHawkey.APPLY_JOB_KEY.
        okPost(ThridHawkey.APPLY_JOB_KEY, jsonObject);
    }

    /**
     * Builds a JSON body with a "cfrom" header and sends it through a new OkHttpClient. enqueue
     * runs the callbacks on an OkHttp background thread, so every view change is posted to
     * mHandler.
     */
    private void okPost(String url, JSONObject entity) {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");//数据类型为json格式，
        RequestBody body = RequestBody.create(JSON, entity.toString());
        Request request = new Request.Builder()
                .post(body)
                .url(url)
                .addHeader("cfrom", "thirdApplication")
                .build();

        OkHttpClient client = new OkHttpClient();
        client.newCall(request)
                .enqueue(new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A network failure only hides the progress bar, and the user sees no
                        // message.
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (mProgressBar != null){
                                    mProgressBar.setVisibility(View.GONE);
                                }
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, final Response response) throws IOException {
                        // The body is read to a string on the background thread before posting,
                        // because the response body can be read only once.
                        final String string = response.body().string();
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (mProgressBar != null){
                                    mProgressBar.setVisibility(View.GONE);
                                }

                                JSONObject jsonObject = null;
                                try {
                                    jsonObject = new JSONObject(string);
                                    if (jsonObject.has("status")) {
                                        // A true status closes the screen. A false one shows
                                        // "message" and/or "msg", and if both are present "msg" is
                                        // shown last. With no "status" key nothing is shown. A
                                        // body that is not JSON shows a failure message after the
                                        // progress bar is hidden.
                                        if (jsonObject.optBoolean("status")) {//申请成功
                                            ToastUtil.showShortToast(activity, "申请成功");
                                            finish();
                                        } else {
                                            if (jsonObject.has("message")) {
                                                ToastUtil.showShortToast(activity, jsonObject.optString("message"));
                                            }
                                            if (jsonObject.has("msg")) {
                                                ToastUtil.showShortToast(activity, jsonObject.optString("msg"));
                                            }
                                        }
                                    }
                                    // Runs for every reply that parses as JSON, whether or not it
                                    // has a "status" key.
                                    LogUtil.e("--------jsonObject-------" + jsonObject.toString());
                                } catch (JSONException e) {
                                    ToastUtil.showShortToast(activity, "申请失败，请稍后重试");
                                }
                            }
                        });

                    }
                });
    }

    /**
     * 从接口中获取银行卡号
     */
    private void getInfo() {
        // Fetches the profile, tying the request to the activity's lifecycle. On success it hides
        // the progress bar, marks the profile as loaded and, for a non-empty result, parses a
        // PersonalBean and copies getYhkh() into both the field and bankNo.
        Http.http.createApi(MineApi.class)
                .getDataCenterInfo(user_key)
                .compose(bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(newSubscriber(new CallBack() {
                    @Override
                    public void success(String result) {
                        mProgressBar.setVisibility(View.GONE);
                        // Set before the empty check, so an empty reply still counts as loaded,
                        // and the next confirm then goes to card binding because bankNo is empty.
                        infoLoaded = true;

                        if (!TextUtils.isEmpty(result)) {
                            objBean = JsonUtil.fromJson(result, PersonalBean.class);
                            bank_numbar.setText(objBean.getYhkh());
                            bankNo = objBean.getYhkh();
                        }
                    }

                    @Override
                    public void fail(Object msg) {
                        // infoLoaded stays false here, so the next confirm tap asks for the
                        // profile again.
                        ToastUtil.showShortToast(activity, "获取银行卡信息失败");
                    }
                }));
    }

    @Override
    public int getLayoutId() {
        // The layout must contain every id that ApplyJobAty_ViewBinding looks up.
        return R.layout.aty_home_apply_for_job;
    }
}

/*
 * Collects three text values for a new award and submits them through HuoDongApi's insert call.
 * Each EditText has a watcher that copies its text into a String field. The save button checks
 * those fields, not the views, before calling getAtyInsert. On a non-empty reply it returns
 * RESULT_OK to the caller and closes, and HDJiangLiAty then reloads its list from page 1.
 */
package com.ixtetro.absf.activity.huodong;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.dream.life.library.http.CallBack;
import com.dream.life.library.http.Http;
import com.dream.life.library.utlis.CheckUtil;
import com.dream.life.library.utlis.ToastUtil;
import com.ixtetro.absf.R;
import com.ixtetro.absf.api.HuoDongApi;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.jiguangim.keyboard.adpater.TextWatcherAdapter;
import com.ixtetro.absf.widget.HeaderView;

public class HDXinJiangAty extends BaseActivity {

    @BindView(R.id.head_view)
    HeaderView head_view;

    @BindView(R.id.tv_bao)
    TextView tv_bao;

    @BindView(R.id.edit_mc)
    EditText edit_mc;
    @BindView(R.id.edit_ping)
    EditText edit_ping;
    //人数
    @BindView(R.id.edit_p_number)
    EditText edit_p_number;

    /**
     * Mirrors of the input boxes, kept current by the watchers, with an empty box giving an empty
     * string. edit_ping feeds prizeName and edit_mc feeds awardName.
     */
    String prizeName = "";
    String awardName = "";
    /**
     * Holds the raw text of the count box; it is not parsed as a number here.
     */
    String places = "";

    @Override
    public int getLayoutId() {
        return R.layout.ab_huodong_jiangxiang_setting;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        if (head_view != null) {
            xiaomiNotch(head_view);
        }
        tv_bao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in this order and stop at the first empty field, so one tap shows at
                // most one toast. No request is made until all three are filled.
                if (TextUtils.isEmpty(prizeName)) {
                    ToastUtil.showShortToast(activity, "请为奖项设置一个名称");
                    return;
                }
                if (TextUtils.isEmpty(awardName)) {
                    ToastUtil.showShortToast(activity, "请设置奖品名称");
                    return;
                }
                if (TextUtils.isEmpty(places)) {
                    ToastUtil.showShortToast(activity, "请设置奖品人数");
                    return;
                }
                getAtyInsert();
            }
        });

        edit_mc.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (TextUtils.isEmpty(s.toString())) {
                    awardName = "";
                } else {
                    awardName = s.toString();
                }
            }
        });
        edit_ping.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (TextUtils.isEmpty(s.toString())) {
                    prizeName = "";
                } else {
                    prizeName = s.toString();
                }
            }
        });
        edit_p_number.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (TextUtils.isEmpty(s.toString())) {
                    places = "";
                } else {
                    places = s.toString();
                }
            }
        });
    }


    private void getAtyInsert() {
        setVisiable(true);
        // Arguments are passed in the order prizeName, awardName, places.
        Http.http.createApi(HuoDongApi.class).getAtyInsert(user_key, prizeName, awardName, places).
                compose(bindToLifecycle()).compose(applySchedulers()).subscribe(newSubscriber(new CallBack() {
            @Override
            public void success(String response) {
                setVisiable(false);
                // An empty reply is treated as neither success nor failure: the spinner hides, but
                // the screen stays open with no message.
                if (!TextUtils.isEmpty(response)) {
                    ToastUtil.showShortToast(activity, "操作成功");
                    Intent intent = new Intent();
                    // HDJiangLiAty does not read this extra's value; it checks only the request
                    // code and RESULT_OK.
                    intent.putExtra("data", "data");
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }

            @Override
            public void fail(Object response) {
                setVisiable(false);
                // The error is shown only when its string form is non-empty. The entered values
                // stay, so the user can tap save again.
                if (!CheckUtil.isNull(response.toString())) {
                    activity.showMessage(response);
                }
            }
        }));
    }
}

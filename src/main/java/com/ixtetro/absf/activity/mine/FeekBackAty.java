/*
 * Collects feedback text and posts it, together with a device description, to the feedback
 * endpoint. A TextWatcher copies the edit box into suggestion. The commit button checks that
 * suggestion is non-empty, builds a string from device brand, model, app name and version, and
 * passes both to getFeedBackReport. That call shows the loading state, sends the request through
 * MineApi bound to the activity lifecycle, and on success toasts the returned text and closes the
 * screen. On failure it hides the loading state and shows the error.
 */
package com.ixtetro.absf.activity.mine;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.dream.life.library.http.CallBack;
import com.dream.life.library.http.Http;
import com.dream.life.library.utlis.CheckUtil;
import com.dream.life.library.utlis.LogUtil;
import com.dream.life.library.utlis.SystemUtil;
import com.dream.life.library.utlis.ToastUtil;
import com.ixtetro.absf.R;
import com.ixtetro.absf.api.MineApi;
import com.ixtetro.absf.base.AppApplication;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.widget.HeaderView;

/**
 *
 * 用户反馈
 */

public class FeekBackAty extends BaseActivity {
    @BindView(R.id.headerview)
    HeaderView headerview;

    @BindView(R.id.edit_suggest)
    EditText edit_suggest;
    /**
     * Holds the latest content of the edit box, as updated by the watcher below.
     */
    private String  suggestion = "" ;
    @Override
    public int getLayoutId() {
        return R.layout.ab_personal_feekback;
    }

    @Override
    public void initListener() {
        super.initListener();
        edit_suggest.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty input maps to the empty string, the same as the initial value, so the
                // commit check treats cleared text as missing.
                if (TextUtils.isEmpty(s.toString())){
                    suggestion = "";
                } else {
                    suggestion = s.toString();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        findViewById(R.id.commit_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a zero-length string is rejected; text made only of spaces passes and is
                // sent.
                if (TextUtils.isEmpty(suggestion)){
                    ToastUtil.showShortToast(activity, "请填写意见反馈");
                    return;
                }

                int version = AppApplication.getInstance().getlocalVersion();
                String appName = AppApplication.getInstance().getlocalName();
                String mSystemModel = SystemUtil.getSystemModel();
                String mDeviceBrand = SystemUtil.getDeviceBrand();
                // Example: brand B, model M, app name N and version 12 give "B-M N v12".
                StringBuffer phone = new StringBuffer();
                phone.append(mDeviceBrand+"-"+mSystemModel+" "+appName+" v"+version);
                LogUtil.e("-------------------buffer.toString()-----"+phone.toString());
                getFeedBackReport(phone.toString(), suggestion);
            }
        });
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        if (headerview != null){
            xiaomiNotch(headerview);
        }
    }

    private void getFeedBackReport(String phone, String content) {
        setVisiable(true);
        // user_key comes from the base class. bindToLifecycle ties the subscription to this
        // activity's lifecycle before applySchedulers is composed on.
        Http.http.createApi(MineApi.class).getFeedBackReport(user_key, phone, content).compose(bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(newSubscriber(new CallBack() {
                    @Override
                    public void success(String data) {
                        setVisiable(false);
                        ToastUtil.showShortToast(activity, data);
                        // The server's success text is shown, and then finish closes the feedback
                        // screen.
                        finish();
                    }

                    @Override
                    public void fail(Object error) {
                        setVisiable(false);
                        // The error is shown only when CheckUtil.isNull rejects its text;
                        // otherwise the failure ends with just the loading state cleared.
                        if (!CheckUtil.isNull(error.toString())) {
                            activity.showMessage(error);
                        }
                    }
                }));
    }

}

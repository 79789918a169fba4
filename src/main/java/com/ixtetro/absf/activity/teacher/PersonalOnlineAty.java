/*
 * Shows the user's network account and either its password or a panel for applying for access.
 * initActivity fills and locks the account field, starts the profile fetch and throttles taps on
 * the apply panel. A successful fetch stores the parsed profile in objBean, and setData then picks
 * which of the two panels is visible. The apply request toasts the server reply and does not fetch
 * the profile again, so the panels keep their state until the next fetch.
 */
package com.ixtetro.absf.activity.teacher;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dream.life.library.http.CallBack;
import com.dream.life.library.http.Http;
import com.dream.life.library.http.JsonUtil;
import com.dream.life.library.utlis.CheckUtil;
import com.dream.life.library.utlis.ToastUtil;
import com.jakewharton.rxbinding.view.RxView;
import com.ixtetro.absf.R;
import com.ixtetro.absf.api.MineApi;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.bean.PersonalBean;
import com.ixtetro.absf.widget.HeaderView;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * 账号与安全-上网账号
 */
public class PersonalOnlineAty extends BaseActivity {

    @BindView(R.id.head_view)
    HeaderView mHeadView;
    @BindView(R.id.edit_user)
    EditText edit_user;//上网账号
    /**
     * Declared as a TextView; it only displays the password text.
     */
    @BindView(R.id.edit_pwd)
    TextView edit_pwd;
    @BindView(R.id.view_online)
    RelativeLayout view_online;
    @BindView(R.id.edit_view)
    LinearLayout edit_view;

    @Override
    public int getLayoutId() {
        return R.layout.ab_personal_online_account;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        if (mHeadView != null) {
            xiaomiNotch(mHeadView);
        }
        // The account value comes from the inherited account field and cannot be edited here.
        edit_user.setText(account);
        edit_user.setEnabled(false);
        getInfo();

        // throttleFirst passes the first tap of each 2-second window: taps at 0s, 1s and 2.5s send
        // requests at 0s and 2.5s only.
        RxView.clicks(view_online).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                setInterNetData();
            }
        });
    }

    private void setData() {
        // Any non-null password, an empty one included, counts as authorised and shows the
        // password panel.
        if (objBean.getWifiPassword() != null) { // 已授权
            view_online.setVisibility(View.GONE);
            edit_view.setVisibility(View.VISIBLE);
            // "a,b" is shown as "无线:a,有线:b"; "a," splits to one element because split drops
            // trailing empty strings, so the text is left unchanged; extra parts after the second
            // are ignored.
            if (objBean.getWifiPassword().contains(",")) {
                String[] arr = objBean.getWifiPassword().split(",");
                if (arr != null && arr.length > 1) {
                    edit_pwd.setText("无线:" + arr[0] + ",有线:" + arr[1]);
                }
            } else {
                edit_pwd.setText(objBean.getWifiPassword());
            }
        } else {
            view_online.setVisibility(View.VISIBLE);
            edit_view.setVisibility(View.GONE);
        }
    }

    /**
     * 获取个人信息
     */
    private void getInfo() {
        Http.http.createApi(MineApi.class)
                .getDataCenterInfo(user_key)
                .compose(bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(newSubscriber(new CallBack<String>() {
                    @Override
                    public void success(String result) {
                        mProgressBar.setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(result)) {
                            objBean = JsonUtil.fromJson(result, PersonalBean.class);
                            // setData runs only after objBean is set, since it reads objBean
                            // without a null check.
                            setData();
                        }
                    }

                    @Override
                    public void fail(Object error) {
                        mProgressBar.setVisibility(View.GONE);
                        if (!CheckUtil.isNull(error.toString())) {
                            activity.showMessage(error);
                        }
                    }
                }));
    }

    /**
     * 申请上网授权
     */
    private void setInterNetData() {
        // Applies with the fixed value "1" as the second argument.
        Http.http.createApi(MineApi.class)
                .getZhappInternetSave(user_key, "1")
                .compose(bindToLifecycle())
                .compose(applySchedulers()).subscribe(newSubscriber(new CallBack<String>() {
            @Override
            public void success(String result) {
                ToastUtil.showShortToast(activity, result);
            }

            @Override
            public void fail(Object error) {
                ToastUtil.showShortToast(activity, error.toString());
            }
        }));
    }

    /**
     * Null until the first successful profile fetch.
     */
    PersonalBean objBean = null;

}

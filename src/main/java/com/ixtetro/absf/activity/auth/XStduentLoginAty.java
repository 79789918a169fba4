/*
 * Serves as the login screen shown first. If a stored user exists it moves straight to
 * MainActivity; otherwise it prefills the account field from Hawk "login_account". The login
 * button checks that both fields are non-empty and posts them through AuthApi.getLoginUserVaild. A
 * reply that parses to a UserBean with a non-empty userKey is stored in AppApplication and Hawk,
 * the device id is saved once under "ime_key", the JPush alias is set to the userId, and
 * MainActivity replaces this screen. Any other reply, or a failed request, shows a message and
 * re-enables the button.
 */
package com.ixtetro.absf.activity.auth;

import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.dream.life.library.http.CallBack;
import com.dream.life.library.http.Http;
import com.dream.life.library.http.JsonUtil;
import com.dream.life.library.utlis.CheckUtil;
import com.orhanobut.hawk.Hawk;
import com.ixtetro.absf.R;
import com.ixtetro.absf.api.AuthApi;
import com.ixtetro.absf.base.AppApplication;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.bean.login.UserBean;

import java.util.HashMap;

/**
 * 登录页（启动页）
 * A stored user (AppApplication restores it from Hawk "login_user") skips the form and goes
 * straight to MainActivity. Otherwise account and password are checked by
 * /zhapp/v1/login/uservalid; its obj is the UserBean.
 */
public class XStduentLoginAty extends BaseActivity {
    // 登录成功后设置极光别名所用的序列号
    public static final int SET_ALIAS = 1;

    @BindView(R.id.et_account)
    EditText et_account;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.btn_login)
    Button btn_login;

    @Override
    public int getLayoutId() {
        return R.layout.ab_aty_student_login_view;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        // 已登录：直接进入首页
        if (AppApplication.getInstance().getUserBean() != null) {
            // startMain finishes this screen, so Back will not return to the login form. The
            // return skips the prefill because the form is never shown.
            startMain();
            return;
        }
        // The default "" means a missing key reads as empty, and an empty value leaves the field
        // as it is.
        String last = Hawk.get("login_account", "");
        if (!TextUtils.isEmpty(last)) {
            et_account.setText(last);
        }
    }

    @OnClick({R.id.btn_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                // Both values are trimmed, so whitespace-only input counts as empty. The password
                // is also sent without its leading and trailing spaces.
                String name = et_account.getText().toString().trim();
                String pwd = et_password.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    showMessage("请输入账号");
                    return;
                }
                if (TextUtils.isEmpty(pwd)) {
                    showMessage("请输入密码");
                    return;
                }
                login(name, pwd);
                break;
        }
    }

    /**
     * 登录信息验证
     */
    private void login(final String name, String pwd) {
        // The spinner stays on and the button stays disabled until success or fail runs, so a
        // second tap cannot start a parallel request.
        setVisiable(true);
        btn_login.setEnabled(false);
        HashMap<String, Object> params = new HashMap<>();
        params.put("account", name);
        params.put("password", pwd);
        Http.http.createApi(AuthApi.class)
                .getLoginUserVaild(params)
                .compose(bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(newSubscriber(new CallBack() {
                    @Override
                    public void success(String json) {
                        // Both callbacks restore the spinner and the button first, so every path
                        // leaves the form usable again.
                        setVisiable(false);
                        btn_login.setEnabled(true);
                        // bean stays null if parsing throws. A null bean and a bean without
                        // userKey are both treated as a failed login.
                        UserBean bean = null;
                        try {
                            bean = JsonUtil.fromJson(json, UserBean.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (bean == null || TextUtils.isEmpty(bean.getUserKey())) {
                            showMessage("登录失败");
                            return;
                        }
                        // The user is saved before startMain, because startMain finishes this
                        // activity.
                        saveUser(bean, name);
                        startMain();
                    }

                    @Override
                    public void fail(Object msg) {
                        setVisiable(false);
                        btn_login.setEnabled(true);
                        // Shows msg's own text when CheckUtil.isNull judges it non-blank;
                        // otherwise shows the generic 登录失败.
                        if (msg != null && !CheckUtil.isNull(msg.toString())) {
                            showMessage(msg);
                        } else {
                            showMessage("登录失败");
                        }
                    }
                }));
    }

    /**
     * 保存登录信息，设置极光别名
     */
    private void saveUser(UserBean bean, String name) {
        // The user is held in memory for this session and also written to "login_user".
        // "login_account" is the value read at startup to prefill the account field.
        AppApplication.getInstance().setUserBean(bean);
        Hawk.put("login_user", bean);
        Hawk.put("login_account", name);
        // Written only while "ime_key" is empty, so the first successful login on a device sets
        // it. A null ANDROID_ID is stored as "", which lets a later login try again.
        if (TextUtils.isEmpty(Hawk.get("ime_key", ""))) {
            String ime = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            Hawk.put("ime_key", ime == null ? "" : ime);
        }
        if (!TextUtils.isEmpty(bean.getUserId())) {
            // The alias is set only when userId is non-empty. SET_ALIAS is passed as the request's
            // sequence number.
            JPushInterface.setAlias(getApplicationContext(), SET_ALIAS, bean.getUserId());
        }
    }

    private void startMain() {
        // Opens MainActivity with a null bundle through the base class helper, then finish removes
        // login from the back stack.
        startActivity(null, MainActivity.class);
        finish();
    }
}

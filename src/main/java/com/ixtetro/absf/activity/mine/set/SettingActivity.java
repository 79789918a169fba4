/*
 * Shows the settings screen, with an entry for the about page and a logout entry guarded by a
 * confirmation dialog. Logout is two-stage. logoutApp first calls the server's logout endpoint,
 * and only its success callback runs loginAppOut. loginAppOut removes the push alias, the stored
 * login, the cached banner text and the IM session. It then finishes the activities and opens the
 * login screen. A failed request leaves every piece of local login state untouched.
 */
package com.ixtetro.absf.activity.mine.set;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;

import com.dream.life.library.dialog.IDialog;
import com.dream.life.library.dialog.SYDialog;
import com.dream.life.library.http.CallBack;
import com.dream.life.library.http.Http;
import com.dream.life.library.utlis.AppManagerUtil;
import com.dream.life.library.utlis.CheckUtil;
import com.dream.life.library.utlis.LogUtil;
import com.orhanobut.hawk.Hawk;
import com.ixtetro.absf.R;
import com.ixtetro.absf.activity.auth.XStduentLoginAty;
import com.ixtetro.absf.api.MineApi;
import com.ixtetro.absf.base.AppApplication;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.widget.HeaderView;

/**
 * 设置：关于我们（AsForAty）、退出登录。
 */
public class SettingActivity extends BaseActivity {
    // 退出时删除极光别名所用的序列号（所有退出登录的地方共用）
    public static final int DELETE_ALIAS = 2;

    @BindView(R.id.headerview)
    HeaderView headerview;

    @Override
    public int getLayoutId() {
        return R.layout.ab_aty_mine_setting_view;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        if (headerview != null) {
            xiaomiNotch(headerview);
            headerview.setText("设置");
        }
    }

    @OnClick({R.id.as_for_view, R.id.login_out_view})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.as_for_view://关于我们
                // Passes no bundle, since the about screen needs no extras.
                startActivity(null, AsForAty.class);
                break;
            case R.id.login_out_view://退出登录
                // Nothing happens until the user confirms. Only the positive button is wired, so
                // dismissing the dialog any other way leaves the user logged in.
                new SYDialog.Builder(activity).setTitle("提示").setContent("确定退出登录吗？").setPositiveButton("确定", new IDialog.OnClickListener() {
                    @Override
                    public void onClick(IDialog dialog) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        logoutApp();
                    }
                }).show();
                break;
        }
    }

    /**
     * 服务端退出成功后才清除本地登录信息（与 BaseFragment、LoginOutReceiver 一致）
     */
    private void logoutApp() {
        // The loading indicator stays up until either callback hides it.
        setVisiable(true);
        Http.http.createApi(MineApi.class).getApplogout(user_key)
                .compose(bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(newSubscriber(new CallBack() {
                    @Override
                    public void success(String json) {
                        // The indicator is hidden before the local cleanup, because the cleanup
                        // finishes this activity.
                        setVisiable(false);
                        LogUtil.e("====" + json);
                        loginAppOut();
                    }

                    @Override
                    public void fail(Object o) {
                        // Empty or null errors are not shown as a message. In that case the dialog
                        // is already gone and the screen simply stays as it was.
                        setVisiable(false);
                        if (o != null && !CheckUtil.isNull(o.toString())) {
                            showMessage(o);
                        }
                    }
                }));
    }

    private void loginAppOut() {
        // 退出时删除极光推送
        JPushInterface.deleteAlias(activity, DELETE_ALIAS);
        // 清除登陆信息
        Hawk.delete("login_user");
        // 清除统计的首页数据
        activity.getSharedPreferences("home_txt", Activity.MODE_PRIVATE).edit().putString("banner", "").apply();
        // 极光IM退出登陆
        JMessageClient.logout();
        // Clears the in-memory user last, after the stored copy, so both the persisted login and
        // the application-wide copy are gone before the login screen starts.
        AppApplication.getInstance().setUserBean(null);
        // 清除全部Activity
        AppManagerUtil.getInstance().finishAllActivity();
        Intent intent = new Intent(activity, XStduentLoginAty.class);
        // The login screen is launched after the activities have been asked to finish, and
        // FLAG_ACTIVITY_NEW_TASK starts it in a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}

/*
 * Asks the user, through a non-cancelable dialog on the top BaseActivity, to log in again, and
 * logs the account out when OK is pressed. On OK, the server logout endpoint is called with the
 * stored user key, and only its success callback runs the local cleanup: clearing cached login
 * data, signing out of the push and IM clients, finishing open activities and opening the login
 * screen. The exceptionBuilder field links onReceive with the dialog callback.
 */
package com.ixtetro.absf.sys;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;

import com.dream.life.library.http.CallBack;
import com.dream.life.library.http.Http;
import com.dream.life.library.utlis.AppManagerUtil;
import com.dream.life.library.utlis.CheckUtil;
import com.dream.life.library.utlis.LogUtil;
import com.orhanobut.hawk.Hawk;
import com.ixtetro.absf.R;
import com.ixtetro.absf.activity.auth.XStduentLoginAty;
import com.ixtetro.absf.activity.mine.set.SettingActivity;
import com.ixtetro.absf.api.MineApi;
import com.ixtetro.absf.base.AppApplication;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.bean.login.UserBean;

public class LoginOutReceiver extends BroadcastReceiver {

    /**
     * Set while a dialog is pending, so repeated broadcasts don't stack dialogs. It is cleared
     * when OK is pressed or when showing the dialog fails.
     */
    private AlertDialog.Builder exceptionBuilder;

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("gsy", "app onreceiver =" + intent.getAction());
        // The dialog needs an activity context, so the broadcast is dropped when getPopActivity
        // gives null or something other than a BaseActivity.
        Object top = AppManagerUtil.getInstance().getPopActivity();
        if (!(top instanceof BaseActivity)) {
            return;
        }
        BaseActivity activity = (BaseActivity) top;
        activity.setVisiable(false);
        // Title and message are fixed here, and the intent's extras are never read.
        logout(activity, "提示", "登录信息已过期,请重新登录");
    }

    public void logout(final BaseActivity activity, String title, String content) {
        try {
            if (exceptionBuilder == null) {
                exceptionBuilder = new AlertDialog.Builder(
                        activity);
                exceptionBuilder.setTitle(title);
                exceptionBuilder.setMessage(content);
                exceptionBuilder.setPositiveButton(R.string.ok,
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                                exceptionBuilder = null;
                                // The top activity is looked up again, so the request is bound to
                                // whichever BaseActivity is in front when OK is pressed, not
                                // necessarily the one the dialog was built on.
                                Object top = AppManagerUtil.getInstance().getPopActivity();
                                if (!(top instanceof BaseActivity)) {
                                    return;
                                }
                                BaseActivity activity = (BaseActivity) top;
                                activity.setVisiable(false);
                                UserBean userBean = AppApplication.getInstance().getUserBean();
                                // With no user or an empty key, the dialog just closes and neither
                                // the request nor the cleanup runs.
                                if (userBean != null && !TextUtils.isEmpty(userBean.getUserKey())) {
                                    logoutApp(activity, userBean.getUserKey());
                                }
                            }
                        });
                // Not cancelable, so OK is the only way to close it; OK and the catch below are
                // the only places the guard field is reset.
                exceptionBuilder.setCancelable(false);
                exceptionBuilder.create().show();
            }
        } catch (Exception e) {
            exceptionBuilder = null;
        }
    }

    /**
     * Sends the server logout, bound to the activity lifecycle and scheduled by applySchedulers.
     * The setVisiable(true) here is undone in both callbacks. On failure the user stays logged in
     * and sees the error unless CheckUtil.isNull rejects its text.
     */
    private void logoutApp(BaseActivity activity, String key) {
        activity.setVisiable(true);
        Http.http.createApi(MineApi.class).getApplogout(key)
                .compose(activity.bindToLifecycle()).compose(BaseActivity.applySchedulers())
                .subscribe(activity.newSubscriber(new CallBack() {
                    @Override
                    public void success(String data) {
                        LogUtil.e("====" + data);
                        activity.setVisiable(false);
                        logoutApp(activity);
                    }

                    @Override
                    public void fail(Object data) {
                        activity.setVisiable(false);
                        if (!CheckUtil.isNull(data.toString())) {
                            activity.showMessage(data);
                        }
                    }
                }));
    }

    /**
     * Returns early once the user bean is gone, so a second run does nothing; otherwise it clears
     * the cached banner text, push alias, stored login_user entry and IM session before nulling
     * the in-memory user.
     */
    private void logoutApp(BaseActivity activity) {
        UserBean userBean = AppApplication.getInstance().getUserBean();
        if (userBean == null || userBean.getUserKey() == null) {
            return;
        }
        SharedPreferences sp = activity.getSharedPreferences("home_txt", Context.MODE_PRIVATE);
        sp.edit().putString("banner", "").apply();
        JPushInterface.deleteAlias(activity, SettingActivity.DELETE_ALIAS);
        Hawk.delete("login_user");
        JMessageClient.logout();//极光im退出
        AppApplication.getInstance().setUserBean(null);
        AppManagerUtil.getInstance().finishAllActivity();//关闭所有已开启的activity
        Intent intent = new Intent(activity, XStduentLoginAty.class);//前往 登录页面
        // Started after all tracked activities are told to finish, with NEW_TASK so it can open as
        // a task of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

}

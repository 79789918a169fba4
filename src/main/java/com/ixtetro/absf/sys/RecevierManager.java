/*
 * A process-wide singleton that turns a logout broadcast into a confirmation dialog and then,
 * after OK, a server logout followed by local sign-out. LoginReceiver matches ACTION_LOGOUT, fills
 * in a default title and message, and hands the top BaseActivity to logout. logout posts the
 * dialog work to a main-looper handler. The exceptionBuilder field, which every caller shares,
 * keeps only one dialog pending at a time.
 */
package com.ixtetro.absf.sys;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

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

public class RecevierManager {
    private static final String ACTION = "com.ixtetro.absf.intent.action.";
    /**
     * Resolves to "com.ixtetro.absf.intent.action.login". Broadcast senders and the receiver
     * registration must use exactly this string.
     */
    private static final String ACTION_LOGOUT = ACTION + "login";
    /**
     * Non-null while a dialog waits for OK. Since the manager is a singleton, this guard is shared
     * by all callers, so a broadcast arriving meanwhile shows nothing and its title and content
     * are discarded.
     */
    private AlertDialog.Builder exceptionBuilder;

    private RecevierManager() {
    }

    public static RecevierManager getInstance() {
        return ReceiverManagerHolder.instance;
    }

    public void logout(final BaseActivity activity, final String title, final String content) {
        // Posting to the main looper lets logout be called from any thread, and keeps every read
        // and write of exceptionBuilder on the UI thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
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
                                        // The guard is cleared before the request, so a later
                                        // broadcast can show a new dialog while this logout is
                                        // still in flight.
                                        exceptionBuilder = null;
                                        UserBean userBean = AppApplication.getInstance().getUserBean();
                                        if (userBean != null && !TextUtils.isEmpty(userBean.getUserKey())) {
                                            logoutApp(activity, userBean.getUserKey());
                                        }
                                    }
                                });
                        exceptionBuilder.setCancelable(false);
                        exceptionBuilder.create().show();
                    }
                } catch (Exception e) {
                    // A failed build or show resets the guard so the next broadcast can try again.
                    exceptionBuilder = null;
                    LogUtil.e("logout dialog: " + e);
                }
            }
        });
    }


    /**
     * Field initialisers run in the constructor, so the handler exists before getInstance can
     * return the manager; only runnables are posted to it.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    /**
     * Sets setVisiable(true) before the request and false in both callbacks. Local cleanup runs
     * only on success, while a failure leaves the user signed in and shows the error unless
     * CheckUtil.isNull rejects its text.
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
     * Returns once the user bean is gone, so a repeated success clears nothing twice; otherwise it
     * wipes the banner text, push alias, login_user entry and IM session, nulls the user, finishes
     * activities and opens login in a new task.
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
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * Static nested, so the system can create it without a manager instance; it reaches the shared
     * one through getInstance.
     */
    public static class LoginReceiver extends BroadcastReceiver {

        private static final String KEY_TITLE = "title";
        private static final String KEY_CONTENT = "content";
        private String title, content;

        @Override
        public void onReceive(Context context, Intent intent) {
            // Extras that CheckUtil.isNull rejects fall back to fixed defaults; for example, an
            // intent carrying only content keeps it and gets the default title.
            if (intent.getAction().equals(RecevierManager.ACTION_LOGOUT)) {
                title = intent.getStringExtra(KEY_TITLE);
                content = intent.getStringExtra(KEY_CONTENT);
                title = CheckUtil.isNull(title) ? "提示" : title;
                content = CheckUtil.isNull(content) ? "退出当前账号" : content;
                Activity activity = AppManagerUtil.getInstance().getPopActivity();
                if (activity != null && activity instanceof BaseActivity) {
                    BaseActivity baseActivity = (BaseActivity) activity;
                    RecevierManager.getInstance().logout(baseActivity, title, content);
                }
            }
        }
    }


    /**
     * The instance is created once, when getInstance first touches this holder class.
     */
    private static final class ReceiverManagerHolder {
        public static RecevierManager instance = new RecevierManager();
    }
}

package com.ixtetro.absf.base;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;

import com.dream.life.library.http.Http;
import com.dream.life.library.utlis.AppManagerUtil;
import com.dream.life.library.utlis.LogUtil;
import com.orhanobut.hawk.Hawk;
import com.ixtetro.absf.activity.huodong.timer.KillUpTimeServerManager;
import com.ixtetro.absf.bean.AppControl;
import com.ixtetro.absf.bean.login.TeacherLoginType;
import com.ixtetro.absf.bean.login.UserBean;
import com.ixtetro.absf.sys.RecevierManager;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 全局 Application
 * <p>
 * Holds the session (the logged-in UserBean, restored from Hawk key "login_user" at start), the
 * Home grid configuration (AppControl), the student "new" flag, the teacher role
 * (TeacherLoginType) and the one-second timer whose ticks reach the observers of
 * KillUpTimeServerManager on the main thread.
 */
public class AppApplication extends Application {

    /**
     * Hawk key of the stored login user; every logout removes it.
     */
    public static final String LOGIN_USER_KEY = "login_user";

    /**
     * Action of RecevierManager.LoginReceiver (token expired in a zipped request).
     */
    private static final String ACTION_LOGIN = "com.ixtetro.absf.intent.action.login";

    /**
     * 计时器间隔 毫秒
     */
    private static final long TIMER_PERIOD = 1000L;

    private static AppApplication instance;
    public static Context mContext;

    //登录用户
    private UserBean userBean;
    //首页模块配置
    private AppControl control;
    //学生是否为新生 (迎新)
    private boolean isNew = false;
    //教师角色
    private TeacherLoginType type;

    private final KillUpTimeServerManager killUpTimeServerManager = new KillUpTimeServerManager();
    private Timer timer;
    private Handler mainHandler;
    private boolean loginReceiverRegistered = false;

    public static AppApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mContext = getApplicationContext();
        mainHandler = new Handler(Looper.getMainLooper());

        // Activity 栈
        AppManagerUtil.getInstance().init(this);
        // 网络 (base URL 取自系统属性 absf.server)
        Http.getInstance();
        // 本地存储
        initHawk();
        // 推送 与 IM
        initPush();
        // 登录过期广播 (ZipCallBack 发出)
        registerLoginReceiver();
        // 恢复登录信息
        restoreUser();
    }

    private void initHawk() {
        try {
            Hawk.init(this).build();
        } catch (Throwable e) {
            LogUtil.e("AppApplication", "Hawk init failed: " + e);
        }
    }

    private void initPush() {
        try {
            JPushInterface.setDebugMode(false);
            JPushInterface.init(this);
        } catch (Throwable e) {
            LogUtil.e("AppApplication", "JPush init failed: " + e);
        }
        try {
            JMessageClient.init(this);
        } catch (Throwable e) {
            LogUtil.e("AppApplication", "JMessage init failed: " + e);
        }
    }

    private void registerLoginReceiver() {
        if (loginReceiverRegistered) {
            return;
        }
        try {
            registerReceiver(new RecevierManager.LoginReceiver(), new IntentFilter(ACTION_LOGIN));
            loginReceiverRegistered = true;
        } catch (Throwable e) {
            LogUtil.e("AppApplication", "login receiver: " + e);
        }
    }

    /**
     * Reads the user stored at login; a missing or unreadable value leaves no user.
     */
    private void restoreUser() {
        try {
            if (Hawk.contains(LOGIN_USER_KEY)) {
                Object stored = Hawk.get(LOGIN_USER_KEY);
                if (stored instanceof UserBean) {
                    userBean = (UserBean) stored;
                }
            }
        } catch (Throwable e) {
            LogUtil.e("AppApplication", "restore user failed: " + e);
            userBean = null;
        }
    }

    @Override
    public void onTerminate() {
        stopTimer();
        super.onTerminate();
    }

    ///////////////////////////////////////////////////////////////////////////
    // 登录信息
    ///////////////////////////////////////////////////////////////////////////

    public UserBean getUserBean() {
        return userBean;
    }

    /**
     * Only the in-memory user; the login screen also stores it with Hawk.put("login_user", bean),
     * logouts remove it and pass null here.
     */
    public void setUserBean(UserBean userBean) {
        this.userBean = userBean;
    }

    public AppControl getControl() {
        return control;
    }

    public void setControl(AppControl control) {
        this.control = control;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public TeacherLoginType getType() {
        return type;
    }

    public void setType(TeacherLoginType type) {
        this.type = type;
    }

    ///////////////////////////////////////////////////////////////////////////
    // 版本信息
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 版本名称 (versionName), "" when unknown
     */
    public String getlocalName() {
        PackageInfo info = getPackageInfo();
        if (info == null || info.versionName == null) {
            return "";
        }
        return info.versionName;
    }

    /**
     * 版本号 (versionCode), 0 when unknown
     */
    public int getlocalVersion() {
        PackageInfo info = getPackageInfo();
        return info == null ? 0 : info.versionCode;
    }

    private PackageInfo getPackageInfo() {
        try {
            PackageManager pm = getPackageManager();
            return pm.getPackageInfo(getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // 计时器
    ///////////////////////////////////////////////////////////////////////////

    public KillUpTimeServerManager getKillUpTimeServerManager() {
        return killUpTimeServerManager;
    }

    /**
     * Starts the one-second tick (once; later calls do nothing while it runs). Each tick calls
     * KillUpTimeServerManager.upTime() on the main thread, which notifies every observer
     * (MainActivity re-uploads the location every 40 ticks, AllHuoDetalisAty counts down).
     */
    public synchronized void startTimer() {
        if (timer != null) {
            return;
        }
        timer = new Timer("absf-uptime", true);
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            killUpTimeServerManager.upTime();
                        } catch (Exception e) {
                            LogUtil.e("AppApplication", "timer observer failed: " + e);
                        }
                    }
                });
            }
        }, TIMER_PERIOD, TIMER_PERIOD);
    }

    /**
     * Stops the tick; observers stay registered.
     */
    public synchronized void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}

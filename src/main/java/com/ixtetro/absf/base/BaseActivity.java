package com.ixtetro.absf.base;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.event.LoginStateChangeEvent;

import com.dream.life.library.dialog.IDialog;
import com.dream.life.library.dialog.SYDialog;
import com.dream.life.library.http.CallBack;
import com.dream.life.library.http.Http;
import com.dream.life.library.http.JsonResult;
import com.dream.life.library.http.RxExceptionUtil;
import com.dream.life.library.tool.EventCenter;
import com.dream.life.library.utlis.AppManagerUtil;
import com.dream.life.library.utlis.CheckUtil;
import com.dream.life.library.utlis.LogUtil;
import com.dream.life.library.utlis.StatusBarUtil;
import com.dream.life.library.utlis.ToastUtil;
import com.orhanobut.hawk.Hawk;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.ixtetro.absf.activity.auth.XStduentLoginAty;
import com.ixtetro.absf.activity.mine.set.SettingActivity;
import com.ixtetro.absf.api.MineApi;
import com.ixtetro.absf.bean.login.UserBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Activity基类
 * <p>
 * onCreate: reads the logged-in user, sets the layout from getLayoutId(), binds the ButterKnife
 * views, creates mHandler and the hidden centre ProgressBar, registers EventBus (when
 * isBindEventBusHere()) and the JMessage event receiver, passes the start extras to
 * onGetBundle(Bundle), then calls initActivity(Bundle) and initListener().
 */
public abstract class BaseActivity extends RxAppCompatActivity {

    protected BaseActivity activity;
    /**
     * Main-thread handler; messages go to onHandlerMessage. Public because helpers outside the
     * subclasses (ShopDetalisTimer) post to it.
     */
    public Handler mHandler = null;
    protected ProgressBar mProgressBar;
    //userKey
    protected String user_key = "";
    protected String user_id = "";
    protected String account = "";
    //用户类型 false---学生  true--老师
    protected boolean isTeacher = false;
    /**
     * 状态栏深色文字图标 (for light headers). Subclasses set it in getLayoutId(); false gives
     * light icons for dark headers.
     */
    protected boolean dark = true;
    /**
     * 输入类界面 (评论/聊天). Set in getLayoutId(): the layout then stays below an opaque white
     * status bar and the window resizes for the soft keyboard, instead of drawing under a
     * transparent status bar (where xiaomiNotch moves the header down).
     */
    protected boolean isChat = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        AppManagerUtil.getInstance().addActivity(this);
        mHandler = new Handler(getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                onHandlerMessage(msg);
            }
        };
        initUser();

        // getLayoutId may set dark / isChat, so the status bar is styled after it.
        int layoutId = getLayoutId();
        applyStatusBar();
        if (layoutId != 0) {
            setContentView(layoutId);
        }
        // Views are bound first so that onGetBundle, initActivity and initListener can use them.
        ButterKnife.bind(this);
        createProgressBar();

        // Unregistered in onDestroy (whenever registered, also by the subclass itself).
        if (isBindEventBusHere() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Paired with unRegisterEventReceiver in onDestroy.
        JMessageClient.registerEventReceiver(this);

        // 获取Bundle数据
        Intent intent = getIntent();
        Bundle extras = intent == null ? null : intent.getExtras();
        // Extras are delivered before initActivity so initialisation can rely on them.
        if (null != extras) {
            onGetBundle(extras);
        }
        // 执行
        initActivity(savedInstanceState);
        initListener();
    }

    /**
     * Without a logged-in user the fields keep their earlier values ("" and false at first).
     * userType "1" means teacher and "2" student; any other value leaves isTeacher unchanged.
     */
    public void initUser() {
        AppApplication app = null;
        if (getApplication() instanceof AppApplication) {
            app = (AppApplication) getApplication();
        } else {
            app = AppApplication.getInstance();
        }
        if (app != null && app.getUserBean() != null) {
            UserBean userBean = app.getUserBean();
            user_id = userBean.getUserId();
            user_key = userBean.getUserKey();
            account = userBean.getAccount();
            if ("1".equals(trim(userBean.getUserType()))) {
                isTeacher = true;
            } else if ("2".equals(trim(userBean.getUserType()))) {
                isTeacher = false;
            }
        }
    }

    /**
     * Normal screens draw under a transparent status bar (their header is moved down by
     * xiaomiNotch); isChat screens keep an opaque white bar and resize for the keyboard. The icon
     * colour follows dark.
     */
    private void applyStatusBar() {
        try {
            if (isChat) {
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                        | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                if (!StatusBarUtil.setStatusBarDarkTheme(this, true)) {
                    StatusBarUtil.setStatusBarColor(this, Color.parseColor("#cccccc"));
                } else {
                    StatusBarUtil.setStatusBarColor(this, Color.WHITE);
                }
            } else {
                StatusBarUtil.setTranslucentStatus(this);
                StatusBarUtil.setStatusBarDarkTheme(this, dark);
            }
        } catch (Exception e) {
            LogUtil.e("BaseActivity", "status bar: " + e);
        }
    }

    private static String trim(String s) {
        return s == null ? null : s.trim();
    }

    /**
     * The bar is added to the content frame, so it shows centred over the whole screen; it starts
     * hidden.
     */
    private void createProgressBar() {
        View content = findViewById(android.R.id.content);
        if (!(content instanceof FrameLayout)) {
            return;
        }
        FrameLayout rootContainer = (FrameLayout) content;
        FrameLayout.LayoutParams lyp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lyp.gravity = Gravity.CENTER;
        mProgressBar = new ProgressBar(this);
        mProgressBar.setLayoutParams(lyp);
        mProgressBar.setVisibility(View.GONE);
        rootContainer.addView(mProgressBar);
    }

    /**
     * 设置布局文件
     *
     * @return layoutId
     */
    public abstract int getLayoutId();

    /**
     * 初始化
     *
     * @param savedInstanceState
     */
    public abstract void initActivity(Bundle savedInstanceState);

    /**
     * 启动参数 (getIntent().getExtras(), only when there are extras)
     *
     * @param bundle
     */
    public void onGetBundle(Bundle bundle) {
    }

    public void initListener() {
    }

    /**
     * 处理Handler消息
     *
     * @param msg
     */
    protected void onHandlerMessage(Message msg) {

    }

    protected boolean isBindEventBusHere() {
        return false;
    }

    /**
     * Shows or hides the loading bar. Posts to the main-thread handler, so it may be called from
     * any thread.
     */
    public void setVisiable(final boolean isVisiable) {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                if (mProgressBar != null) {
                    mProgressBar.setVisibility(isVisiable ? View.VISIBLE : View.GONE);
                    if (isVisiable) {
                        mProgressBar.bringToFront();
                    }
                }
            }
        };
        if (mHandler != null) {
            mHandler.post(r);
        } else {
            runOnUiThread(r);
        }
    }

    /**
     * Pushes the view down by the system status bar height. The view's layout params must be
     * MarginLayoutParams, and its other margins are reset to 0. If the resource is not found,
     * nothing changes.
     */
    public void xiaomiNotch(View view) {
        if (view == null) {
            return;
        }
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) lp).setMargins(0, result, 0, 0);
                view.requestLayout();
            }
        }
    }

    /**
     * 状态栏透明
     *
     * @param on true adds FLAG_TRANSLUCENT_STATUS, false clears it
     */
    @TargetApi(19)
    public void setTranslucentStatus(boolean on) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    /**
     * Activity 提示信息; null or blank messages are not shown.
     *
     * @param message
     */
    public void showMessage(Object message) {
        if (message == null) {
            return;
        }
        String text = message.toString();
        if (CheckUtil.isNull(text)) {
            return;
        }
        ToastUtil.showShortToast(this, text);
    }

    protected void showToast(String message) {
        showMessage(message);
    }

    /**
     * Saves an added fragment in the state under key, for onCreate's getFragment to restore.
     */
    protected void putFragmentIfAdded(Bundle outState, String key, Fragment fragment) {
        if (fragment != null && fragment.isAdded()) {
            getSupportFragmentManager().putFragment(outState, key, fragment);
        }
    }

    /**
     * 隐藏软键盘
     */
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        View focus = getCurrentFocus();
        if (focus == null) {
            focus = getWindow().getDecorView();
        }
        if (focus != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * 启动Activity
     *
     * @param bundle extras, may be null
     * @param clazz
     */
    public void startActivity(Bundle bundle, Class<?> clazz) {
        Intent intent = new Intent(this, clazz);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        atyInAccessAnim();
    }

    /**
     * 回调Activity
     *
     * @param bundle
     * @param requestCode
     * @param clazz
     */
    public void startForResult(Bundle bundle, int requestCode, Class<?> clazz) {
        Intent intent = new Intent(this, clazz);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
        atyInAccessAnim();
    }

    /**
     * 带结果结束activity (RESULT_OK)
     *
     * @param intent
     */
    public void finishResult(Intent intent) {
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 带结果结束activity (RESULT_OK, no data)
     */
    public void finishResult() {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * 进入动画
     */
    public void atyInAccessAnim() {
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    ///////////////////////////////////////////////////////////////////////////
    // RxJava
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 用于异步任务调度器（主线程）: subscribe on io, observe on the main thread.
     *
     * @param <T> 返回类型
     * @return
     */
    public static <T> Observable.Transformer<T, T> applySchedulers() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * 创建通用观察者: errors become a message (RxExceptionUtil) for fail, results go through
     * CallBack.filter. A null callback drops everything.
     */
    public Subscriber<JsonResult> newSubscriber(final CallBack callBack) {
        return new Subscriber<JsonResult>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                String mess = RxExceptionUtil.exceptionHandler(e);
                if (callBack == null) return;
                callBack.fail(mess);
            }

            @Override
            public void onNext(JsonResult result) {
                // Items that arrive after unsubscribing are ignored.
                if (isUnsubscribed()) return;
                if (callBack == null) return;
                callBack.filter(result);
            }
        };
    }

    ///////////////////////////////////////////////////////////////////////////
    // EventBus
    ///////////////////////////////////////////////////////////////////////////

    /**
     * EventBus 通过post回来的对象，eventCenter作为后续事件的处理
     *
     * @param eventCenter
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventCenter eventCenter) {
        if (eventCenter == null) return;
        onEventComing(eventCenter);
    }

    /**
     * 子类重写方法使用
     *
     * @param eventCenter
     */
    protected void onEventComing(EventCenter eventCenter) {
        // 默认可以不必重写  依据实际情况而定
    }

    ///////////////////////////////////////////////////////////////////////////
    // 极光IM
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 极光IM 全局监听: logged in on another device. The fragments of this screen (BaseFragment)
     * handle the event themselves, so the activity shows its dialog only when it holds no
     * BaseFragment, and one dialog appears per event.
     *
     * @param event
     */
    public void onEventMainThread(LoginStateChangeEvent event) {
        if (event == null || event.getReason() == null) {
            return;
        }
        if (hasBaseFragment()) {
            return;
        }
        switch (event.getReason()) {
            case user_logout:
                if (isFinishing()) {
                    return;
                }
                new SYDialog.Builder(this).setTitle("提示").setContent("您的账号在其他设备上登陆").setPositiveButton("确定", new IDialog.OnClickListener() {
                    @Override
                    public void onClick(IDialog dialog) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        logoutApp();
                    }
                }).show();
                break;
            default:
                break;
        }
    }

    private boolean hasBaseFragment() {
        try {
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            if (fragments != null) {
                for (Fragment f : fragments) {
                    if (f instanceof BaseFragment && f.isAdded()) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Ends the session on the server, then clears the local login state and opens the login
     * screen.
     */
    private void logoutApp() {
        setVisiable(true);
        Http.http.createApi(MineApi.class).getApplogout(user_key).compose(this.<JsonResult>bindToLifecycle()).compose(BaseActivity.<JsonResult>applySchedulers()).subscribe(newSubscriber(new CallBack() {
            @Override
            public void success(String json) {
                setVisiable(false);
                LogUtil.e("====" + json);
                loginAppOut();
            }

            @Override
            public void fail(Object o) {
                setVisiable(false);
                if (o != null && !CheckUtil.isNull(o.toString())) {
                    showMessage(o);
                }
                loginAppOut();
            }
        }));
    }

    private void loginAppOut() {
        // 退出时删除极光推送
        JPushInterface.deleteAlias(this, SettingActivity.DELETE_ALIAS);
        // 清除登陆信息
        Hawk.delete("login_user");
        // 清除统计的首页数据
        SharedPreferences home_txt = getSharedPreferences("home_txt", Activity.MODE_PRIVATE);
        home_txt.edit().putString("banner", "").apply();
        // 极光IM退出登陆
        JMessageClient.logout();
        // 移除存在全局的用户信息
        if (AppApplication.getInstance() != null) {
            AppApplication.getInstance().setUserBean(null);
        }
        Intent intent = new Intent(getApplicationContext(), XStduentLoginAty.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // 清除全部Activity
        AppManagerUtil.getInstance().finishAllActivity();
        getApplicationContext().startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Mirrors the registrations made in onCreate.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        JMessageClient.unRegisterEventReceiver(this);
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        AppManagerUtil.getInstance().removeActivity(this);
        super.onDestroy();
    }
}

/*
 * Base fragment for the app's screens. It inflates the layout once and keeps it, adds a hidden
 * centered ProgressBar to the activity content, and reads the logged-in user from the application
 * object. onViewCreated then binds views, builds a main-looper Handler, and registers for EventBus
 * (when the subclass opts in) and for JMessage events. After that it calls onGetBundle,
 * initFragment and initListener in that order, and onDestroyView undoes the registrations and
 * detaches both views. Rx helpers move work between the io and main threads and pass results to
 * CallBack or ZipCallBack, and a JMessage user_logout event ends in a server logout, a full local
 * logout and the login screen.
 */
package com.ixtetro.absf.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.event.LoginStateChangeEvent;
import cn.jpush.im.android.api.model.UserInfo;

import com.dream.life.library.dialog.IDialog;
import com.dream.life.library.dialog.SYDialog;
import com.dream.life.library.http.CallBack;
import com.dream.life.library.http.Http;
import com.dream.life.library.http.JsonResult;
import com.dream.life.library.http.JsonUtil;
import com.dream.life.library.http.RxExceptionUtil;
import com.dream.life.library.http.ZipCallBack;
import com.dream.life.library.tool.EventCenter;
import com.dream.life.library.utlis.AppManagerUtil;
import com.dream.life.library.utlis.CheckUtil;
import com.dream.life.library.utlis.LogUtil;
import com.dream.life.library.utlis.ToastUtil;
import com.orhanobut.hawk.Hawk;
import com.trello.rxlifecycle.components.support.RxFragment;
import com.ixtetro.absf.R;
import com.ixtetro.absf.activity.auth.XStduentLoginAty;
import com.ixtetro.absf.activity.mine.set.SettingActivity;
import com.ixtetro.absf.api.MineApi;
import com.ixtetro.absf.bean.login.UserBean;
import com.ixtetro.absf.jiguangim.keyboard.SharePreferenceManager;
import com.ixtetro.absf.jiguangim.keyboard.utils.FileHelper;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Fragment基类
 */
public abstract class BaseFragment extends RxFragment {
    /**
     * Set by both onAttach overloads and set to null in onDetach, so methods that forward to the
     * activity only work while the fragment is attached.
     */
    protected BaseActivity activity;
    /**
     * Kept across onDestroyView and onCreateView, so the layout is inflated only once per fragment
     * instance and its view state survives a return from the back stack.
     */
    protected ViewGroup parentView;
    /**
     * Created in onViewCreated and null before that, so setVisiable can only be called after
     * onViewCreated.
     */
    protected Handler mHandler = null;
    protected View mStatusBarView;
    private LayoutInflater inflater;
    /**
     * Added to the activity's content frame rather than to parentView, so it covers the whole
     * screen.
     */
    protected ProgressBar mProgressBar;
    //userKey
    protected String user_key = "";
    /**
     * These stay empty strings until initUser finds a UserBean on the application.
     */
    protected String user_id = "";
    protected String account = "";
    //用户类型 false---学生  true--老师
    protected boolean isTeacher = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be a BaseActivity; any other host throws
        // ClassCastException here.
        activity = (BaseActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        if (null == parentView) {
            parentView = (ViewGroup) this.inflater.inflate(getLayoutResId(), container, false);
        }
        // A reused view may still be attached to its old container, and ViewGroup.addView rejects
        // a child that already has a parent, so it is removed first.
        ViewGroup parent = (ViewGroup) parentView.getParent();
        if (parent != null) {
            parent.removeView(parentView);
        }
        // Runs on every onCreateView, so the user fields follow the application's current UserBean
        // each time the view is rebuilt.
        initUser();
        // A new bar is made for each view; onDestroyView removes the previous one from the content
        // frame.
        createProgressBar();
        return parentView;
    }

    private void createProgressBar() {
        // The cast relies on the content root being a FrameLayout, which lets the CENTER gravity
        // below place the bar in the middle of the screen.
        FrameLayout rootContainer = (FrameLayout) getActivity().findViewById(android.R.id.content);
        FrameLayout.LayoutParams lyp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lyp.gravity = Gravity.CENTER;
        mProgressBar = new ProgressBar(getActivity());
        mProgressBar.setLayoutParams(lyp);
        mProgressBar.setVisibility(View.GONE);
        rootContainer.addView(mProgressBar);
    }

    public void setVisiable(final boolean isVisiable) {
        // Posting to the main-looper handler lets callers on any thread use this; the visibility
        // change happens later, on the main thread.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (isVisiable) {
                    if (mProgressBar != null) {
                        mProgressBar.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (mProgressBar != null) {
                        mProgressBar.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Copies id, key and account from the application's UserBean, and keeps the old values when
     * there is none. userType must be numeric because it goes through Integer.parseInt.
     */
    public void initUser(){
        AppApplication app = (AppApplication) getActivity().getApplication();
        if (app!=null){
            if (app.getUserBean()!=null) {
                user_id = app.getUserBean().getUserId();
                user_key = app.getUserBean().getUserKey();
                account = app.getUserBean().getAccount();

                UserBean userBean = app.getUserBean();
                if (userBean!=null){
                    // For example, userType "1" sets isTeacher to true and "2" sets it to false,
                    // while "3" leaves whatever value it already had.
                    if (Integer.parseInt(userBean.getUserType()) == 1){
                        isTeacher = true;
                    }else if (Integer.parseInt(userBean.getUserType()) == 2){
                        isTeacher = false;
                    }
                }
            }

        }
    }

    public void xiaomiNotch(View view) {
        int result = 0;
        // Reads the platform status_bar_height dimension. If it is not found (id 0), the view is
        // left unchanged.
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = activity.getResources().getDimensionPixelSize(resourceId);
            // The view's layout params must be MarginLayoutParams. The top margin becomes the
            // status bar height, which pushes the view below the bar, and the other three margins
            // are set to 0.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            layoutParams.setMargins(0, result, 0, 0);
            view.requestLayout();
        }
    }

    protected void showToast(String message) {
        // While detached the toast is skipped, because activity is null then.
        if (null != activity){
            ToastUtil.showShortToast(activity,message);
        }
    }

    /**
     * 设置fragment的布局文件
     *
     * @return layoutId
     */
    public abstract int getLayoutResId();

    /**
     * Called from onViewCreated only when getArguments() is non-null, and always before
     * initFragment.
     */
    protected void onGetBundle(Bundle bundle) {
    }

    /**
     * 初始化
     *
     * @param savedInstanceState
     */
    public abstract void initFragment(Bundle savedInstanceState);

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Messages sent to mHandler arrive on the main thread and are passed to onHandlerMessage.
        mHandler = new Handler(activity.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                onHandlerMessage(msg);
            }
        };

        // Paired with the unregister in onDestroyView. Both check isBindEventBusHere, so an
        // override must return the same value for the whole life of the fragment.
        if (isBindEventBusHere()) {
            EventBus.getDefault().register(this);
        }

        // Sends JMessage events such as LoginStateChangeEvent to onEventMainThread until
        // onDestroyView unregisters the receiver.
        JMessageClient.registerEventReceiver(this);

        // 获取Bundle数据
        Bundle bundle = getArguments();
        if (null != bundle) {
            onGetBundle(bundle);
        }
        // 执行
        initFragment(savedInstanceState);
        // Views are bound and bundle data is read before initFragment, and initFragment has
        // finished before initListener runs.
        initListener();
    }

    /**
     * 处理Handler消息
     *
     * @param msg
     */
    protected void onHandlerMessage(Message msg) {

    }

    /**
     * Returning true makes this fragment receive posted EventCenter objects through onEvent.
     */
    protected boolean isBindEventBusHere() {
        return false;
    }


    public void initListener() {
    }

    /**
     * 极光IM 全局监听
     * 判断用户是否更改事件
     *
     * @param event
     */
    public void onEventMainThread(LoginStateChangeEvent event) {
        final LoginStateChangeEvent.Reason reason = event.getReason();
        UserInfo myInfo = event.getMyInfo();
        // On any login-state change that has a current user, the username and avatar path are
        // cached and the IM session is logged out. The avatar path is the local avatar file if it
        // exists, otherwise FileHelper's path for that username.
        if (null != myInfo) {
            File avatarFile = myInfo.getAvatarFile();
            String avatar = null;
            if (null != avatarFile && avatarFile.exists()) {
                avatar = avatarFile.getAbsolutePath();
            } else {
                avatar = FileHelper.getUserAvatarPath(myInfo.getUserName());
            }
            SharePreferenceManager.setCachedUsername(myInfo.getUserName());
            SharePreferenceManager.setCachedAvatarPath(avatar);
            JMessageClient.logout();
        }

        // Only user_logout shows a dialog; for other reasons handling ends after the caching
        // above.
        switch (reason) {
            case user_logout:
                new SYDialog.Builder(activity).setTitle("提示").setContent("您的账号在其他设备上登陆").setPositiveButton("确定", new IDialog.OnClickListener() {
                    @Override
                    public void onClick(IDialog dialog) {
                        // logoutApp is reached only through the confirm button, so the server
                        // logout waits until the user acknowledges the message.
                        if (dialog != null) {
                            dialog.dismiss();
                            logoutApp();
                        }
                    }
                }).show();
                break;
        }
    }

    /**
     * Asks the server to end the session for user_key, then clears local login state. On failure a
     * non-empty message is shown first. bindToLifecycle ends the request together with the fragment.
     */
    private void logoutApp() {
        // Shown directly instead of through setVisiable, because this runs on the main thread from
        // a dialog click.
        mProgressBar.setVisibility(View.VISIBLE);
        Http.http.createApi(MineApi.class).getApplogout(user_key).compose(bindToLifecycle()).compose(applySchedulers()).subscribe(newSubscriber(new CallBack() {
            @Override
            public void success(String json) {
                mProgressBar.setVisibility(View.GONE);
                LogUtil.e("====" + json);
                loginAppOut(activity);
            }

            @Override
            public void fail(Object o) {
                mProgressBar.setVisibility(View.GONE);
                // When the call fails with an error, newSubscriber passes the RxExceptionUtil text
                // here; empty text is not shown.
                if (!CheckUtil.isNull(o.toString())) {
                    activity.showMessage(o);
                }
                // Both outcomes end in loginAppOut, so local login state is cleared whether or not
                // the server call succeeds.
                loginAppOut(activity);
            }
        }));
    }

    private void loginAppOut(BaseActivity activity) {
        UserBean bean = AppApplication.getInstance().getUserBean();
        // Continues only while the application still holds a UserBean with a user key, so a second
        // call after a completed logout returns at once.
        if (null == bean || bean.getUserKey() == null) {
            return;
        }
        // 退出时删除极光推送
        JPushInterface.deleteAlias(activity, SettingActivity.DELETE_ALIAS);
        // 清除登陆信息
        Hawk.delete("login_user");
        // 清除统计的首页数据
        SharedPreferences home_txt = activity.getSharedPreferences("home_txt", Activity.MODE_PRIVATE);
        // Only the banner entry is blanked; other values in home_txt stay.
        home_txt.edit().putString("banner","").apply();
        // 极光IM退出登陆
        JMessageClient.logout();
        // 移除存在全局的用户信息
        AppApplication.getInstance().setUserBean(null);
        // 清除全部Activity
        AppManagerUtil.getInstance().finishAllActivity();

        // The login screen is opened last, after every activity tracked by AppManagerUtil has been
        // asked to finish, and it starts in a new task.
        Intent intent = new Intent(activity, XStduentLoginAty.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * 获得support包中的activity
     *
     * @return
     */
    public FragmentActivity getSupportActivity() {
        return super.getActivity();
    }

    /**
     * 保存所依附的activity
     *
     * @param activity
     */
    @Override
    public void onAttach(Activity activity) {
        // Both onAttach overloads assign the same field, so it is set whichever one the framework
        // calls.
        super.onAttach(activity);
        this.activity = (BaseActivity) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.activity = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (isBindEventBusHere()) {
            EventBus.getDefault().unregister(this);
        }
        JMessageClient.unRegisterEventReceiver(this);
        // parentView is kept for the next onCreateView; only its link to the container is removed.
        if (parentView != null && parentView.getParent() != null) {
            ((ViewGroup) (parentView.getParent())).removeView(parentView);
        }
        // The progress bar is recreated with the view, so the current one is taken out of the
        // activity content.
        if (mProgressBar != null && mProgressBar.getParent() != null) {
            ((ViewGroup) (mProgressBar.getParent())).removeView(mProgressBar);
        }
    }

    /**
     * fragment结束
     */
    protected void finish() {
        // Finishes the host activity, not just this fragment.
        activity.finish();
    }

    /**
     * 带结果结束activity
     *
     * @param intent
     */
    public void finishResult(Intent intent) {
        activity.finishResult(intent);
    }

    /**
     * 带结果结束activity
     */
    public void finishResult() {
        activity.finishResult();
    }

    /**
     * 启动Activity
     *
     * @param bundle
     * @param clazz
     */
    public void startActivity(Bundle bundle, Class<?> clazz) {
        activity.startActivity(bundle, clazz);
    }

    /**
     * 回调Activity
     *
     * @param bundle
     * @param requestCode
     * @param clazz
     */
    public void startForResult(Bundle bundle, int requestCode, Class<?> clazz) {
        Intent intent = new Intent(activity, clazz);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        // Started through the fragment, so the result comes back to this fragment's
        // onActivityResult. The activity's entry animation is applied afterwards.
        startActivityForResult(intent, requestCode);
        activity.atyInAccessAnim();
    }

    /**
     * 用于异步任务调度器（主线程）
     *
     * @param <T> 返回类型
     * @return
     */
    protected <T> Observable.Transformer<T, T> applySchedulers() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                // Upstream work runs on the io scheduler and callbacks run on the main thread, so
                // subscribers can update views.
                return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * 自定义数据格式
     *
     * @return
     */
    protected Func1<JsonResult, Object> convert() {
        return new Func1<JsonResult, Object>() {
            @Override
            public Object call(JsonResult result) {
                // Returns obj only when the result is OK and CheckUtil does not treat obj as
                // empty; otherwise it returns null, which emptyObjectFilter can then drop.
                if (result.isOk() && !CheckUtil.isNull(result.obj)) {
                    return result.obj;
                }
                return null;
            }
        };
    }

    /**
     * 拦截器
     *
     * @param <T>
     * @return
     */
    protected <T> Func1<T, Boolean> emptyObjectFilter() {
        return new Func1<T, Boolean>() {
            @Override
            public Boolean call(T result) {
                // Meant to follow convert() and drop the nulls it produces.
                return result != null;
            }
        };
    }

    /**
     * 创建通用观察者
     */
    protected Subscriber<JsonResult> newSubscriber(final CallBack callBack) {
        return new Subscriber<JsonResult>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // The Throwable is turned into a message, so CallBack.fail receives text rather
                // than the exception.
                String mess = RxExceptionUtil.exceptionHandler(e);
                if (callBack == null) return;
                callBack.fail(mess);
            }

            @Override
            public void onNext(JsonResult result) {
                // Results that arrive after unsubscribing are dropped, for example when
                // bindToLifecycle has ended the stream.
                if (isUnsubscribed()) return;
                if (callBack == null) return;
                callBack.filter(result);
            }
        };
    }

    /**
     * 支持多种请求
     *
     * @param callBack
     * @return
     */
    public Subscriber<List<JsonResult>> newZipSubscriber(final ZipCallBack callBack) {
        return new Subscriber<List<JsonResult>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                LogUtil.e("Throwable=" + e.getMessage());
                // The message stays empty for errors that neither branch explains, so fail can
                // receive "".
                String mess = "";
                // For an HTTP error status, the error body is parsed as a JsonResult, and its msg
                // is used only when that result is not OK. A read failure leaves the message
                // empty.
                if (e instanceof HttpException) {
                    ResponseBody responseBody = ((HttpException) e).response().errorBody();
                    try {
                        JsonResult jsonResult = JsonUtil.fromJson(responseBody.string(), JsonResult.class);
                        if (jsonResult != null && !jsonResult.isOk()) {
                            mess = jsonResult.msg;
                        }
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                } else {
                    e.printStackTrace();
                    // Other errors get a message only when their text shows a failed hostname
                    // lookup, which is reported as a prompt to check the network.
                    if (e.toString().contains("No address associated with hostname")) {
                        mess = "请检查网络情况";
                    }
                }
                if (callBack == null) return;
                callBack.fail(mess);
            }

            @Override
            public void onNext(List<JsonResult> list) {
                if (isUnsubscribed()) return;
                if (callBack == null) return;
                callBack.filter(list);
            }
        };
    }

    /**
     * EventBus 通过post回来的对象，eventCenter作为后续事件的处理
     *
     * @param eventCenter
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventCenter eventCenter) {
        // Null events are ignored; all others reach onEventComing on the main thread.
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
    /**
     * Activity 提示信息
     *
     * @param message
     */
    public void showMessage(Object message) {
        activity.showMessage(message);
    }


    ///////////////////////////////////////////////////////////////////////////
    ///////////////////////////// TOOLBAR
    //////////////////////////////////////////////////////////////////////////

    /**
     * 设置Toolbar的样式
     *
     * @param r_toolbar
     */
    public void setInVisiableToolbar(RelativeLayout r_toolbar) {

        // Clicking anywhere on the toolbar goes back, and the title is hidden.
        r_toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onReturn();
            }
        });
        TextView mTitle = (TextView) r_toolbar.findViewById(R.id.title);
        mTitle.setVisibility(View.GONE);

    }

    public void setToolbar(RelativeLayout r_toolbar) {

        // Behaves the same as setInVisiableToolbar.
        r_toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onReturn();
            }
        });
        TextView mTitle = (TextView) r_toolbar.findViewById(R.id.title);
        mTitle.setVisibility(View.GONE);

    }

    public void setTooler(RelativeLayout r_toolbar, String title) {

        // Same back behavior as setToolbar, but the title is shown with the given text.
        r_toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onReturn();
            }
        });
        TextView mTitle = (TextView) r_toolbar.findViewById(R.id.title);
        mTitle.setVisibility(View.VISIBLE);
        if (mTitle != null) {
            mTitle.setText(title);
        }

    }

    private void onReturn() {
        // Back handling is left to the host activity's onBackPressed.
        activity.onBackPressed();
    }


}

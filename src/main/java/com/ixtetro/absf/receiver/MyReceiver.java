/*
 * Handles push broadcasts whose actions and extra keys use the cn.jpush.android prefix: onReceive
 * logs the extras, applies a systemType flag, then dispatches by action. Custom messages go to
 * processCustomMessage, which reads title, url, message, systemType and id from the EXTRA JSON and
 * posts a system notification whose tap opens a screen chosen by systemType, message text or
 * title. Opened notifications go to setJiexiData, which parses the same JSON and starts or reuses
 * an activity directly. The notificationManager, builder and nfIntent fields are shared state
 * overwritten on each call, and notificationManager must be set in onReceive before either helper
 * runs.
 */
package com.ixtetro.absf.receiver;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.dream.life.library.utlis.AppManagerUtil;
import com.dream.life.library.utlis.LogUtil;
import com.ixtetro.absf.R;
import com.ixtetro.absf.activity.auth.MainActivity;
import com.ixtetro.absf.activity.home.ApplyStudentAty;
import com.ixtetro.absf.activity.home.MannagerTeacherAty;
import com.ixtetro.absf.activity.home.MyTeacherInternetAty;
import com.ixtetro.absf.activity.home.TearcherApplyDetlais;
import com.ixtetro.absf.activity.huodong.AllHuoDetalisAty;
import com.ixtetro.absf.activity.logistics.NewMainAty;
import com.ixtetro.absf.activity.message.NoticeMsgAty;
import com.ixtetro.absf.activity.teacher.PersonalOnlineAty;
import com.ixtetro.absf.adapter.StudentQingjiaAty;
import com.ixtetro.absf.base.AppApplication;
import com.ixtetro.absf.bean.login.UserBean;

import java.net.URLDecoder;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义Receiver
 */
public class MyReceiver extends BroadcastReceiver {
    private static String TAG = "MyReceiver";
    /**
     * Fetched lazily on the first onReceive and reused afterwards; processCustomMessage
     * dereferences it when creating channels, so it relies on onReceive having set it first.
     */
    private NotificationManager notificationManager;
    /**
     * Last activity intent built by setJiexiData or processCustomMessage; every branch reassigns
     * it before use, so its value carries no meaning between calls.
     */
    private Intent nfIntent;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        // Every failure below, including a null extras Bundle or malformed EXTRA JSON, ends in the
        // catch that only logs, so the broadcast then has no visible effect.
        try {
            Bundle bundle = intent.getExtras();
            LogUtil.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

            String extras = bundle.getString("cn.jpush.android.EXTRA");
            // An empty or missing EXTRA becomes "{}", so the systemType check finds nothing
            // instead of throwing.
            JSONObject object = new JSONObject(TextUtils.isEmpty(extras) ? "{}" : extras);
            // This check runs before the action dispatch, so a broadcast of any action whose EXTRA
            // has systemType "cw" sets the flag.
            if (object.has("systemType")) {
                String s = object.optString("systemType");
                switch (s) {
                    case "cw"://是财务系统
                        // Stores "1" under key "cw" in the private "cw_txt" preferences; apply()
                        // writes to disk asynchronously, but the in-memory preferences already
                        // hold the value for the refresh that follows.
                        SharedPreferences cw_txt = context.getSharedPreferences("cw_txt", Context.MODE_PRIVATE);
                        cw_txt.edit().putString("cw", "1").apply();

                        // onResumeXi is called only when the top tracked activity is a
                        // MainActivity; otherwise nothing is refreshed now.
                        Activity popActivity = AppManagerUtil.getInstance().getPopActivity();
                        if (popActivity != null && popActivity instanceof MainActivity) {
                            ((MainActivity) popActivity).onResumeXi();
                        }

                        break;
                }
            }
            // Dispatch by action string; only MESSAGE_RECEIVED and NOTIFICATION_OPENED do work
            // beyond logging.
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                LogUtil.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);

            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                LogUtil.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
                processCustomMessage(context, bundle);

            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                LogUtil.d(TAG, "[MyReceiver] 接收到推送下来的通知");
                // getInt returns 0 when the key is absent.
                int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                LogUtil.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);

            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                LogUtil.d(TAG, "[MyReceiver] 用户点击打开了通知");
                setJiexiData(context, bundle);

            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                LogUtil.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // Defaults to false when the extra is missing.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                LogUtil.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                LogUtil.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "[MyReceiver] onReceive error: " + e);
        }

    }

    /**
     * Routes a tapped notification straight to a screen. messageType takes priority over
     * systemType: when both are present only the messageType branch runs. Any exception, such as a
     * null alert title or a non-numeric user type, is printed and the tap opens nothing.
     */
    private void setJiexiData(Context context, Bundle bundle) {
        // Stays empty unless EXTRA has a url key; the cw branch appends the user key to it either
        // way.
        String url = "";
        try {
            String title = bundle.getString("cn.jpush.android.ALERT");
            String extras = bundle.getString("cn.jpush.android.EXTRA");
            // Unlike onReceive there is no "{}" fallback here; an empty or unparsable EXTRA throws
            // and ends in the catch.
            JSONObject object = new JSONObject(extras);
            if (object.has("url")) {
                url = object.getString("url");
            }
            if (object.has("messageType")) {
                String messageType = object.optString("messageType");
                // Only the exact value "数据中心" is handled; any other messageType opens nothing, and
                // systemType is then not consulted.
                if (messageType.equals("数据中心")) {
                    UserBean userBean = AppApplication.getInstance().getUserBean();
                    // title is the notification alert text; contains throws if the alert is null.
                    if (title.contains("通知公告")) {//我的未读通知公告
                        // A NoticeMsgAty already on top is finished first, so the started one is a
                        // new instance rather than the old screen left as it was.
                        Activity popActivity = AppManagerUtil.getInstance().getPopActivity();
                        if (popActivity instanceof NoticeMsgAty) {
                            popActivity.finish();
                        }
                        nfIntent = new Intent(context, NoticeMsgAty.class);
                        nfIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(nfIntent);
                    } else {
                        if (userBean != null) {
                            // User type 1 opens ApplyStudentAty and type 2 opens
                            // StudentQingjiaAty, both with the pushed id as leaveId; other types,
                            // or a push without an id key, open nothing. parseInt throws on a
                            // non-numeric type, which the outer catch absorbs.
                            if (Integer.parseInt(userBean.getUserType()) == 1) {
                                if (object.has("id")) {
                                    String leaveId = object.getString("id");
                                    Intent intent = new Intent(context, ApplyStudentAty.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    Bundle b = new Bundle();
                                    b.putString("leaveId", leaveId);
                                    intent.putExtras(b);
                                    context.startActivity(intent);
                                }
                            } else if (Integer.parseInt(userBean.getUserType()) == 2) {
                                if (object.has("id")) {
                                    String leaveId = object.getString("id");
                                    Intent intent = new Intent(context, StudentQingjiaAty.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    Bundle b = new Bundle();
                                    b.putString("leaveId", leaveId);
                                    intent.putExtras(b);
                                    context.startActivity(intent);
                                }
                            }
                        }

                    }
                }
            } else if (object.has("systemType")) {
                String s = object.optString("systemType");
                UserBean userBean = AppApplication.getInstance().getUserBean();
                switch (s) {
                    // Example: url "a/page" and user key "k1" give "a/page?userkey=k1"; without a
                    // logged-in user the bundle stays empty and NewMainAty starts with no url.
                    case "cw":
                        Intent intent1 = new Intent(context, NewMainAty.class);
                        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        Bundle b1 = new Bundle();
                        LogUtil.e(TAG, "----------转义之后----" + url);
                        if (userBean != null) {
                            b1.putString("url", url + "?userkey=" + userBean.getUserKey());
                        }
                        intent1.putExtras(b1);
                        context.startActivity(intent1);
                        break;
                    case "oa":
                        // Stays an empty string when the push carries no WfInstanceId.
                        String wfInstanceId = "";
                        if (object.has("WfInstanceId")) {
                            wfInstanceId = object.getString("WfInstanceId");
                        }
                        // Titles containing "审批处理" open MannagerTeacherAty with an empty extras
                        // Bundle; every other oa title goes to the detail screen for wfInstanceId.
                        if (title.contains("审批处理")) {
                            Intent intent2 = new Intent(context, MannagerTeacherAty.class);
                            intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            Bundle b2 = new Bundle();
                            intent2.putExtras(b2);
                            context.startActivity(intent2);
                        } else {
                            // If the detail screen is already on top it is handed the new id
                            // through onZhixing instead of being restarted.
                            Activity popActivity = AppManagerUtil.getInstance().getPopActivity();
                            if (popActivity instanceof TearcherApplyDetlais) {
                                ((TearcherApplyDetlais) popActivity).onZhixing(wfInstanceId);
                            } else {
                                Intent intent2 = new Intent(context, TearcherApplyDetlais.class);
                                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                Bundle b2 = new Bundle();
                                b2.putString("WfInstanceId", wfInstanceId);
                                intent2.putExtras(b2);
                                context.startActivity(intent2);
                            }
                        }

                        break;
                }

            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // Builds one "\nkey:..., value:..." line per extra. Typed getters read the notification id
        // as int and the connection flag as boolean; EXTRA is expanded into one line per JSON
        // field, e.g. {"id":"7"} gives "key:cn.jpush.android.EXTRA, value: [id - 7]". A null
        // bundle throws, which onReceive's catch handles.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty EXTRA adds nothing to the output and is only logged.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    LogUtil.i(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // A malformed EXTRA is logged, and lines already appended for other keys are
                    // kept.
                    LogUtil.e(TAG, "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }
        return sb.toString();
    }

    // 根据自定义消息的内容弹出对应的通知
    private void processCustomMessage(Context context, Bundle bundle) {
        // Turns a custom message into a local notification. Fields start as empty strings and keep
        // them if EXTRA fails to parse, so the branches below then see systemType "" and title ""
        // and post nothing.
        String message = bundle.getString("cn.jpush.android.MESSAGE");
        String extras = bundle.getString("cn.jpush.android.EXTRA");
        String title = "";
        String url = "";
        String msgString = "";
        String systemType = "";
        String id = "";
        LogUtil.e(TAG, "--message--" + message);
        LogUtil.e(TAG, "--extras--" + extras);
        try {
            // Each field is read only if present; optString returns the JSON value as a string, so
            // a numeric id such as 12 becomes "12".
            JSONObject object = new JSONObject(extras);
            if (object.has("title")) {
                title = object.optString("title");
            }

            if (object.has("url")) {
                url = object.optString("url");
            }

            if (object.has("message")) {
                msgString = object.optString("message");
            }

            if (object.has("systemType")) {
                systemType = object.optString("systemType");
            }

            if (object.has("id")) {
                id = object.optString("id");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Branch order decides the target: systemType "hd" first, then "数据中心", and only then the
        // title test, so a logistics title arriving with either of those systemTypes never reaches
        // the last branch.
        if ("hd".equals(systemType)) {
            // Channel id and name embed the current time, so on Android O and later each
            // notification registers a new channel rather than reusing one.
            String CHANNEL_ONE_ID = "group" + System.currentTimeMillis();
            String CHANNEL_ONE_NAME = "channel" + System.currentTimeMillis();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ONE_ID,
                        CHANNEL_ONE_NAME, NotificationManager.IMPORTANCE_DEFAULT);
                notificationChannel.enableLights(true);
                notificationChannel.setLightColor(Color.RED);
                notificationChannel.setShowBadge(true);
                notificationManager.createNotificationChannel(notificationChannel);
                // From Android O a builder must name a channel, so the two-argument constructor is
                // used there and the single-argument form on older versions.
                builder = new Notification.Builder(AppApplication.getInstance(), CHANNEL_ONE_ID);
            } else {
                builder = new Notification.Builder(AppApplication.getInstance());
            }
            UserBean userBean = AppApplication.getInstance().getUserBean();
            // Without a logged-in user the channel is still created but no notification is posted.
            if (userBean != null) {
                nfIntent = new Intent(context, AllHuoDetalisAty.class);
                nfIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                Bundle bundle1 = new Bundle();

                // The pushed id reaches AllHuoDetalisAty under the key "type_key".
                bundle1.putString("type_key", id);
                nfIntent.putExtras(bundle1);
                if (notificationManager != null && builder != null) {
                    // The request code is the truncated current time, so successive hd
                    // notifications get distinct PendingIntents carrying their own extras;
                    // FLAG_ONE_SHOT lets each be used once.
                    builder.setContentIntent(PendingIntent.getActivity(context, (int) System.currentTimeMillis(), nfIntent, PendingIntent.FLAG_ONE_SHOT))
                            .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher))
                            .setContentTitle(title)
                            .setSmallIcon(R.drawable.ic_launcher)
                            .setContentText(msgString);
                    builder.setWhen(System.currentTimeMillis());
                    builder.setOnlyAlertOnce(true);
                    builder.setAutoCancel(true);
                    Notification build = builder.build();
                    // The vibrate and LED fields are set on the built Notification directly; the
                    // pattern waits 0 ms, then vibrates 1000 ms, pauses 1000 ms and vibrates 1000
                    // ms.
                    build.vibrate = new long[]{0, 1000, 1000, 1000};
                    build.ledARGB = Color.GREEN;
                    build.ledOnMS = 1000;
                    build.ledOffMS = 1000;
                    // The cast applies before the division: the time is truncated to int, which
                    // may be negative, then divided by 1207, e.g. an int of 2414000 gives id 2000.
                    // Messages posted within the same 1207 ms block share an id, and the later one
                    // replaces the earlier.
                    notificationManager.notify((int) System.currentTimeMillis() / 1207, build);
                }
            }
        } else if ("数据中心".equals(systemType)) {
            // Within "数据中心", text containing "申请" opens MyTeacherInternetAty and text containing
            // "已设置" opens PersonalOnlineAty; "申请" is tested first, and text with neither posts
            // nothing.
            if (msgString.contains("申请")) {//我的未读请假申请
                // A MyTeacherInternetAty already on top is finished right away, before the
                // notification is even tapped.
                Activity popActivity = AppManagerUtil.getInstance().getPopActivity();
                if (popActivity instanceof MyTeacherInternetAty) {
                    popActivity.finish();
                }

                String CHANNEL_ONE_ID = "group" + System.currentTimeMillis();
                String CHANNEL_ONE_NAME = "channel" + System.currentTimeMillis();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ONE_ID,
                            CHANNEL_ONE_NAME, NotificationManager.IMPORTANCE_DEFAULT);
                    notificationChannel.enableLights(true);
                    notificationChannel.setLightColor(Color.RED);
                    notificationChannel.setShowBadge(true);
                    notificationManager.createNotificationChannel(notificationChannel);
                    builder = new Notification.Builder(AppApplication.getInstance(), CHANNEL_ONE_ID);
                } else {
                    builder = new Notification.Builder(AppApplication.getInstance());
                }
                UserBean userBean = AppApplication.getInstance().getUserBean();
                if (userBean != null) {
                    nfIntent = new Intent(context, MyTeacherInternetAty.class);
                    nfIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    if (notificationManager != null && builder != null) {
                        // Request code 0 plus PendingIntent matching that ignores extras means a
                        // still-pending earlier PendingIntent for the same screen matches this
                        // one, and the system returns that existing one.
                        builder.setContentIntent(PendingIntent.getActivity(context, 0, nfIntent, PendingIntent.FLAG_ONE_SHOT))
                                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher))
                                .setContentTitle(title)
                                .setSmallIcon(R.drawable.ic_launcher)
                                .setContentText(msgString);
                        builder.setWhen(System.currentTimeMillis());
                        builder.setOnlyAlertOnce(true);
                        builder.setAutoCancel(true);
                        Notification build = builder.build();
                        build.vibrate = new long[]{0, 1000, 1000, 1000};
                        build.ledARGB = Color.GREEN;
                        build.ledOnMS = 1000;
                        build.ledOffMS = 1000;
                        notificationManager.notify((int) System.currentTimeMillis() / 1207, build);
                    }
                }
            } else if (msgString.contains("已设置")) {
                Activity popActivity = AppManagerUtil.getInstance().getPopActivity();
                if (popActivity instanceof PersonalOnlineAty) {
                    popActivity.finish();
                }

                String CHANNEL_ONE_ID = "group" + System.currentTimeMillis();
                String CHANNEL_ONE_NAME = "channel" + System.currentTimeMillis();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ONE_ID,
                            CHANNEL_ONE_NAME, NotificationManager.IMPORTANCE_DEFAULT);
                    notificationChannel.enableLights(true);
                    notificationChannel.setLightColor(Color.RED);
                    notificationChannel.setShowBadge(true);
                    notificationManager.createNotificationChannel(notificationChannel);
                    builder = new Notification.Builder(AppApplication.getInstance(), CHANNEL_ONE_ID);
                } else {
                    builder = new Notification.Builder(AppApplication.getInstance());
                }
                UserBean userBean = AppApplication.getInstance().getUserBean();
                if (userBean != null) {
                    // Same flow as the "申请" branch, targeting PersonalOnlineAty.
                    nfIntent = new Intent(context, PersonalOnlineAty.class);
                    nfIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    if (notificationManager != null && builder != null) {
                        builder.setContentIntent(PendingIntent.getActivity(context, 0, nfIntent, PendingIntent.FLAG_ONE_SHOT))
                                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher))
                                .setContentTitle(title)
                                .setSmallIcon(R.drawable.ic_launcher)
                                .setContentText(msgString);
                        builder.setWhen(System.currentTimeMillis());
                        builder.setOnlyAlertOnce(true);
                        builder.setAutoCancel(true);
                        Notification build = builder.build();
                        build.vibrate = new long[]{0, 1000, 1000, 1000};
                        build.ledARGB = Color.GREEN;
                        build.ledOnMS = 1000;
                        build.ledOffMS = 1000;
                        notificationManager.notify((int) System.currentTimeMillis() / 1207, build);
                    }
                }
            }
        } else if (title.contains("后勤管理系统")) {
            String CHANNEL_ONE_ID = "group" + System.currentTimeMillis();
            String CHANNEL_ONE_NAME = "channel" + System.currentTimeMillis();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ONE_ID,
                        CHANNEL_ONE_NAME, NotificationManager.IMPORTANCE_DEFAULT);
                notificationChannel.enableLights(true);
                notificationChannel.setLightColor(Color.RED);
                notificationChannel.setShowBadge(true);
                notificationManager.createNotificationChannel(notificationChannel);
                builder = new Notification.Builder(AppApplication.getInstance(), CHANNEL_ONE_ID);
            } else {
                builder = new Notification.Builder(AppApplication.getInstance());
            }
            UserBean userBean = AppApplication.getInstance().getUserBean();

            // The logistics screen is finished if it is on top even when no user is logged in and
            // nothing gets posted.
            Activity popActivity = AppManagerUtil.getInstance().getPopActivity();
            if (popActivity instanceof NewMainAty) {
                popActivity.finish();
            }
            if (userBean != null) {
                nfIntent = new Intent(context, NewMainAty.class);
                nfIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                Bundle bundle1 = new Bundle();
                // The pushed url is percent-decoded with the single-argument URLDecoder.decode,
                // which uses the platform default charset, then the user key is appended with "&",
                // e.g. "a%2Fb?x=1" and key "k1" give "a/b?x=1&userkey=k1".
                String decode = URLDecoder.decode(url);
                LogUtil.e(TAG, "----------转义之后----" + decode);
                bundle1.putString("url", decode + "&userkey=" + userBean.getUserKey());
                nfIntent.putExtras(bundle1);
                if (notificationManager != null && builder != null) {
                    builder.setContentIntent(PendingIntent.getActivity(context, (int) System.currentTimeMillis(), nfIntent, PendingIntent.FLAG_ONE_SHOT))
                            .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher))
                            .setContentTitle(title)
                            .setSmallIcon(R.drawable.ic_launcher)
                            .setContentText(msgString);
                    builder.setWhen(System.currentTimeMillis());
                    builder.setOnlyAlertOnce(true);
                    builder.setAutoCancel(true);
                    Notification build = builder.build();
                    build.vibrate = new long[]{0, 1000, 1000, 1000};
                    build.ledARGB = Color.GREEN;
                    build.ledOnMS = 1000;
                    build.ledOffMS = 1000;
                    notificationManager.notify((int) System.currentTimeMillis() / 1207, build);
                }

            }
        }
    }

    /**
     * Shared across calls like nfIntent; each posting branch assigns a fresh Builder before use,
     * so a notification never inherits settings from an earlier one.
     */
    private Notification.Builder builder;
}

package cn.jpush.im.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.eventbus.EventBus;
import cn.jpush.im.api.BasicCallback;

/**
 * Stand-in for the JMessage IM SDK (a remote service, not rebuilt), written from this app's
 * calls: register and login always succeed and keep the user in memory; profile updates succeed
 * when logged in and answer NOT_AVAILABLE otherwise. There are no messages: the unread count is 0.
 * Answers come through BasicCallback on the main thread.
 */
public final class JMessageClient {

    public static final int SUCCESS = 0;
    public static final int NOT_AVAILABLE = -1;

    private static volatile UserInfo sMyInfo;

    private JMessageClient() {
    }

    public static void init(Context context) {
    }

    public static void register(String userName, String password, BasicCallback callback) {
        answer(callback, SUCCESS);
    }

    public static void login(String userName, String password, BasicCallback callback) {
        if (sMyInfo == null || !sMyInfo.getUserName().equals(userName)) {
            sMyInfo = new UserInfo(userName);
        }
        answer(callback, SUCCESS);
    }

    public static void logout() {
        sMyInfo = null;
    }

    public static UserInfo getMyInfo() {
        return sMyInfo;
    }

    public static void updateMyInfo(UserInfo.Field field, UserInfo info, BasicCallback callback) {
        UserInfo me = sMyInfo;
        if (me == null || info == null) {
            answer(callback, NOT_AVAILABLE);
            return;
        }
        if (field == UserInfo.Field.nickname) {
            me.setNickname(info.getNickname());
        }
        answer(callback, SUCCESS);
    }

    public static void updateUserAvatar(File avatar, BasicCallback callback) {
        UserInfo me = sMyInfo;
        if (me == null || avatar == null) {
            answer(callback, NOT_AVAILABLE);
            return;
        }
        me.setAvatarFile(avatar);
        answer(callback, SUCCESS);
    }

    public static int getAllUnReadMsgCount() {
        return 0;
    }

    public static void registerEventReceiver(Object receiver) {
        EventBus.getDefault().register(receiver);
    }

    public static void unRegisterEventReceiver(Object receiver) {
        EventBus.getDefault().unregister(receiver);
    }

    private static void answer(final BasicCallback callback, final int code) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(code, code == SUCCESS ? "Success" : "not available: not logged in");
            }
        });
    }
}

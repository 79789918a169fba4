/*
 * Turns a JsonResult into a call to success or fail, which subclasses implement, or into
 * broadcasts for code 1's opposite case of an expired session. filter tests the result in a fixed
 * order and passes success either the re-serialized obj or the msg. Code 401 calls neither
 * callback. It sends one explicit broadcast to a fixed receiver class, then one copy to every
 * receiver registered for the same action.
 */
package com.dream.life.library.http;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;

import com.dream.life.library.utlis.AppManagerUtil;
import com.dream.life.library.utlis.CheckUtil;
import com.google.gson.Gson;

import java.util.List;

public  abstract class CallBack<T> {


    /**
     * 向所有匹配的接收者发送广播
     */
    private void sendHXBroadCast() {

            Context context = AppManagerUtil.getInstance().getApplication().getApplicationContext();
            if (context == null) {
                return;
            }
            Intent intent = new Intent();
            intent.setAction("com.test.broadcast.receiver");//配置好发送广播的action,方便广播接收者接受这个广播
            // Asks the package manager for every receiver of the action. Each one gets its own
            // copy with an explicit component, so it is addressed by package and class name.
            List<ResolveInfo> infos = context.getPackageManager().queryBroadcastReceivers(intent, 0);
            if (infos == null || infos.size() < 1) {
                return;
            }
            for (ResolveInfo info : infos) {
                Intent sendIntent = new Intent(intent);
                ComponentName componentName = new ComponentName(info.activityInfo.applicationInfo.packageName, info.activityInfo.name);
                sendIntent.setComponent(componentName);
                context.sendBroadcast(sendIntent);//发送广播
            }
    }


    //发送广播
    public void sendBrodcast(){
       // Sends one explicit broadcast to a single named receiver class, using the same action that
       // sendHXBroadCast uses.
       Context context= AppManagerUtil.getInstance().getApplication().getApplicationContext();
        ComponentName componentName = new ComponentName("com.ixtetro.absf", "com.ixtetro.absf.sys.LoginOutReceiver");
        Intent intent = new Intent("com.test.broadcast.receiver");
        intent.setComponent(componentName);
        context.sendBroadcast(intent);
    }

    /**
     * @param result 对于接口请求结果的判断
     */
    public void filter(JsonResult result) {
        // Worked cases: code 1 with obj null and msg "ok" calls success("ok") and copies msg into
        // obj; code 1 with obj null and an empty msg calls success("null"); code 0 with msg "err"
        // calls fail("err").
        try {
            // Branch order matters: a non-null obj wins over msg. Codes other than 1, 401 and 0
            // are reported through fail, and anything thrown by success or fail is only printed.
            if (result == null) {
                fail("网络请求失败");     //JsonResult为null的时候，当做请求失败
            } else if (result.isOk() && !CheckUtil.isNull(result.obj)) {
                //请求成功，并且有数据
                success(new Gson().toJson(result.obj));
            } else if (result.isOk() && !TextUtils.isEmpty(result.msg)) {
                if (CheckUtil.isNull(result.msg)) {
                    //请求成功，但是server没有data说明有msg
                } else {
                    //请求成功，但是obj为null我，那么把msg的值赋给obj并返回
                    result.obj = result.msg;
                    success(result.msg);
                }
            } else if (result.isOk() && CheckUtil.isNull(result.obj)) {
                //请求成功，但是obj为null
                success("null");
            } else if (result.code == 401) {//token过期
                // Expired session: only the two broadcasts are sent; no callback runs.
                sendBrodcast();
                sendHXBroadCast();
            } else {
                //请求失败 (code 0 or any other code)
                fail(result.msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When obj is set, the payload is obj serialized again with a fresh Gson, so a string obj
     * arrives quoted ("abc" becomes "\"abc\""). A msg is passed as it is.
     */
    public abstract void success(String data);

    /**
     * Receives the failure message; for a null result it is the fixed network-failure text.
     */
    public abstract void fail(Object data);
}

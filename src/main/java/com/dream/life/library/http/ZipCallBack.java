/*
 * Checks a batch of results together and calls success with the whole list only when every result
 * has code 1. The first result with any other code stops the loop, and its msg goes to fail.
 */
package com.dream.life.library.http;

import android.content.Intent;

import com.dream.life.library.utlis.AppManagerUtil;

import java.util.List;

public abstract class ZipCallBack {
    /**
     * @param results 对于接口请求结果的判断
     */
    public void filter(List<JsonResult> results) {
        try {
            // A null list fails with a fixed network-failure message; an empty list goes to
            // success.
            if (results == null) {
                //JsonResult为null的时候，当做请求失败
                fail("网络请求失败");
                return;
            }

            for (JsonResult result : results) {
                if (!result.isOk()) {
                    fail(result.msg);
                    return;
                } else if (result.code == 401) {
                    Intent intent = new Intent();
                    intent.setAction("com.ixtetro.absf.intent.action.login");
                    intent.putExtra("content", "登录信息过期,请退出重新登录");
                    AppManagerUtil.getInstance().getApplication().getApplicationContext().sendBroadcast(intent);
                    return;
                }
            }
            success(results);
        } catch (Exception e) {
            // A null element throws inside the loop; the exception is only printed, and neither
            // callback runs.
            e.printStackTrace();
        }

    }

    public abstract void success(List<JsonResult> results);

    public abstract void fail(String data);
}

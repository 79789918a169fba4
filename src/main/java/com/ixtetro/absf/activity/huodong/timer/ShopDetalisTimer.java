/*
 * Turns a remaining time in milliseconds, held in a JishiTimerBean, into a countdown label and
 * then lowers that time by one second. The bean and the activity are both held weakly, so once
 * either has been collected, upTime does nothing. The constructor calls upTime once right away.
 * Each call formats the label, steps the count down and posts a message to the activity's handler.
 */
package com.ixtetro.absf.activity.huodong.timer;

import android.os.Message;

import com.ixtetro.absf.base.BaseActivity;

import java.lang.ref.WeakReference;

public class ShopDetalisTimer {
    private WeakReference<JishiTimerBean> jishiTimerBeanWeakReference;
    private WeakReference<BaseActivity> activityWeakReference;

    public ShopDetalisTimer(JishiTimerBean jishiTimerBean, BaseActivity activity) {
        this.jishiTimerBeanWeakReference = new WeakReference<JishiTimerBean>(jishiTimerBean);
        this.activityWeakReference = new WeakReference<BaseActivity>(activity);
        //立即刷新一次显示时间
        upTime();
    }

    String mHour = "", mMinutes = "", mSecond = "";//时分秒

    public void upTime() {
        if (jishiTimerBeanWeakReference.get() != null && activityWeakReference.get() != null) {
            JishiTimerBean jishiTimerBean = jishiTimerBeanWeakReference.get();
            BaseActivity activity = activityWeakReference.get();
            //获取遗留时间 时间单位是毫秒
            long countTime = jishiTimerBean.getCountTime();
            long mtime = countTime;

            long d = 1000 * 60 * 60 * 24;
            // Worked example: 90061000 ms gives day 1, leaving 3661000, then hour 1, leaving
            // 61000, then minute 1 and second 1, so the label is "1:01:01:01".
            long day = mtime / d;
            mtime = mtime - (day * d);//剩余不到1天的时间 单位毫秒
            //时
            long h = 1000 * 60 * 60;
            long hour = mtime / h;
            mtime = mtime - (hour * h);//剩余不到1小时的时间 单位毫秒

            //分钟
            long m = 1000 * 60;
            long minute = mtime / m;
            mtime = mtime - (minute * m);

            //秒
            long s = 1000;
            long second = mtime / s;

            // Values 0–9 get a leading zero; after the day, hour and minute remainders, hour stays
            // below 24 and minute and second below 60.
            if (String.valueOf(hour).length() == 2) {
                mHour = String.valueOf(hour);
            } else {
                mHour = "0" + hour;
            }

            if (String.valueOf(minute).length() == 2) {
                mMinutes = String.valueOf(minute);
            } else {
                mMinutes = "0" + minute;
            }

            if (String.valueOf(second).length() == 2) {
                mSecond = String.valueOf(second);
            } else {
                mSecond = "0" + second;
            }
            // The day field and its colon appear only when at least one whole day remains, for
            // example "00:05:09" versus "2:00:05:09".
            if (day > 0) {
                jishiTimerBean.setTime(day + ":" + mHour + ":" + mMinutes + ":" + mSecond);
            } else {
                jishiTimerBean.setTime(mHour + ":" + mMinutes + ":" + mSecond);
            }

            // These fields hold values only within one call and are reset so no text carries over
            // to the next call.
            mHour = "";
            mMinutes = "";
            mSecond = "";

            // A count of 1000 ms or less is left as it is, so later calls keep producing the same
            // label.
            if (countTime > 1000) {
                //存储剩余时间
                jishiTimerBean.setCountTime(countTime - 1000);
            }

            // A message with what = 1 is posted on every call that gets past the null check,
            // whether or not the count changed.
            Message msgMessage = new Message();
			msgMessage.what = 1;
            activity.mHandler.sendMessage(msgMessage);
        }
    }
}

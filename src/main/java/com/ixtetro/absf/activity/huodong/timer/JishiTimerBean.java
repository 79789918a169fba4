package com.ixtetro.absf.activity.huodong.timer;

/**
 * 倒计时数据: countTime 为剩余毫秒数, time 为 ShopDetalisTimer 格式化后的显示文字.
 */
public class JishiTimerBean {
    //剩余时间 单位毫秒
    private long countTime;
    //显示的时间 如 "1:01:01:01" 或 "01:01:01"
    private String time;

    public long getCountTime() {
        return countTime;
    }

    public void setCountTime(long countTime) {
        this.countTime = countTime;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}

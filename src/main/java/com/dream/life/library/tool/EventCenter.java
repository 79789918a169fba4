/*
 * Carries an integer event code fixed at construction and an optional payload of type T that may
 * be null and can be replaced with setData.
 */
package com.dream.life.library.tool;

/**
 * EventBus 事件：一个整数 code 加可选的数据。
 * 已用的 code：272 选图/拍照得到的 Photo，273 帖子删除，4112 刷新未读。
 */
public class EventCenter<T> {

    private final int eventCode;
    private T data;

    public EventCenter(int eventCode) {
        // Same as passing a null payload.
        this(eventCode, null);
    }

    public EventCenter(int eventCode, T data) {
        this.eventCode = eventCode;
        this.data = data;
    }

    public int getEventCode() {
        return eventCode;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "EventCenter{eventCode=" + eventCode + ", data=" + data + "}";
    }
}

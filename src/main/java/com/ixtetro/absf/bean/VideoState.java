/*
 * Lists five video states, each tied to a fixed number from 1 to 5 that getState returns.
 */
package com.ixtetro.absf.bean;

public enum  VideoState {
    准备(1),
    播放中(2),
    暂停(3),
    结束(4),
    要求播放(5);
    public int getState() {
        return state;
    }
    int state;
    VideoState(int state) {
        this.state=state;

    }
}

package com.shuyu.gsyvideoplayer;

/**
 * Stand-in for the GSYVideoPlayer library (a media player, not rebuilt), written from this app's
 * calls: the stand-in players play nothing, so there is nothing to release.
 */
public final class GSYVideoManager {

    private GSYVideoManager() {
    }

    public static void releaseAllVideos() {
    }
}

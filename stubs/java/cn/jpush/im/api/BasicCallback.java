package cn.jpush.im.api;

/**
 * Stand-in for the JMessage IM SDK: the answer to an IM call, on the main thread; code 0 is
 * success (written from this app's calls).
 */
public abstract class BasicCallback {
    public abstract void gotResult(int responseCode, String responseMessage);
}

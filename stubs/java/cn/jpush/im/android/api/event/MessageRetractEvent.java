package cn.jpush.im.android.api.event;

/** Stand-in for the JMessage IM SDK: an IM event the app listens for; the stand-in service never raises it (written from this app's calls). */
public class MessageRetractEvent {
}

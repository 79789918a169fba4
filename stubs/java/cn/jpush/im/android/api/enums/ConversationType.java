package cn.jpush.im.android.api.enums;

/** Stand-in for the JMessage IM SDK: the kind of a conversation (written from this app's calls). */
public enum ConversationType {
    single, chatroom
}

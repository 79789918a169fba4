package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.enums.ConversationType;

/** Stand-in for the JMessage IM SDK: a conversation as its events carry it (written from this app's calls). */
public class Conversation {

    private final ConversationType type;
    private final String targetId;

    public Conversation(ConversationType type, String targetId) {
        this.type = type;
        this.targetId = targetId;
    }

    public ConversationType getType() {
        return type;
    }

    public String getTargetId() {
        return targetId;
    }
}

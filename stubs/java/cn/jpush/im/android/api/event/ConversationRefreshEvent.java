package cn.jpush.im.android.api.event;

import cn.jpush.im.android.api.model.Conversation;

/** Stand-in for the JMessage IM SDK: a conversation changed; the stand-in service never raises it (written from this app's calls). */
public class ConversationRefreshEvent {

    private final Conversation conversation;

    public ConversationRefreshEvent(Conversation conversation) {
        this.conversation = conversation;
    }

    public Conversation getConversation() {
        return conversation;
    }
}

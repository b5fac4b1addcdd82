// Stand-in for the Hyphenate chat SDK's native-side conversation (com.hyphenate.chat.adapter).
package com.hyphenate.chat.adapter;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;

public class EMAConversation {

    public enum EMAConversationType {CHAT, GROUPCHAT, CHATROOM}

    private final EMConversation conversation;

    EMAConversation(EMConversation conversation) {
        this.conversation = conversation;
    }

    public EMAConversationType _getType() {
        switch (conversation.getType()) {
            case GroupChat:
                return EMAConversationType.GROUPCHAT;
            case ChatRoom:
                return EMAConversationType.CHATROOM;
            default:
                return EMAConversationType.CHAT;
        }
    }

    public EMAMessage latestMessage() {
        EMMessage last = conversation.getLastMessage();
        return last == null ? null : new EMAMessage(last);
    }

    public int unreadMessagesCount() {
        return conversation.getUnreadMsgCount();
    }
}

// Stand-in for the Hyphenate chat SDK's native-side chat manager (com.hyphenate.chat.adapter), as read by reflection.
package com.hyphenate.chat.adapter;

import com.hyphenate.chat.EMChatManager;
import com.hyphenate.chat.EMConversation;

import java.util.ArrayList;
import java.util.List;

public class EMAChatManager {
    private final EMChatManager manager;

    public EMAChatManager(EMChatManager manager) {
        this.manager = manager;
    }

    /** The stored conversations: those holding at least one message (empty ones are not kept). */
    public List<EMAConversation> getConversations() {
        List<EMAConversation> result = new ArrayList<>();
        for (EMConversation conversation : manager.getAllConversations().values()) {
            if (conversation.getAllMsgCount() > 0) {
                result.add(new EMAConversation(conversation));
            }
        }
        return result;
    }
}

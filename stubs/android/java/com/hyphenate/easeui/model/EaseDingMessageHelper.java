// Stand-in for the old EaseUI kit: "ding" (read-receipt) group messages and the rows waiting for their ack updates.
package com.hyphenate.easeui.model;

import com.hyphenate.chat.EMMessage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Listeners are kept but never called here, and no acked users are recorded, whereas the kit
 * tracks group read acks and reports them.
 */
public class EaseDingMessageHelper {

    public interface IAckUserUpdateListener {
        void onUpdate(List<String> list);
    }

    private static EaseDingMessageHelper instance;

    private final Map<String, IAckUserUpdateListener> listeners = new HashMap<>();

    public static synchronized EaseDingMessageHelper get() {
        if (instance == null) {
            instance = new EaseDingMessageHelper();
        }
        return instance;
    }

    public boolean isDingMessage(EMMessage message) {
        return message.getChatType() == EMMessage.ChatType.GroupChat
                && message.getBooleanAttribute("EMDingMessage", false);
    }

    public synchronized void setUserUpdateListener(EMMessage message, IAckUserUpdateListener listener) {
        listeners.put(message.getMsgId(), listener);
    }

    public synchronized void delete(EMMessage message) {
        listeners.remove(message.getMsgId());
    }
}

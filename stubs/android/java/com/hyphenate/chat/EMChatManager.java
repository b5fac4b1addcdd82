// Stand-in for the Hyphenate chat SDK (native): keeps every user's conversations in memory and delivers
// what is sent to the addressee's (or the group members') conversation.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.adapter.EMAChatManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Conversations live only in a static map for the life of the process, shared by every user who
 * logs in, unlike the SDK, which keeps each user's conversations in a local database that survives
 * restarts.
 */
public class EMChatManager {

    /** user name -> (conversation id -> conversation); shared by everybody who logs in on this device. */
    private static final Map<String, Map<String, EMConversation>> STORES = new HashMap<>();

    private final EMClient client;
    /** Read by reflection in AngleOfTheMessageNumUtils, as in the native SDK. */
    private final EMAChatManager emaObject;
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();

    EMChatManager(EMClient client) {
        this.client = client;
        this.emaObject = new EMAChatManager(this);
    }

    private static Map<String, EMConversation> storeOf(String user) {
        synchronized (STORES) {
            Map<String, EMConversation> store = STORES.get(user);
            if (store == null) {
                store = new LinkedHashMap<>();
                STORES.put(user, store);
            }
            return store;
        }
    }

    private Map<String, EMConversation> store() {
        String user = client.getCurrentUser();
        return user == null ? Collections.<String, EMConversation>emptyMap() : storeOf(user);
    }

    private static EMConversation.EMConversationType typeOf(EMMessage.ChatType chatType) {
        switch (chatType) {
            case GroupChat:
                return EMConversation.EMConversationType.GroupChat;
            case ChatRoom:
                return EMConversation.EMConversationType.ChatRoom;
            default:
                return EMConversation.EMConversationType.Chat;
        }
    }

    private static EMConversation conversationIn(Map<String, EMConversation> store, String id,
                                                 EMConversation.EMConversationType type) {
        synchronized (store) {
            EMConversation conversation = store.get(id);
            if (conversation == null) {
                conversation = new EMConversation(id, type);
                store.put(id, conversation);
            }
            return conversation;
        }
    }

    /**
     * Does nothing here; in the SDK this loads the stored conversations from the local database
     * into memory.
     */
    public void loadAllConversations() {
        // everything is in memory already
    }

    public EMConversation getConversation(String id) {
        if (id == null) {
            return null;
        }
        Map<String, EMConversation> store = store();
        synchronized (store) {
            return store.get(id);
        }
    }

    public EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        EMConversation conversation = getConversation(id);
        if (conversation == null && createIfNotExists && client.getCurrentUser() != null) {
            conversation = conversationIn(store(), id, type);
        }
        return conversation;
    }

    public Map<String, EMConversation> getAllConversations() {
        Map<String, EMConversation> store = store();
        synchronized (store) {
            return new LinkedHashMap<>(store);
        }
    }

    /**
     * Files the message in the sender's conversation and delivers a received copy to the other
     * party, or to every other member of the group; a user who blacklisted the sender gets nothing.
     */
    public void sendMessage(EMMessage message) {
        // Runs synchronously and calls back on the caller's thread before returning; received
        // copies are filed directly, so no registered EMMessageListener is ever told, whereas the
        // SDK sends in the background and notifies the recipient's listeners.
        String me = client.getCurrentUser();
        EMCallBack callBack = message.getMessageStatusCallback();
        if (me == null) {
            message.setStatus(EMMessage.Status.FAIL);
            if (callBack != null) {
                callBack.onError(201, "User is not logged in");
            }
            return;
        }
        message.setFrom(me);
        message.setStatus(EMMessage.Status.INPROGRESS);
        EMConversation.EMConversationType type = typeOf(message.getChatType());
        conversationIn(storeOf(me), message.conversationId(), type).appendMessage(message);

        List<String> recipients = new ArrayList<>();
        if (message.getChatType() == EMMessage.ChatType.Chat) {
            recipients.add(message.getTo());
        } else {
            EMGroup group = client.groupManager().getGroup(message.getTo());
            if (group != null) {
                recipients.addAll(group.getMembers());
            }
        }
        for (String recipient : recipients) {
            if (recipient == null || recipient.equals(me) || EMContactManager.blocks(recipient, me)) {
                continue;
            }
            String conversationId = message.getChatType() == EMMessage.ChatType.Chat ? me : message.getTo();
            conversationIn(storeOf(recipient), conversationId, type).appendMessage(message.receivedCopy(recipient));
        }
        message.setStatus(EMMessage.Status.SUCCESS);
        if (callBack != null) {
            callBack.onSuccess();
        }
    }

    public EMMessage getMessage(String messageId) {
        for (EMConversation conversation : getAllConversations().values()) {
            EMMessage message = conversation.getMessage(messageId, false);
            if (message != null) {
                return message;
            }
        }
        return null;
    }

    public void addMessageListener(EMMessageListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }
}

// Stand-in for the Hyphenate chat SDK (native): each user's black list, kept in memory.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class EMContactManager {

    private static final Map<String, Set<String>> BLACK_LISTS = new HashMap<>();

    private final EMClient client;

    EMContactManager(EMClient client) {
        this.client = client;
    }

    static boolean blocks(String owner, String user) {
        synchronized (BLACK_LISTS) {
            Set<String> list = BLACK_LISTS.get(owner);
            return list != null && list.contains(user);
        }
    }

    private Set<String> myList() throws HyphenateException {
        String me = client.getCurrentUser();
        if (me == null) {
            throw new HyphenateException(201, "User is not logged in");
        }
        Set<String> list = BLACK_LISTS.get(me);
        if (list == null) {
            list = new LinkedHashSet<>();
            BLACK_LISTS.put(me, list);
        }
        return list;
    }

    /**
     * The both flag is ignored and the change stays in this process's memory; the SDK updates the
     * black list on its server.
     */
    public void addUserToBlackList(String username, boolean both) throws HyphenateException {
        synchronized (BLACK_LISTS) {
            myList().add(username);
        }
    }

    /**
     * Runs synchronously on the caller's thread, unlike the SDK's background call.
     */
    public void aysncAddUserToBlackList(String username, boolean both, EMCallBack callback) {
        try {
            addUserToBlackList(username, both);
            callback.onSuccess();
        } catch (HyphenateException e) {
            callback.onError(e.getErrorCode(), e.getDescription());
        }
    }

    public void removeUserFromBlackList(String username) throws HyphenateException {
        synchronized (BLACK_LISTS) {
            myList().remove(username);
        }
    }

    public List<String> getBlackListUsernames() {
        synchronized (BLACK_LISTS) {
            try {
                return new ArrayList<>(myList());
            } catch (HyphenateException e) {
                return new ArrayList<>();
            }
        }
    }
}

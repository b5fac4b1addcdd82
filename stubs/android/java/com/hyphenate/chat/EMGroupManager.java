// Stand-in for the Hyphenate chat SDK (native): groups held in memory; join and leave change the member list.
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EMGroupManager {

    private static final Map<String, EMGroup> GROUPS = new LinkedHashMap<>();

    private final EMClient client;

    EMGroupManager(EMClient client) {
        this.client = client;
    }

    public void loadAllGroups() {
        // everything is in memory already
    }

    public EMGroup getGroup(String groupId) {
        synchronized (GROUPS) {
            return GROUPS.get(groupId);
        }
    }

    /** The groups the logged-in user belongs to. */
    public List<EMGroup> getAllGroups() {
        List<EMGroup> result = new ArrayList<>();
        String me = client.getCurrentUser();
        synchronized (GROUPS) {
            for (EMGroup group : GROUPS.values()) {
                if (me != null && group.getMembers().contains(me)) {
                    result.add(group);
                }
            }
        }
        return result;
    }

    public void joinGroup(String groupId) throws HyphenateException {
        String me = client.getCurrentUser();
        if (me == null) {
            throw new HyphenateException(201, "User is not logged in");
        }
        synchronized (GROUPS) {
            EMGroup group = GROUPS.get(groupId);
            if (group == null) {
                group = new EMGroup(groupId);
                GROUPS.put(groupId, group);
            }
            group.addMember(me);
        }
    }

    public void leaveGroup(String groupId) throws HyphenateException {
        EMGroup group = getGroup(groupId);
        if (group == null) {
            throw new HyphenateException(600, "Group doesn't exist");
        }
        group.removeMember(client.getCurrentUser());
    }
}

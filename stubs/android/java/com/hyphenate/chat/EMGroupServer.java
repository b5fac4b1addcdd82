// Stand-in for Hyphenate's server REST API for chat groups (create a group, add or remove a member), which the
// app's backend calls; here the API stand-in calls it on the chat stand-in's in-memory groups.
package com.hyphenate.chat;

public final class EMGroupServer {
    private EMGroupServer() {
    }

    /** A new group (replacing one of that id) whose only member is its owner. */
    public static void createGroup(String groupId, String owner) {
        EMGroup group = new EMGroup(groupId);
        group.addMember(owner);
        synchronized (EMGroupManager.GROUPS) {
            EMGroupManager.GROUPS.put(groupId, group);
        }
    }

    public static void addMember(String groupId, String user) {
        EMGroup group = EMClient.getInstance().groupManager().getGroup(groupId);
        if (group != null) {
            group.addMember(user);
        }
    }

    public static void removeMember(String groupId, String user) {
        EMGroup group = EMClient.getInstance().groupManager().getGroup(groupId);
        if (group != null) {
            group.removeMember(user);
        }
    }
}

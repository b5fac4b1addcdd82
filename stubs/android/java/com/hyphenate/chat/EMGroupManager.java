// Stand-in for the Hyphenate chat SDK (native): groups held in memory (EMGroupServer changes their members).
package com.hyphenate.chat;

import java.util.LinkedHashMap;
import java.util.Map;

public class EMGroupManager {

    static final Map<String, EMGroup> GROUPS = new LinkedHashMap<>();

    public void loadAllGroups() {
        // everything is in memory already
    }

    public EMGroup getGroup(String groupId) {
        synchronized (GROUPS) {
            return GROUPS.get(groupId);
        }
    }
}

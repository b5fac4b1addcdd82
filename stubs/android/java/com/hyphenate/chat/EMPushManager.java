// Stand-in for the Hyphenate chat SDK (native): push settings (no pushes are sent here).
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

public class EMPushManager {
    private final EMClient client;

    EMPushManager(EMClient client) {
        this.client = client;
    }

    public boolean updatePushNickname(String nickname) throws HyphenateException {
        if (client.getCurrentUser() == null) {
            throw new HyphenateException(201, "User is not logged in");
        }
        return true;
    }
}

// Stand-in for the old EaseUI kit: looks up the kit's user for a chat user name (no profile provider here).
package com.hyphenate.easeui.utils;

import com.hyphenate.easeui.domain.EaseUser;

public class EaseUserUtils {

    public static EaseUser getUserInfo(String username) {
        return new EaseUser(username);
    }
}

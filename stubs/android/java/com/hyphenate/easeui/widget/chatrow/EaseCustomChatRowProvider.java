// Stand-in for the old EaseUI kit: the hook a chat screen uses to supply its own chat rows.
package com.hyphenate.easeui.widget.chatrow;

public interface EaseCustomChatRowProvider {
}

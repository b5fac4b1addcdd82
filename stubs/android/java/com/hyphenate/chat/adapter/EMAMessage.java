// Stand-in for the Hyphenate chat SDK's native-side message (com.hyphenate.chat.adapter).
package com.hyphenate.chat.adapter;

import com.hyphenate.chat.EMMessage;

import java.util.Map;

public class EMAMessage {
    private final EMMessage message;

    EMAMessage(EMMessage message) {
        this.message = message;
    }

    public Map<String, Object> ext() {
        return message.ext();
    }

    @Override
    public String toString() {
        return message.toString();
    }
}

// Stand-in for the Hyphenate SDK's call service (native, and it needs Hyphenate's call servers): the
// call-state listener, with only the states and error the video call page handles.
package com.hyphenate.chat;

public interface EMCallStateChangeListener {

    enum CallState {
        ACCEPTED,
        DISCONNECTED
    }

    enum CallError {
        ERROR_NONE
    }

    void onCallStateChanged(CallState callState, CallError error);
}

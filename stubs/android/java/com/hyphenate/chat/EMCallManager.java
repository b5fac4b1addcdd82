// Stand-in for the Hyphenate SDK's call service (native, and it needs Hyphenate's call servers, which this
// machine lacks): a plain stand-in. The called side accepts after ringing (3 s of the app's clock), an
// incoming call is accepted when answered, and a call ends on endCall (listeners hear the accept on the main looper).
package com.hyphenate.chat;

import android.os.Handler;
import android.os.Looper;

import com.hyphenate.chat.EMCallStateChangeListener.CallError;
import com.hyphenate.chat.EMCallStateChangeListener.CallState;
import com.hyphenate.exceptions.HyphenateException;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMCallManager {
    private static final long RINGING_MS = 3000;

    private final List<EMCallStateChangeListener> listeners = new CopyOnWriteArrayList<>();
    private final Runnable accepted = () -> changed(CallState.ACCEPTED);
    private Handler handler;

    public void addCallStateChangeListener(EMCallStateChangeListener listener) {
        listeners.add(listener);
    }

    public void removeCallStateChangeListener(EMCallStateChangeListener listener) {
        listeners.remove(listener);
    }

    public void makeVideoCall(String username) throws HyphenateException {
        handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(accepted, RINGING_MS);
    }

    public void answerCall() throws HyphenateException {
        changed(CallState.ACCEPTED);
    }

    public void endCall() throws HyphenateException {
        if (handler != null) {
            handler.removeCallbacks(accepted);
        }
        changed(CallState.DISCONNECTED);
    }

    private void changed(CallState state) {
        for (EMCallStateChangeListener listener : listeners) {
            listener.onCallStateChanged(state, CallError.ERROR_NONE);
        }
    }
}

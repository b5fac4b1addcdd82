// Stand-in for GSYVideoPlayer's orientation helper (com.shuyu.gsyvideoplayer, not served here): the
// real one turns the player to landscape with the device; here it listens to the device orientation
// sensor and releaseListener() stops that.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.view.OrientationEventListener;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class OrientationUtils {

    private final Activity activity;
    private final GSYBaseVideoPlayer player;
    private OrientationEventListener listener;
    private int orientation = -1;

    public OrientationUtils(Activity activity, GSYBaseVideoPlayer player) {
        this.activity = activity;
        this.player = player;
        listener = new OrientationEventListener(activity.getApplicationContext()) {
            @Override
            public void onOrientationChanged(int degrees) {
                orientation = degrees;
            }
        };
        if (listener.canDetectOrientation()) {
            listener.enable();
        }
    }

    public void releaseListener() {
        if (listener != null) {
            listener.disable();
            listener = null;
        }
    }
}

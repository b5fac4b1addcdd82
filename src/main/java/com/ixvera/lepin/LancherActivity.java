/*
 * Splash screen that posts a delayed task to open MainActivity and finish itself after 1.5
 * seconds.
 */
package com.ixvera.lepin;

import android.os.Handler;
import android.os.Looper;

import com.ixvera.lepin.base.view.BaseActivity;

/**
 * 启动页: shows the app's name for a moment, then the main screen.
 */
public class LancherActivity extends BaseActivity {
    private static final long SHOW_MILLIS = 1500;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable toMain = () -> {
        App.openActivity(this, MainActivity.class);
        finish();
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_lancher;
    }

    @Override
    protected void initView() {
        handler.postDelayed(toMain, SHOW_MILLIS);
    }

    @Override
    protected void onDestroy() {
        // Removing the callback keeps a destroyed splash from still opening MainActivity, for
        // example when the user backs out early.
        handler.removeCallbacks(toMain);
        super.onDestroy();
    }
}

/*
 * Common base of the app's screens. It can lay content under a transparent status bar, records the
 * screen in ActivityManager, then inflates and binds the layout. It registers for EventBus
 * MessageEvents when asked, then runs initView and initListener. onDestroy undoes both
 * registrations.
 */
package com.ixvera.lepin.base.view;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.hyphenate.easeui.config.MessageEvent;
import com.hyphenate.easeui.utils.EventBusUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.lepin.utils.ActivityManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;

/**
 * Screens: the layout of getLayoutId() bound with ButterKnife, then initView, initListener and
 * initData. Subclasses that return true from isRegisteredEventBus receive MessageEvents.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Set first in onCreate so every later hook can use it as a Context.
     */
    public BaseActivity mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Opt-in per screen; the light-status-bar flag draws dark icons, so such screens need
        // light content behind the bar.
        if (isStatusBarStatus()) {
            // content drawn under a transparent status bar
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        ActivityManager.getInstance().addActivity(this);
        setContentView(getLayoutId());
        // Binding has to follow setContentView, because the views it looks up come from that
        // layout.
        ButterKnife.bind(this);
        // Registered before initView, so sticky events reach onReceiveStickyEvent before the
        // screen builds its views.
        if (isRegisteredEventBus()) {
            EventBusUtils.register(this);
        }
        initView();
        initListener();
    }

    public abstract int getLayoutId();

    protected void initView() {
    }

    protected void initListener() {
    }

    /** A screen's loading step; screens call it themselves (from initView), so onCreate does not. */
    protected void initData() {
    }

    /**
     * Read in both onCreate and onDestroy, so it must return the same value both times or register
     * and unregister fall out of step.
     */
    protected boolean isRegisteredEventBus() {
        return false;
    }

    protected boolean isStatusBarStatus() {
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(MessageEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onReceiveStickyEvent(MessageEvent event) {
    }

    public void toast(String msg) {
        ToastUtils.showToast(this, msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isRegisteredEventBus()) {
            EventBusUtils.unregister(this);
        }
        ActivityManager.getInstance().removeActivity(this);
    }
}

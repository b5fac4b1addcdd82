/*
 * Base activity that styles the status bar, registers itself with ActivityManager, drops the title
 * bar, inflates the subclass layout and then hands control to initViewAndData. Subclasses pick the
 * status bar style by overriding isStatusBarStatus, isStatusBarWhite and getStatusBarColor. The
 * ActivityManager registration made in onCreate is undone in onDestroy.
 */
package com.ixvera.lepin.base.view

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.ColorUtils
import com.ixvera.lepin.R
import com.ixvera.lepin.utils.ActivityManager
import com.ixvera.lepin.utils.StatusBarUtil

abstract class LocationBaseActivity : AppCompatActivity() {
    lateinit var mContext: AppCompatActivity
    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate, so mContext is already set by the time any later step or
        // subclass code runs.
        this.mContext = this;
        super.onCreate(savedInstanceState)
        // isStatusBarStatus returns false unless overridden, so by default the coloured (white)
        // bar is used.
        if (isStatusBarStatus()) {
            setStatusBar();
        } else {
            setWhiteStatusBar()
        }
        ActivityManager.getInstance().addActivity(this)
        // Window features must be requested before content is set, so this call has to stay above
        // setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(attachLayoutRes())
        // Runs after setContentView, so subclasses can look up views from attachLayoutRes here.
        initViewAndData(savedInstanceState)
    }

    open fun setWhiteStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.statusBarColor = getStatusBarColor();
            // 判断是否是亮色(白色)
            if (isLightColor(getStatusBarColor())) {
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                window.decorView.systemUiVisibility = 0
            }
        } else {
            // The light status bar flag only exists from M onward, so older versions fall back to
            // StatusBarUtil with a fixed white.
            initStatusBar()
        }
    }

    protected open fun getStatusBarColor(): Int {
        return Color.WHITE
    }

    open fun isLightColor(color: Int): Boolean {
        return ColorUtils.calculateLuminance(color) >= 0.5;
    }

    open fun initStatusBar() {
        StatusBarUtil.setColor(
                this, resources
                .getColor(R.color.color_white), 50
        );
    }

    /**
     * Below Lollipop this does nothing, and the system default bar is kept.
     */
    open fun setStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // 5.0以上系统状态栏透明
            if (isStatusBarWhite()) {
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            } else {
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //设置状态栏颜色
            window.statusBarColor = Color.TRANSPARENT;
        }
    }

    protected open fun isStatusBarStatus() = false

    protected open fun isStatusBarWhite(): Boolean = false

    abstract fun initViewAndData(savedInstanceState: Bundle?);

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with addActivity in onCreate, so a finished activity does not stay in the manager.
        ActivityManager.getInstance().removeActivity(this);
    }

    @LayoutRes
    protected abstract fun attachLayoutRes(): Int
}

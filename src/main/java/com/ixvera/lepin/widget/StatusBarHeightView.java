/*
 * A LinearLayout whose top padding and minimum height equal the system status bar height, which
 * the constructor reads once from the platform's dimension resource.
 */
package com.ixvera.lepin.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 占位条：高度等于系统状态栏高度，放在沉浸式页面顶部，内容不被状态栏盖住。
 */
public class StatusBarHeightView extends LinearLayout {

    /**
     * In pixels; it stays 0 when the platform has no such resource, and the view then adds no top
     * padding.
     */
    private int statusBarHeight;

    public StatusBarHeightView(Context context) {
        this(context, null);
    }

    public StatusBarHeightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        // Only the top padding is replaced; the left, right and bottom padding from the layout are
        // kept.
        setPadding(getPaddingLeft(), statusBarHeight, getPaddingRight(), getPaddingBottom());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // With no children, or children shorter than the bar, the measured height is raised to the
        // bar's height; a taller result is left as it is.
        if (getMeasuredHeight() < statusBarHeight) {
            setMeasuredDimension(getMeasuredWidth(), statusBarHeight);
        }
    }
}

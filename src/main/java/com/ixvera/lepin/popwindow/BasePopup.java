/*
 * Base for popup windows built with chained setters that return the concrete subclass. setContext
 * must come first, because apply() inflates the layout with that context. apply() creates the
 * window once, runs the subclass hooks and then pushes the stored settings onto the window.
 */
package com.ixvera.lepin.popwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 包装 PopupWindow 的弹窗基类。子类在 initAttributes() 里 setContentView(布局)，
 * apply() 创建 PopupWindow、加载布局并调用 initViews()。
 * 在 PopupWindow 创建之前设置的属性先记下，创建时再应用。
 */
public abstract class BasePopup<T extends BasePopup> {

    protected Activity mActivity;
    protected Context mContext;
    protected View mAnchorView;
    /**
     * Read only in apply(), so a size change made after it takes effect on the next apply().
     */
    protected int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    protected int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    /**
     * 背景变暗后宿主窗口的透明度，1 为不变暗
     */
    protected float mDimValue = 0.7f;

    private PopupWindow mPopupWindow;
    private View mContentView;
    private int mLayoutId;
    /**
     * -1 marks "not set", leaving the PopupWindow's own default in place.
     */
    private int mAnimationStyle = -1;
    private int mSoftInputMode = -1;
    private int mInputMethodMode = -1;

    protected abstract void initAttributes();

    protected abstract void initViews(View view, T popup);

    /**
     * 弹窗消失后调用
     */
    protected void onPopupWindowDismiss() {
    }

    /**
     * Unchecked: T must be the subclass itself, or callers hit a ClassCastException when they use
     * the value returned.
     */
    @SuppressWarnings("unchecked")
    protected T self() {
        return (T) this;
    }

    public T setContext(Activity activity) {
        this.mActivity = activity;
        this.mContext = activity;
        return self();
    }

    public T setContentView(int layoutId) {
        this.mLayoutId = layoutId;
        // Clearing the view makes the next apply() inflate the new layout instead of reusing the
        // old one.
        this.mContentView = null;
        return self();
    }

    /**
     * Calling apply() again reuses the same window and view but runs initAttributes and initViews
     * again.
     */
    public T apply() {
        if (mPopupWindow == null) {
            mPopupWindow = new PopupWindow();
        }
        initAttributes();
        // Inflated without a parent, so the root's layout params are dropped and mWidth and
        // mHeight size the window instead.
        if (mContentView == null && mLayoutId != 0) {
            mContentView = LayoutInflater.from(mContext).inflate(mLayoutId, null);
        }
        mPopupWindow.setContentView(mContentView);
        mPopupWindow.setWidth(mWidth);
        mPopupWindow.setHeight(mHeight);
        // Focusable plus outside-touchable, with a background set, lets an outside tap or the back
        // key dismiss the popup.
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (mAnimationStyle != -1) {
            mPopupWindow.setAnimationStyle(mAnimationStyle);
        }
        if (mSoftInputMode != -1) {
            mPopupWindow.setSoftInputMode(mSoftInputMode);
        }
        if (mInputMethodMode != -1) {
            mPopupWindow.setInputMethodMode(mInputMethodMode);
        }
        // Fires on every dismissal, whether from dismiss(), the back key or an outside tap.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                onPopupWindowDismiss();
            }
        });
        initViews(mContentView, self());
        return self();
    }

    public PopupWindow getPopupWindow() {
        return mPopupWindow;
    }

    public T setSoftInputMode(int mode) {
        this.mSoftInputMode = mode;
        if (mPopupWindow != null) {
            mPopupWindow.setSoftInputMode(mode);
        }
        return self();
    }

    public T setInputMethodMode(int mode) {
        this.mInputMethodMode = mode;
        if (mPopupWindow != null) {
            mPopupWindow.setInputMethodMode(mode);
        }
        return self();
    }

    public T setAnimationStyle(int animationStyle) {
        this.mAnimationStyle = animationStyle;
        if (mPopupWindow != null) {
            mPopupWindow.setAnimationStyle(animationStyle);
        }
        return self();
    }

    public T setAnchorView(View anchorView) {
        this.mAnchorView = anchorView;
        return self();
    }

    public T setBackgroundDimEnable(boolean enable) {
        return self();
    }

    /**
     * Builds the window on first show if apply() was never called; setContext must have been
     * called by then.
     */
    public void showAtLocation(View parent, int gravity, int x, int y) {
        if (mPopupWindow == null) {
            apply();
        }
        mPopupWindow.showAtLocation(parent, gravity, x, y);
    }

    public void dismiss() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }
}

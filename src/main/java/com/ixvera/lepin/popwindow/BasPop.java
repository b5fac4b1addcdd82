/*
 * Generic popup base that sizes itself from subclass flags, inflates and binds a layout, and shows
 * itself over the host activity's decor view. T is the concrete subclass type, so setters can
 * return it for chaining, and D types the click listener. Showing dims the activity by setting its
 * window alpha to the dim value, and dismissing sets the alpha back to full opacity.
 */
package com.ixvera.lepin.popwindow;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixvera.lepin.R;
import com.hjq.toast.ToastUtils;

public abstract class BasPop<T extends BasPop, D> extends BasePopup<T> implements PopOnClike {
    private Unbinder bind;
    protected OnCLikes onCLikes;
    private boolean isStartAimation=true;
    protected Bundle bundle;
    /**
     * The sizing flags are read before setContext, whose override calls apply(). They run from the
     * constructor, so overrides must not depend on subclass fields, which are not yet initialized.
     */
    public BasPop(Activity context) {
        bundle=new Bundle();
        if (isContentViewMatch()) {
            mWidth = ViewGroup.LayoutParams.MATCH_PARENT;
            mHeight = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        if (isContentViewHeightMatch()) {
            mHeight = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        if (isContentViewWidthMatch()) {
            mWidth = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        setContext(context);

        // If no popup window exists yet, the modes are passed through the setters instead.
        if (isInputManeger()){
            if(getPopupWindow()!=null){
                getPopupWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }else {
                setSoftInputMode(1);
                setInputMethodMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
        }

    }
    @Override
    protected void initAttributes() {
        setContentView(getContentViewLayoutID());
    }

    @Override
    protected void initViews(View view, T basePopup) {
        // The Unbinder is kept in bind. Subclass setup runs only after the views are bound and the
        // anchor is set.
        bind= ButterKnife.bind(this,view);
        if (isStartAimation()){
            setAnimationStyle(R.style.popwindow_anim_style);
        }
        setAnchorView(mActivity.getWindow().getDecorView());
        initViewsAndEvents();
    }

    /**
     * 业务实现及方法
     */
    protected abstract void initViewsAndEvents();

    protected abstract int getContentViewLayoutID();

    protected boolean isContentViewHeightMatch() {
        return false;
    }

    protected boolean isContentViewWidthMatch() {
        return false;
    }
    protected boolean isContentViewMatch() {
        return false;
    }

    protected void tost(String msg){
        ToastUtils.show(msg);
    }
    public boolean isStartAimation(){
        return isStartAimation;
    }

    /**
     * Setter that returns T for chaining. initViews reads the flag to decide whether to apply the
     * animation style.
     */
    public T isStartAimation(boolean isStart){
       isStartAimation=isStart;
        return (T)this;
    }

    @Override
    public T setContentView(int contentViewLayoutId) {
        super.setContentView(contentViewLayoutId);
        return (T)self();

    }
    /**
     * 软件遮盖问题
     * @return
     */
    public boolean isInputManeger(){
        return  true;
    }
    @Override
    public T setContext(Activity context) {
        super.setContext(context);
        apply();
        return (T)self();
    }

    @Override
    public void dismiss() {
        super.dismiss();

    }

    /**
     * 设置事件
     * @param onCLikes
     * @return
     */
    public T setOnCLikes(OnCLikes<D> onCLikes){
        this.onCLikes =onCLikes;
        return (T)this;
    }
    /**
     * The base dim is turned off and the whole window's alpha is used instead. With mDimValue 1.0
     * the dim-behind flag is cleared, while a value such as 0.5 adds it and leaves the window at
     * half opacity. The popup is then placed on the anchor with zero offsets.
     */
    public T show(int gravity){
        setBackgroundDimEnable(false);
        WindowManager.LayoutParams layoutParams = mActivity.getWindow().getAttributes();
        layoutParams.alpha = mDimValue;
        if (mDimValue == 1.0f) {
            mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        mActivity.getWindow().setAttributes(layoutParams);
        showAtLocation(mAnchorView, gravity, 0, 0);
        return (T) this;
    }

    public BasPop<T, D> toast(String msg) {
        ToastUtils.show(msg);
        return this;
    }


    @Override
    protected void onPopupWindowDismiss() {
        // Resets the window alpha to 1 so the activity is fully opaque again after the dim applied
        // in show.
        WindowManager.LayoutParams layoutParams = mActivity.getWindow().getAttributes();
        layoutParams.alpha = 1f;
        mActivity.getWindow().setAttributes(layoutParams);
    }
}

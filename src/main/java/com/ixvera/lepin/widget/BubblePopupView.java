/*
 * Builds a new horizontal menu of text items in a PopupWindow on each `showPopupListWindow` call.
 * Tapping an item reports the anchor, the context position and the item index, then hides the
 * menu. The position comes from the touch point or from the anchor's center. The menu sits above
 * by default and below when the anchor's top is less than `mReversalHeight` on screen. Only the
 * most recent PopupWindow is kept, and `hidePopupListWindow` acts on that one.
 */
package com.ixvera.lepin.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

/**
 * 长按消息弹出的气泡菜单（复制、删除…）：一排文字按钮，点击回调所点的序号后关闭。
 * 默认显示在锚点上方；锚点离屏幕顶部不足 mReversalHeight 时改在下方。
 */
public class BubblePopupView {

    private Context mContext;
    private PopupWindow mPopupWindow;
    /**
     * True places the menu at the raw touch point; false centers it horizontally on the anchor
     * view.
     */
    private boolean mShowTouchLocation = true;
    /**
     * With the default 0, the flip below only happens for an anchor whose top is above the
     * screen's top edge.
     */
    private int mReversalHeight;
    /**
     * Padding in pixels applied to each menu item.
     */
    private int mPaddingLeft = 20;
    private int mPaddingTop = 12;
    private int mPaddingRight = 20;
    private int mPaddingBottom = 12;

    public BubblePopupView(Context context) {
        this.mContext = context;
    }

    public void setShowTouchLocation(boolean showTouchLocation) {
        this.mShowTouchLocation = showTouchLocation;
    }

    public void setmReversalHeight(int reversalHeight) {
        this.mReversalHeight = reversalHeight;
    }

    public void setTextPadding(int left, int top, int right, int bottom) {
        this.mPaddingLeft = left;
        this.mPaddingTop = top;
        this.mPaddingRight = right;
        this.mPaddingBottom = bottom;
    }

    /**
     * @param anchorView      被长按的视图
     * @param contextPosition 被长按条目的位置，原样回传
     * @param rawX            触摸点横坐标（setShowTouchLocation(true) 时使用）
     * @param rawY            触摸点纵坐标（setShowTouchLocation(true) 时使用）
     * @param popupItemList   菜单文字
     */
    public void showPopupListWindow(final View anchorView, final int contextPosition, float rawX, float rawY,
                                    List<String> popupItemList, final PopupListListener popupListListener) {
        // A null or empty item list shows nothing and leaves `mPopupWindow` untouched.
        if (popupItemList == null || popupItemList.isEmpty()) {
            return;
        }
        // The listener can veto showing the menu by returning false. `anchorView` is passed as
        // both view arguments.
        if (popupListListener != null && !popupListListener.showPopupList(anchorView, anchorView, contextPosition)) {
            return;
        }
        LinearLayout content = new LinearLayout(mContext);
        content.setOrientation(LinearLayout.HORIZONTAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#E6000000"));
        background.setCornerRadius(12);
        content.setBackground(background);
        for (int i = 0; i < popupItemList.size(); i++) {
            final int position = i;
            TextView item = new TextView(mContext);
            item.setText(popupItemList.get(i));
            item.setTextColor(Color.WHITE);
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            item.setGravity(Gravity.CENTER);
            item.setPadding(mPaddingLeft, mPaddingTop, mPaddingRight, mPaddingBottom);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (popupListListener != null) {
                        popupListListener.onPopupListClick(anchorView, contextPosition, position);
                    }
                    hidePopupListWindow();
                }
            });
            content.addView(item);
        }
        // A focusable window takes focus, so the back key reaches it.
        mPopupWindow = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A transparent background drawable lets outside touches close the menu.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(true);

        // Measured unconstrained before showing so the width and height are known for positioning.
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int popupWidth = content.getMeasuredWidth();
        int popupHeight = content.getMeasuredHeight();
        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);
        int x;
        int y;
        if (mShowTouchLocation) {
            // For a touch at (500, 800) and a 240x60 menu, x = 380 and y = 740, which centers the
            // menu above the finger.
            x = (int) rawX - popupWidth / 2;
            y = (int) rawY - popupHeight;
        } else {
            x = location[0] + anchorView.getWidth() / 2 - popupWidth / 2;
            y = location[1] - popupHeight;
        }
        // Flips below when the anchor's top is near the screen top. For example, with
        // `mReversalHeight` 300 and the anchor top at 150, y becomes the touch y or the anchor's
        // bottom edge.
        if (location[1] < mReversalHeight) {
            y = mShowTouchLocation ? (int) rawY : location[1] + anchorView.getHeight();
        }
        // Negative coordinates are clamped to 0 so the menu is not placed past the left or top
        // edge.
        mPopupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, Math.max(x, 0), Math.max(y, 0));
    }

    public void hidePopupListWindow() {
        // Does nothing when no menu has been shown or the last one is already closed.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    public interface PopupListListener {
        /**
         * @return false 则不弹出
         */
        boolean showPopupList(View adapterView, View contextView, int contextPosition);

        void onPopupListClick(View contextView, int contextPosition, int position);
    }
}

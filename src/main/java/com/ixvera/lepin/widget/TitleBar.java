/*
 * Builds a title bar in code inside a RelativeLayout: a back icon pinned left, a single-line title
 * centred in the bar, and a text button and an image button both pinned right. The four views are
 * public fields that pages use directly for click listeners. The setters only change content, and
 * the right-hand setters also make their button visible. The height is forced to 48dp unless the
 * layout gives an exact height.
 */
package com.ixvera.lepin.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvera.commoncore.utils.DensityUtil;
import com.ixvera.lepin.R;

/**
 * 页面标题栏：左边返回图标，中间标题，右边文字按钮或图片按钮（默认都隐藏，设置后显示）。
 * 点击事件由页面自己设置在 ivHeaderLeft / tvHeaderRight / ivHeaderRight 上。
 */
public class TitleBar extends RelativeLayout {

    /**
     * These are public so pages can attach their own listeners; init creates all four, so none of
     * them is null once construction finishes.
     */
    public ImageView ivHeaderLeft;
    public TextView tvHeaderTitle;
    public TextView tvHeaderRight;
    public ImageView ivHeaderRight;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // init runs only in the three-argument constructor, which the other two reach by chaining,
        // so every construction path builds the children.
        init(context);
    }

    private void init(Context context) {
        // One 15dp padding is shared by the back icon and both right-hand buttons, on their left
        // and right sides, which gives each a wider tap area than its image or text.
        int padding = DensityUtil.dip2px(context, 15);

        ivHeaderLeft = new ImageView(context);
        ivHeaderLeft.setId(View.generateViewId());
        ivHeaderLeft.setPadding(padding, 0, padding, 0);
        ivHeaderLeft.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        ivHeaderLeft.setImageResource(R.mipmap.icon_back);
        // MATCH_PARENT height makes the back icon span the whole bar height, so the full strip is
        // tappable, while CENTER_INSIDE only ever scales the icon down.
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        leftParams.addRule(CENTER_VERTICAL);
        addView(ivHeaderLeft, leftParams);

        tvHeaderTitle = new TextView(context);
        tvHeaderTitle.setTextColor(Color.parseColor("#333333"));
        tvHeaderTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        // Single line with an end ellipsis keeps a long title to one row, cut off with an ellipsis
        // instead of wrapping.
        tvHeaderTitle.setSingleLine(true);
        tvHeaderTitle.setEllipsize(TextUtils.TruncateAt.END);
        tvHeaderTitle.setGravity(Gravity.CENTER);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.addRule(CENTER_IN_PARENT);
        addView(tvHeaderTitle, titleParams);

        tvHeaderRight = new TextView(context);
        tvHeaderRight.setTextColor(Color.parseColor("#333333"));
        tvHeaderRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvHeaderRight.setGravity(Gravity.CENTER);
        tvHeaderRight.setPadding(padding, 0, padding, 0);
        // Only setRightTitle makes this button visible.
        tvHeaderRight.setVisibility(GONE);
        LayoutParams rightTextParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        rightTextParams.addRule(ALIGN_PARENT_RIGHT);
        rightTextParams.addRule(CENTER_VERTICAL);
        addView(tvHeaderRight, rightTextParams);

        ivHeaderRight = new ImageView(context);
        ivHeaderRight.setPadding(padding, 0, padding, 0);
        ivHeaderRight.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        LayoutParams rightImageParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        rightImageParams.addRule(ALIGN_PARENT_RIGHT);
        rightImageParams.addRule(CENTER_VERTICAL);
        addView(ivHeaderRight, rightImageParams);
    }

    /**
     * 布局里不给固定高度时，标题栏高 48dp
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Any mode other than EXACTLY, such as wrap_content or an unbounded parent, is replaced by
        // exactly 48dp, so the bar never shrinks to its children; an exact height from the layout
        // is kept.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(DensityUtil.dip2px(getContext(), 48), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setTitle(String title) {
        tvHeaderTitle.setText(title);
    }

    public void setLeftIcon(int resId) {
        ivHeaderLeft.setImageResource(resId);
    }

    /**
     * 右侧文字按钮，设置后显示
     */
    public void setRightTitle(String title) {
        tvHeaderRight.setText(title);
        tvHeaderRight.setVisibility(VISIBLE);
    }

    /**
     * @param colorRes 颜色资源，如 R.color.color_004FCC
     */
    public void setRightTextColor(int colorRes) {
        // The argument is looked up as a color resource id, so a color value such as Color.RED
        // cannot be passed here.
        tvHeaderRight.setTextColor(getResources().getColor(colorRes));
    }

    /**
     * 右侧图片按钮，设置后显示
     */
    public void setRightImage(int resId) {
        ivHeaderRight.setImageResource(resId);
        ivHeaderRight.setVisibility(VISIBLE);
    }
}

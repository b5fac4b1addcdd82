/*
 * RecyclerView measured against a huge AT_MOST height, so it grows to show every item and leaves
 * scrolling to an enclosing scroll container.
 */
package com.ixvera.lepin.wedget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 嵌在滚动布局里的RecyclerView：测量时展开全部条目，由外层滚动。
 */
public class CustomRecyclerView extends RecyclerView {

    public CustomRecyclerView(Context context) {
        super(context);
    }

    public CustomRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // `MeasureSpec` keeps its mode in the top two bits, so sizes are limited to 30 bits.
        // `Integer.MAX_VALUE >> 2` is the largest size that fits without touching the mode bits.
        // The width spec is passed through unchanged.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, expandSpec);
    }
}

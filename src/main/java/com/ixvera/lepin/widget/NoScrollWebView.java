/*
 * A WebView measured to its whole content height, so that an outer scrolling view does the
 * scrolling and the WebView itself does not.
 */
package com.ixvera.lepin.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 不自己滚动的WebView：按内容高度展开，由外层的NestedScrollView滚动；公开内容高度。
 */
public class NoScrollWebView extends WebView {

    public NoScrollWebView(Context context) {
        super(context);
    }

    public NoScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // As in the grid, AT_MOST with the largest size a MeasureSpec can hold lets the measured
        // height follow the page.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    /**
     * 内容总高度，外层滚动到底部时用
     */
    @Override
    public int computeVerticalScrollRange() {
        // Overriding with public access widens the inherited protected method so outer code can
        // read the content height; the value itself is unchanged from WebView's own.
        return super.computeVerticalScrollRange();
    }
}

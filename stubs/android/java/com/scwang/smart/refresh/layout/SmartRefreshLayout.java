// Stand-in for SmartRefreshLayout 2.x (io.github.scwang90:refresh-layout-kernel; the served kernel needs the old support library).
package com.scwang.smart.refresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * Wraps one content view. Pulling down past the header starts a refresh, pulling up past the footer
 * (or scrolling a RecyclerView to its end) loads more, and the page reports back with
 * finishRefresh()/finishLoadMore(). Once finishLoadMoreWithNoMoreData() or setNoMoreData(true) was
 * called, the footer stays up saying "没有更多数据了" and nothing more loads until the next refresh.
 * The 1.x stand-in (com.scwang.smartrefresh.layout.SmartRefreshLayout) is a thin layer over this.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final int IDLE = 0;
    private static final int REFRESHING = 1;
    private static final int LOADING = 2;

    private static final String PULL_UP = "上拉加载更多";
    private static final String LOADING_TEXT = "正在加载...";
    private static final String NO_MORE_DATA = "没有更多数据了";
    /** The library's rebound duration: autoRefresh's pull-down animation, at whose end the refresh starts. */
    private static final int REFRESH_ANIMATION_MS = 300;
    /** The library's wait before that animation while the layout is not attached to a window. */
    private static final int NOT_ATTACHED_DELAY_MS = 400;

    private final TextView header;
    private final TextView footer;
    private final int touchSlop;
    private final int triggerDistance;
    private View content;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean noMoreData;
    private int state = IDLE;
    private float downY;
    private float offset;
    private boolean dragging;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /** autoRefresh() was called and its refresh listener has not run yet. */
    private boolean refreshPending;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = Math.round(60 * getResources().getDisplayMetrics().density);
        header = label("下拉刷新");
        footer = label(PULL_UP);
        addView(header);
        addView(footer);
    }

    private TextView label(String text) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(0xFF666666);
        tv.setVisibility(GONE);
        return tv;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                setContent(child);
                break;
            }
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (content == null && child != header && child != footer) {
            setContent(child);
        }
    }

    private void setContent(View child) {
        if (content == child) return;
        content = child;
        if (child instanceof RecyclerView) {
            ((RecyclerView) child).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                        startLoadMore();
                    }
                }
            });
        }
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        this.enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        this.enableLoadMore = enabled;
        return this;
    }

    /**
     * Starts a refresh as if the user had pulled down; false if refreshing is off or busy. As in the
     * library, the header shows at once and the refresh listener runs later on the main thread, once
     * the header has been pulled down: after REFRESH_ANIMATION_MS, plus NOT_ATTACHED_DELAY_MS when
     * the layout is not in a window yet (as when a screen calls it from onCreate or onResume).
     * finishRefresh() before then, or leaving the window, calls it off.
     */
    @Override
    public boolean autoRefresh() {
        if (!enableRefresh || state != IDLE) return false;
        state = REFRESHING;
        if (noMoreData) setNoMoreData(false);
        header.setText("正在刷新...");
        header.setVisibility(VISIBLE);
        requestLayout();
        refreshPending = true;
        handler.postDelayed(startRefresh, (isAttachedToWindow() ? 0 : NOT_ATTACHED_DELAY_MS) + REFRESH_ANIMATION_MS);
        return true;
    }

    private final Runnable startRefresh = new Runnable() {
        @Override
        public void run() {
            refreshPending = false;
            if (state == REFRESHING && refreshListener != null) {
                refreshListener.onRefresh(SmartRefreshLayout.this);
            }
        }
    };

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (refreshPending) {
            finishRefresh();
        }
    }

    /** Starts loading more as if the user had pulled up; false if it is off, busy or all is loaded. */
    @Override
    public boolean autoLoadMore() {
        return startLoadMore();
    }

    private boolean startLoadMore() {
        if (!enableLoadMore || noMoreData || state != IDLE) return false;
        state = LOADING;
        footer.setText(LOADING_TEXT);
        footer.setVisibility(VISIBLE);
        requestLayout();
        if (loadMoreListener != null) loadMoreListener.onLoadMore(this);
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (refreshPending) {
            handler.removeCallbacks(startRefresh);
            refreshPending = false;
        }
        if (state == REFRESHING) state = IDLE;
        header.setVisibility(GONE);
        requestLayout();
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (state == LOADING) state = IDLE;
        if (!noMoreData) footer.setVisibility(GONE);
        requestLayout();
        return this;
    }

    /** Ends loading and shows that there is nothing more; pulling up no longer loads until a refresh. */
    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        if (state == LOADING) state = IDLE;
        return setNoMoreData(true);
    }

    /**
     * true shows "没有更多数据了" and stops load-more (as finishLoadMoreWithNoMoreData() does, but
     * without ending a load); false lets pulling up load again.
     */
    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        if (noMoreData) {
            footer.setText(NO_MORE_DATA);
            footer.setVisibility(VISIBLE);
        } else if (state == LOADING) {
            footer.setText(LOADING_TEXT);
        } else {
            footer.setText(PULL_UP);
            footer.setVisibility(GONE);
        }
        requestLayout();
        return this;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (state == IDLE && content != null && Math.abs(dy) > touchSlop) {
                    if (dy > 0 && enableRefresh && !content.canScrollVertically(-1)) dragging = true;
                    if (dy < 0 && enableLoadMore && !noMoreData && !content.canScrollVertically(1)) dragging = true;
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                offset = ev.getY() - downY;
                if (offset > 0 && enableRefresh) {
                    header.setText(offset >= triggerDistance ? "释放立即刷新" : "下拉刷新");
                    header.setVisibility(VISIBLE);
                } else if (offset < 0 && enableLoadMore && !noMoreData) {
                    footer.setText(-offset >= triggerDistance ? "释放立即加载" : PULL_UP);
                    footer.setVisibility(VISIBLE);
                }
                requestLayout();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float pulled = offset;
                offset = 0;
                dragging = false;
                header.setVisibility(GONE);
                if (!noMoreData) footer.setVisibility(GONE);
                if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    if (pulled >= triggerDistance) {
                        autoRefresh();
                    } else if (-pulled >= triggerDistance) {
                        startLoadMore();
                    }
                }
                requestLayout();
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int labelSpec = MeasureSpec.makeMeasureSpec(triggerDistance, MeasureSpec.EXACTLY);
        int widthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        header.measure(widthSpec, labelSpec);
        footer.measure(widthSpec, labelSpec);
        if (content != null && content.getVisibility() != GONE) {
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
                height = content.getMeasuredHeight();
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        int top = header.getVisibility() == VISIBLE ? triggerDistance : 0;
        int bottom = footer.getVisibility() == VISIBLE ? triggerDistance : 0;
        header.layout(0, 0, width, triggerDistance);
        footer.layout(0, height - triggerDistance, width, height);
        if (content != null) {
            content.layout(0, top, width, Math.max(top, height - bottom));
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }
}

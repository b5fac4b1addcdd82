// Stand-in for SmartRefreshLayout 2.x (io.github.scwang90:refresh-layout-kernel; the served kernel needs the old support library).
package com.scwang.smart.refresh.layout.listener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/** Pull-up callback: the page loads the next page and then calls finishLoadMore(). */
public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}

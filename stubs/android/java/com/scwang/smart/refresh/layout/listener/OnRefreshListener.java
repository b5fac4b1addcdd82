// Stand-in for SmartRefreshLayout 2.x (io.github.scwang90:refresh-layout-kernel; the served kernel needs the old support library).
package com.scwang.smart.refresh.layout.listener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/** Pull-down callback: the page reloads and then calls finishRefresh(). */
public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}

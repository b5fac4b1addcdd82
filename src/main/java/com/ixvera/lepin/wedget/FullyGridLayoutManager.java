/*
 * GridLayoutManager subclass that only forwards to two parent constructors and adds no measuring
 * or layout code, so it lays out exactly like `GridLayoutManager` with the given span count.
 */
package com.ixvera.lepin.wedget;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 网格布局管理器，用在嵌套于滚动布局中的图片/商品网格（列数由调用方给出）。
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}

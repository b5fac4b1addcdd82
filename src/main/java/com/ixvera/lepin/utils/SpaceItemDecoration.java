/*
 * Sets each grid item's offsets so the outer edges and the gap between neighbouring columns both
 * measure space pixels. The column comes from the adapter position, which assumes every item spans
 * exactly one column.
 */
package com.ixvera.lepin.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格列表的间距：每个格子四周留出 space 像素，列与列之间的间距均分
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private final int spanCount;

    /**
     * @param space     间距（px）
     * @param spanCount 列数
     */
    public SpaceItemDecoration(int space, int spanCount) {
        this.space = space;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION || spanCount <= 0) {
            return;
        }
        int column = position % spanCount;
        // The right of column c and the left of column c+1 both use (c+1)*space/spanCount, so they
        // add up to space. With space 5 and 2 columns, column 0 gets left 5 and right 2, and
        // column 1 gets left 3 and right 5.
        outRect.left = space - column * space / spanCount;
        outRect.right = (column + 1) * space / spanCount;
        // Only the first row gets a top offset, while every item gets a bottom one, so rows end up
        // separated by space once.
        if (position < spanCount) {
            outRect.top = space;
        }
        outRect.bottom = space;
    }
}

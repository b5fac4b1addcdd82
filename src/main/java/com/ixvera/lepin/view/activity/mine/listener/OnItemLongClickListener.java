/*
 * Callback for a long press on a RecyclerView row, given the holder, position and pressed view.
 */
package com.ixvera.lepin.view.activity.mine.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface OnItemLongClickListener {
    void onItemLongClick(RecyclerView.ViewHolder holder, int position, View view);
}

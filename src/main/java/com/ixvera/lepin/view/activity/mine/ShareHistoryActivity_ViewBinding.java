/*
 * Connects ShareHistoryActivity's four annotated fields to views in its layout and clears them on
 * unbind. No click handlers are bound, and the one-argument constructor searches from the window's
 * decor view.
 */
package com.ixvera.lepin.view.activity.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.lepin.R;
import com.ixvera.lepin.widget.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShareHistoryActivity_ViewBinding implements Unbinder {
  private ShareHistoryActivity target;

  public ShareHistoryActivity_ViewBinding(ShareHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShareHistoryActivity_ViewBinding(ShareHistoryActivity target, View source) {
    this.target = target;

    // Lookups fail at bind time if an id is missing or its view has another type.
    target.srlHotRecommend = Utils.findRequiredViewAsType(source, R.id.srl_hot_recommend, "field 'srlHotRecommend'", SmartRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    // Untyped lookup, matching the plain View field.
    target.llyt_no_data = Utils.findRequiredView(source, R.id.llyt_no_data, "field 'llyt_no_data'");
  }

  @Override
  public void unbind() {
    ShareHistoryActivity target = this.target;
    // A second unbind throws because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlHotRecommend = null;
    target.rvList = null;
    target.mTitleBar = null;
    target.llyt_no_data = null;
  }
}

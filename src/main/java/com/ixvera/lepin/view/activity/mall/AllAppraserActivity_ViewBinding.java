/*
 * Binds AllAppraserActivity's six view fields by looking up each id under a root view, and sets
 * them all back to null on unbind.
 */
package com.ixvera.lepin.view.activity.mall;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.lepin.R;
import com.ixvera.lepin.widget.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AllAppraserActivity_ViewBinding implements Unbinder {
  private AllAppraserActivity target;

  public AllAppraserActivity_ViewBinding(AllAppraserActivity target) {
    // The one-argument form uses the activity window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public AllAppraserActivity_ViewBinding(AllAppraserActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing or its view has another type, so the
    // layout and the field types must agree.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.rvAppraiseNum = Utils.findRequiredViewAsType(source, R.id.rv_appraise_num, "field 'rvAppraiseNum'", RecyclerView.class);
    target.rvAppraiseList = Utils.findRequiredViewAsType(source, R.id.rv_appraise_list, "field 'rvAppraiseList'", RecyclerView.class);
    target.srlAppraise = Utils.findRequiredViewAsType(source, R.id.srl_appraise, "field 'srlAppraise'", SmartRefreshLayout.class);
    target.llytNoData = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNoData'", LinearLayout.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  public void unbind() {
    AllAppraserActivity target = this.target;
    // Calling unbind a second time throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.rvAppraiseNum = null;
    target.rvAppraiseList = null;
    target.srlAppraise = null;
    target.llytNoData = null;
    target.viewLine = null;
  }
}

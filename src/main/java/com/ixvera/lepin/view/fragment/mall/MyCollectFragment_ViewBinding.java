/*
 * Connects the fragment's three view fields to views in the inflated layout, and clears them again
 * on unbind. The constructor looks up each id and fails if a view is missing or has another type.
 * unbind sets the fields to null and may be called only once.
 */
package com.ixvera.lepin.view.fragment.mall;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.lepin.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyCollectFragment_ViewBinding implements Unbinder {
  private MyCollectFragment target;

  public MyCollectFragment_ViewBinding(MyCollectFragment target, View source) {
    this.target = target;

    target.recyCollect = Utils.findRequiredViewAsType(source, R.id.recy_collect, "field 'recyCollect'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.llytNoData = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyCollectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here makes a second unbind call fail the null check above.
    this.target = null;

    target.recyCollect = null;
    target.srlRefresh = null;
    target.llytNoData = null;
  }
}

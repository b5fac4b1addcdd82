/*
 * Binds InformationListActivity's list, refresh layout and title bar fields to views found by id
 * under a root view, and nulls them in unbind. The one-argument constructor searches the window's
 * decor view, so the content view must be set first, and each required lookup fails with the field
 * named if the id is missing or has the wrong type.
 */
package com.ixvera.lepin.view.activity.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.lepin.R;
import com.ixvera.lepin.widget.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class InformationListActivity_ViewBinding implements Unbinder {
  private InformationListActivity target;

  public InformationListActivity_ViewBinding(InformationListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InformationListActivity_ViewBinding(InformationListActivity target, View source) {
    this.target = target;

    target.rlvInfomationList = Utils.findRequiredViewAsType(source, R.id.rlv_infomation_list, "field 'rlvInfomationList'", RecyclerView.class);
    target.srfLayout = Utils.findRequiredViewAsType(source, R.id.srf_layout, "field 'srfLayout'", SmartRefreshLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
  }

  @Override
  public void unbind() {
    InformationListActivity target = this.target;
    // The target is cleared on the first call, so unbinding twice throws instead of repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvInfomationList = null;
    target.srfLayout = null;
    target.titleBar = null;
  }
}

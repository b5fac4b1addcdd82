/*
 * Fills the four view fields of the after-sales list activity from an inflated layout and nulls
 * them again in unbind. No click listeners are bound, so unbind only clears fields. A second
 * unbind call throws, because target is already null.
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

public class AllAfterSalesActivity_ViewBinding implements Unbinder {
  private AllAfterSalesActivity target;

  public AllAfterSalesActivity_ViewBinding(AllAfterSalesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is missing under source or names a view of another class.
   */
  public AllAfterSalesActivity_ViewBinding(AllAfterSalesActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.rvAfterSales = Utils.findRequiredViewAsType(source, R.id.rv_after_sales, "field 'rvAfterSales'", RecyclerView.class);
    target.srlAfterSales = Utils.findRequiredViewAsType(source, R.id.srl_after_sales, "field 'srlAfterSales'", SmartRefreshLayout.class);
    target.llytNoData = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AllAfterSalesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.rvAfterSales = null;
    target.srlAfterSales = null;
    target.llytNoData = null;
  }
}

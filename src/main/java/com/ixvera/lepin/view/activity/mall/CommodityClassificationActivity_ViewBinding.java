/*
 * Binds CommodityClassificationActivity's annotated fields to views from a root view and connects
 * both section headers to the activity's onClick. The constructor finds each view by id, casts it
 * to the field's declared type, and stores it on the target. The two header views are also kept
 * locally so unbind can detach their listeners. unbind clears every bound field and both
 * listeners, and it throws if it is called a second time.
 */
package com.ixvera.lepin.view.activity.mall;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.lepin.R;
import com.ixvera.lepin.widget.TitleBar;

public class CommodityClassificationActivity_ViewBinding implements Unbinder {
  private CommodityClassificationActivity target;

  /**
   * The commodity header view, kept so unbind can remove its click listener.
   */
  private View view7f090799;

  /**
   * The rebate header view, kept for the same reason.
   */
  private View view7f0907a2;

  public CommodityClassificationActivity_ViewBinding(CommodityClassificationActivity target) {
    // For an activity, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public CommodityClassificationActivity_ViewBinding(final CommodityClassificationActivity target,
      View source) {
    this.target = target;

    View view;
    // The required-view lookups throw if an id is missing from the layout or the view has the
    // wrong type, so a layout mismatch fails here at bind time rather than later on a null field.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.tv_commodity, "field 'tvCommodity' and method 'onClick'");
    target.tvCommodity = Utils.castView(view, R.id.tv_commodity, "field 'tvCommodity'", TextView.class);
    view7f090799 = view;
    // The debouncing listener ignores a click that arrives right after another one, so a rapid
    // double tap triggers onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewLine1 = Utils.findRequiredView(source, R.id.view_line1, "field 'viewLine1'");
    target.viewLine2 = Utils.findRequiredView(source, R.id.view_line2, "field 'viewLine2'");
    view = Utils.findRequiredView(source, R.id.tv_commodity_rebate, "field 'tvCommodityRebate' and method 'onClick'");
    target.tvCommodityRebate = Utils.castView(view, R.id.tv_commodity_rebate, "field 'tvCommodityRebate'", TextView.class);
    view7f0907a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvCommodity = Utils.findRequiredViewAsType(source, R.id.rv_commodity, "field 'rvCommodity'", RecyclerView.class);
    target.rvCommodityRebate = Utils.findRequiredViewAsType(source, R.id.rv_commodity_rebate, "field 'rvCommodityRebate'", RecyclerView.class);
    target.nsvScroll = Utils.findRequiredViewAsType(source, R.id.nsv_scroll, "field 'nsvScroll'", NestedScrollView.class);
    target.llCommodity = Utils.findRequiredViewAsType(source, R.id.ll_commodity, "field 'llCommodity'", LinearLayout.class);
    target.llCommodityRebate = Utils.findRequiredViewAsType(source, R.id.ll_commodity_rebate, "field 'llCommodityRebate'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CommodityClassificationActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.tvCommodity = null;
    target.viewLine1 = null;
    target.viewLine2 = null;
    target.tvCommodityRebate = null;
    target.rvCommodity = null;
    target.rvCommodityRebate = null;
    target.nsvScroll = null;
    target.llCommodity = null;
    target.llCommodityRebate = null;

    // Clearing the listeners stops the header views from keeping a reference to the activity after
    // unbinding.
    view7f090799.setOnClickListener(null);
    view7f090799 = null;
    view7f0907a2.setOnClickListener(null);
    view7f0907a2 = null;
  }
}

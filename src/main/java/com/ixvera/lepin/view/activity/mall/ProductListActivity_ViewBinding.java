/*
 * Binds ProductListActivity's annotated fields to views found by id under a root view. Clicks on
 * iv_array_type, tv_complex, tv_sales and tv_price are routed to onViewClicked through
 * DebouncingOnClickListener. Those four views are kept in fields so unbind can detach their
 * listeners. unbind nulls the target's view fields and works once; a second call throws
 * IllegalStateException.
 */
package com.ixvera.lepin.view.activity.mall;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.lepin.R;
import com.ixvera.lepin.widget.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProductListActivity_ViewBinding implements Unbinder {
  private ProductListActivity target;

  /**
   * Each of the four view fields holds one clickable view found by id. It is kept only so that
   * unbind can clear its listener.
   */
  private View view7f0902e5;

  private View view7f0907a6;

  private View view7f09088a;

  private View view7f0908be;

  public ProductListActivity_ViewBinding(ProductListActivity activity) {
    // Uses the activity's decor view as the root for every lookup.
    this(activity, activity.getWindow().getDecorView());
  }

  public ProductListActivity_ViewBinding(final ProductListActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is absent from the layout or the view has the wrong type. The description
    // string names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.rvSearchCommodity = Utils.findRequiredViewAsType(source, R.id.rv_search_commodity, "field 'rvSearchCommodity'", RecyclerView.class);
    target.srlSearchCommodity = Utils.findRequiredViewAsType(source, R.id.srl_search_commodity, "field 'srlSearchCommodity'", SmartRefreshLayout.class);
    // Each clickable view is looked up once, cast into its field and given a listener. Its
    // description names both the field and onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_array_type, "field 'ivArrayType' and method 'onViewClicked'");
    target.ivArrayType = Utils.castView(view, R.id.iv_array_type, "field 'ivArrayType'", ImageView.class);
    view7f0902e5 = view;
    // Ignores clicks that arrive too soon after an accepted one, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complex, "field 'tvComplex' and method 'onViewClicked'");
    target.tvComplex = Utils.castView(view, R.id.tv_complex, "field 'tvComplex'", TextView.class);
    view7f0907a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sales, "field 'tvSales' and method 'onViewClicked'");
    target.tvSales = Utils.castView(view, R.id.tv_sales, "field 'tvSales'", TextView.class);
    view7f0908be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_price, "field 'tvPrice' and method 'onViewClicked'");
    target.tvPrice = Utils.castView(view, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view7f09088a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivUpSort = Utils.findRequiredViewAsType(source, R.id.iv_up_sort, "field 'ivUpSort'", ImageView.class);
    target.ivDownSort = Utils.findRequiredViewAsType(source, R.id.iv_down_sort, "field 'ivDownSort'", ImageView.class);
    target.llSearchCommodity = Utils.findRequiredViewAsType(source, R.id.ll_search_commodity, "field 'llSearchCommodity'", LinearLayout.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    target.llytNoData = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNoData'", LinearLayout.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ProductListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the null check above.
    this.target = null;

    target.titleBar = null;
    target.rvSearchCommodity = null;
    target.srlSearchCommodity = null;
    target.ivArrayType = null;
    target.tvComplex = null;
    target.tvSales = null;
    target.tvPrice = null;
    target.ivUpSort = null;
    target.ivDownSort = null;
    target.llSearchCommodity = null;
    target.llParent = null;
    target.llytNoData = null;
    target.rlTop = null;

    // Removing the listeners stops these views from holding the activity through their click
    // handlers.
    view7f0902e5.setOnClickListener(null);
    view7f0902e5 = null;
    view7f0907a6.setOnClickListener(null);
    view7f0907a6 = null;
    view7f0908be.setOnClickListener(null);
    view7f0908be = null;
    view7f09088a.setOnClickListener(null);
    view7f09088a = null;
  }
}

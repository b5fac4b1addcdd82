/*
 * Finds the search screen's views within a root view, assigns them to the activity's fields, and
 * wires seven of them to onViewClicked through debouncing listeners. All lookups are required, so
 * every id must exist in the layout when the constructor runs. unbind() resets the activity's
 * fields and detaches listeners via private view copies. Calling unbind() twice throws.
 */
package com.ixvera.lepin.view.activity.mall;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.lepin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Butter Knife binding for SearchMallActivity: assigns its @BindView fields and routes its @OnClick views
 * through debouncing listeners; unbind() clears both.
 */
public class SearchMallActivity_ViewBinding implements Unbinder {
  /**
   * The constructor sets this and unbind() nulls it. A null value means bindings were already
   * cleared.
   */
  private SearchMallActivity target;

  /**
   * Raw references to the seven clickable views. unbind() needs them after the typed fields on the
   * activity have been nulled.
   */
  private View viewIvClearHistory;
  private View viewTvSearch;
  private View viewIvArrayType;
  private View viewIvBack;
  private View viewTvComplex;
  private View viewTvSales;
  private View viewTvPrice;

  @UiThread
  public SearchMallActivity_ViewBinding(SearchMallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchMallActivity_ViewBinding(final SearchMallActivity target, View source) {
    this.target = target;

    View view;
    // If iv_clear_history is absent, findRequiredView throws with this description. castView then
    // requires an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_clear_history, "field 'ivClearHistory' and method 'onViewClicked'");
    target.ivClearHistory = Utils.castView(view, R.id.iv_clear_history, "field 'ivClearHistory'", ImageView.class);
    viewIvClearHistory = view;
    // Debouncing drops a second click that arrives before the main thread re-enables clicks. This
    // keeps a double tap from firing the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvHistorySearch = Utils.findRequiredViewAsType(source, R.id.rv_history_search, "field 'rvHistorySearch'", RecyclerView.class);
    // edSearch is bound for reading only; no click listener is attached to it.
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_array_type, "field 'ivArrayType' and method 'onViewClicked'");
    target.ivArrayType = Utils.castView(view, R.id.iv_array_type, "field 'ivArrayType'", ImageView.class);
    viewIvArrayType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvSearchCommodity = Utils.findRequiredViewAsType(source, R.id.rv_search_commodity, "field 'rvSearchCommodity'", RecyclerView.class);
    target.srlSearchCommodity = Utils.findRequiredViewAsType(source, R.id.srl_search_commodity, "field 'srlSearchCommodity'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This field is filled from the ll_search_history id and cast to RelativeLayout. The element
    // with that id must be a RelativeLayout, or castView throws.
    target.rlSearchHistory = Utils.findRequiredViewAsType(source, R.id.ll_search_history, "field 'rlSearchHistory'", RelativeLayout.class);
    target.llSearchCommodity = Utils.findRequiredViewAsType(source, R.id.ll_search_commodity, "field 'llSearchCommodity'", LinearLayout.class);
    // The complex, sales and price tabs also route to onViewClicked. The up and down sort icons
    // bound after them get no listener.
    view = Utils.findRequiredView(source, R.id.tv_complex, "field 'tvComplex' and method 'onViewClicked'");
    target.tvComplex = Utils.castView(view, R.id.tv_complex, "field 'tvComplex'", TextView.class);
    viewTvComplex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sales, "field 'tvSales' and method 'onViewClicked'");
    target.tvSales = Utils.castView(view, R.id.tv_sales, "field 'tvSales'", TextView.class);
    viewTvSales = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_price, "field 'tvPrice' and method 'onViewClicked'");
    target.tvPrice = Utils.castView(view, R.id.tv_price, "field 'tvPrice'", TextView.class);
    viewTvPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivUpSort = Utils.findRequiredViewAsType(source, R.id.iv_up_sort, "field 'ivUpSort'", ImageView.class);
    target.ivDownSort = Utils.findRequiredViewAsType(source, R.id.iv_down_sort, "field 'ivDownSort'", ImageView.class);
    target.llSearchFind = Utils.findRequiredViewAsType(source, R.id.ll_search_find, "field 'llSearchFind'", LinearLayout.class);
    // castView requires the view with rl_history_find to be a RecyclerView.
    target.rlHistoryFind = Utils.findRequiredViewAsType(source, R.id.rl_history_find, "field 'rlHistoryFind'", RecyclerView.class);
    // viewBg uses findRequiredView with no cast, so any View type is accepted.
    target.viewBg = Utils.findRequiredView(source, R.id.view_bg, "field 'viewBg'");
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchMallActivity target = this.target;
    // Nulling target first makes a repeated unbind() throw rather than touch the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All nineteen fields assigned in the constructor are reset, so the activity stops referencing
    // its views.
    target.ivClearHistory = null;
    target.rvHistorySearch = null;
    target.edSearch = null;
    target.tvSearch = null;
    target.ivArrayType = null;
    target.rvSearchCommodity = null;
    target.srlSearchCommodity = null;
    target.ivBack = null;
    target.rlSearchHistory = null;
    target.llSearchCommodity = null;
    target.tvComplex = null;
    target.tvSales = null;
    target.tvPrice = null;
    target.ivUpSort = null;
    target.ivDownSort = null;
    target.llSearchFind = null;
    target.rlHistoryFind = null;
    target.viewBg = null;
    target.llParent = null;

    // Listeners are detached through the saved views, since the matching activity fields are
    // already null. Each saved view is then released.
    viewIvClearHistory.setOnClickListener(null);
    viewIvClearHistory = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
    viewIvArrayType.setOnClickListener(null);
    viewIvArrayType = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvComplex.setOnClickListener(null);
    viewTvComplex = null;
    viewTvSales.setOnClickListener(null);
    viewTvSales = null;
    viewTvPrice.setOnClickListener(null);
    viewTvPrice = null;
  }
}

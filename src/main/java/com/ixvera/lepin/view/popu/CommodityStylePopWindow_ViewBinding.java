/*
 * Binds the popup's views for Butter Knife. The constructor looks up each required view in
 * `source` by id, casts it and stores it in a `target` field. Seven of those views also get a
 * debouncing click listener that forwards to `target.onClick`, and they are kept in this object's
 * own fields. `unbind()` nulls every `target` field and detaches those seven listeners. It may run
 * only once, because a second call finds `target` already cleared and throws.
 */
package com.ixvera.lepin.view.popu;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.lepin.R;

/**
 * Butter Knife binding for CommodityStylePopWindow: assigns its @BindView fields and routes its @OnClick views
 * through debouncing listeners; unbind() clears both.
 */
public class CommodityStylePopWindow_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first thing in `unbind()`; null here means the bindings are
   * already released.
   */
  private CommodityStylePopWindow target;

  /**
   * References are kept only for views that got a click listener, so `unbind()` can still reach
   * them after the matching `target` fields are nulled.
   */
  private View viewIvExit;
  private View viewIvCommodityThumb;
  private View viewTvBuyNow;
  private View viewTvAddShopCart;
  private View viewLlBuyNumAdd;
  private View viewLlBuyNumLess;
  private View viewTvSure;

  public CommodityStylePopWindow_ViewBinding(final CommodityStylePopWindow target, View source) {
    this.target = target;

    View view;
    // `findRequiredView` fails with an exception if the id is absent from `source`. The
    // description string names the field and the method, so that error says what the layout is
    // missing.
    view = Utils.findRequiredView(source, R.id.iv_exit, "field 'ivExit' and method 'onClick'");
    target.ivExit = Utils.castView(view, R.id.iv_exit, "field 'ivExit'", ImageView.class);
    viewIvExit = view;
    // Butter Knife's debouncing listener ignores a click that arrives while an earlier debounced
    // click is still being handled, so a quick double tap does not reach `onClick` twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven clickable views route to the same `target.onClick`, so that method must tell
        // them apart by the view it receives.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_commodity_thumb, "field 'ivCommodityThumb' and method 'onClick'");
    target.ivCommodityThumb = Utils.castView(view, R.id.iv_commodity_thumb, "field 'ivCommodityThumb'", ImageView.class);
    viewIvCommodityThumb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in one call, and no extra reference is kept
    // for them.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tvSpec'", TextView.class);
    target.tvCommodityHava = Utils.findRequiredViewAsType(source, R.id.tv_commodity_hava, "field 'tvCommodityHava'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_buy_now, "field 'tvBuyNow' and method 'onClick'");
    target.tvBuyNow = Utils.castView(view, R.id.tv_buy_now, "field 'tvBuyNow'", TextView.class);
    viewTvBuyNow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_shop_cart, "field 'tvAddShopCart' and method 'onClick'");
    target.tvAddShopCart = Utils.castView(view, R.id.tv_add_shop_cart, "field 'tvAddShopCart'", TextView.class);
    viewTvAddShopCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two names `commodity_sort1` and `commodity_sort2` are used as they stand in the target
    // class.
    target.commodity_sort1 = Utils.findRequiredViewAsType(source, R.id.commodity_sort1, "field 'commodity_sort1'", TextView.class);
    target.rvSize = Utils.findRequiredViewAsType(source, R.id.rv_size, "field 'rvSize'", RecyclerView.class);
    target.commodity_sort2 = Utils.findRequiredViewAsType(source, R.id.commodity_sort2, "field 'commodity_sort2'", TextView.class);
    target.rvColor = Utils.findRequiredViewAsType(source, R.id.rv_color, "field 'rvColor'", RecyclerView.class);
    target.tvBuyNum = Utils.findRequiredViewAsType(source, R.id.tv_buy_num, "field 'tvBuyNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_buy_num_add, "field 'llBuyNumAdd' and method 'onClick'");
    target.llBuyNumAdd = Utils.castView(view, R.id.ll_buy_num_add, "field 'llBuyNumAdd'", LinearLayout.class);
    viewLlBuyNumAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_buy_num_less, "field 'llBuyNumLess' and method 'onClick'");
    target.llBuyNumLess = Utils.castView(view, R.id.ll_buy_num_less, "field 'llBuyNumLess'", LinearLayout.class);
    viewLlBuyNumLess = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llBuy = Utils.findRequiredViewAsType(source, R.id.ll_buy, "field 'llBuy'", LinearLayout.class);
    target.llSelectStyle = Utils.findRequiredViewAsType(source, R.id.ll_select_style, "field 'llSelectStyle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    viewTvSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommodityStylePopWindow target = this.target;
    // Rejects a second `unbind()`; only the first call finds a non-null `target`.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so even if a later step throws, a repeat call still fails fast
    // instead of half-running again.
    this.target = null;

    // Dropping the view references from `target` lets the popup outlive its view tree without
    // holding those views.
    target.ivExit = null;
    target.ivCommodityThumb = null;
    target.tvPrice = null;
    target.tvSpec = null;
    target.tvCommodityHava = null;
    target.tvBuyNow = null;
    target.tvAddShopCart = null;
    target.commodity_sort1 = null;
    target.rvSize = null;
    target.commodity_sort2 = null;
    target.rvColor = null;
    target.tvBuyNum = null;
    target.llBuyNumAdd = null;
    target.llBuyNumLess = null;
    target.llBuy = null;
    target.llSelectStyle = null;
    target.tvSure = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which
    // captures `target`.
    viewIvExit.setOnClickListener(null);
    viewIvExit = null;
    viewIvCommodityThumb.setOnClickListener(null);
    viewIvCommodityThumb = null;
    viewTvBuyNow.setOnClickListener(null);
    viewTvBuyNow = null;
    viewTvAddShopCart.setOnClickListener(null);
    viewTvAddShopCart = null;
    viewLlBuyNumAdd.setOnClickListener(null);
    viewLlBuyNumAdd = null;
    viewLlBuyNumLess.setOnClickListener(null);
    viewLlBuyNumLess = null;
    viewTvSure.setOnClickListener(null);
    viewTvSure = null;
  }
}

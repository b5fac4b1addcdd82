/*
 * Connects RefundReasonPopwindow's six TextView fields to views in the inflated popup layout and
 * routes their clicks to its onClick, then can undo all of it. The constructor looks each id up in
 * source, casts it to TextView and stores it on the target. It also keeps its own reference to
 * that view and attaches a debouncing click listener. unbind clears the target's fields, detaches
 * each listener and may run only once.
 */
package com.ixvera.lepin.view.popu;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.lepin.R;

public class RefundReasonPopwindow_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private RefundReasonPopwindow target;

  /**
   * Separate references to the clickable views, kept so unbind can still remove their listeners
   * after the target's fields are nulled.
   */
  private View tvCompleteView;

  private View tvCancelView;

  private View tvNotBuyView;

  private View tvErrorMsgView;

  private View tvNoHaveCommodityView;

  private View tvOtherView;

  public RefundReasonPopwindow_ViewBinding(RefundReasonPopwindow target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the layout lacks this id, so renaming
    // an id in the layout breaks construction of the popup.
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onClick'");
    target.tvComplete = Utils.castView(view, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    tvCompleteView = view;
    // DebouncingOnClickListener filters rapid repeat taps before forwarding the view to
    // target.onClick, which switches on its id; all six views use the same pattern.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_not_buy, "field 'tvNotBuy' and method 'onClick'");
    target.tvNotBuy = Utils.castView(view, R.id.tv_not_buy, "field 'tvNotBuy'", TextView.class);
    tvNotBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_error_msg, "field 'tvErrorMsg' and method 'onClick'");
    target.tvErrorMsg = Utils.castView(view, R.id.tv_error_msg, "field 'tvErrorMsg'", TextView.class);
    tvErrorMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no_have_commodity, "field 'tvNoHaveCommodity' and method 'onClick'");
    target.tvNoHaveCommodity = Utils.castView(view, R.id.tv_no_have_commodity, "field 'tvNoHaveCommodity'", TextView.class);
    tvNoHaveCommodityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_other, "field 'tvOther' and method 'onClick'");
    target.tvOther = Utils.castView(view, R.id.tv_other, "field 'tvOther'", TextView.class);
    tvOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RefundReasonPopwindow target = this.target;
    // A second unbind throws IllegalStateException instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvComplete = null;
    target.tvCancel = null;
    target.tvNotBuy = null;
    target.tvErrorMsg = null;
    target.tvNoHaveCommodity = null;
    target.tvOther = null;

    // Removing the listeners stops these views from calling into the popup after unbinding.
    tvCompleteView.setOnClickListener(null);
    tvCompleteView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvNotBuyView.setOnClickListener(null);
    tvNotBuyView = null;
    tvErrorMsgView.setOnClickListener(null);
    tvErrorMsgView = null;
    tvNoHaveCommodityView.setOnClickListener(null);
    tvNoHaveCommodityView = null;
    tvOtherView.setOnClickListener(null);
    tvOtherView = null;
  }
}

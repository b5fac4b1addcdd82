/*
 * Connects MineWalletActivity to its layout. The two-argument constructor looks up each required
 * view under the given root, stores the two TextViews into the activity's fields, and attaches a
 * debouncing click listener that forwards to onViewClicked. Each clickable view is also kept in a
 * private field so that unbind can detach its listener. unbind reverses all of this once and
 * throws if called again.
 */
package com.ixvera.lepin.view.activity.mine.wallet;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.lepin.R;

public class MineWalletActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; that null is how a repeated unbind is detected.
   */
  private MineWalletActivity target;

  /**
   * Kept only so unbind can remove this view's listener; the other view fields below play the same
   * role for their own views.
   */
  private View view7f09093b;

  private View view7f09092f;

  private View view7f0902bc;

  private View view7f090931;

  private View view7f090933;

  private View view7f0909a6;

  private View view7f0909a4;

  private View view7f0909a5;

  public MineWalletActivity_ViewBinding(MineWalletActivity target) {
    // Uses the window's decor view as the search root, so views anywhere in the activity's content
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  public MineWalletActivity_ViewBinding(final MineWalletActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when the id is missing from the layout,
    // so a renamed view shows up at binding time rather than as a null field later.
    view = Utils.findRequiredView(source, R.id.tv_withdrawal, "field 'tvWithdrawal' and method 'onViewClicked'");
    target.tvWithdrawal = Utils.castView(view, R.id.tv_withdrawal, "field 'tvWithdrawal'", TextView.class);
    view7f09093b = view;
    // Every listener here calls the same onViewClicked, which then switches on the clicked view's
    // id; the debouncing wrapper filters quick repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wallet_balance_of, "field 'tvWalletBalanceOf' and method 'onViewClicked'");
    target.tvWalletBalanceOf = Utils.castView(view, R.id.tv_wallet_balance_of, "field 'tvWalletBalanceOf'", TextView.class);
    view7f09092f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views are click targets only, with no matching activity field, so they are
    // found but never cast.
    view = Utils.findRequiredView(source, R.id.img_wallet_breack, "method 'onViewClicked'");
    view7f0902bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wallet_top_up_item, "method 'onViewClicked'");
    view7f090931 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wallet_withdrawal_item, "method 'onViewClicked'");
    view7f090933 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wallet_withdrawal_record_itme, "method 'onViewClicked'");
    view7f0909a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wallet_diary_itme, "method 'onViewClicked'");
    view7f0909a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wallet_pepper_coin_income_itme, "method 'onViewClicked'");
    view7f0909a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineWalletActivity target = this.target;
    // A second unbind fails fast instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWithdrawal = null;
    target.tvWalletBalanceOf = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold the
    // anonymous listeners that capture target.
    view7f09093b.setOnClickListener(null);
    view7f09093b = null;
    view7f09092f.setOnClickListener(null);
    view7f09092f = null;
    view7f0902bc.setOnClickListener(null);
    view7f0902bc = null;
    view7f090931.setOnClickListener(null);
    view7f090931 = null;
    view7f090933.setOnClickListener(null);
    view7f090933 = null;
    view7f0909a6.setOnClickListener(null);
    view7f0909a6 = null;
    view7f0909a4.setOnClickListener(null);
    view7f0909a4 = null;
    view7f0909a5.setOnClickListener(null);
    view7f0909a5 = null;
  }
}

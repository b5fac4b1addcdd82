/*
 * Connects TopUpActivity's fields and click handler to views in its layout. The constructor looks
 * up the grid and the checkbox and assigns them into the activity. It also puts a debouncing
 * listener on three views, each forwarding to onViewClicked. unbind reverses all of this and may
 * run only once.
 */
package com.ixvera.lepin.view.activity.mine.wallet;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.lepin.R;

public class TopUpActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind runs; null afterwards marks the binding as released.
   */
  private TopUpActivity target;

  /**
   * These views are kept so unbind can detach their listeners later.
   */
  private View tvAgreementView;

  private View imgTopUpBreackView;

  private View btTopUpView;

  @UiThread
  public TopUpActivity_ViewBinding(TopUpActivity target) {
    // Uses the window's decor view as the search root, so it must run after the content view is
    // set. findRequiredView throws when an id is missing, and its message includes the description
    // string.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopUpActivity_ViewBinding(final TopUpActivity target, View source) {
    this.target = target;

    View view;
    target.recyTopUpPrice = Utils.findRequiredViewAsType(source, R.id.recy_top_up_price, "field 'recyTopUpPrice'", RecyclerView.class);
    target.cbAgreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field 'cbAgreement'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onViewClicked'");
    tvAgreementView = view;
    // The debouncing listener drops a second click that arrives before the main thread re-enables
    // clicks, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_top_up_breack, "method 'onViewClicked'");
    imgTopUpBreackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_top_up, "method 'onViewClicked'");
    btTopUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TopUpActivity target = this.target;
    // A null target means unbind already ran, so a second call fails loudly instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyTopUpPrice = null;
    target.cbAgreement = null;

    // Removing the listeners stops these views from keeping references to the activity after
    // unbinding.
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
    imgTopUpBreackView.setOnClickListener(null);
    imgTopUpBreackView = null;
    btTopUpView.setOnClickListener(null);
    btTopUpView = null;
  }
}

/*
 * Connects SecondInviraitionListActivity's annotated fields and its back-arrow click to views in
 * the activity's layout, and detaches them again. The one-argument constructor uses the window's
 * decor view as the search root. unbind clears every assignment and may run only once.
 */
package com.ixvera.lepin.view.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.lepin.R;

public class SecondInviraitionListActivity_ViewBinding implements Unbinder {
  private SecondInviraitionListActivity target;

  /**
   * Back-arrow view, kept so unbind can remove its click listener.
   */
  private View view7f090293;

  public SecondInviraitionListActivity_ViewBinding(SecondInviraitionListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SecondInviraitionListActivity_ViewBinding(SecondInviraitionListActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails at bind time if the id is absent or the view has another type, so layout
    // changes must keep these ids and types.
    target.tvNinetyOne = Utils.findRequiredViewAsType(source, R.id.tv_ninety_one, "field 'tvNinetyOne'", TextView.class);
    target.tvNinetyTwo = Utils.findRequiredViewAsType(source, R.id.tv_ninety_two, "field 'tvNinetyTwo'", TextView.class);
    target.recyInviretion = Utils.findRequiredViewAsType(source, R.id.recy_inviretion, "field 'recyInviretion'", RecyclerView.class);
    target.llytNoData = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNoData'", LinearLayout.class);
    target.tvOneHundred = Utils.findRequiredViewAsType(source, R.id.tv_one_hundred, "field 'tvOneHundred'", TextView.class);
    target.ll_inviraition = Utils.findRequiredViewAsType(source, R.id.ll_inviraition, "field 'll_inviraition'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_inviration_breack, "method 'onViewClicked'");
    view7f090293 = view;
    // Forwards a click to onViewClicked, filtering rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SecondInviraitionListActivity target = this.target;
    // target is nulled just below, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNinetyOne = null;
    target.tvNinetyTwo = null;
    target.recyInviretion = null;
    target.llytNoData = null;
    target.tvOneHundred = null;
    target.ll_inviraition = null;

    // Removes the listener so the view no longer references the activity.
    view7f090293.setOnClickListener(null);
    view7f090293 = null;
  }
}

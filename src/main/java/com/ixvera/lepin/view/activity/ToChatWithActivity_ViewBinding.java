/*
 * Butter Knife binding for ToChatWithActivity. The constructor looks up the three fields by id in
 * the given view and wires cl_finish and iv_finish to onViewClicked through debounced listeners.
 * unbind reverses all of this, and it may run only once.
 */
package com.ixvera.lepin.view.activity;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.lepin.R;

public class ToChatWithActivity_ViewBinding implements Unbinder {
  private ToChatWithActivity target;

  private View clFinishView;

  private View ivFinishView;

  public ToChatWithActivity_ViewBinding(ToChatWithActivity target, View source) {
    this.target = target;

    target.rlvCommnet = Utils.findRequiredViewAsType(source, R.id.rlv_commnet, "field 'rlvCommnet'", RecyclerView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager2.class);
    View view;
    // One lookup serves both the clFinish field and its click listener; the view is kept so unbind
    // can detach the listener.
    view = Utils.findRequiredView(source, R.id.cl_finish, "field 'clFinish' and method 'onViewClicked'");
    target.clFinish = Utils.castView(view, R.id.cl_finish, "field 'clFinish'", ConstraintLayout.class);
    clFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_finish has no field on the target, so this stored reference is the only way unbind can
    // reach it.
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
    ivFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ToChatWithActivity target = this.target;
    // target is cleared at the start of the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvCommnet = null;
    target.viewPager = null;
    target.clFinish = null;

    // Listeners are removed because their anonymous classes hold the target.
    clFinishView.setOnClickListener(null);
    clFinishView = null;
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
  }
}

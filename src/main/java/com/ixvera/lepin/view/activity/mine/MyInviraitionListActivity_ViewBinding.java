/*
 * Butter Knife binding for MyInviraitionListActivity. It fills the activity's five view fields
 * from the given root, each of which is required to exist. It also gives the back image a
 * debouncing click listener that calls onViewClicked to close the screen. unbind clears those
 * fields and the listener, and a second call throws.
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

public class MyInviraitionListActivity_ViewBinding implements Unbinder {
  private MyInviraitionListActivity target;

  /**
   * Held only so unbind can detach this view's click listener.
   */
  private View view7f090293;

  public MyInviraitionListActivity_ViewBinding(MyInviraitionListActivity target) {
    // Uses the window's decor view as the root for every lookup, so the ids must be in the
    // activity's inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  public MyInviraitionListActivity_ViewBinding(final MyInviraitionListActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvNinetyOne = Utils.findRequiredViewAsType(source, R.id.tv_ninety_one, "field 'tvNinetyOne'", TextView.class);
    target.tvNinetyTwo = Utils.findRequiredViewAsType(source, R.id.tv_ninety_two, "field 'tvNinetyTwo'", TextView.class);
    target.recyInviretion = Utils.findRequiredViewAsType(source, R.id.recy_inviretion, "field 'recyInviretion'", RecyclerView.class);
    target.llytNoData = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNoData'", LinearLayout.class);
    target.getTvNinetyThree = Utils.findRequiredViewAsType(source, R.id.tv_ninety_three, "field 'getTvNinetyThree'", TextView.class);
    // Only the listener is kept for this view; no activity field holds it.
    view = Utils.findRequiredView(source, R.id.img_inviration_breack, "method 'onViewClicked'");
    view7f090293 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MyInviraitionListActivity target = this.target;
    // The first unbind nulls target, so any later call fails here instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNinetyOne = null;
    target.tvNinetyTwo = null;
    target.recyInviretion = null;
    target.llytNoData = null;
    target.getTvNinetyThree = null;

    view7f090293.setOnClickListener(null);
    view7f090293 = null;
  }
}

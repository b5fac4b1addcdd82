/*
 * Binds BackListActivity's list and refresh layout to views found by id, and routes taps on
 * img_back_breack to onViewClicked. unbind clears the fields and detaches the listener. The
 * one-argument constructor searches the activity window's decor view, and each required lookup
 * throws when its id is absent.
 */
package com.ixvera.lepin.view.activity.mine.setting;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.lepin.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BackListActivity_ViewBinding implements Unbinder {
  private BackListActivity target;

  /**
   * The back view has no field on the activity, so this reference is what lets unbind remove its
   * listener.
   */
  private View imgBackBreackView;

  public BackListActivity_ViewBinding(BackListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BackListActivity_ViewBinding(final BackListActivity target, View source) {
    this.target = target;

    View view;
    target.rlytMineBack = Utils.findRequiredViewAsType(source, R.id.rlyt_mine_back, "field 'rlytMineBack'", RecyclerView.class);
    target.srlRefreshe = Utils.findRequiredViewAsType(source, R.id.srl_refreshe, "field 'srlRefreshe'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.img_back_breack, "method 'onViewClicked'");
    imgBackBreackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BackListActivity target = this.target;
    // A second unbind fails here before any field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlytMineBack = null;
    target.srlRefreshe = null;

    imgBackBreackView.setOnClickListener(null);
    imgBackBreackView = null;
  }
}

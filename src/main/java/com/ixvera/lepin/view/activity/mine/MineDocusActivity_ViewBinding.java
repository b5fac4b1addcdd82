/*
 * Binds MineDocusActivity's list and refresh-layout fields and sends taps on the back icon to
 * onViewClicked, which takes no argument. unbind clears both fields and the icon's listener, and
 * throws if it is run a second time.
 */
package com.ixvera.lepin.view.activity.mine;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.lepin.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MineDocusActivity_ViewBinding implements Unbinder {
  private MineDocusActivity target;

  private View imgDocusBreackView;

  @UiThread
  public MineDocusActivity_ViewBinding(MineDocusActivity target) {
    // Searches the activity's decor view for each required id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineDocusActivity_ViewBinding(final MineDocusActivity target, View source) {
    this.target = target;

    View view;
    target.rlytDocus = Utils.findRequiredViewAsType(source, R.id.rlyt_docus, "field 'rlytDocus'", RecyclerView.class);
    target.srlRefrash = Utils.findRequiredViewAsType(source, R.id.srl_refrash, "field 'srlRefrash'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.img_docus_breack, "method 'onViewClicked'");
    imgDocusBreackView = view;
    // Debounced, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MineDocusActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlytDocus = null;
    target.srlRefrash = null;

    imgDocusBreackView.setOnClickListener(null);
    imgDocusBreackView = null;
  }
}

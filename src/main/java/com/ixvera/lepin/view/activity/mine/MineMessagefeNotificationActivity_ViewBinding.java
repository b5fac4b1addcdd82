/*
 * Binds MineMessagefeNotificationActivity's back icon, RecyclerView and refresh layout from a root
 * view into the activity's fields, and sends back-icon clicks to onViewClicked. unbind clears all
 * three fields and removes the listener. When no root is given, the window's decor view is
 * searched, so binding has to follow setting the content view.
 */
package com.ixvera.lepin.view.activity.mine;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.lepin.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MineMessagefeNotificationActivity_ViewBinding implements Unbinder {
  private MineMessagefeNotificationActivity target;

  private View breackClickView;

  public MineMessagefeNotificationActivity_ViewBinding(MineMessagefeNotificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineMessagefeNotificationActivity_ViewBinding(MineMessagefeNotificationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout. The message names the field and
    // the method that need it.
    view = Utils.findRequiredView(source, R.id.img_notf_breack, "field 'imgNotfBreack' and method 'onViewClicked'");
    target.imgNotfBreack = Utils.castView(view, R.id.img_notf_breack, "field 'imgNotfBreack'", ImageView.class);
    breackClickView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.rcyNtf = Utils.findRequiredViewAsType(source, R.id.rcy_ntf, "field 'rcyNtf'", RecyclerView.class);
    target.srlRefreshe = Utils.findRequiredViewAsType(source, R.id.srl_refreshe, "field 'srlRefreshe'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MineMessagefeNotificationActivity target = this.target;
    // Unbinding twice fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgNotfBreack = null;
    target.rcyNtf = null;
    target.srlRefreshe = null;

    // Removing the listener stops later clicks from reaching an activity whose bound fields are
    // now null.
    breackClickView.setOnClickListener(null);
    breackClickView = null;
  }
}

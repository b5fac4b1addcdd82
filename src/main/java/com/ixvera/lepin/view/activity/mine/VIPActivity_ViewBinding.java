/*
 * Binds VIPActivity's view fields to views found by id and routes taps on tv_ok to onViewClicked;
 * unbind reverses both. The one-argument constructor searches the activity window's decor view.
 * Each required lookup throws if the id is missing or the view has another type, and the quoted
 * string names the field in that error message.
 */
package com.ixvera.lepin.view.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.lepin.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class VIPActivity_ViewBinding implements Unbinder {
  private VIPActivity target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View tvOkView;

  public VIPActivity_ViewBinding(VIPActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VIPActivity_ViewBinding(final VIPActivity target, View source) {
    this.target = target;

    View view;
    target.recyTopUpPrice = Utils.findRequiredViewAsType(source, R.id.recy_top_up_price, "field 'recyTopUpPrice'", RecyclerView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.textView109 = Utils.findRequiredViewAsType(source, R.id.textView109, "field 'textView109'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    tvOkView = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvVipTime = Utils.findRequiredViewAsType(source, R.id.tv_vip_time, "field 'tvVipTime'", TextView.class);
    target.imgHeard = Utils.findRequiredViewAsType(source, R.id.img_heard, "field 'imgHeard'", RoundedImageView.class);
  }

  @Override
  public void unbind() {
    VIPActivity target = this.target;
    // A second unbind fails here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyTopUpPrice = null;
    target.imgBack = null;
    target.textView109 = null;
    target.tvOk = null;
    target.tvVipTime = null;
    target.imgHeard = null;

    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}

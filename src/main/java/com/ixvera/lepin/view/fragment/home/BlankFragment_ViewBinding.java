/*
 * Connects BlankFragment's two bound view fields to views found in the inflated layout, and clears
 * them again on unbind.
 */
package com.ixvera.lepin.view.fragment.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.lepin.R;
import com.ixvera.lepin.wedget.CustomRecyclerView;

public class BlankFragment_ViewBinding implements Unbinder {
  private BlankFragment target;

  public BlankFragment_ViewBinding(BlankFragment target, View source) {
    this.target = target;

    target.reyPhotos = Utils.findRequiredViewAsType(source, R.id.rlv_photo, "field 'reyPhotos'", CustomRecyclerView.class);
    target.tvTntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvTntroduce'", TextView.class);
  }

  @Override
  public void unbind() {
    BlankFragment target = this.target;
    // A second unbind throws, because the first one already released the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reyPhotos = null;
    target.tvTntroduce = null;
  }
}

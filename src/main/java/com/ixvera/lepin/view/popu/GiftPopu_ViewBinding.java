/*
 * Wires GiftPopu's four annotated view fields: the constructor looks up each id in the inflated
 * layout and stores the view on the target, and unbind clears the same fields.
 * findRequiredViewAsType throws if an id is missing or the view has another type, so the layout
 * must contain all four.
 */
package com.ixvera.lepin.view.popu;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.lepin.R;

public class GiftPopu_ViewBinding implements Unbinder {
  private GiftPopu target;

  public GiftPopu_ViewBinding(GiftPopu target, View source) {
    this.target = target;

    target.rlvGift = Utils.findRequiredViewAsType(source, R.id.rlv_gift, "field 'rlvGift'", RecyclerView.class);
    target.tvGoChongzhi = Utils.findRequiredViewAsType(source, R.id.tv_go_chongzhi, "field 'tvGoChongzhi'", TextView.class);
    target.llytPop = Utils.findRequiredViewAsType(source, R.id.llyt_pop, "field 'llytPop'", LinearLayout.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    GiftPopu target = this.target;
    // A second unbind call fails here because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvGift = null;
    target.tvGoChongzhi = null;
    target.llytPop = null;
    target.ivDelete = null;
  }
}

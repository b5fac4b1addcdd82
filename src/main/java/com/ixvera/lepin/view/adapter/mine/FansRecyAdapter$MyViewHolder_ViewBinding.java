/*
 * Binds the four views of a FansRecyAdapter row holder into its fields by id. On unbind it nulls
 * them and drops the holder reference. A lookup fails with the quoted field name if a view is
 * missing, and a second unbind throws.
 */
package com.ixvera.lepin.view.adapter.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.lepin.R;

public class FansRecyAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private FansRecyAdapter.MyViewHolder target;

  public FansRecyAdapter$MyViewHolder_ViewBinding(FansRecyAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // These are the same ids as the DocusRecyAdapter holder, since both adapters inflate
    // docus_rcyt_layout, but cl_item is not bound here.
    target.imgDocusIcon = Utils.findRequiredViewAsType(source, R.id.img_docus_icon, "field 'imgDocusIcon'", ImageView.class);
    target.tvDocusName = Utils.findRequiredViewAsType(source, R.id.tv_docus_name, "field 'tvDocusName'", TextView.class);
    target.tvDocusTime = Utils.findRequiredViewAsType(source, R.id.tv_docus_time, "field 'tvDocusTime'", TextView.class);
    target.tvDocusCanclDocus = Utils.findRequiredViewAsType(source, R.id.tv_docus_cancl_docus, "field 'tvDocusCanclDocus'", TextView.class);
  }

  @Override
  public void unbind() {
    FansRecyAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgDocusIcon = null;
    target.tvDocusName = null;
    target.tvDocusTime = null;
    target.tvDocusCanclDocus = null;
  }
}

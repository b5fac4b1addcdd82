/*
 * Binds the five views of a DocusRecyAdapter row holder into its fields by id, and clears them
 * again on unbind. The constructor looks each view up under source and fails if one cannot be
 * found as the required type. unbind may run only once per binding.
 */
package com.ixvera.lepin.view.adapter.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.lepin.R;

public class DocusRecyAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private DocusRecyAdapter.MyViewHolder target;

  public DocusRecyAdapter$MyViewHolder_ViewBinding(DocusRecyAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // When a view is missing, findRequiredViewAsType fails with the quoted field name in its
    // message, which identifies the holder field that could not be bound.
    target.imgDocusIcon = Utils.findRequiredViewAsType(source, R.id.img_docus_icon, "field 'imgDocusIcon'", ImageView.class);
    target.tvDocusName = Utils.findRequiredViewAsType(source, R.id.tv_docus_name, "field 'tvDocusName'", TextView.class);
    target.tvDocusTime = Utils.findRequiredViewAsType(source, R.id.tv_docus_time, "field 'tvDocusTime'", TextView.class);
    target.tvDocusCanclDocus = Utils.findRequiredViewAsType(source, R.id.tv_docus_cancl_docus, "field 'tvDocusCanclDocus'", TextView.class);
    target.clItem = Utils.findRequiredViewAsType(source, R.id.cl_item, "field 'clItem'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    DocusRecyAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes a second unbind call hit the check above.
    this.target = null;

    target.imgDocusIcon = null;
    target.tvDocusName = null;
    target.tvDocusTime = null;
    target.tvDocusCanclDocus = null;
    target.clItem = null;
  }
}

/*
 * Connects SelecteActivityInstructionsPupo's RecyclerView and ConstraintLayout fields to the
 * inflated layout by id, without adding click listeners. unbind nulls both fields once, and a
 * second call throws IllegalStateException.
 */
package com.ixvera.lepin.view.popu;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.lepin.R;

public class SelecteActivityInstructionsPupo_ViewBinding implements Unbinder {
  private SelecteActivityInstructionsPupo target;

  public SelecteActivityInstructionsPupo_ViewBinding(SelecteActivityInstructionsPupo target,
      View source) {
    this.target = target;

    // Each lookup fails with its quoted description if the id is absent or the view is of another
    // class.
    target.rlvGift = Utils.findRequiredViewAsType(source, R.id.rlv_gift, "field 'rlvGift'", RecyclerView.class);
    target.clItem = Utils.findRequiredViewAsType(source, R.id.cl_item, "field 'clItem'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    SelecteActivityInstructionsPupo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvGift = null;
    target.clItem = null;
  }
}

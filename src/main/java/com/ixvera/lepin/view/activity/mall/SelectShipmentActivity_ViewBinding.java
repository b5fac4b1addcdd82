/*
 * Binds the activity's two views by resource id and clears them on unbind. The one-argument
 * constructor searches the window's decor view. findRequiredViewAsType finds each id under source
 * and casts the view to the field's type.
 */
package com.ixvera.lepin.view.activity.mall;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.lepin.R;
import com.ixvera.lepin.widget.TitleBar;

public class SelectShipmentActivity_ViewBinding implements Unbinder {
  private SelectShipmentActivity target;

  public SelectShipmentActivity_ViewBinding(SelectShipmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectShipmentActivity_ViewBinding(SelectShipmentActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.rvShipment = Utils.findRequiredViewAsType(source, R.id.rv_shipment, "field 'rvShipment'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectShipmentActivity target = this.target;
    // unbind works only once: the first call nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.rvShipment = null;
  }
}

/*
 * Binds the views of the shipment-tracking activity's layout into that activity's fields, and
 * clears them again on unbind. The one-argument constructor searches the activity's whole window
 * through its decor view and passes it to the two-argument constructor, which fills each field.
 * Each lookup is required, so a missing id or a view of the wrong class fails at once, with the
 * quoted field name in the error message. unbind may run only once, because it clears the saved
 * target first and a second call throws.
 */
package com.ixvera.lepin.view.activity.mall;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.lepin.R;
import com.ixvera.lepin.widget.TitleBar;

public class WatchCommodityLocationActivity_ViewBinding implements Unbinder {
	private WatchCommodityLocationActivity target;

	public WatchCommodityLocationActivity_ViewBinding(WatchCommodityLocationActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public WatchCommodityLocationActivity_ViewBinding(WatchCommodityLocationActivity target, View source) {
		this.target = target;

		target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
		target.ivIamge = Utils.findRequiredViewAsType(source, R.id.iv_iamge, "field 'ivIamge'", ImageView.class);
		target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
		target.tvShipment = Utils.findRequiredViewAsType(source, R.id.tv_shipment, "field 'tvShipment'", TextView.class);
		target.tvShipmentNumber = Utils.findRequiredViewAsType(source, R.id.tv_shipment_number, "field 'tvShipmentNumber'", TextView.class);
		target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
		target.viewLine2 = Utils.findRequiredView(source, R.id.view_line2, "field 'viewLine2'");
		target.rvShipment = Utils.findRequiredViewAsType(source, R.id.rv_shipment, "field 'rvShipment'", RecyclerView.class);
		target.llytNoData = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNoData'", LinearLayout.class);
	}

	@Override
	public void unbind() {
		// The target is read into a local and the field is nulled before the views are cleared, so
		// a repeated unbind finds null and fails fast instead of clearing twice.
		WatchCommodityLocationActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mTitleBar = null;
		target.ivIamge = null;
		target.tvOrderNumber = null;
		target.tvShipment = null;
		target.tvShipmentNumber = null;
		target.viewLine = null;
		target.viewLine2 = null;
		target.rvShipment = null;
		target.llytNoData = null;
	}
}

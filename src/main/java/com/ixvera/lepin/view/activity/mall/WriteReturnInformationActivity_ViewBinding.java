package com.ixvera.lepin.view.activity.mall;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.lepin.R;
import com.ixvera.lepin.widget.TitleBar;

/**
 * Binds the return-information activity's views into its fields, and routes clicks on the shipping
 * company row, the placeholder photo and the commit button to the activity's onClick. Each of
 * these three listeners is a DebouncingOnClickListener, which drops a click that follows too
 * closely after another. The three clickable views are also kept here, so unbind can remove their
 * listeners after the activity's fields are nulled. unbind is one-shot: a second call throws.
 */
public class WriteReturnInformationActivity_ViewBinding implements Unbinder {
	private WriteReturnInformationActivity target;

	/**
	 * These fields exist only so that unbind can detach the click listeners. The activity's own
	 * fields are nulled first.
	 */
	private View viewSelectShipment;
	private View viewPic;
	private View viewCommit;

	public WriteReturnInformationActivity_ViewBinding(WriteReturnInformationActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public WriteReturnInformationActivity_ViewBinding(final WriteReturnInformationActivity target, View source) {
		this.target = target;

		target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
		target.ivCommodity = Utils.findRequiredViewAsType(source, R.id.iv_commodity, "field 'ivCommodity'", ImageView.class);
		target.tvCommodityName = Utils.findRequiredViewAsType(source, R.id.tv_commodity_name, "field 'tvCommodityName'", TextView.class);
		target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
		target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tvSpec'", TextView.class);
		target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
		target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
		View view;
		// The view is looked up once and cast to TextView for the field. The same instance gets
		// the listener, so the field and the click source are always one view.
		view = Utils.findRequiredView(source, R.id.tv_select_shipment, "field 'tvSelectShipment' and method 'onClick'");
		target.tvSelectShipment = Utils.castView(view, R.id.tv_select_shipment, "field 'tvSelectShipment'", TextView.class);
		viewSelectShipment = view;
		// Every click on these views goes to the one onClick, which branches on the view id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.edShipmentNumber = Utils.findRequiredViewAsType(source, R.id.ed_shipment_number, "field 'edShipmentNumber'", EditText.class);
		target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
		target.edRefund = Utils.findRequiredViewAsType(source, R.id.ed_refund, "field 'edRefund'", EditText.class);
		view = Utils.findRequiredView(source, R.id.iv_pic, "field 'ivPic' and method 'onClick'");
		target.ivPic = Utils.castView(view, R.id.iv_pic, "field 'ivPic'", ImageView.class);
		viewPic = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.rvPic = Utils.findRequiredViewAsType(source, R.id.rv_pic, "field 'rvPic'", RecyclerView.class);
		view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
		target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
		viewCommit = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	@Override
	public void unbind() {
		// Clearing target first makes any second call fail with "Bindings already cleared." before
		// it can touch the now-null view fields.
		WriteReturnInformationActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mTitleBar = null;
		target.ivCommodity = null;
		target.tvCommodityName = null;
		target.tvPrice = null;
		target.tvSpec = null;
		target.tvNum = null;
		target.tvText = null;
		target.tvSelectShipment = null;
		target.edShipmentNumber = null;
		target.edPhone = null;
		target.edRefund = null;
		target.ivPic = null;
		target.rvPic = null;
		target.tvCommit = null;

		// Removing each listener ends the reference from the view back to the activity held by the
		// listener's captured target.
		viewSelectShipment.setOnClickListener(null);
		viewSelectShipment = null;
		viewPic.setOnClickListener(null);
		viewPic = null;
		viewCommit.setOnClickListener(null);
		viewCommit = null;
	}
}

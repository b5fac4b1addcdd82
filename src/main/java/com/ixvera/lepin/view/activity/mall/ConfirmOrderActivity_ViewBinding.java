/*
 * Connects ConfirmOrderActivity's annotated fields to the views found by id under a root view. It
 * routes clicks on cl_recicer_location and tv_buy to the activity's onClick. The one-argument
 * constructor uses the activity window's decor view as that root. unbind reverses the work: it
 * clears every field and removes both click listeners, and it can run only once.
 */
package com.ixvera.lepin.view.activity.mall;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.lepin.R;
import com.ixvera.lepin.widget.TitleBar;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; null afterwards marks the bindings as already cleared.
   */
  private ConfirmOrderActivity target;

  /**
   * This view and tvBuyView below are held only so unbind can detach their click listeners.
   */
  private View clRecicerLocationView;

  private View tvBuyView;

  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has the wrong type; the quoted description names the
    // field in that error.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.tvLocationHome = Utils.findRequiredViewAsType(source, R.id.tv_location_home, "field 'tvLocationHome'", TextView.class);
    target.tvReceiverName = Utils.findRequiredViewAsType(source, R.id.tv_receiver_name, "field 'tvReceiverName'", TextView.class);
    target.tvReceiverPhone = Utils.findRequiredViewAsType(source, R.id.tv_receiver_phone, "field 'tvReceiverPhone'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    // This view is needed both as a field and as a click source, so it is found once, cast for the
    // field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.cl_recicer_location, "field 'clRecicerLocation' and method 'onClick'");
    target.clRecicerLocation = Utils.castView(view, R.id.cl_recicer_location, "field 'clRecicerLocation'", ConstraintLayout.class);
    clRecicerLocationView = view;
    // The debouncing listener ignores rapid repeated taps, so one quick double tap does not open
    // the picker or place the order twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvPriceSum = Utils.findRequiredViewAsType(source, R.id.tv_price_sum, "field 'tvPriceSum'", TextView.class);
    target.tvCommodityNum = Utils.findRequiredViewAsType(source, R.id.tv_commodity_num, "field 'tvCommodityNum'", TextView.class);
    target.edSpeak = Utils.findRequiredViewAsType(source, R.id.ed_speak, "field 'edSpeak'", EditText.class);
    target.tvFare = Utils.findRequiredViewAsType(source, R.id.tv_fare, "field 'tvFare'", TextView.class);
    target.tvCommodityBottom = Utils.findRequiredViewAsType(source, R.id.tv_commodity_bottom, "field 'tvCommodityBottom'", TextView.class);
    target.tvPriceSumBottom = Utils.findRequiredViewAsType(source, R.id.tv_price_sum_bottom, "field 'tvPriceSumBottom'", TextView.class);
    target.rvCommodity = Utils.findRequiredViewAsType(source, R.id.rv_commodity, "field 'rvCommodity'", RecyclerView.class);
    // tv_buy has no field on the activity, so only its click is wired.
    view = Utils.findRequiredView(source, R.id.tv_buy, "method 'onClick'");
    tvBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmOrderActivity target = this.target;
    // A second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.tvLocationHome = null;
    target.tvReceiverName = null;
    target.tvReceiverPhone = null;
    target.tvLocation = null;
    target.clRecicerLocation = null;
    target.tvPriceSum = null;
    target.tvCommodityNum = null;
    target.edSpeak = null;
    target.tvFare = null;
    target.tvCommodityBottom = null;
    target.tvPriceSumBottom = null;
    target.rvCommodity = null;

    // The anonymous listeners hold the activity, so detaching them lets the views stop referencing
    // it.
    clRecicerLocationView.setOnClickListener(null);
    clRecicerLocationView = null;
    tvBuyView.setOnClickListener(null);
    tvBuyView = null;
  }
}

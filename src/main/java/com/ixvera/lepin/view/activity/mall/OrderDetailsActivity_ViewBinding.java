/*
 * Looks up the order-details views inside a root view, stores each one in the activity's fields,
 * and makes five of them send clicks to the activity's onClick. Every lookup is required, so the
 * constructor fails when the layout lacks any of these ids. unbind() works backwards: it nulls the
 * activity's fields, then detaches the listeners through private copies of the clickable views. A
 * second call to unbind() throws.
 */
package com.ixvera.lepin.view.activity.mall;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.lepin.R;

/**
 * Butter Knife binding for OrderDetailsActivity: assigns its @BindView fields and routes its @OnClick views
 * through debouncing listeners; unbind() clears both.
 */
public class OrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds a non-null value from construction until unbind(). unbind() then uses null here as the
   * sign that bindings were already cleared.
   */
  private OrderDetailsActivity target;

  /**
   * Private references to the five clickable views. unbind() needs them to remove listeners after
   * the activity's own fields are already null.
   */
  private View viewIvBack;
  private View viewClLocation;
  private View viewTvCopy;
  private View viewTvRightBtn;
  private View viewTvLeftBtn;

  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description when the id is missing.
    // castView then checks that the view is an ImageView before it is stored.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener drops further clicks until its posted re-enable runs on the main
    // thread. This stops a double tap on back from calling onClick twice, and it also briefly
    // blocks the other debounced views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only fields use findRequiredViewAsType, which finds and casts in one step, because
    // no listener needs the raw view.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.ivOrderStatus = Utils.findRequiredViewAsType(source, R.id.iv_order_status, "field 'ivOrderStatus'", ImageView.class);
    target.rlParent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rlParent'", RelativeLayout.class);
    // The whole location block is clickable and shares the single onClick with the other four
    // views, so onClick has to tell callers apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.cl_location, "field 'clLocation' and method 'onClick'");
    target.clLocation = Utils.castView(view, R.id.cl_location, "field 'clLocation'", ConstraintLayout.class);
    viewClLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.rvCommodity = Utils.findRequiredViewAsType(source, R.id.rv_commodity, "field 'rvCommodity'", RecyclerView.class);
    target.tvPayMony = Utils.findRequiredViewAsType(source, R.id.tv_pay_mony, "field 'tvPayMony'", TextView.class);
    target.tvPayMode = Utils.findRequiredViewAsType(source, R.id.tv_pay_mode, "field 'tvPayMode'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.tvDealTime = Utils.findRequiredViewAsType(source, R.id.tv_deal_time, "field 'tvDealTime'", TextView.class);
    target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tvRemarks'", TextView.class);
    target.tvSumPrice = Utils.findRequiredViewAsType(source, R.id.tv_sum_price, "field 'tvSumPrice'", TextView.class);
    target.tvLessMoney = Utils.findRequiredViewAsType(source, R.id.tv_less_money, "field 'tvLessMoney'", TextView.class);
    target.tvFare = Utils.findRequiredViewAsType(source, R.id.tv_fare, "field 'tvFare'", TextView.class);
    target.tvRealPay = Utils.findRequiredViewAsType(source, R.id.tv_real_pay, "field 'tvRealPay'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    // Like the two buttons below, tvCopy keeps both the typed field and a raw view reference for
    // later listener removal.
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onClick'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    viewTvCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvGenerateOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_generate_order_time, "field 'tvGenerateOrderTime'", TextView.class);
    target.tvAfterSalesOutTime = Utils.findRequiredViewAsType(source, R.id.tv_after_sales_out_time, "field 'tvAfterSalesOutTime'", TextView.class);
    target.llPayMoney = Utils.findRequiredViewAsType(source, R.id.ll_pay_money, "field 'llPayMoney'", LinearLayout.class);
    // Both buttons route to the same onClick. Their order here only changes which missing id is
    // reported first.
    view = Utils.findRequiredView(source, R.id.tv_rightBtn, "field 'tvRightBtn' and method 'onClick'");
    target.tvRightBtn = Utils.castView(view, R.id.tv_rightBtn, "field 'tvRightBtn'", TextView.class);
    viewTvRightBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_leftBtn, "field 'tvLeftBtn' and method 'onClick'");
    target.tvLeftBtn = Utils.castView(view, R.id.tv_leftBtn, "field 'tvLeftBtn'", TextView.class);
    viewTvLeftBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvReceiverName = Utils.findRequiredViewAsType(source, R.id.tv_receiver_name, "field 'tvReceiverName'", TextView.class);
    target.tvReceiverPhone = Utils.findRequiredViewAsType(source, R.id.tv_receiver_phone, "field 'tvReceiverPhone'", TextView.class);
    target.tvLocationHome = Utils.findRequiredViewAsType(source, R.id.tv_location_home, "field 'tvLocationHome'", TextView.class);
    target.llPayMode = Utils.findRequiredViewAsType(source, R.id.ll_pay_mode, "field 'llPayMode'", LinearLayout.class);
    target.llPayTime = Utils.findRequiredViewAsType(source, R.id.ll_pay_time, "field 'llPayTime'", LinearLayout.class);
    target.llDealTime = Utils.findRequiredViewAsType(source, R.id.ll_deal_time, "field 'llDealTime'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailsActivity target = this.target;
    // Clearing target before the field resets makes a second unbind() fail fast instead of running
    // the resets again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is reset, so the activity no longer holds these views
    // after unbinding.
    target.ivBack = null;
    target.tvTime = null;
    target.tvOrderStatus = null;
    target.ivOrderStatus = null;
    target.rlParent = null;
    target.clLocation = null;
    target.tvLocation = null;
    target.rvCommodity = null;
    target.tvPayMony = null;
    target.tvPayMode = null;
    target.tvPayTime = null;
    target.tvDealTime = null;
    target.tvRemarks = null;
    target.tvSumPrice = null;
    target.tvLessMoney = null;
    target.tvFare = null;
    target.tvRealPay = null;
    target.tvNumber = null;
    target.tvCopy = null;
    target.tvGenerateOrderTime = null;
    target.tvAfterSalesOutTime = null;
    target.llPayMoney = null;
    target.tvRightBtn = null;
    target.tvLeftBtn = null;
    target.tvReceiverName = null;
    target.tvReceiverPhone = null;
    target.tvLocationHome = null;
    target.llPayMode = null;
    target.llPayTime = null;
    target.llDealTime = null;

    // Listeners are removed through the saved views because the matching activity fields are
    // already null at this point. Each saved reference is then dropped.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewClLocation.setOnClickListener(null);
    viewClLocation = null;
    viewTvCopy.setOnClickListener(null);
    viewTvCopy = null;
    viewTvRightBtn.setOnClickListener(null);
    viewTvRightBtn = null;
    viewTvLeftBtn.setOnClickListener(null);
    viewTvLeftBtn = null;
  }
}

/*
 * Binds the become-leader screen's views to ToBeLeaderActivity fields and sends clicks on four of
 * them to its onClick: the product card, the two payment-method rows and the pay button. The
 * constructor finds, casts and wires each view under a root view, and keeps the clickable ones in
 * private fields. unbind clears the activity's fields and detaches those listeners, and it may run
 * only once.
 */
package com.ixvera.lepin.view.activity.mall;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.lepin.R;
import com.ixvera.lepin.widget.TitleBar;

public class ToBeLeaderActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a repeated unbind call fail.
   */
  private ToBeLeaderActivity target;

    /**
     * Holds a clickable view only so unbind can detach its listener; the next three fields do the
     * same.
     */
    private View view7f09011b;

    private View view7f090122;

    private View view7f090123;

    private View view7f090872;

  public ToBeLeaderActivity_ViewBinding(ToBeLeaderActivity target) {
        // Searches the whole window content, so call this after the layout has been set.
        this(target, target.getWindow().getDecorView());
    }

  /**
   * A missing id or a wrong view type makes the lookup throw IllegalStateException naming the
   * field, so layout mismatches show up as soon as binding runs.
   */
  public ToBeLeaderActivity_ViewBinding(final ToBeLeaderActivity target, View source) {
        this.target = target;

        View view;
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
        target.tvLeaderPrice = Utils.findRequiredViewAsType(source, R.id.tv_leader_price, "field 'tvLeaderPrice'", TextView.class);
        target.ivCommodity = Utils.findRequiredViewAsType(source, R.id.iv_commodity, "field 'ivCommodity'", ImageView.class);
        target.tvCommodityName = Utils.findRequiredViewAsType(source, R.id.tv_commodity_name, "field 'tvCommodityName'", TextView.class);
        target.tvCommoditySpec = Utils.findRequiredViewAsType(source, R.id.tv_commodity_spec, "field 'tvCommoditySpec'", TextView.class);
        target.tvCommodityPrice = Utils.findRequiredViewAsType(source, R.id.tv_commodity_price, "field 'tvCommodityPrice'", TextView.class);
        target.tvCommodityNum = Utils.findRequiredViewAsType(source, R.id.tv_commodity_num, "field 'tvCommodityNum'", TextView.class);
        target.tvGet = Utils.findRequiredViewAsType(source, R.id.tv_get, "field 'tvGet'", TextView.class);
        // Clickable views are looked up as View, then cast for the field, stored and given a
        // listener, because the same instance is needed in all three places.
        view = Utils.findRequiredView(source, R.id.cl_commdoity, "field 'clCommdoity' and method 'onClick'");
        target.clCommdoity = Utils.castView(view, R.id.cl_commdoity, "field 'clCommdoity'", ConstraintLayout.class);
        view7f09011b = view;
        // The debouncing listener lets only one click through per dispatch;
        // ToBeLeaderActivity.onClick then switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The check-mark images are display-only; onClick toggles their visibility when the
        // payment method changes.
        target.ivSelectAlipay = Utils.findRequiredViewAsType(source, R.id.iv_select_alipay, "field 'ivSelectAlipay'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.cl_pay_mode_alipay, "field 'clPayModeAlipay' and method 'onClick'");
        target.clPayModeAlipay = Utils.castView(view, R.id.cl_pay_mode_alipay, "field 'clPayModeAlipay'", ConstraintLayout.class);
        view7f090122 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivSelectWechat = Utils.findRequiredViewAsType(source, R.id.iv_select_wechat, "field 'ivSelectWechat'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.cl_pay_mode_wechat, "field 'clPayModeWechat' and method 'onClick'");
        target.clPayModeWechat = Utils.castView(view, R.id.cl_pay_mode_wechat, "field 'clPayModeWechat'", ConstraintLayout.class);
        view7f090123 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onClick'");
        target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
        view7f090872 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

  @Override
  public void unbind() {
        ToBeLeaderActivity target = this.target;
        // A binding can be cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.tvLeaderPrice = null;
        target.ivCommodity = null;
        target.tvCommodityName = null;
        target.tvCommoditySpec = null;
        target.tvCommodityPrice = null;
        target.tvCommodityNum = null;
        target.tvGet = null;
        target.clCommdoity = null;
        target.ivSelectAlipay = null;
        target.clPayModeAlipay = null;
        target.ivSelectWechat = null;
        target.clPayModeWechat = null;
        target.tvPay = null;

        // Removing the listeners drops their references to the activity, which the views would
        // otherwise keep holding.
        view7f09011b.setOnClickListener(null);
        view7f09011b = null;
        view7f090122.setOnClickListener(null);
        view7f090122 = null;
        view7f090123.setOnClickListener(null);
        view7f090123 = null;
        view7f090872.setOnClickListener(null);
        view7f090872 = null;
    }
}

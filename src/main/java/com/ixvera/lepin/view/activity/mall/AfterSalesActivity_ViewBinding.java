/*
 * Connects AfterSalesActivity to its layout. The constructor looks up each view by id under the
 * given root, casts it and stores it in the matching activity field. It also gives the four
 * clickable views a debouncing listener that calls the activity's onClick. The one-argument form
 * uses the window's decor view as the root, and unbind clears the fields and listeners and throws
 * if called a second time.
 */
package com.ixvera.lepin.view.activity.mall;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.lepin.R;
import com.ixvera.lepin.widget.TitleBar;

public class AfterSalesActivity_ViewBinding implements Unbinder {
  /**
   * Activity the views were bound into; it is set to null once unbind has run, which is how a
   * second call is detected.
   */
  private AfterSalesActivity target;

  /**
   * The four clickable views are kept so that unbind can remove their listeners.
   */
  private View tvAfterSaleServiceModeView;

  private View tvSelectReasonView;

  private View ivAddPicView;

  private View tvConfirmView;

  @UiThread
  public AfterSalesActivity_ViewBinding(AfterSalesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AfterSalesActivity_ViewBinding(final AfterSalesActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error raised when a required view is missing
    // or has a different type.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.ivCommodity = Utils.findRequiredViewAsType(source, R.id.iv_commodity, "field 'ivCommodity'", ImageView.class);
    target.tvCommodityName = Utils.findRequiredViewAsType(source, R.id.tv_commodity_name, "field 'tvCommodityName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tvSpec'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    // Views that also take clicks are found and cast in two steps, so the plain View can be kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.tv_after_sale_service_mode, "field 'tvAfterSaleServiceMode' and method 'onClick'");
    target.tvAfterSaleServiceMode = Utils.castView(view, R.id.tv_after_sale_service_mode, "field 'tvAfterSaleServiceMode'", TextView.class);
    tvAfterSaleServiceModeView = view;
    // The debouncing listener collapses rapid repeated taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_reason, "field 'tvSelectReason' and method 'onClick'");
    target.tvSelectReason = Utils.castView(view, R.id.tv_select_reason, "field 'tvSelectReason'", TextView.class);
    tvSelectReasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvFare = Utils.findRequiredViewAsType(source, R.id.tv_fare, "field 'tvFare'", TextView.class);
    target.edAfterSale = Utils.findRequiredViewAsType(source, R.id.ed_after_sale, "field 'edAfterSale'", EditText.class);
    target.tvTextNum = Utils.findRequiredViewAsType(source, R.id.tv_text_num, "field 'tvTextNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_add_pic, "field 'ivAddPic' and method 'onClick'");
    target.ivAddPic = Utils.castView(view, R.id.iv_add_pic, "field 'ivAddPic'", ImageView.class);
    ivAddPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvPic = Utils.findRequiredViewAsType(source, R.id.rv_pic, "field 'rvPic'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
  }

  /**
   * Sets every bound field to null so the activity holds no view references, then detaches the
   * four click listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    AfterSalesActivity target = this.target;
    // A second call throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.ivCommodity = null;
    target.tvCommodityName = null;
    target.tvPrice = null;
    target.tvSpec = null;
    target.tvNum = null;
    target.tvAfterSaleServiceMode = null;
    target.tvSelectReason = null;
    target.tvMoney = null;
    target.tvFare = null;
    target.edAfterSale = null;
    target.tvTextNum = null;
    target.ivAddPic = null;
    target.rvPic = null;
    target.tvConfirm = null;
    target.llParent = null;

    tvAfterSaleServiceModeView.setOnClickListener(null);
    tvAfterSaleServiceModeView = null;
    tvSelectReasonView.setOnClickListener(null);
    tvSelectReasonView = null;
    ivAddPicView.setOnClickListener(null);
    ivAddPicView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}

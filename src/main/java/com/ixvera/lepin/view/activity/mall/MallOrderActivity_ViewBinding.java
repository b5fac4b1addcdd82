/*
 * Binds the order screen's views from a root view into the fields of a MallOrderActivity and wires
 * six tab rows (all, wait pay, wait send, wait receive, wait appraise, after sales) to the
 * activity's single onClick method. Each tab has a clickable row, a line view and a label; the
 * screen also has a title bar, an order list, a refresh layout and a no-data layout. The
 * constructor must run after the layout is inflated, because every lookup is required. unbind
 * reverses the work once and detaches every click listener.
 */
package com.ixvera.lepin.view.activity.mall;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.lepin.R;
import com.ixvera.lepin.widget.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MallOrderActivity_ViewBinding implements Unbinder {
  private MallOrderActivity target;

  /**
   * Each clickable row is kept here, apart from the activity's own field, so unbind can still
   * reach it to remove its listener after the activity fields are nulled.
   */
  private View llAllView;

  private View llWaitPayView;

  private View llWaitSendView;

  private View llWaitReceiveView;

  private View llWaitAppraiseView;

  private View llAfterSalesView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the first required lookup fails.
   */
  public MallOrderActivity_ViewBinding(MallOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MallOrderActivity_ViewBinding(final MallOrderActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException naming the field if the id is absent, and the
    // typed variant also throws when the found view is not a TitleBar.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.viewAllLine = Utils.findRequiredView(source, R.id.view_all_line, "field 'viewAllLine'");
    // The row is looked up once and that single view serves both the field and the click listener,
    // as the description string states.
    view = Utils.findRequiredView(source, R.id.ll_all, "field 'llAll' and method 'onClick'");
    target.llAll = Utils.castView(view, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    llAllView = view;
    // The anonymous listener holds a reference to the activity, which is why unbind must detach
    // it. All six rows trigger the same onClick call, so the activity can tell them apart only
    // through the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewWaitPayLine = Utils.findRequiredView(source, R.id.view_wait_pay_line, "field 'viewWaitPayLine'");
    view = Utils.findRequiredView(source, R.id.ll_wait_pay, "field 'llWaitPay' and method 'onClick'");
    target.llWaitPay = Utils.castView(view, R.id.ll_wait_pay, "field 'llWaitPay'", LinearLayout.class);
    llWaitPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewWaitSendLine = Utils.findRequiredView(source, R.id.view_wait_send_line, "field 'viewWaitSendLine'");
    view = Utils.findRequiredView(source, R.id.ll_wait_send, "field 'llWaitSend' and method 'onClick'");
    target.llWaitSend = Utils.castView(view, R.id.ll_wait_send, "field 'llWaitSend'", LinearLayout.class);
    llWaitSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewWaitReceiveLine = Utils.findRequiredView(source, R.id.view_wait_receive_line, "field 'viewWaitReceiveLine'");
    view = Utils.findRequiredView(source, R.id.ll_wait_receive, "field 'llWaitReceive' and method 'onClick'");
    target.llWaitReceive = Utils.castView(view, R.id.ll_wait_receive, "field 'llWaitReceive'", LinearLayout.class);
    llWaitReceiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewWaitAppraiseLine = Utils.findRequiredView(source, R.id.view_wait_appraise_line, "field 'viewWaitAppraiseLine'");
    view = Utils.findRequiredView(source, R.id.ll_wait_appraise, "field 'llWaitAppraise' and method 'onClick'");
    target.llWaitAppraise = Utils.castView(view, R.id.ll_wait_appraise, "field 'llWaitAppraise'", LinearLayout.class);
    llWaitAppraiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewAfterSalesLine = Utils.findRequiredView(source, R.id.view_after_sales_line, "field 'viewAfterSalesLine'");
    view = Utils.findRequiredView(source, R.id.ll_after_sales, "field 'llAfterSales' and method 'onClick'");
    target.llAfterSales = Utils.castView(view, R.id.ll_after_sales, "field 'llAfterSales'", LinearLayout.class);
    llAfterSalesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list, refresh layout, tab labels and no-data layout are bound without listeners, so
    // unbind only nulls them.
    target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
    target.srlOrder = Utils.findRequiredViewAsType(source, R.id.srl_order, "field 'srlOrder'", SmartRefreshLayout.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    target.tvWaitPay = Utils.findRequiredViewAsType(source, R.id.tv_wait_pay, "field 'tvWaitPay'", TextView.class);
    target.tvWaitSend = Utils.findRequiredViewAsType(source, R.id.tv_wait_send, "field 'tvWaitSend'", TextView.class);
    target.tvWaitReceive = Utils.findRequiredViewAsType(source, R.id.tv_wait_receive, "field 'tvWaitReceive'", TextView.class);
    target.tvWaitAppraise = Utils.findRequiredViewAsType(source, R.id.tv_wait_appraise, "field 'tvWaitAppraise'", TextView.class);
    target.tvAfterSales = Utils.findRequiredViewAsType(source, R.id.tv_after_sales, "field 'tvAfterSales'", TextView.class);
    target.llytNoData = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local lets the field be cleared first, so a second call hits the null
    // check and throws instead of clearing twice.
    MallOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.viewAllLine = null;
    target.llAll = null;
    target.viewWaitPayLine = null;
    target.llWaitPay = null;
    target.viewWaitSendLine = null;
    target.llWaitSend = null;
    target.viewWaitReceiveLine = null;
    target.llWaitReceive = null;
    target.viewWaitAppraiseLine = null;
    target.llWaitAppraise = null;
    target.viewAfterSalesLine = null;
    target.llAfterSales = null;
    target.rvOrder = null;
    target.srlOrder = null;
    target.tvAll = null;
    target.tvWaitPay = null;
    target.tvWaitSend = null;
    target.tvWaitReceive = null;
    target.tvWaitAppraise = null;
    target.tvAfterSales = null;
    target.llytNoData = null;

    // Removing each listener drops the reference to the activity held by the anonymous class, and
    // then the row reference itself is released.
    llAllView.setOnClickListener(null);
    llAllView = null;
    llWaitPayView.setOnClickListener(null);
    llWaitPayView = null;
    llWaitSendView.setOnClickListener(null);
    llWaitSendView = null;
    llWaitReceiveView.setOnClickListener(null);
    llWaitReceiveView = null;
    llWaitAppraiseView.setOnClickListener(null);
    llWaitAppraiseView = null;
    llAfterSalesView.setOnClickListener(null);
    llAfterSalesView = null;
  }
}

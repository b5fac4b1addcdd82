/*
 * Connects the fields of AppraiseDetailsActivity to their views by id and sends clicks on the like
 * label to its onClick. unbind clears every field and removes that listener, so it must run only
 * once per binding.
 */
package com.ixvera.lepin.view.activity.mall;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.lepin.R;
import com.ixvera.lepin.widget.TitleBar;

import per.wsj.library.AndRatingBar;

public class AppraiseDetailsActivity_ViewBinding implements Unbinder {
  private AppraiseDetailsActivity target;

  private View tvBuyerAppraiseNiceView;

  public AppraiseDetailsActivity_ViewBinding(AppraiseDetailsActivity target) {
    // Without an explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AppraiseDetailsActivity_ViewBinding(final AppraiseDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.ivBuyerHead = Utils.findRequiredViewAsType(source, R.id.iv_buyer_head, "field 'ivBuyerHead'", ImageView.class);
    target.tvBuyerName = Utils.findRequiredViewAsType(source, R.id.tv_buyer_name, "field 'tvBuyerName'", TextView.class);
    target.tvBuyTime = Utils.findRequiredViewAsType(source, R.id.tv_buy_time, "field 'tvBuyTime'", TextView.class);
    target.tvAppraiseDetails = Utils.findRequiredViewAsType(source, R.id.tv_appraise_details, "field 'tvAppraiseDetails'", TextView.class);
    target.tvBuyerStyle = Utils.findRequiredViewAsType(source, R.id.tv_buyer_style, "field 'tvBuyerStyle'", TextView.class);
    // The like label is both a bound field and a click source. It is kept in
    // tvBuyerAppraiseNiceView so unbind can remove its listener after the target's field is
    // cleared.
    view = Utils.findRequiredView(source, R.id.tv_buyer_appraise_nice, "field 'tvBuyerAppraiseNice' and method 'onClick'");
    target.tvBuyerAppraiseNice = Utils.castView(view, R.id.tv_buyer_appraise_nice, "field 'tvBuyerAppraiseNice'", TextView.class);
    tvBuyerAppraiseNiceView = view;
    // The debouncing listener drops rapid repeat taps, so one quick double tap sends a single like
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each required lookup fails with a message naming the field when the layout lacks that id.
    target.arbNice = Utils.findRequiredViewAsType(source, R.id.arb_nice, "field 'arbNice'", AndRatingBar.class);
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AppraiseDetailsActivity target = this.target;
    // A second unbind throws, because the first one sets the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.ivBuyerHead = null;
    target.tvBuyerName = null;
    target.tvBuyTime = null;
    target.tvAppraiseDetails = null;
    target.tvBuyerStyle = null;
    target.tvBuyerAppraiseNice = null;
    target.arbNice = null;
    target.rvImage = null;

    // Removing the listener stops a later tap from calling onClick on a screen whose fields are
    // now null.
    tvBuyerAppraiseNiceView.setOnClickListener(null);
    tvBuyerAppraiseNiceView = null;
  }
}

/*
 * Binds the views of a MemberMallActivity layout to the activity's fields and routes their clicks,
 * as a ButterKnife Unbinder. The constructor looks up each required view under the given root,
 * casts it to the field's declared type and stores it on the target. Six clickable views get
 * debounced listeners that all call the same target.onViewClicked(View), so that method must tell
 * the clicks apart by the view it receives. unbind() reverses this once: it clears the target's
 * fields, detaches every listener and drops its own references.
 */
package com.ixvera.lepin.view.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.lepin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class MemberMallActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind(); null here means the bindings are already
   * released.
   */
  private MemberMallActivity target;

  /**
   * Each clickable view is kept here as well as on the target, so unbind() can detach its listener
   * after the target's fields are cleared.
   */
  private View view7f0902e7;

  private View view7f0908c3;

  private View view7f090352;

  private View view7f0902fd;

  private View view7f0902ff;

  private View view7f0907e6;

  public MemberMallActivity_ViewBinding(MemberMallActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public MemberMallActivity_ViewBinding(final MemberMallActivity target, View source) {
    this.target = target;

    View view;
    // Throws if no view with this id exists under source; the description string only feeds that
    // error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView fails if the found view is not an ImageView, so this field's type has to match the
    // layout element.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0902e7 = view;
    // The debouncing listener drops a repeated click that arrives before the library re-enables
    // clicks, so quick double taps reach the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The same handler is shared by all six listeners in this class; it gets the clicked view
        // so it can branch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_seach, "field 'tvSeach' and method 'onViewClicked'");
    target.tvSeach = Utils.castView(view, R.id.tv_seach, "field 'tvSeach'", TextView.class);
    view7f0908c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shop_cart, "field 'ivShopCart' and method 'onViewClicked'");
    target.ivShopCart = Utils.castView(view, R.id.iv_shop_cart, "field 'ivShopCart'", ImageView.class);
    view7f090352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one call and are not kept in a field of
    // this class.
    target.homeBanner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'homeBanner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.iv_commodity, "field 'ivCommodity' and method 'onViewClicked'");
    target.ivCommodity = Utils.castView(view, R.id.iv_commodity, "field 'ivCommodity'", ImageView.class);
    view7f0902fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_commodity_rabate, "field 'ivCommodityRabate' and method 'onViewClicked'");
    target.ivCommodityRabate = Utils.castView(view, R.id.iv_commodity_rabate, "field 'ivCommodityRabate'", ImageView.class);
    view7f0902ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCommodity = Utils.findRequiredViewAsType(source, R.id.ll_commodity, "field 'llCommodity'", LinearLayout.class);
    // The layout id and the field name differ here and for rvHotRecommend; the binding follows the
    // id, so renaming the field does not change which view is found.
    target.tvHotRecommend = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvHotRecommend'", TextView.class);
    target.rlRecommend = Utils.findRequiredViewAsType(source, R.id.rl_recommend, "field 'rlRecommend'", RelativeLayout.class);
    target.rvHotRecommend = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvHotRecommend'", RecyclerView.class);
    target.llytNoData = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNoData'", LinearLayout.class);
    target.srlHotRecommend = Utils.findRequiredViewAsType(source, R.id.srl_hot_recommend, "field 'srlHotRecommend'", SmartRefreshLayout.class);
    // Kept as a plain View, so no cast is done and any element type passes.
    target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    view = Utils.findRequiredView(source, R.id.tv_get_chat_user, "field 'tv_get_chat_user' and method 'onViewClicked'");
    // Cast to RelativeLayout despite the field name, so the layout element must be a
    // RelativeLayout.
    target.tv_get_chat_user = Utils.castView(view, R.id.tv_get_chat_user, "field 'tv_get_chat_user'", RelativeLayout.class);
    view7f0907e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MemberMallActivity target = this.target;
    // A second call to unbind() fails here instead of clearing fields on a released target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that unbind() can succeed only once.
    this.target = null;

    // Nulling the views lets them be collected even if the activity object is still held
    // elsewhere.
    target.ivBack = null;
    target.tvSeach = null;
    target.ivShopCart = null;
    target.homeBanner = null;
    target.ivCommodity = null;
    target.ivCommodityRabate = null;
    target.llCommodity = null;
    target.tvHotRecommend = null;
    target.rlRecommend = null;
    target.rvHotRecommend = null;
    target.llytNoData = null;
    target.srlHotRecommend = null;
    target.viewTop = null;
    target.tv_get_chat_user = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable.
    view7f0902e7.setOnClickListener(null);
    view7f0902e7 = null;
    view7f0908c3.setOnClickListener(null);
    view7f0908c3 = null;
    view7f090352.setOnClickListener(null);
    view7f090352 = null;
    view7f0902fd.setOnClickListener(null);
    view7f0902fd = null;
    view7f0902ff.setOnClickListener(null);
    view7f0902ff = null;
    view7f0907e6.setOnClickListener(null);
    view7f0907e6 = null;
  }
}

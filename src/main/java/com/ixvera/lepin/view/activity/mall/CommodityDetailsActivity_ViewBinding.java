/*
 * Wires CommodityDetailsActivity's view fields to views in its layout, and sends clicks from
 * fourteen of those views to the activity's single onClick method. The constructor finds each view
 * by id under a root view and stores it in the activity. For clickable views it also keeps the
 * view in a private field and attaches a debounced listener that calls target.onClick(v). unbind()
 * later nulls every activity field, then detaches those listeners. It must run at most once per
 * binding.
 */
package com.ixvera.lepin.view.activity.mall;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.lepin.R;
import com.youth.banner.Banner;

import per.wsj.library.AndRatingBar;

/**
 * Holds the bound activity and the clickable views so that unbind() can undo exactly what the
 * constructor set up.
 */
public class CommodityDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set to null by unbind(); a null value marks the bindings as already
   * cleared.
   */
  private CommodityDetailsActivity target;

  /**
   * Each view* field keeps a clickable view even though the activity has its own field for it,
   * because unbind() nulls the activity fields before it detaches the listeners.
   */
  private View viewIvBack;

  private View viewTvDetails;

  private View viewTvCommodity;

  private View viewTvAppraise;

  private View viewIvShare;

  private View viewTvBottomCustomerService;

  private View viewTvBottomShopCar;

  private View viewLlAddShopCart;

  private View viewLlBuyNow;

  private View viewTvCommodityStyle;

  private View viewTvBuyerLocation;

  private View viewTvGoAppraiseList;

  private View viewTvBuyerAppraiseNice;

  private View viewTvCollected;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or every required lookup fails.
   */
  public CommodityDetailsActivity_ViewBinding(CommodityDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Finds every view under source, assigns it to the matching activity field, and wires click
   * listeners. The first missing id or wrong-type view throws and stops the remaining bindings.
   */
  public CommodityDetailsActivity_ViewBinding(final CommodityDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException when the id is absent under source. The
    // description names both the field and the method, so the error points to what needed the
    // view.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    // castView checks the found view against ImageView and throws with the field description if
    // the layout holds another type.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // Every clickable view forwards to the same target.onClick(v), so the activity must tell
    // clicks apart by v's id. DebouncingOnClickListener drops further clicks until its re-enable
    // step is posted back to the main thread. For example, a fast double tap on buy-now reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_details, "field 'tvDetails' and method 'onClick'");
    target.tvDetails = Utils.castView(view, R.id.tv_details, "field 'tvDetails'", TextView.class);
    viewTvDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commodity, "field 'tvCommodity' and method 'onClick'");
    target.tvCommodity = Utils.castView(view, R.id.tv_commodity, "field 'tvCommodity'", TextView.class);
    viewTvCommodity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_appraise, "field 'tvAppraise' and method 'onClick'");
    target.tvAppraise = Utils.castView(view, R.id.tv_appraise, "field 'tvAppraise'", TextView.class);
    viewTvAppraise = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    viewIvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without a click handler are found and cast in one step and are not kept in a view*
    // field, because unbind() has no listener to remove from them.
    target.ivCommodityOne = Utils.findRequiredViewAsType(source, R.id.iv_commodity_one, "field 'ivCommodityOne'", ImageView.class);
    target.ivCommodityTwo = Utils.findRequiredViewAsType(source, R.id.iv_commodity_two, "field 'ivCommodityTwo'", ImageView.class);
    target.ivCommodityThree = Utils.findRequiredViewAsType(source, R.id.iv_commodity_three, "field 'ivCommodityThree'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_bottom_customer_service, "field 'tvBottomCustomerService' and method 'onClick'");
    target.tvBottomCustomerService = Utils.castView(view, R.id.tv_bottom_customer_service, "field 'tvBottomCustomerService'", TextView.class);
    viewTvBottomCustomerService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom_shop_car, "field 'tvBottomShopCar' and method 'onClick'");
    target.tvBottomShopCar = Utils.castView(view, R.id.tv_bottom_shop_car, "field 'tvBottomShopCar'", TextView.class);
    viewTvBottomShopCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound as LinearLayout, so the click lands on the whole row container, not on a child text
    // view.
    view = Utils.findRequiredView(source, R.id.ll_add_shop_cart, "field 'llAddShopCart' and method 'onClick'");
    target.llAddShopCart = Utils.castView(view, R.id.ll_add_shop_cart, "field 'llAddShopCart'", LinearLayout.class);
    viewLlAddShopCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_buy_now, "field 'llBuyNow' and method 'onClick'");
    target.llBuyNow = Utils.castView(view, R.id.ll_buy_now, "field 'llBuyNow'", LinearLayout.class);
    viewLlBuyNow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llWebView = Utils.findRequiredViewAsType(source, R.id.ll_webview, "field 'llWebView'", LinearLayout.class);
    // Banner comes from the com.youth.banner library. The cast fails if the layout declares any
    // other class under home_banner.
    target.homeBanner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'homeBanner'", Banner.class);
    target.cvBanner = Utils.findRequiredViewAsType(source, R.id.cv_banner, "field 'cvBanner'", CardView.class);
    target.tvShopPrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_price, "field 'tvShopPrice'", TextView.class);
    target.tvMonthSales = Utils.findRequiredViewAsType(source, R.id.tv_month_sales, "field 'tvMonthSales'", TextView.class);
    // The layout id here is commodity_name, not tv_commodity_name. Renaming one side of the pair
    // breaks the binding at runtime, not at compile time.
    target.tvCommodityName = Utils.findRequiredViewAsType(source, R.id.commodity_name, "field 'tvCommodityName'", TextView.class);
    // The style and buyer-location rows are clickable text views that share the same onClick
    // dispatch as the bottom-bar buttons.
    view = Utils.findRequiredView(source, R.id.tv_commodity_style, "field 'tvCommodityStyle' and method 'onClick'");
    target.tvCommodityStyle = Utils.castView(view, R.id.tv_commodity_style, "field 'tvCommodityStyle'", TextView.class);
    viewTvCommodityStyle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buyer_location, "field 'tvBuyerLocation' and method 'onClick'");
    target.tvBuyerLocation = Utils.castView(view, R.id.tv_buyer_location, "field 'tvBuyerLocation'", TextView.class);
    viewTvBuyerLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvFare = Utils.findRequiredViewAsType(source, R.id.tv_fare, "field 'tvFare'", TextView.class);
    target.tvCommodityAppraise = Utils.findRequiredViewAsType(source, R.id.tv_commodity_appraise, "field 'tvCommodityAppraise'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_go_appraise_list, "field 'tvGoAppraiseList' and method 'onClick'");
    target.tvGoAppraiseList = Utils.castView(view, R.id.tv_go_appraise_list, "field 'tvGoAppraiseList'", TextView.class);
    viewTvGoAppraiseList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivBuyerHead = Utils.findRequiredViewAsType(source, R.id.iv_buyer_head, "field 'ivBuyerHead'", ImageView.class);
    target.tvBuyerName = Utils.findRequiredViewAsType(source, R.id.tv_buyer_name, "field 'tvBuyerName'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
    target.tvBuyTime = Utils.findRequiredViewAsType(source, R.id.tv_buy_time, "field 'tvBuyTime'", TextView.class);
    target.tvAppraiseDetails = Utils.findRequiredViewAsType(source, R.id.tv_appraise_details, "field 'tvAppraiseDetails'", TextView.class);
    target.tvBuyerStyle = Utils.findRequiredViewAsType(source, R.id.tv_buyer_style, "field 'tvBuyerStyle'", TextView.class);
    // The "nice" control on the shown buyer's review is clickable, while the review's other text
    // fields just above are display-only.
    view = Utils.findRequiredView(source, R.id.tv_buyer_appraise_nice, "field 'tvBuyerAppraiseNice' and method 'onClick'");
    target.tvBuyerAppraiseNice = Utils.castView(view, R.id.tv_buyer_appraise_nice, "field 'tvBuyerAppraiseNice'", TextView.class);
    viewTvBuyerAppraiseNice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The collected toggle is the last clickable view bound. Its listener is removed last in
    // unbind().
    view = Utils.findRequiredView(source, R.id.tv_collected, "field 'tvCollected' and method 'onClick'");
    target.tvCollected = Utils.castView(view, R.id.tv_collected, "field 'tvCollected'", TextView.class);
    viewTvCollected = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvBannerPage = Utils.findRequiredViewAsType(source, R.id.tv_banner_page, "field 'tvBannerPage'", TextView.class);
    target.rlParent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rlParent'", RelativeLayout.class);
    target.rlCommodityAppraise = Utils.findRequiredViewAsType(source, R.id.rl_commodity_appraise, "field 'rlCommodityAppraise'", RelativeLayout.class);
    target.rlCommodityAppraiseParent = Utils.findRequiredViewAsType(source, R.id.rl_commodity_appraise_parent, "field 'rlCommodityAppraiseParent'", RelativeLayout.class);
    // AndRatingBar comes from the per.wsj.library package, so the cast needs that exact class or a
    // subclass in the layout.
    target.arbNice = Utils.findRequiredViewAsType(source, R.id.arb_nice, "field 'arbNice'", AndRatingBar.class);
    // The id is R.id.webView with a capital V, unlike the snake_case ids around it.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webview'", WebView.class);
    target.nsvScroll = Utils.findRequiredViewAsType(source, R.id.nsv_scroll, "field 'nsvScroll'", NestedScrollView.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    target.llCommodity = Utils.findRequiredViewAsType(source, R.id.ll_commodity, "field 'llCommodity'", LinearLayout.class);
    target.llPic = Utils.findRequiredViewAsType(source, R.id.ll_pic, "field 'llPic'", LinearLayout.class);
    // The three line* fields are bound as plain View with no cast, so any view type in the layout
    // under these ids is accepted.
    target.lineCommodity = Utils.findRequiredView(source, R.id.line_commodity, "field 'lineCommodity'");
    target.lineDetails = Utils.findRequiredView(source, R.id.line_details, "field 'lineDetails'");
    target.lineAppraise = Utils.findRequiredView(source, R.id.line_appraise, "field 'lineAppraise'");
    // The activity field named view gets the ConstraintLayout with id cl_parent.
    target.view = Utils.findRequiredViewAsType(source, R.id.cl_parent, "field 'view'", ConstraintLayout.class);
  }

  /**
   * Clears the bindings once. A second call throws because target is already null.
   */
  @Override
  public void unbind() {
    // Copies target into a local before clearing the field, so the code below can still null the
    // activity's view fields.
    CommodityDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so a second unbind() call fails at the check above and does
    // not run the clearing again.
    this.target = null;

    // Nulls every view field of the activity, so the activity no longer keeps the old views after
    // this call.
    target.ivBack = null;
    target.tvDetails = null;
    target.tvCommodity = null;
    target.tvAppraise = null;
    target.ivShare = null;
    target.ivCommodityOne = null;
    target.ivCommodityTwo = null;
    target.ivCommodityThree = null;
    target.tvBottomCustomerService = null;
    target.tvBottomShopCar = null;
    target.llAddShopCart = null;
    target.llBuyNow = null;
    target.llWebView = null;
    target.homeBanner = null;
    target.cvBanner = null;
    target.tvShopPrice = null;
    target.tvMonthSales = null;
    target.tvCommodityName = null;
    target.tvCommodityStyle = null;
    target.tvBuyerLocation = null;
    target.tvFare = null;
    target.tvCommodityAppraise = null;
    target.tvGoAppraiseList = null;
    target.ivBuyerHead = null;
    target.tvBuyerName = null;
    target.tvOldPrice = null;
    target.tvBuyTime = null;
    target.tvAppraiseDetails = null;
    target.tvBuyerStyle = null;
    target.tvBuyerAppraiseNice = null;
    target.tvCollected = null;
    target.tvBannerPage = null;
    target.rlParent = null;
    target.rlCommodityAppraise = null;
    target.rlCommodityAppraiseParent = null;
    target.arbNice = null;
    target.webview = null;
    target.nsvScroll = null;
    target.llParent = null;
    target.llCommodity = null;
    target.llPic = null;
    target.lineCommodity = null;
    target.lineDetails = null;
    target.lineAppraise = null;
    target.view = null;

    // Each anonymous listener captures target, so a view that outlives this binding would
    // otherwise still call into the activity. Removing the listener and then dropping the stored
    // view breaks both links.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvDetails.setOnClickListener(null);
    viewTvDetails = null;
    viewTvCommodity.setOnClickListener(null);
    viewTvCommodity = null;
    viewTvAppraise.setOnClickListener(null);
    viewTvAppraise = null;
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
    viewTvBottomCustomerService.setOnClickListener(null);
    viewTvBottomCustomerService = null;
    viewTvBottomShopCar.setOnClickListener(null);
    viewTvBottomShopCar = null;
    viewLlAddShopCart.setOnClickListener(null);
    viewLlAddShopCart = null;
    viewLlBuyNow.setOnClickListener(null);
    viewLlBuyNow = null;
    viewTvCommodityStyle.setOnClickListener(null);
    viewTvCommodityStyle = null;
    viewTvBuyerLocation.setOnClickListener(null);
    viewTvBuyerLocation = null;
    viewTvGoAppraiseList.setOnClickListener(null);
    viewTvGoAppraiseList = null;
    viewTvBuyerAppraiseNice.setOnClickListener(null);
    viewTvBuyerAppraiseNice = null;
    viewTvCollected.setOnClickListener(null);
    // After this line the binding holds no references, and both target and all view* fields are
    // null.
    viewTvCollected = null;
  }
}

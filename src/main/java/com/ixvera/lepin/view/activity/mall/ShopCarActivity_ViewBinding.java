/*
 * Binds the shopping-cart screen's views to fields of a ShopCarActivity and sends clicks on seven
 * of them to that activity's onClick. The constructor looks up each view under a root view and
 * casts it to the field's type. Clickable views also get a debouncing listener and are kept in a
 * private field. unbind reverses this: it nulls every bound field on the activity and detaches
 * each stored listener. It may run only once per binding.
 */
package com.ixvera.lepin.view.activity.mall;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.lepin.R;
import com.ixvera.lepin.widget.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Describe:  购物车
 */
public class ShopCarActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views. unbind sets it to null, and that is how a second
   * unbind call is detected.
   */
  private ShopCarActivity target;

    /**
     * Kept only so unbind can remove this view's click listener; the six View fields below serve
     * the same purpose for the other clickable views.
     */
    private View view7f0908ca;

    private View view7f09034f;

    private View view7f09076b;

    private View view7f0900eb;

    private View view7f0907bb;

    private View view7f090791;

    private View view7f0908d2;

  /**
   * Uses the window's decor view as the search root, so every id must exist somewhere in the
   * activity's current content; call this after the layout has been set.
   */
  public ShopCarActivity_ViewBinding(ShopCarActivity target) {
        this(target, target.getWindow().getDecorView());
    }

  /**
   * Each findRequired lookup throws IllegalStateException naming the field when the id is absent
   * or the view has another type. A layout missing any of these ids therefore fails here, not
   * later with a null field.
   */
  public ShopCarActivity_ViewBinding(final ShopCarActivity target, View source) {
        this.target = target;

        // Scratch variable reused for each clickable view between its lookup, cast, storage and
        // listener registration.
        View view;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        target.rvShopCar = Utils.findRequiredViewAsType(source, R.id.rv_shop_car, "field 'rvShopCar'", RecyclerView.class);
        // A clickable view is first found as a plain View and cast separately, because the same
        // instance must also be stored and given a listener.
        view = Utils.findRequiredView(source, R.id.tv_select_commodity, "field 'tvSelectCommodity' and method 'onClick'");
        target.tvSelectCommodity = Utils.castView(view, R.id.tv_select_commodity, "field 'tvSelectCommodity'", TextView.class);
        view7f0908ca = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
        // dispatched, so a fast double tap reaches onClick once. All these listeners call the same
        // onClick, which receives the clicked View to tell them apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Field names need not match ids: rvHotRecommend is bound to rv_list.
        target.rvHotRecommend = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvHotRecommend'", RecyclerView.class);
        target.srlHotRecommend = Utils.findRequiredViewAsType(source, R.id.srl_hot_recommend, "field 'srlHotRecommend'", SmartRefreshLayout.class);
        target.rlRecommend = Utils.findRequiredViewAsType(source, R.id.rl_recommend, "field 'rlRecommend'", RelativeLayout.class);
        target.rlNoDataView = Utils.findRequiredViewAsType(source, R.id.rl_no_data_view, "field 'rlNoDataView'", RelativeLayout.class);
        target.rlNoCommodity = Utils.findRequiredViewAsType(source, R.id.rl_no_commodity, "field 'rlNoCommodity'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_selected_all, "field 'ivSelectedAll' and method 'onClick'");
        target.ivSelectedAll = Utils.castView(view, R.id.iv_selected_all, "field 'ivSelectedAll'", ImageView.class);
        view7f09034f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvSelectedNum = Utils.findRequiredViewAsType(source, R.id.tv_selected_num, "field 'tvSelectedNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onClick'");
        target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
        view7f09076b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvSumPrice = Utils.findRequiredViewAsType(source, R.id.tv_sum_price, "field 'tvSumPrice'", TextView.class);
        target.rvCommodity = Utils.findRequiredViewAsType(source, R.id.rv_commodity, "field 'rvCommodity'", RecyclerView.class);
        target.clHaveCommodity = Utils.findRequiredViewAsType(source, R.id.cl_have_commodity, "field 'clHaveCommodity'", ConstraintLayout.class);
        target.clBottom = Utils.findRequiredViewAsType(source, R.id.cl_bottom, "field 'clBottom'", ConstraintLayout.class);
        target.clBottomEdit = Utils.findRequiredViewAsType(source, R.id.cl_bottom_edit, "field 'clBottomEdit'", ConstraintLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cb_all_check, "field 'cbAllCheck' and method 'onClick'");
        target.cbAllCheck = Utils.castView(view, R.id.cb_all_check, "field 'cbAllCheck'", CheckBox.class);
        view7f0900eb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
        target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        view7f0907bb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_collect, "field 'tvCollect' and method 'onClick'");
        target.tvCollect = Utils.castView(view, R.id.tv_collect, "field 'tvCollect'", TextView.class);
        view7f090791 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_selected_all, "field 'tvSelectedAll' and method 'onClick'");
        target.tvSelectedAll = Utils.castView(view, R.id.tv_selected_all, "field 'tvSelectedAll'", TextView.class);
        view7f0908d2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The last three views are display-only and get no listener, so unbind only nulls them.
        target.tvCheckAll =  Utils.findRequiredViewAsType(source, R.id.tv_check_all, "field 'tvCheckAll'", TextView.class);
        target.tvchecknum = Utils.findRequiredViewAsType(source, R.id.tv_check_num, "field 'tvchecknum'", TextView.class);
        // rlTilt is bound to rl_title.
        target.rlTilt =  Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTilt'", RelativeLayout.class);

    }

  @Override
  public void unbind() {
        ShopCarActivity target = this.target;
        // A binding can be cleared once; a second call throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so the state check above still holds if a later
        // step throws.
        this.target = null;

    target.titleBar = null;
    target.rvShopCar = null;
        target.tvSelectCommodity = null;
        target.rvHotRecommend = null;
        target.srlHotRecommend = null;
        target.rlRecommend = null;
    target.rlNoDataView = null;
    target.rlNoCommodity = null;
        target.ivSelectedAll = null;
        target.tvSelectedNum = null;
        target.tvBuy = null;
        target.tvSumPrice = null;
        target.rvCommodity = null;
        target.clHaveCommodity = null;
        target.clBottom = null;
        target.clBottomEdit = null;
        target.tvTitle = null;
        target.cbAllCheck = null;
        target.tvDelete = null;
        target.tvCollect = null;
        target.tvSelectedAll = null;
        target.tvCheckAll = null;
        target.tvchecknum = null;
        target.rlTilt = null;
        // Detaching the listeners drops the anonymous listeners' references to the activity, so
        // these views no longer keep it reachable. Each stored view is then released as well.
        view7f0908ca.setOnClickListener(null);
        view7f0908ca = null;
        view7f09034f.setOnClickListener(null);
        view7f09034f = null;
        view7f09076b.setOnClickListener(null);
        view7f09076b = null;
        view7f0900eb.setOnClickListener(null);
        view7f0900eb = null;
        view7f0907bb.setOnClickListener(null);
        view7f0907bb = null;
        view7f090791.setOnClickListener(null);
        view7f090791 = null;
        view7f0908d2.setOnClickListener(null);
        view7f0908d2 = null;
    }
}

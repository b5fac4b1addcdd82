/*
 * Wires MineFragment's views from a source view. It assigns 17 fields on the target, hooks 28
 * views to the single onViewClicked handler, and keeps its own reference to each clicked view.
 * unbind() may run once: afterwards the target's fields are null and none of the 28 views has a
 * click listener, and a second call throws. Adding a click target means adding a holder field, a
 * lookup block in the constructor and the matching pair of lines in unbind(); otherwise its
 * listener outlives the binding.
 */
package com.ixvera.lepin.view.fragment.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.lepin.R;

/**
 * Butter Knife binding for MineFragment: assigns its @BindView fields and routes its @OnClick views
 * through debouncing listeners; unbind() clears both.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first in unbind(); its null state is what marks the binding
   * as already cleared.
   */
  private MineFragment target;

  /**
   * One holder per clickable view, kept only so unbind() can detach its listener. 24 of the 28 are
   * never stored on the fragment itself.
   */
  private View viewImgMineIcon;
  private View viewTvVipTim;
  private View viewTvDeclaration;
  private View viewTvPaint;
  private View viewImgMineNotification;
  private View viewImgMineSetting;
  private View viewMineIdItem;
  private View viewTvWatchAll;
  private View viewMineChatItem;
  private View viewRlWaitPay;
  private View viewRlWaitSend;
  private View viewRlWaitReceive;
  private View viewRlWaitAppraise;
  private View viewMinePromotionItem;
  private View viewRlAfterSale;
  private View viewTvMineFans;
  private View viewMineActivityItem;
  private View viewTvMinePhoto;
  private View viewMineAboultItem;
  private View viewMineReleaseDynamic;
  private View viewTvMineDocus;
  private View viewMineDynamicItem;
  private View viewMineWalletItem;
  private View viewMineHistoryItem;
  private View viewMineCollectItem;
  private View viewImgSettingbackItem;
  private View viewMineTeamItem;
  private View viewMineLocationItem;

  /**
   * The lookups throw if an ID is missing from source, and the quoted description names the field
   * or method in that error. A layout lacking any of these IDs therefore fails here at bind time,
   * not at first use.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // One temporary is reused for each view that needs both a lookup and a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.img_mine_icon, "field 'imgMineIcon' and method 'onViewClicked'");
    // castView checks the found view against ImageView and throws, naming the field, if the layout
    // holds another type. The fragment field is written directly from this package, so it can't be
    // private.
    target.imgMineIcon = Utils.castView(view, R.id.img_mine_icon, "field 'imgMineIcon'", ImageView.class);
    viewImgMineIcon = view;
    // DebouncingOnClickListener instances share one enabled flag. A click turns it off until the
    // main thread's queue turns it back on, so a second tap in that window, on this view or any
    // other bound view, is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click calls the same handler with the tapped view, so onViewClicked has to tell
        // the 28 sources apart by the view's ID.
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View, so no type check is made; the other field-only lookups below check
    // for TextView.
    target.viewUnreadMessage = Utils.findRequiredView(source, R.id.view_unread_message, "field 'viewUnreadMessage'");
    // Field-only lookups like this one get no listener and no holder field; unbind() clears them
    // only on the target.
    target.mineBalanceText = Utils.findRequiredViewAsType(source, R.id.mine_balance_text, "field 'mineBalanceText'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvFasNub = Utils.findRequiredViewAsType(source, R.id.tv_fas_nub, "field 'tvFasNub'", TextView.class);
    // Like imgMineIcon, this view is both a fragment field and a click source, and unbind() clears
    // both the field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_vip_tim, "field 'tvVipTim' and method 'onViewClicked'");
    target.tvVipTim = Utils.castView(view, R.id.tv_vip_tim, "field 'tvVipTim'", TextView.class);
    viewTvVipTim = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvIdentificationStatuse = Utils.findRequiredViewAsType(source, R.id.tv_identification_statuse, "field 'tvIdentificationStatuse'", TextView.class);
    target.tvChooseStatuse = Utils.findRequiredViewAsType(source, R.id.tv_choose_statuse, "field 'tvChooseStatuse'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_declaration, "field 'tvDeclaration' and method 'onViewClicked'");
    target.tvDeclaration = Utils.castView(view, R.id.tv_declaration, "field 'tvDeclaration'", TextView.class);
    viewTvDeclaration = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This ID is tv_mine_docus_nub, while the clickable view further down is tv_mine_docus; they
    // are two separate views bound for different roles.
    target.tvDocusNub = Utils.findRequiredViewAsType(source, R.id.tv_mine_docus_nub, "field 'tvDocusNub'", TextView.class);
    target.tvPhotosNub = Utils.findRequiredViewAsType(source, R.id.tv_photos_nub, "field 'tvPhotosNub'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_paint, "field 'tvPaint' and method 'onViewClicked'");
    target.tvPaint = Utils.castView(view, R.id.tv_paint, "field 'tvPaint'", TextView.class);
    viewTvPaint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The tv_wait_* texts and tvAfterSales are only given to the fragment as fields; none of them
    // gets a listener here.
    target.tvWaitPay = Utils.findRequiredViewAsType(source, R.id.tv_wait_pay, "field 'tvWaitPay'", TextView.class);
    target.tvWaitSend = Utils.findRequiredViewAsType(source, R.id.tv_wait_send, "field 'tvWaitSend'", TextView.class);
    target.tvWaitReceive = Utils.findRequiredViewAsType(source, R.id.tv_wait_receive, "field 'tvWaitReceive'", TextView.class);
    target.tvAfterSales = Utils.findRequiredViewAsType(source, R.id.tv_after_sales, "field 'tvAfterSales'", TextView.class);
    target.tvWaitAppraise = Utils.findRequiredViewAsType(source, R.id.tv_wait_appraise, "field 'tvWaitAppraise'", TextView.class);
    // From here on, views are bound for clicks only: the description names just the method, and
    // the fragment gets no field for them.
    view = Utils.findRequiredView(source, R.id.img_mine_notification, "method 'onViewClicked'");
    viewImgMineNotification = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // img_mine_setting and img_settingback_item are bound separately, and each goes to the shared
    // handler.
    view = Utils.findRequiredView(source, R.id.img_mine_setting, "method 'onViewClicked'");
    viewImgMineSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_id_item, "method 'onViewClicked'");
    viewMineIdItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_watch_all, "method 'onViewClicked'");
    viewTvWatchAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_chat_item, "method 'onViewClicked'");
    viewMineChatItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_wait_pay, rl_wait_send, rl_wait_receive and rl_wait_appraise are clickable rows, separate
    // from the tv_wait_* text views bound above, which get no listener.
    view = Utils.findRequiredView(source, R.id.rl_wait_pay, "method 'onViewClicked'");
    viewRlWaitPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wait_send, "method 'onViewClicked'");
    viewRlWaitSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wait_receive, "method 'onViewClicked'");
    viewRlWaitReceive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wait_appraise, "method 'onViewClicked'");
    viewRlWaitAppraise = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_promotion_item, "method 'onViewClicked'");
    viewMinePromotionItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_after_sale is clickable, while the tv_after_sales text bound above is not; the two IDs
    // differ in more than their prefix.
    view = Utils.findRequiredView(source, R.id.rl_after_sale, "method 'onViewClicked'");
    viewRlAfterSale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_fans, "method 'onViewClicked'");
    viewTvMineFans = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_activity_item, "method 'onViewClicked'");
    viewMineActivityItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_photo, "method 'onViewClicked'");
    viewTvMinePhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_aboult_item, "method 'onViewClicked'");
    viewMineAboultItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_release_dynamic, "method 'onViewClicked'");
    viewMineReleaseDynamic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_docus, "method 'onViewClicked'");
    viewTvMineDocus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_dynamic_item, "method 'onViewClicked'");
    viewMineDynamicItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_wallet_item, "method 'onViewClicked'");
    viewMineWalletItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_history_item, "method 'onViewClicked'");
    viewMineHistoryItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_collect_item, "method 'onViewClicked'");
    viewMineCollectItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_settingback_item, "method 'onViewClicked'");
    viewImgSettingbackItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_team_item, "method 'onViewClicked'");
    viewMineTeamItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last of the 28 click bindings; unbind() detaches them in the same order they are set
    // here.
    view = Utils.findRequiredView(source, R.id.mine_location_item, "method 'onViewClicked'");
    viewMineLocationItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field is nulled before any clearing, so a second
    // call hits the null check and throws instead of clearing twice.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the 17 fragment fields drops the fragment's references to these views; fragment code
    // that touches them after unbind() gets null.
    target.imgMineIcon = null;
    target.viewUnreadMessage = null;
    target.mineBalanceText = null;
    target.tvName = null;
    target.tvFasNub = null;
    target.tvVipTim = null;
    target.tvIdentificationStatuse = null;
    target.tvChooseStatuse = null;
    target.tvDeclaration = null;
    target.tvDocusNub = null;
    target.tvPhotosNub = null;
    target.tvPaint = null;
    target.tvWaitPay = null;
    target.tvWaitSend = null;
    target.tvWaitReceive = null;
    target.tvAfterSales = null;
    target.tvWaitAppraise = null;

    // Each listener is removed before its holder is nulled. The listeners capture target, so
    // leaving them in place would keep the fragment reachable from the views.
    viewImgMineIcon.setOnClickListener(null);
    viewImgMineIcon = null;
    viewTvVipTim.setOnClickListener(null);
    viewTvVipTim = null;
    viewTvDeclaration.setOnClickListener(null);
    viewTvDeclaration = null;
    viewTvPaint.setOnClickListener(null);
    viewTvPaint = null;
    viewImgMineNotification.setOnClickListener(null);
    viewImgMineNotification = null;
    viewImgMineSetting.setOnClickListener(null);
    viewImgMineSetting = null;
    viewMineIdItem.setOnClickListener(null);
    viewMineIdItem = null;
    viewTvWatchAll.setOnClickListener(null);
    viewTvWatchAll = null;
    viewMineChatItem.setOnClickListener(null);
    viewMineChatItem = null;
    viewRlWaitPay.setOnClickListener(null);
    viewRlWaitPay = null;
    viewRlWaitSend.setOnClickListener(null);
    viewRlWaitSend = null;
    viewRlWaitReceive.setOnClickListener(null);
    viewRlWaitReceive = null;
    viewRlWaitAppraise.setOnClickListener(null);
    viewRlWaitAppraise = null;
    viewMinePromotionItem.setOnClickListener(null);
    viewMinePromotionItem = null;
    viewRlAfterSale.setOnClickListener(null);
    viewRlAfterSale = null;
    viewTvMineFans.setOnClickListener(null);
    viewTvMineFans = null;
    viewMineActivityItem.setOnClickListener(null);
    viewMineActivityItem = null;
    viewTvMinePhoto.setOnClickListener(null);
    viewTvMinePhoto = null;
    viewMineAboultItem.setOnClickListener(null);
    viewMineAboultItem = null;
    viewMineReleaseDynamic.setOnClickListener(null);
    viewMineReleaseDynamic = null;
    viewTvMineDocus.setOnClickListener(null);
    viewTvMineDocus = null;
    viewMineDynamicItem.setOnClickListener(null);
    viewMineDynamicItem = null;
    viewMineWalletItem.setOnClickListener(null);
    viewMineWalletItem = null;
    viewMineHistoryItem.setOnClickListener(null);
    viewMineHistoryItem = null;
    viewMineCollectItem.setOnClickListener(null);
    viewMineCollectItem = null;
    viewImgSettingbackItem.setOnClickListener(null);
    viewImgSettingbackItem = null;
    viewMineTeamItem.setOnClickListener(null);
    viewMineTeamItem = null;
    // After this no holder field is non-null. A repeat call throws before reaching these unchecked
    // setOnClickListener calls, so they never see null.
    viewMineLocationItem.setOnClickListener(null);
    viewMineLocationItem = null;
  }
}

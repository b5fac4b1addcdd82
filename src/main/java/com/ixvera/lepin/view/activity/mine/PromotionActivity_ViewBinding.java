/*
 * Looks up each required view of PromotionActivity by id, stores it in the activity's matching
 * field, and sends taps on the back image, the save button and the invitation-list button to the
 * one onViewClicked handler. The one-argument constructor binds against the window's decor view,
 * so the layout must already be set. The three clickable views are kept here so unbind can detach
 * their listeners. unbind may run only once, and it leaves the activity's view fields null.
 */
package com.ixvera.lepin.view.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.lepin.R;

/**
 * Butter Knife binding for PromotionActivity: assigns its @BindView fields and routes its @OnClick views
 * through debouncing listeners; unbind() clears both.
 */
public class PromotionActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and used as the sign that the bindings were already cleared.
   */
  private PromotionActivity target;

  /**
   * Kept only so that unbind can remove this view's click listener.
   */
  private View viewImgPromotiomBreack;
  private View viewBtSave;
  private View viewBtInvitationList;

  @UiThread
  public PromotionActivity_ViewBinding(PromotionActivity target) {
    // setContentView must have run first, because findRequiredView throws when an id is absent
    // from the view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PromotionActivity_ViewBinding(final PromotionActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing from the layout, this throws with a message naming both the field and
    // the click method.
    view = Utils.findRequiredView(source, R.id.img_promotiom_breack, "field 'imgPromotiomBreack' and method 'onViewClicked'");
    target.imgPromotiomBreack = Utils.castView(view, R.id.img_promotiom_breack, "field 'imgPromotiomBreack'", ImageView.class);
    viewImgPromotiomBreack = view;
    // All three clickable views call the same onViewClicked, so it has to branch on the view's id.
    // The debouncing listener drops a tap that comes before the previous tap's posted reset has
    // run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onViewClicked'");
    target.btSave = Utils.castView(view, R.id.bt_save, "field 'btSave'", Button.class);
    viewBtSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imgOrCode = Utils.findRequiredViewAsType(source, R.id.img_or_code, "field 'imgOrCode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bt_invitation_list, "field 'btInvitationList' and method 'onViewClicked'");
    target.btInvitationList = Utils.castView(view, R.id.bt_invitation_list, "field 'btInvitationList'", Button.class);
    viewBtInvitationList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvJiesao = Utils.findRequiredViewAsType(source, R.id.tv_jiesao, "field 'tvJiesao'", TextView.class);
    target.ctlLayout = Utils.findRequiredViewAsType(source, R.id.ctl_layout, "field 'ctlLayout'", ConstraintLayout.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromotionActivity target = this.target;
    // A second call fails here rather than clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPromotiomBreack = null;
    target.tvTitle = null;
    target.btSave = null;
    target.imgIcon = null;
    target.tvName = null;
    target.imgOrCode = null;
    target.btInvitationList = null;
    target.tvJiesao = null;
    target.ctlLayout = null;
    target.tvCode = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    viewImgPromotiomBreack.setOnClickListener(null);
    viewImgPromotiomBreack = null;
    viewBtSave.setOnClickListener(null);
    viewBtSave = null;
    viewBtInvitationList.setOnClickListener(null);
    viewBtInvitationList = null;
  }
}

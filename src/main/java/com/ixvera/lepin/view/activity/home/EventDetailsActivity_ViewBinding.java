/*
 * Binds EventDetailsActivity's view fields by id from a root view and wires three of those views
 * to the activity's onViewClicked handlers; unbind reverses both steps. Each lookup fails with an
 * exception naming the field when the id is absent or the view has another type, so a layout
 * change that drops or retypes a view breaks at bind time rather than later. The three clickable
 * views are also kept in this object's own fields, because unbind still needs them after it has
 * nulled the activity's fields.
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
import com.ixvera.lepin.widget.TitleBar;

public class EventDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private EventDetailsActivity target;

  /**
   * Sign-up view, kept so unbind can remove its click listener.
   */
  private View view7f0908ed;

  /**
   * Message view, kept so unbind can remove its click listener.
   */
  private View view7f090914;

  /**
   * Delete view, kept so unbind can remove its click listener.
   */
  private View view7f0907ba;

  public EventDetailsActivity_ViewBinding(EventDetailsActivity target) {
    // Uses the window's decor view as the search root, so this must run after the activity's
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public EventDetailsActivity_ViewBinding(final EventDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.ivHeaderPic = Utils.findRequiredViewAsType(source, R.id.iv_header_pic, "field 'ivHeaderPic'", ImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name_details, "field 'tvNickName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.tvSexNum = Utils.findRequiredViewAsType(source, R.id.tv_sex_num, "field 'tvSexNum'", TextView.class);
    target.tvSexNum01 = Utils.findRequiredViewAsType(source, R.id.tv_sex_num01, "field 'tvSexNum01'", TextView.class);
    target.tvShengyuNum = Utils.findRequiredViewAsType(source, R.id.tv_shengyu_num, "field 'tvShengyuNum'", TextView.class);
    target.rlvYouLike = Utils.findRequiredViewAsType(source, R.id.rlv_you_like, "field 'rlvYouLike'", RecyclerView.class);
    target.llYouLike = Utils.findRequiredViewAsType(source, R.id.ll_you_like, "field 'llYouLike'", LinearLayout.class);
    target.tvTimeDistance = Utils.findRequiredViewAsType(source, R.id.tv_time_distance_details, "field 'tvTimeDistance'", TextView.class);
    target.lls = Utils.findRequiredViewAsType(source, R.id.lls, "field 'lls'", LinearLayout.class);
    // Lookup and cast are split so the same view can be stored in the activity field, kept here
    // and given a listener; the description names both the field and the method so a failure
    // message points at either.
    view = Utils.findRequiredView(source, R.id.tv_sign_up_now, "field 'tvSignUpNow' and method 'onViewClicked'");
    target.tvSignUpNow = Utils.castView(view, R.id.tv_sign_up_now, "field 'tvSignUpNow'", TextView.class);
    view7f0908ed = view;
    // The debouncing listener filters rapid repeated taps; the sign-up tap calls the no-argument
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_detail, "field 'tvTitle'", TextView.class);
    target.tvAdress = Utils.findRequiredViewAsType(source, R.id.tv_adress_details, "field 'tvAdress'", TextView.class);
    target.tvPressonNub = Utils.findRequiredViewAsType(source, R.id.tv_presson_nub, "field 'tvPressonNub'", TextView.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce_details, "field 'tvIntroduce'", TextView.class);
    target.tvActivityStatus = Utils.findRequiredViewAsType(source, R.id.tv_activity_status, "field 'tvActivityStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_to_message, "field 'tvToMessage' and method 'onViewClicked'");
    target.tvToMessage = Utils.castView(view, R.id.tv_to_message, "field 'tvToMessage'", TextView.class);
    view7f090914 = view;
    // The message and delete taps both call onViewClicked(View) with the tapped view, so that one
    // handler serves both and must tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delet_activity, "field 'tvDeletActivity' and method 'onViewClicked'");
    target.tvDeletActivity = Utils.castView(view, R.id.tv_delet_activity, "field 'tvDeletActivity'", TextView.class);
    view7f0907ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ctlLayout = Utils.findRequiredViewAsType(source, R.id.ctl_layout, "field 'ctlLayout'", LinearLayout.class);
    target.imgShare = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'imgShare'", ImageView.class);
    target.tvUserStatuse = Utils.findRequiredViewAsType(source, R.id.tv_user_statuse, "field 'tvUserStatuse'", TextView.class);
    target.tvFeiyong = Utils.findRequiredViewAsType(source, R.id.tv_feiyong, "field 'tvFeiyong'", TextView.class);
    target.tvActivityTime = Utils.findRequiredViewAsType(source, R.id.tv_activity_time, "field 'tvActivityTime'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.ivSinglePic = Utils.findRequiredViewAsType(source, R.id.iv_single_pic, "field 'ivSinglePic'", ImageView.class);
    target.ivPlayer = Utils.findRequiredViewAsType(source, R.id.iv_player, "field 'ivPlayer'", ImageView.class);
    target.rlPicAndVideo = Utils.findRequiredViewAsType(source, R.id.rl_pic_and_video, "field 'rlPicAndVideo'", RelativeLayout.class);
    target.tvLickeTitle = Utils.findRequiredViewAsType(source, R.id.tv_licke_title, "field 'tvLickeTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    EventDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the activity drop its references to the view tree once it is torn
    // down.
    target.titleBar = null;
    target.ivPic = null;
    target.ivHeaderPic = null;
    target.tvNickName = null;
    target.tvType = null;
    target.ll = null;
    target.tv = null;
    target.tvSexNum = null;
    target.tvSexNum01 = null;
    target.tvShengyuNum = null;
    target.rlvYouLike = null;
    target.llYouLike = null;
    target.tvTimeDistance = null;
    target.lls = null;
    target.tvSignUpNow = null;
    target.tvTitle = null;
    target.tvAdress = null;
    target.tvPressonNub = null;
    target.tvIntroduce = null;
    target.tvActivityStatus = null;
    target.tvToMessage = null;
    target.tvDeletActivity = null;
    target.ctlLayout = null;
    target.imgShare = null;
    target.tvUserStatuse = null;
    target.tvFeiyong = null;
    target.tvActivityTime = null;
    target.tvSex = null;
    target.ivSinglePic = null;
    target.ivPlayer = null;
    target.rlPicAndVideo = null;
    target.tvLickeTitle = null;

    // Listeners are removed through the references kept here, since the activity's fields are
    // already null; afterwards the views no longer hold listeners that capture the activity.
    view7f0908ed.setOnClickListener(null);
    view7f0908ed = null;
    view7f090914.setOnClickListener(null);
    view7f090914 = null;
    view7f0907ba.setOnClickListener(null);
    view7f0907ba = null;
  }
}

/*
 * Fills the after-sales details activity's view fields from an inflated layout and sends clicks on
 * five of those views to the activity's single onClick method. unbind later undoes this. The
 * constructor looks up each view by id under a root view and casts it to the type of its field.
 * Five clickable views are also kept in this object's own fields so that unbind can detach their
 * listeners. The expected life cycle is one constructor call followed by at most one unbind:
 * unbind nulls target, so a second call throws.
 */
package com.ixvera.lepin.view.activity.mall;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.lepin.R;
import com.ixvera.lepin.widget.TitleBar;

public class AfterSalesDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets this to null, and that null is how a
   * repeated unbind is detected.
   */
  private AfterSalesDetailsActivity target;

  /**
   * Holds the copy view only so unbind can remove its click listener. The activity also keeps this
   * view in its tvCopy field.
   */
  private View tvCopyView;

  private View tvCallAppView;

  private View tvRightBtnView;

  private View tvLeftBtnView;

  /**
   * This view gets a listener but no activity field, so this reference is the only handle unbind
   * has for detaching it.
   */
  private View tvCopyRefundNumberView;

  /**
   * Searches the whole window of the activity. The layout must already be set, or the first
   * required lookup fails.
   */
  public AfterSalesDetailsActivity_ViewBinding(AfterSalesDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: ButterKnife throws an IllegalStateException if an id is missing
   * under source or the view has another class. The quoted description string names the field in
   * that error.
   */
  public AfterSalesDetailsActivity_ViewBinding(final AfterSalesDetailsActivity target, View source) {
    this.target = target;

    // Scratch reference reused for each view that needs both a field and a click listener.
    View view;
    // Binding order only sets fields, so a lookup failing partway leaves the earlier fields set
    // and the later ones null.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.textRequest = Utils.findRequiredViewAsType(source, R.id.text_request, "field 'textRequest'", TextView.class);
    target.textReview = Utils.findRequiredViewAsType(source, R.id.text_review, "field 'textReview'", TextView.class);
    target.textBack = Utils.findRequiredViewAsType(source, R.id.text_back, "field 'textBack'", TextView.class);
    target.textDone = Utils.findRequiredViewAsType(source, R.id.text_done, "field 'textDone'", TextView.class);
    target.textOtherType = Utils.findRequiredViewAsType(source, R.id.text_other_type, "field 'textOtherType'", TextView.class);
    target.ivOtherType = Utils.findRequiredViewAsType(source, R.id.iv_other_type, "field 'ivOtherType'", ImageView.class);
    target.text5 = Utils.findRequiredViewAsType(source, R.id.text5, "field 'text5'", TextView.class);
    target.ivStepOne = Utils.findRequiredViewAsType(source, R.id.iv_step_one, "field 'ivStepOne'", ImageView.class);
    target.ivStepTwo = Utils.findRequiredViewAsType(source, R.id.iv_step_two, "field 'ivStepTwo'", ImageView.class);
    target.ivStepThree = Utils.findRequiredViewAsType(source, R.id.iv_step_three, "field 'ivStepThree'", ImageView.class);
    target.ivStepFour = Utils.findRequiredViewAsType(source, R.id.iv_step_four, "field 'ivStepFour'", ImageView.class);
    target.tvStepOne = Utils.findRequiredViewAsType(source, R.id.tv_step_one, "field 'tvStepOne'", TextView.class);
    target.tvStepTwo = Utils.findRequiredViewAsType(source, R.id.tv_step_two, "field 'tvStepTwo'", TextView.class);
    target.tvStepThree = Utils.findRequiredViewAsType(source, R.id.tv_step_three, "field 'tvStepThree'", TextView.class);
    target.tvStepFour = Utils.findRequiredViewAsType(source, R.id.tv_step_four, "field 'tvStepFour'", TextView.class);
    target.clWait = Utils.findRequiredViewAsType(source, R.id.cl_wait, "field 'clWait'", ConstraintLayout.class);
    target.clRefundComplete = Utils.findRequiredViewAsType(source, R.id.cl_refund_complete, "field 'clRefundComplete'", ConstraintLayout.class);
    target.tvAfterSalesComplete = Utils.findRequiredViewAsType(source, R.id.tv_after_sales_complete, "field 'tvAfterSalesComplete'", TextView.class);
    // view2 and view1 are bound as plain View with no cast, so any view class under these ids is
    // accepted.
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.tvRefundUserText = Utils.findRequiredViewAsType(source, R.id.tv_refund_user_text, "field 'tvRefundUserText'", TextView.class);
    target.tvRefundUser = Utils.findRequiredViewAsType(source, R.id.tv_refund_user, "field 'tvRefundUser'", TextView.class);
    target.tvPhoneText = Utils.findRequiredViewAsType(source, R.id.tv_phone_text, "field 'tvPhoneText'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvRefundLocationText = Utils.findRequiredViewAsType(source, R.id.tv_refund_location_text, "field 'tvRefundLocationText'", TextView.class);
    target.tvRefundLocation = Utils.findRequiredViewAsType(source, R.id.tv_refund_location, "field 'tvRefundLocation'", TextView.class);
    // Looked up once as a plain View and then cast. The same object is stored in the field, kept
    // in tvCopyView and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onClick'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    tvCopyView = view;
    // DebouncingOnClickListener drops a click that arrives before the re-enable posted by the
    // previous click has run. Its flag is shared by all such listeners, so a quick second tap on
    // any of these five views is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five listeners call the same onClick and pass the clicked view. The activity must
        // tell the sources apart from that view.
        target.onClick(v);
      }
    });
    target.clRefundLocation = Utils.findRequiredViewAsType(source, R.id.cl_refund_location, "field 'clRefundLocation'", ConstraintLayout.class);
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.ivCommodity = Utils.findRequiredViewAsType(source, R.id.iv_commodity, "field 'ivCommodity'", ImageView.class);
    target.tvCommodityName = Utils.findRequiredViewAsType(source, R.id.tv_commodity_name, "field 'tvCommodityName'", TextView.class);
    target.tvCommoditySpec = Utils.findRequiredViewAsType(source, R.id.tv_commodity_spec, "field 'tvCommoditySpec'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvServiceTypeText = Utils.findRequiredViewAsType(source, R.id.tv_service_type_text, "field 'tvServiceTypeText'", TextView.class);
    target.tvServiceType = Utils.findRequiredViewAsType(source, R.id.tv_service_type, "field 'tvServiceType'", TextView.class);
    target.tvRefundReasonText = Utils.findRequiredViewAsType(source, R.id.tv_refund_reason_text, "field 'tvRefundReasonText'", TextView.class);
    target.tvRefundReason = Utils.findRequiredViewAsType(source, R.id.tv_refund_reason, "field 'tvRefundReason'", TextView.class);
    target.tvRequestTimeText = Utils.findRequiredViewAsType(source, R.id.tv_request_time_text, "field 'tvRequestTimeText'", TextView.class);
    target.tvRequestTime = Utils.findRequiredViewAsType(source, R.id.tv_request_time, "field 'tvRequestTime'", TextView.class);
    target.tvRefundNumberText = Utils.findRequiredViewAsType(source, R.id.tv_refund_number_text, "field 'tvRefundNumberText'", TextView.class);
    target.tvRefundNumber = Utils.findRequiredViewAsType(source, R.id.tv_refund_number, "field 'tvRefundNumber'", TextView.class);
    target.tvRefundProofText = Utils.findRequiredViewAsType(source, R.id.tv_refund_proof_text, "field 'tvRefundProofText'", TextView.class);
    target.rvRefundPic = Utils.findRequiredViewAsType(source, R.id.rv_refund_pic, "field 'rvRefundPic'", RecyclerView.class);
    // Same find-cast-store-listen sequence as tv_copy, for the call view.
    view = Utils.findRequiredView(source, R.id.tv_call_app, "field 'tvCallApp' and method 'onClick'");
    target.tvCallApp = Utils.castView(view, R.id.tv_call_app, "field 'tvCallApp'", TextView.class);
    tvCallAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rightBtn, "field 'tvRightBtn' and method 'onClick'");
    target.tvRightBtn = Utils.castView(view, R.id.tv_rightBtn, "field 'tvRightBtn'", TextView.class);
    tvRightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_leftBtn, "field 'tvLeftBtn' and method 'onClick'");
    target.tvLeftBtn = Utils.castView(view, R.id.tv_leftBtn, "field 'tvLeftBtn'", TextView.class);
    tvLeftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvClTile = Utils.findRequiredViewAsType(source, R.id.tv_cl_tile, "field 'tvClTile'", TextView.class);
    target.tvRefundMoneyText = Utils.findRequiredViewAsType(source, R.id.tv_refund_money_text, "field 'tvRefundMoneyText'", TextView.class);
    target.tvRefundMoney = Utils.findRequiredViewAsType(source, R.id.tv_refund_money, "field 'tvRefundMoney'", TextView.class);
    target.tvRefundAccountText = Utils.findRequiredViewAsType(source, R.id.tv_refund_account_text, "field 'tvRefundAccountText'", TextView.class);
    target.tvRefundAccount = Utils.findRequiredViewAsType(source, R.id.tv_refund_account, "field 'tvRefundAccount'", TextView.class);
    target.tvRefundTimeText = Utils.findRequiredViewAsType(source, R.id.tv_refund_time_text, "field 'tvRefundTimeText'", TextView.class);
    target.tvRefundTime = Utils.findRequiredViewAsType(source, R.id.tv_refund_time, "field 'tvRefundTime'", TextView.class);
    // Only a listener is bound here, with no cast and no activity field. The description therefore
    // mentions only the method.
    view = Utils.findRequiredView(source, R.id.tv_copy_refund_number, "method 'onClick'");
    tvCopyRefundNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local and clears the field before any other work, so a repeated unbind
    // throws instead of nulling twice.
    AfterSalesDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the bound views; any later access through these fields
    // will see null.
    target.mTitleBar = null;
    target.textRequest = null;
    target.textReview = null;
    target.textBack = null;
    target.textDone = null;
    target.textOtherType = null;
    target.ivOtherType = null;
    target.text5 = null;
    target.ivStepOne = null;
    target.ivStepTwo = null;
    target.ivStepThree = null;
    target.ivStepFour = null;
    target.tvStepOne = null;
    target.tvStepTwo = null;
    target.tvStepThree = null;
    target.tvStepFour = null;
    target.clWait = null;
    target.clRefundComplete = null;
    target.tvAfterSalesComplete = null;
    target.view2 = null;
    target.tvRefundUserText = null;
    target.tvRefundUser = null;
    target.tvPhoneText = null;
    target.tvPhone = null;
    target.tvRefundLocationText = null;
    target.tvRefundLocation = null;
    target.tvCopy = null;
    target.clRefundLocation = null;
    target.view1 = null;
    target.ivCommodity = null;
    target.tvCommodityName = null;
    target.tvCommoditySpec = null;
    target.tvPrice = null;
    target.tvNum = null;
    target.tvServiceTypeText = null;
    target.tvServiceType = null;
    target.tvRefundReasonText = null;
    target.tvRefundReason = null;
    target.tvRequestTimeText = null;
    target.tvRequestTime = null;
    target.tvRefundNumberText = null;
    target.tvRefundNumber = null;
    target.tvRefundProofText = null;
    target.rvRefundPic = null;
    target.tvCallApp = null;
    target.tvRightBtn = null;
    target.tvLeftBtn = null;
    target.tvClTile = null;
    target.tvRefundMoneyText = null;
    target.tvRefundMoney = null;
    target.tvRefundAccountText = null;
    target.tvRefundAccount = null;
    target.tvRefundTimeText = null;
    target.tvRefundTime = null;

    // Each listener is removed before its reference is dropped. After that, clicks no longer reach
    // the activity's onClick, and this object no longer holds the views.
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
    tvCallAppView.setOnClickListener(null);
    tvCallAppView = null;
    tvRightBtnView.setOnClickListener(null);
    tvRightBtnView = null;
    tvLeftBtnView.setOnClickListener(null);
    tvLeftBtnView = null;
    tvCopyRefundNumberView.setOnClickListener(null);
    tvCopyRefundNumberView = null;
  }
}

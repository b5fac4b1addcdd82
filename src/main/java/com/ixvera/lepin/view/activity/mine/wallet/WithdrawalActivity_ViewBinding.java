/*
 * Wires WithdrawalActivity's fields to views found in the layout by id. Clicks on the back image,
 * the code button and the submit button all go through debouncing listeners to onViewClicked. The
 * one-argument constructor searches the activity's decor view. The three clickable views are kept
 * so that unbind can remove their listeners, and unbind also nulls every bound field. A second
 * unbind throws IllegalStateException because target is cleared on the first call.
 */
package com.ixvera.lepin.view.activity.mine.wallet;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.lepin.R;
import com.ixvera.lepin.widget.VerifyCodeButton;

public class WithdrawalActivity_ViewBinding implements Unbinder {
  private WithdrawalActivity target;

  /**
   * The three view references exist only so that unbind can detach their listeners after the
   * target's fields have been nulled.
   */
  private View imgWithdrawalBreackView;

  private View tvObtainCodeView;

  private View btHundredsCommitView;

  public WithdrawalActivity_ViewBinding(WithdrawalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawalActivity_ViewBinding(final WithdrawalActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout. The description string names
    // the field and method that need it, for that error message.
    view = Utils.findRequiredView(source, R.id.img_withdrawal_breack, "field 'imgWithdrawalBreack' and method 'onViewClicked'");
    target.imgWithdrawalBreack = Utils.castView(view, R.id.img_withdrawal_breack, "field 'imgWithdrawalBreack'", ImageView.class);
    imgWithdrawalBreackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without listeners are found and cast in one findRequiredViewAsType call and are not
    // kept here.
    target.tvBalanceOf = Utils.findRequiredViewAsType(source, R.id.tv_balance_of, "field 'tvBalanceOf'", TextView.class);
    target.edHundredsNuber = Utils.findRequiredViewAsType(source, R.id.ed_hundreds_nuber, "field 'edHundredsNuber'", EditText.class);
    target.rbWecat = Utils.findRequiredViewAsType(source, R.id.rb_wecat, "field 'rbWecat'", RadioButton.class);
    target.rbAlipay = Utils.findRequiredViewAsType(source, R.id.rb_alipay, "field 'rbAlipay'", RadioButton.class);
    target.rbBankCard = Utils.findRequiredViewAsType(source, R.id.rb_bank_card, "field 'rbBankCard'", RadioButton.class);
    target.rgWithDeawal = Utils.findRequiredViewAsType(source, R.id.rg_with_deawal, "field 'rgWithDeawal'", RadioGroup.class);
    target.edInputCode = Utils.findRequiredViewAsType(source, R.id.ed_input_code, "field 'edInputCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_obtain_code, "field 'tvObtainCode' and method 'onViewClicked'");
    target.tvObtainCode = Utils.castView(view, R.id.tv_obtain_code, "field 'tvObtainCode'", VerifyCodeButton.class);
    tvObtainCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_hundreds_commit, "field 'btHundredsCommit' and method 'onViewClicked'");
    target.btHundredsCommit = Utils.castView(view, R.id.bt_hundreds_commit, "field 'btHundredsCommit'", Button.class);
    btHundredsCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled first, then the listeners are cleared through the separately kept view
    // references.
    target.imgWithdrawalBreack = null;
    target.tvBalanceOf = null;
    target.edHundredsNuber = null;
    target.rbWecat = null;
    target.rbAlipay = null;
    target.rbBankCard = null;
    target.rgWithDeawal = null;
    target.edInputCode = null;
    target.tvObtainCode = null;
    target.btHundredsCommit = null;

    imgWithdrawalBreackView.setOnClickListener(null);
    imgWithdrawalBreackView = null;
    tvObtainCodeView.setOnClickListener(null);
    tvObtainCodeView = null;
    btHundredsCommitView.setOnClickListener(null);
    btHundredsCommitView = null;
  }
}

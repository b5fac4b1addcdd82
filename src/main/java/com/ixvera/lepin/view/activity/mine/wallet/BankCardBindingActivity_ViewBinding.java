/*
 * Connects BankCardBindingActivity to its layout. It assigns the three text fields from the given
 * root and wires the back image and the submit button to onViewClicked through debouncing
 * listeners. unbind clears the fields, detaches both listeners and throws if called a second time.
 */
package com.ixvera.lepin.view.activity.mine.wallet;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.lepin.R;

public class BankCardBindingActivity_ViewBinding implements Unbinder {
  private BankCardBindingActivity target;

  private View view7f09027c;

  private View view7f0900a3;

  public BankCardBindingActivity_ViewBinding(BankCardBindingActivity target) {
    // With no root given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public BankCardBindingActivity_ViewBinding(final BankCardBindingActivity target, View source) {
    this.target = target;

    View view;
    // Text fields need no listener, so each is found and cast in one step.
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_new_pas, "field 'edtName'", EditText.class);
    target.edtCardNub = Utils.findRequiredViewAsType(source, R.id.edt_id_nub, "field 'edtCardNub'", EditText.class);
    target.edtCardMerchants = Utils.findRequiredViewAsType(source, R.id.edt_mobile, "field 'edtCardMerchants'", EditText.class);
    // Only the click method needs this view, so it is stored in view7f09027c for unbind and not in
    // an activity field.
    view = Utils.findRequiredView(source, R.id.img_bank_card_bingding_breack, "method 'onViewClicked'");
    view7f09027c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_hundreds_commit, "method 'onViewClicked'");
    view7f0900a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    BankCardBindingActivity target = this.target;
    // Because target is cleared on the first call, a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtName = null;
    target.edtCardNub = null;
    target.edtCardMerchants = null;

    // Each listener holds target, so detaching it drops the views' path back to the activity.
    view7f09027c.setOnClickListener(null);
    view7f09027c = null;
    view7f0900a3.setOnClickListener(null);
    view7f0900a3 = null;
  }
}

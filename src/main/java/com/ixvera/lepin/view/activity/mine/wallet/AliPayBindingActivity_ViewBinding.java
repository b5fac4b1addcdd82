/*
 * Connects AliPayBindingActivity to its layout. The constructor finds each required view under the
 * given root and stores it in the activity's fields. It also attaches debouncing click listeners
 * that forward taps on the back image, the photo image and the submit button to onViewClicked.
 * unbind reverses this by clearing the activity's fields and detaching the listeners, and it can
 * succeed only once per instance.
 */
package com.ixvera.lepin.view.activity.mine.wallet;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.lepin.R;

public class AliPayBindingActivity_ViewBinding implements Unbinder {
  private AliPayBindingActivity target;

  private View view7f090277;

  private View view7f090294;

  private View view7f0900a3;

  public AliPayBindingActivity_ViewBinding(AliPayBindingActivity target) {
    // With no root given, the activity window's decor view is searched, so the layout must already
    // be in place.
    this(target, target.getWindow().getDecorView());
  }

  public AliPayBindingActivity_ViewBinding(final AliPayBindingActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method in the exception findRequiredView
    // raises when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.img_ali_pay_breack, "field 'imgAliPayBreack' and method 'onViewClicked'");
    target.imgAliPayBreack = Utils.castView(view, R.id.img_ali_pay_breack, "field 'imgAliPayBreack'", ImageView.class);
    // The clickable views are kept in view7f090277, view7f090294 and view7f0900a3 so that unbind
    // can detach their listeners.
    view7f090277 = view;
    // The debouncing listener stops a quick repeat tap from calling the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // edtName needs no listener, so it is found and cast in one step.
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_new_pas, "field 'edtName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_iv, "field 'imgIv' and method 'onViewClicked'");
    target.imgIv = Utils.castView(view, R.id.img_iv, "field 'imgIv'", ImageView.class);
    view7f090294 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_hundreds_commit, "field 'btHundredsCommit' and method 'onViewClicked'");
    target.btHundredsCommit = Utils.castView(view, R.id.bt_hundreds_commit, "field 'btHundredsCommit'", Button.class);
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
    AliPayBindingActivity target = this.target;
    // Because target is cleared on the first call, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAliPayBreack = null;
    target.edtName = null;
    target.imgIv = null;
    target.btHundredsCommit = null;

    // Removing the listeners drops the click path back to the activity, since each listener holds
    // target.
    view7f090277.setOnClickListener(null);
    view7f090277 = null;
    view7f090294.setOnClickListener(null);
    view7f090294 = null;
    view7f0900a3.setOnClickListener(null);
    view7f0900a3 = null;
  }
}

/*
 * Connects ForggetPasswordActivity's fields to the views in its layout and sends clicks on the
 * get-code button and the submit text to the activity's onViewClicked, then undoes both on unbind.
 * The constructor looks up each view by id under the given root and casts it to the field's type.
 * It keeps the two clickable views in their own fields so unbind can detach their listeners.
 * unbind may run once; a second call throws.
 */
package com.ixvera.lepin.view.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.lepin.R;
import com.ixvera.lepin.widget.TitleBar;
import com.ixvera.lepin.widget.VerifyCodeButton;

public class ForggetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and that is how a repeated unbind is detected.
   */
  private ForggetPasswordActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View view2131296445;

  private View view2131298557;

  public ForggetPasswordActivity_ViewBinding(ForggetPasswordActivity target) {
    // Searches the whole window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ForggetPasswordActivity_ViewBinding(final ForggetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws, naming the field, when the id is absent or the view has another
    // type, rather than leaving the field null.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.etFogetpassMobile = Utils.findRequiredViewAsType(source, R.id.et_fogetpass_mobile, "field 'etFogetpassMobile'", EditText.class);
    target.etFogetpassCode = Utils.findRequiredViewAsType(source, R.id.et_fogetpass_code, "field 'etFogetpassCode'", EditText.class);
    // The local view is reused: it is found once, cast for the field, and then given the listener.
    view = Utils.findRequiredView(source, R.id.btn_fogetpass_get_code, "field 'btnFogetpassGetCode' and method 'onViewClicked'");
    target.btnFogetpassGetCode = Utils.castView(view, R.id.btn_fogetpass_get_code, "field 'btnFogetpassGetCode'", VerifyCodeButton.class);
    view2131296445 = view;
    // The debouncing listener drops a rapid second click so one tap triggers one onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views call the same method, which has to tell them apart by view id.
        target.onViewClicked(p0);
      }
    });
    target.etFogetpassPass = Utils.findRequiredViewAsType(source, R.id.et_fogetpass_pass, "field 'etFogetpassPass'", EditText.class);
    target.etFogetpassConfirmPass = Utils.findRequiredViewAsType(source, R.id.et_fogetpass_confirm_pass, "field 'etFogetpassConfirmPass'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view2131298557 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForggetPasswordActivity target = this.target;
    // Fails loudly on a second unbind instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from reaching its views after unbind.
    target.titleBar = null;
    target.etFogetpassMobile = null;
    target.etFogetpassCode = null;
    target.btnFogetpassGetCode = null;
    target.etFogetpassPass = null;
    target.etFogetpassConfirmPass = null;
    target.tvSubmit = null;

    // The anonymous listeners capture target, so they are removed to keep the views from holding
    // the activity.
    view2131296445.setOnClickListener(null);
    view2131296445 = null;
    view2131298557.setOnClickListener(null);
    view2131298557 = null;
  }
}

/*
 * Binds BindMobileActivity's title bar, three input fields, code button and submit view from the
 * layout. Clicks on the code button and the submit view go to the activity's onViewClicked. Both
 * clickable views are also kept here so that unbind can remove their listeners. unbind clears the
 * activity's six fields and throws if called a second time.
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

public class BindMobileActivity_ViewBinding implements Unbinder {
  private BindMobileActivity target;

  private View btnGetCodeView;

  private View tvSubmitView;

  public BindMobileActivity_ViewBinding(BindMobileActivity target) {
    // Passing the decor view makes the search cover the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  public BindMobileActivity_ViewBinding(final BindMobileActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.etFogetpassMobile = Utils.findRequiredViewAsType(source, R.id.et_fogetpass_mobile, "field 'etFogetpassMobile'", EditText.class);
    target.etFogetpassCode = Utils.findRequiredViewAsType(source, R.id.et_fogetpass_code, "field 'etFogetpassCode'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_fogetpass_get_code, "field 'btnFogetpassGetCode' and method 'onViewClicked'");
    // The view is fetched once and cast to VerifyCodeButton, which fails at bind time if the
    // layout holds a different type under that id.
    target.btnFogetpassGetCode = Utils.castView(view, R.id.btn_fogetpass_get_code, "field 'btnFogetpassGetCode'", VerifyCodeButton.class);
    btnGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etFogetpassPass = Utils.findRequiredViewAsType(source, R.id.et_fogetpass_pass, "field 'etFogetpassPass'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    // Submit taps go through the same debounced path as the code button, so onViewClicked tells
    // them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindMobileActivity target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etFogetpassMobile = null;
    target.etFogetpassCode = null;
    target.btnFogetpassGetCode = null;
    target.etFogetpassPass = null;
    target.tvSubmit = null;

    btnGetCodeView.setOnClickListener(null);
    btnGetCodeView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}

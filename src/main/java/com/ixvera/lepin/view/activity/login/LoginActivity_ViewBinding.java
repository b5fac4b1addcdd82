/*
 * Connects LoginActivity's @BindView fields and its onViewClicked handler to the views of a
 * layout. The constructor looks up each view by id and casts it to the field's type. For the six
 * clickable ids it also installs a listener that forwards to onViewClicked and keeps the view so
 * unbind can remove that listener. unbind then clears every field and listener and may run only
 * once.
 */
package com.ixvera.lepin.view.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.lepin.R;
import com.ixvera.lepin.widget.VerifyCodeButton;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets target to null, and that is how a second unbind call is detected.
   */
  private LoginActivity target;

  private View btnLoginGetCodeView;
  private View tvPassLoginView;
  private View tvLoginView;
  private View tvRigsterView;
  private View tvFoggotpassView;
  private View loginByWechatView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set when this runs.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has the wrong type, so a layout mismatch shows up at bind time.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.etLoginMobile = Utils.findRequiredViewAsType(source, R.id.et_login_mobile, "field 'etLoginMobile'", EditText.class);
    target.etLoginCode = Utils.findRequiredViewAsType(source, R.id.et_login_code, "field 'etLoginCode'", EditText.class);
    // Clickable views are first found as plain Views so that one reference can receive the
    // listener and is then cast for the field. The description string names both the field and the
    // method for error messages.
    view = Utils.findRequiredView(source, R.id.btn_login_get_code, "field 'btnLoginGetCode' and method 'onViewClicked'");
    target.btnLoginGetCode = Utils.castView(view, R.id.btn_login_get_code, "field 'btnLoginGetCode'", VerifyCodeButton.class);
    btnLoginGetCodeView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a double
    // tap sends one code request or login.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pass_login, "field 'tvPassLogin' and method 'onViewClicked'");
    target.tvPassLogin = Utils.castView(view, R.id.tv_pass_login, "field 'tvPassLogin'", TextView.class);
    tvPassLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rigster, "field 'tvRigster' and method 'onViewClicked'");
    target.tvRigster = Utils.castView(view, R.id.tv_rigster, "field 'tvRigster'", TextView.class);
    tvRigsterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_foggotpass, "field 'tvFoggotpass' and method 'onViewClicked'");
    target.tvFoggotpass = Utils.castView(view, R.id.tv_foggotpass, "field 'tvFoggotpass'", TextView.class);
    tvFoggotpassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_by_wechat, "field 'loginByWechat' and method 'onViewClicked'");
    target.loginByWechat = Utils.castView(view, R.id.login_by_wechat, "field 'loginByWechat'", ImageView.class);
    loginByWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvQuikeLogin and tvPassName are bound without listeners because onViewClicked does not
    // handle their ids.
    target.tvQuikeLogin = Utils.findRequiredViewAsType(source, R.id.tv_quike_login, "field 'tvQuikeLogin'", TextView.class);
    target.tvPassName = Utils.findRequiredViewAsType(source, R.id.tv_pass_name, "field 'tvPassName'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second call throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBg = null;
    target.etLoginMobile = null;
    target.etLoginCode = null;
    target.btnLoginGetCode = null;
    target.tvPassLogin = null;
    target.tvLogin = null;
    target.tvRigster = null;
    target.tvFoggotpass = null;
    target.loginByWechat = null;
    target.tvQuikeLogin = null;
    target.tvPassName = null;

    // Each listener is removed before its reference is dropped, so these views stop calling back
    // into the activity.
    btnLoginGetCodeView.setOnClickListener(null);
    btnLoginGetCodeView = null;
    tvPassLoginView.setOnClickListener(null);
    tvPassLoginView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvRigsterView.setOnClickListener(null);
    tvRigsterView = null;
    tvFoggotpassView.setOnClickListener(null);
    tvFoggotpassView = null;
    loginByWechatView.setOnClickListener(null);
    loginByWechatView = null;
  }
}

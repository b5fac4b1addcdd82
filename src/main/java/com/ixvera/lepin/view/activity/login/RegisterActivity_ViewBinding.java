/*
 * Connects RegisterActivity's annotated fields and click methods to its layout. The constructor
 * looks up each view by id, casts it into the matching activity field and attaches a
 * DebouncingOnClickListener that forwards clicks. Three views go to the View-taking onViewClicked
 * and ll_login goes to the no-argument overload. unbind reverses this by nulling the fields and
 * detaching the listeners, and it may run only once.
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

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View btnRegisterGetCodeView;
  private View tvRegisterView;
  private View tvRegisterGologinView;
  private View llLoginView;

  /**
   * With no explicit root, the lookup searches the activity window's decor view, so the layout
   * must already be set on the activity.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView and findRequiredViewAsType throw an exception naming the field when an id is
   * missing, so every id bound here must exist in the layout.
   */
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.etRegisterMobile = Utils.findRequiredViewAsType(source, R.id.et_register_mobile, "field 'etRegisterMobile'", EditText.class);
    target.etRegisterCode = Utils.findRequiredViewAsType(source, R.id.et_register_code, "field 'etRegisterCode'", EditText.class);
    // Views that carry a click method are kept in fields so unbind can detach their listeners
    // later.
    view = Utils.findRequiredView(source, R.id.btn_register_get_code, "field 'btnRegisterGetCode' and method 'onViewClicked'");
    target.btnRegisterGetCode = Utils.castView(view, R.id.btn_register_get_code, "field 'btnRegisterGetCode'", VerifyCodeButton.class);
    btnRegisterGetCodeView = view;
    // The debouncing listener filters out rapid repeated clicks before passing the clicked view
    // on, so one quick double tap does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etRegisterPass = Utils.findRequiredViewAsType(source, R.id.et_register_pass, "field 'etRegisterPass'", EditText.class);
    target.etRegisterConfirmPass = Utils.findRequiredViewAsType(source, R.id.et_register_confirm_pass, "field 'etRegisterConfirmPass'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_gologin, "field 'tvRegisterGologin' and method 'onViewClicked'");
    target.tvRegisterGologin = Utils.castView(view, R.id.tv_register_gologin, "field 'tvRegisterGologin'", TextView.class);
    tvRegisterGologinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etRegisterInviteCode = Utils.findRequiredViewAsType(source, R.id.et_register_invitation_code, "field 'etRegisterInviteCode'", EditText.class);
    target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", EditText.class);
    // ll_login has no field in the activity; only its view is kept here, for detaching the
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_login, "method 'onViewClicked'");
    llLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is cleared first, so a second unbind call throws IllegalStateException instead of
    // repeating the work.
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etRegisterMobile = null;
    target.etRegisterCode = null;
    target.btnRegisterGetCode = null;
    target.etRegisterPass = null;
    target.etRegisterConfirmPass = null;
    target.tvRegister = null;
    target.tvRegisterGologin = null;
    target.etRegisterInviteCode = null;
    target.etNickname = null;

    // Listeners are removed so these views no longer hold references back to the activity.
    btnRegisterGetCodeView.setOnClickListener(null);
    btnRegisterGetCodeView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    tvRegisterGologinView.setOnClickListener(null);
    tvRegisterGologinView = null;
    llLoginView.setOnClickListener(null);
    llLoginView = null;
  }
}

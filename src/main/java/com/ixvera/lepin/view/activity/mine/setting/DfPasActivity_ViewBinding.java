/*
 * Binds DfPasActivity's three input fields and the code button. Taps on the code button, back icon
 * and commit button all go to one onViewClicked method, which receives the tapped view so its
 * switch can tell them apart. The one-argument constructor searches the activity window's decor
 * view, and a missing id or wrong view type throws during construction. unbind clears the four
 * fields and removes all three listeners.
 */
package com.ixvera.lepin.view.activity.mine.setting;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.lepin.R;
import com.ixvera.lepin.widget.VerifyCodeButton;

public class DfPasActivity_ViewBinding implements Unbinder {
  private DfPasActivity target;

  /**
   * These three references exist so unbind can detach the listeners; two of the views have no
   * field on the activity.
   */
  private View tvRemoteCodeView;

  private View imgDfPasBreackView;

  private View btHundredsCommitView;

  public DfPasActivity_ViewBinding(DfPasActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DfPasActivity_ViewBinding(final DfPasActivity target, View source) {
    this.target = target;

    View view;
    target.edtNewPas = Utils.findRequiredViewAsType(source, R.id.edt_new_pas, "field 'edtNewPas'", EditText.class);
    target.edtReNewPas = Utils.findRequiredViewAsType(source, R.id.edt_re_new_pas, "field 'edtReNewPas'", EditText.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
    // The code button is both a field and a click target, so the view found once is cast for the
    // field and also given the listener.
    view = Utils.findRequiredView(source, R.id.tv_remote_code, "field 'tvRemoteCode' and method 'onViewClicked'");
    target.tvRemoteCode = Utils.castView(view, R.id.tv_remote_code, "field 'tvRemoteCode'", VerifyCodeButton.class);
    tvRemoteCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0, the clicked view, is what lets the switch choose its branch by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_df_pas_breack, "method 'onViewClicked'");
    imgDfPasBreackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_hundreds_commit, "method 'onViewClicked'");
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
    DfPasActivity target = this.target;
    // A second unbind fails here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtNewPas = null;
    target.edtReNewPas = null;
    target.edtCode = null;
    target.tvRemoteCode = null;

    tvRemoteCodeView.setOnClickListener(null);
    tvRemoteCodeView = null;
    imgDfPasBreackView.setOnClickListener(null);
    imgDfPasBreackView = null;
    btHundredsCommitView.setOnClickListener(null);
    btHundredsCommitView = null;
  }
}

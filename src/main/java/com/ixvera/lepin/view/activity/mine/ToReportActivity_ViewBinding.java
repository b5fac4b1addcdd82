/*
 * Connects ToReportActivity's list, text box, submit button and counter to views in its layout,
 * and routes submit-button clicks to onViewClicked. The one-argument constructor searches from the
 * window's decor view. unbind clears the fields and the click listener and may run only once.
 */
package com.ixvera.lepin.view.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.lepin.R;

public class ToReportActivity_ViewBinding implements Unbinder {
  private ToReportActivity target;

  /**
   * Submit button, kept so unbind can detach its listener.
   */
  private View mineReleaseDynamicView;

  public ToReportActivity_ViewBinding(ToReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ToReportActivity_ViewBinding(ToReportActivity target, View source) {
    this.target = target;

    View view;
    target.rvComplaint = Utils.findRequiredViewAsType(source, R.id.rv_complaint, "field 'rvComplaint'", RecyclerView.class);
    target.etMessage = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'etMessage'", EditText.class);
    // One lookup serves both the field and the click binding, and castView then checks that the
    // view is a Button.
    view = Utils.findRequiredView(source, R.id.mine_release_dynamic, "field 'mineReleaseDynamic' and method 'onViewClicked'");
    target.mineReleaseDynamic = Utils.castView(view, R.id.mine_release_dynamic, "field 'mineReleaseDynamic'", Button.class);
    mineReleaseDynamicView = view;
    // Forwards clicks to onViewClicked, filtering rapid repeat taps before they reach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvEdtNum = Utils.findRequiredViewAsType(source, R.id.tv_edt_num, "field 'tvEdtNum'", TextView.class);
  }

  @Override
  public void unbind() {
    ToReportActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvComplaint = null;
    target.etMessage = null;
    target.mineReleaseDynamic = null;
    target.tvEdtNum = null;

    // Drops the listener so the button no longer holds the activity.
    mineReleaseDynamicView.setOnClickListener(null);
    mineReleaseDynamicView = null;
  }
}

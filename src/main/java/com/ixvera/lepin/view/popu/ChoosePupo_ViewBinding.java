/*
 * Copies the four labels from the inflated layout into the popup's fields and clears them again on
 * unbind. Each lookup throws if its id is absent or is not a TextView. The error message names the
 * field involved.
 */
package com.ixvera.lepin.view.popu;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.lepin.R;

public class ChoosePupo_ViewBinding implements Unbinder {
  private ChoosePupo target;

  @UiThread
  public ChoosePupo_ViewBinding(ChoosePupo target, View source) {
    this.target = target;

    // The quoted field name appears only in the exception message, so it helps with layout
    // mismatches.
    target.tvDocusOk = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvDocusOk'", TextView.class);
    target.tvSingle = Utils.findRequiredViewAsType(source, R.id.tv_single, "field 'tvSingle'", TextView.class);
    target.tvDivorced = Utils.findRequiredViewAsType(source, R.id.tv_divorced, "field 'tvDivorced'", TextView.class);
    target.tvMarried = Utils.findRequiredViewAsType(source, R.id.tv_married, "field 'tvMarried'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoosePupo target = this.target;
    // Unbinding works only once: the first call clears target, and a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDocusOk = null;
    target.tvSingle = null;
    target.tvDivorced = null;
    target.tvMarried = null;
  }
}

/*
 * Butter Knife binding for MinePITActivity. The constructor looks up the activity's five view
 * fields in the given root and attaches debouncing click listeners to the birthday field, avatar
 * image, back button and photo text. Each listener forwards the clicked view to onViewClicked,
 * which switches on the view id. References to those four clickable views are kept so unbind can
 * detach their listeners and clear the activity's fields.
 */
package com.ixvera.lepin.view.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.lepin.R;

public class MinePITActivity_ViewBinding implements Unbinder {
  private MinePITActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view.
   */
  private View view7f090192;

  private View view7f09028b;

  private View view7f0902a6;

  private View view7f090880;

  public MinePITActivity_ViewBinding(MinePITActivity target) {
    // Binds against the window's decor view, so every required id must exist somewhere in the
    // activity's inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  public MinePITActivity_ViewBinding(final MinePITActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw if the id is missing, naming the field or
    // method in the message.
    target.edtNewPas = Utils.findRequiredViewAsType(source, R.id.edt_new_pas, "field 'edtNewPas'", EditText.class);
    view = Utils.findRequiredView(source, R.id.edt_birthday, "field 'edtBirthday' and method 'onViewClicked'");
    target.edtBirthday = Utils.castView(view, R.id.edt_birthday, "field 'edtBirthday'", TextView.class);
    view7f090192 = view;
    // The debouncing listener drops a click that arrives right after another, so rapid taps do not
    // open the picker or submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtIdentity = Utils.findRequiredViewAsType(source, R.id.edt_identity, "field 'edtIdentity'", TextView.class);
    target.edtSex = Utils.findRequiredViewAsType(source, R.id.edt_sex, "field 'edtSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_head, "field 'imgHead' and method 'onViewClicked'");
    target.imgHead = Utils.castView(view, R.id.img_head, "field 'imgHead'", ImageView.class);
    view7f09028b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_pit_breack, "method 'onViewClicked'");
    view7f0902a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_photo, "method 'onViewClicked'");
    view7f090880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MinePITActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtNewPas = null;
    target.edtBirthday = null;
    target.edtIdentity = null;
    target.edtSex = null;
    target.imgHead = null;

    view7f090192.setOnClickListener(null);
    view7f090192 = null;
    view7f09028b.setOnClickListener(null);
    view7f09028b = null;
    view7f0902a6.setOnClickListener(null);
    view7f0902a6 = null;
    view7f090880.setOnClickListener(null);
    view7f090880 = null;
  }
}

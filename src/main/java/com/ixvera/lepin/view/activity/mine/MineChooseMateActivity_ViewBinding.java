/*
 * Connects MineChooseMateActivity's annotated fields and its click handler to the views of its
 * layout, and undoes that in unbind. The constructor looks up each id in the given root view and
 * stores the view in the activity's field. It gives the family field, the back icon and the save
 * button a debounced listener that calls onViewClicked with the clicked view. Those three views
 * are also kept here so that unbind can remove their listeners after it clears the activity's
 * fields.
 */
package com.ixvera.lepin.view.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.lepin.R;

public class MineChooseMateActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null value marks the bindings as already
   * released.
   */
  private MineChooseMateActivity target;

  private View edtFamilyView;

  private View imgPersInfoBreackView;

  private View tvSaveView;

  @UiThread
  public MineChooseMateActivity_ViewBinding(MineChooseMateActivity target) {
    // Uses the window's decor view as the search root, so every bound id must exist somewhere in
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineChooseMateActivity_ViewBinding(final MineChooseMateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    // The quoted text names the field in that error message.
    target.edtAgeMsg = Utils.findRequiredViewAsType(source, R.id.edt_age_msg, "field 'edtAgeMsg'", EditText.class);
    target.clView = Utils.findRequiredViewAsType(source, R.id.cl_view, "field 'clView'", ConstraintLayout.class);
    target.edtConstellation = Utils.findRequiredViewAsType(source, R.id.edt_constellation, "field 'edtConstellation'", EditText.class);
    target.edtHeight = Utils.findRequiredViewAsType(source, R.id.edt_height, "field 'edtHeight'", EditText.class);
    target.edtWeight = Utils.findRequiredViewAsType(source, R.id.edt_weight, "field 'edtWeight'", EditText.class);
    target.edtJob = Utils.findRequiredViewAsType(source, R.id.edt_job, "field 'edtJob'", EditText.class);
    // The salary-minimum field is bound to R.id.edt_mobile, which matches the annotation in the
    // activity.
    target.edtSalaryMin = Utils.findRequiredViewAsType(source, R.id.edt_mobile, "field 'edtSalaryMin'", EditText.class);
    target.edtSalaryMax = Utils.findRequiredViewAsType(source, R.id.edt_salary_max, "field 'edtSalaryMax'", EditText.class);
    target.edtSchooling = Utils.findRequiredViewAsType(source, R.id.edt_schooling, "field 'edtSchooling'", EditText.class);
    target.edtCensusRegister = Utils.findRequiredViewAsType(source, R.id.edt_census_register, "field 'edtCensusRegister'", EditText.class);
    target.edtNational = Utils.findRequiredViewAsType(source, R.id.edt_national, "field 'edtNational'", EditText.class);
    target.edtFaith = Utils.findRequiredViewAsType(source, R.id.edt_faith, "field 'edtFaith'", EditText.class);
    target.edtDrinking = Utils.findRequiredViewAsType(source, R.id.edt_drinking, "field 'edtDrinking'", EditText.class);
    target.edtSmoking = Utils.findRequiredViewAsType(source, R.id.edt_smoking, "field 'edtSmoking'", EditText.class);
    // Looked up as a plain View first because this one view serves both as a field and as a click
    // source. castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.edt_family, "field 'edtFamily' and method 'onViewClicked'");
    target.edtFamily = Utils.castView(view, R.id.edt_family, "field 'edtFamily'", TextView.class);
    edtFamilyView = view;
    // DebouncingOnClickListener ignores a second click that arrives right after the first, so a
    // quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtWedding = Utils.findRequiredViewAsType(source, R.id.edt_wedding, "field 'edtWedding'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_pers_info_breack, "method 'onViewClicked'");
    imgPersInfoBreackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineChooseMateActivity target = this.target;
    // A second call to unbind fails here instead of clearing the fields of an activity that has
    // already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtAgeMsg = null;
    target.clView = null;
    target.edtConstellation = null;
    target.edtHeight = null;
    target.edtWeight = null;
    target.edtJob = null;
    target.edtSalaryMin = null;
    target.edtSalaryMax = null;
    target.edtSchooling = null;
    target.edtCensusRegister = null;
    target.edtNational = null;
    target.edtFaith = null;
    target.edtDrinking = null;
    target.edtSmoking = null;
    target.edtFamily = null;
    target.edtWedding = null;

    // Removing the listeners stops these views from holding listener objects that refer back to
    // the activity.
    edtFamilyView.setOnClickListener(null);
    edtFamilyView = null;
    imgPersInfoBreackView.setOnClickListener(null);
    imgPersInfoBreackView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}

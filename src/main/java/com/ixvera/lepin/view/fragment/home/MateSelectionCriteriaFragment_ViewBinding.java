/*
 * Connects MateSelectionCriteriaFragment's annotated fields to views found in an inflated layout,
 * and detaches them again. The constructor looks each id up in the given source view and casts it
 * to the field's type. unbind nulls the same fields so the fragment stops holding the views. The
 * constructor must run before the fields are read, and unbind may run only once.
 */
package com.ixvera.lepin.view.fragment.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.lepin.R;

public class MateSelectionCriteriaFragment_ViewBinding implements Unbinder {
  private MateSelectionCriteriaFragment target;

  /**
   * Each lookup throws an IllegalStateException naming the field if the id is missing from source
   * or the view has another type, so the layout must contain all fifteen ids.
   */
  public MateSelectionCriteriaFragment_ViewBinding(MateSelectionCriteriaFragment target,
      View source) {
    this.target = target;

    target.tvMineAge = Utils.findRequiredViewAsType(source, R.id.tv_mine_age, "field 'tvMineAge'", TextView.class);
    target.tvConstellation = Utils.findRequiredViewAsType(source, R.id.tv_constellation, "field 'tvConstellation'", TextView.class);
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tvHeight'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.tvWork = Utils.findRequiredViewAsType(source, R.id.tv_work, "field 'tvWork'", TextView.class);
    target.tvShouru = Utils.findRequiredViewAsType(source, R.id.tv_shouru, "field 'tvShouru'", TextView.class);
    target.tvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tvEducation'", TextView.class);
    target.tvHouseholdRegister = Utils.findRequiredViewAsType(source, R.id.tv_household_register, "field 'tvHouseholdRegister'", TextView.class);
    target.tvNation = Utils.findRequiredViewAsType(source, R.id.tv_nation, "field 'tvNation'", TextView.class);
    target.tvFaith = Utils.findRequiredViewAsType(source, R.id.tv_faith, "field 'tvFaith'", TextView.class);
    target.tvDrinkWine = Utils.findRequiredViewAsType(source, R.id.tv_drink_wine, "field 'tvDrinkWine'", TextView.class);
    target.tvSmmoke = Utils.findRequiredViewAsType(source, R.id.tv_smmoke, "field 'tvSmmoke'", TextView.class);
    target.tvFamilyStatus = Utils.findRequiredViewAsType(source, R.id.tv_family_status, "field 'tvFamilyStatus'", TextView.class);
    target.timOfMarriage = Utils.findRequiredViewAsType(source, R.id.tim_of_marriage, "field 'timOfMarriage'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MateSelectionCriteriaFragment target = this.target;
    // A second unbind finds target already cleared and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is dropped before the fields are reset, so this binding keeps no reference to the
    // fragment afterwards.
    this.target = null;

    target.tvMineAge = null;
    target.tvConstellation = null;
    target.tvHeight = null;
    target.tvWeight = null;
    target.tvWork = null;
    target.tvShouru = null;
    target.tvEducation = null;
    target.tvHouseholdRegister = null;
    target.tvNation = null;
    target.tvFaith = null;
    target.tvDrinkWine = null;
    target.tvSmmoke = null;
    target.tvFamilyStatus = null;
    target.timOfMarriage = null;
    target.ll = null;
  }
}

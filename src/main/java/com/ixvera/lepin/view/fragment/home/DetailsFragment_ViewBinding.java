/*
 * Binds each of DetailsFragment's thirteen view fields to the view with the matching id in the
 * inflated layout, and sets them all back to null on unbind.
 */
package com.ixvera.lepin.view.fragment.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.lepin.R;

public class DetailsFragment_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null afterwards marks the binding as released.
   */
  private DetailsFragment target;

  /**
   * findRequiredViewAsType throws an exception naming the field when the id is missing or the view
   * has another type, so the layout must contain all thirteen ids.
   */
  public DetailsFragment_ViewBinding(DetailsFragment target, View source) {
    this.target = target;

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
    // ll is the only binding that is not a TextView; it is cast to LinearLayout.
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DetailsFragment target = this.target;
    // Calling unbind twice throws, because the first call cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views of its released layout.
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

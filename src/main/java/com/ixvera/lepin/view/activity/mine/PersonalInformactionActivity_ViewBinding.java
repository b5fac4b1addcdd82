/*
 * Sets the fields of PersonalInformactionActivity to views found by id under a source view. Clicks
 * from six of those views go to the activity's onViewClicked. The clickable views are also kept in
 * private View fields so unbind can detach their listeners. unbind then nulls every field, and a
 * repeated call throws.
 */
package com.ixvera.lepin.view.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.lepin.R;
import com.donkingliang.labels.LabelsView;

public class PersonalInformactionActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected and rejected.
     */
    private PersonalInformactionActivity target;

    /**
     * Holds the img_pers_info_breack view for listener removal. The five fields below hold the
     * other clickable views for the same purpose.
     */
    private View view7f0902a3;
    private View view7f0908c0;
    private View view7f09083d;
    private View view7f09083b;
    private View view7f0902db;
    private View view7f090199;

    public PersonalInformactionActivity_ViewBinding(PersonalInformactionActivity target) {
        // Uses the window's decor view as the search root, so the activity's layout must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    public PersonalInformactionActivity_ViewBinding(final PersonalInformactionActivity target, View source) {
        this.target = target;

        View view;
        // Lookup and cast are done as separate steps. The same found view then serves as the field
        // value, the stored reference and the owner of the listener.
        view = Utils.findRequiredView(source, R.id.img_pers_info_breack, "field 'imgPersInfoBreack' and method 'onViewClicked'");
        target.imgPersInfoBreack = Utils.castView(view, R.id.img_pers_info_breack, "field 'imgPersInfoBreack'", ImageView.class);
        view7f0902a3 = view;
        // The debouncing listener drops repeat clicks that arrive before its posted re-enable
        // runs, so a fast double tap on back or save is normally handled once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        view7f0908c0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvPersonInfoName = Utils.findRequiredViewAsType(source, R.id.tv_person_info_name, "field 'tvPersonInfoName'", TextView.class);
        target.imgGender = Utils.findRequiredViewAsType(source, R.id.img_gender, "field 'imgGender'", ImageView.class);
        target.tvMineAge = Utils.findRequiredViewAsType(source, R.id.tv_mine_age, "field 'tvMineAge'", TextView.class);
        target.tvMineConstellation = Utils.findRequiredViewAsType(source, R.id.tv_mine_constellation, "field 'tvMineConstellation'", TextView.class);
        target.tvMineMap = Utils.findRequiredViewAsType(source, R.id.tv_mine_map, "field 'tvMineMap'", TextView.class);
        target.imgMineAboult = Utils.findRequiredViewAsType(source, R.id.img_mine_aboult, "field 'imgMineAboult'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_mine_label, "field 'tvMineLabel' and method 'onViewClicked'");
        target.tvMineLabel = Utils.castView(view, R.id.tv_mine_label, "field 'tvMineLabel'", TextView.class);
        view7f09083d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The two label views are display-only. Taps reach onViewClicked through tv_mine_label and
        // tv_mine_hobby, not through the labels themselves.
        target.labelsPersonalityInfo = Utils.findRequiredViewAsType(source, R.id.labels_personality_info, "field 'labelsPersonalityInfo'", LabelsView.class);
        view = Utils.findRequiredView(source, R.id.tv_mine_hobby, "field 'tvMineHobby' and method 'onViewClicked'");
        target.tvMineHobby = Utils.castView(view, R.id.tv_mine_hobby, "field 'tvMineHobby'", TextView.class);
        view7f09083b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.labelsInterestInfo = Utils.findRequiredViewAsType(source, R.id.labels_interest_info, "field 'labelsInterestInfo'", LabelsView.class);
        target.edtWeight = Utils.findRequiredViewAsType(source, R.id.edt_weight, "field 'edtWeight'", EditText.class);
        target.edtSchooling = Utils.findRequiredViewAsType(source, R.id.edt_schooling, "field 'edtSchooling'", EditText.class);
        target.edtCensusRegister = Utils.findRequiredViewAsType(source, R.id.edt_census_register, "field 'edtCensusRegister'", EditText.class);
        target.edtNational = Utils.findRequiredViewAsType(source, R.id.edt_national, "field 'edtNational'", EditText.class);
        target.edtFaith = Utils.findRequiredViewAsType(source, R.id.edt_faith, "field 'edtFaith'", EditText.class);
        view = Utils.findRequiredView(source, R.id.item_xiao, "field 'itemXiaoXi' and method 'onViewClicked'");
        // Assigned without castView, so the field is declared as View, and any widget with id
        // item_xiao is accepted.
        target.itemXiaoXi = view;
        view7f0902db = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.edtDrinking = Utils.findRequiredViewAsType(source, R.id.edt_drinking, "field 'edtDrinking'", EditText.class);
        target.edtSmoking = Utils.findRequiredViewAsType(source, R.id.edt_smoking, "field 'edtSmoking'", EditText.class);
        // castView accepts any TextView here, including an EditText. Unlike most edt_ views, this
        // one is also clickable.
        view = Utils.findRequiredView(source, R.id.edt_family, "field 'edtFamily' and method 'onViewClicked'");
        target.edtFamily = Utils.castView(view, R.id.edt_family, "field 'edtFamily'", TextView.class);
        view7f090199 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.edtHeight = Utils.findRequiredViewAsType(source, R.id.edt_height, "field 'edtHeight'", EditText.class);
        // For edtJob and edtSalaryMin the ids differ from the field names (edt_id_nub and
        // edt_mobile). Any layout change must follow these ids, not the field names.
        target.edtJob = Utils.findRequiredViewAsType(source, R.id.edt_id_nub, "field 'edtJob'", EditText.class);
        target.edtSalaryMax = Utils.findRequiredViewAsType(source, R.id.edt_salary_max, "field 'edtSalaryMax'", EditText.class);
        target.edtSalaryMin = Utils.findRequiredViewAsType(source, R.id.edt_mobile, "field 'edtSalaryMin'", EditText.class);
        target.edtWedding = Utils.findRequiredViewAsType(source, R.id.edt_wedding, "field 'edtWedding'", EditText.class);
        target.tvUsetId = Utils.findRequiredViewAsType(source, R.id.tv_uset_id, "field 'tvUsetId'", TextView.class);
        target.clView = Utils.findRequiredViewAsType(source, R.id.cl_view, "field 'clView'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        PersonalInformactionActivity target = this.target;
        // A second call finds target already null and throws, so each binding can be cleared only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgPersInfoBreack = null;
        target.tvSave = null;
        target.tvPersonInfoName = null;
        target.imgGender = null;
        target.tvMineAge = null;
        target.tvMineConstellation = null;
        target.tvMineMap = null;
        target.imgMineAboult = null;
        target.tvMineLabel = null;
        target.labelsPersonalityInfo = null;
        target.tvMineHobby = null;
        target.labelsInterestInfo = null;
        target.edtWeight = null;
        target.edtSchooling = null;
        target.edtCensusRegister = null;
        target.edtNational = null;
        target.edtFaith = null;
        target.itemXiaoXi = null;
        target.edtDrinking = null;
        target.edtSmoking = null;
        target.edtFamily = null;
        target.edtHeight = null;
        target.edtJob = null;
        target.edtSalaryMax = null;
        target.edtSalaryMin = null;
        target.edtWedding = null;
        target.tvUsetId = null;
        target.clView = null;

        // Each of the six stored views has its listener removed before its reference is dropped,
        // ending the link from the view back to the activity.
        view7f0902a3.setOnClickListener(null);
        view7f0902a3 = null;
        view7f0908c0.setOnClickListener(null);
        view7f0908c0 = null;
        view7f09083d.setOnClickListener(null);
        view7f09083d = null;
        view7f09083b.setOnClickListener(null);
        view7f09083b = null;
        view7f0902db.setOnClickListener(null);
        view7f0902db = null;
        view7f090199.setOnClickListener(null);
        view7f090199 = null;
    }
}

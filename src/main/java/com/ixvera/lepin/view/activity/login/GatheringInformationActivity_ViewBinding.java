/*
 * Connects GatheringInformationActivity's eleven view fields to its layout and routes clicks on
 * five of them to the activity's onViewClicked. The constructor binds the fields in layout order.
 * For each clickable view it finds the view once, casts it into the field, stores it in one of the
 * five view fields, and attaches a debouncing listener. unbind reverses this: it clears the
 * activity's fields, detaches each listener, and rejects a second call.
 */
package com.ixvera.lepin.view.activity.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.lepin.R;

public class GatheringInformationActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is nulled by unbind and checked there to catch a repeated call.
   */
  private GatheringInformationActivity target;

  /**
   * This field and the four below exist only so unbind can reach the five clickable views and
   * remove their listeners.
   */
  private View view2131297002;

  private View view2131297001;

  private View view2131297231;

  private View view2131297221;

  private View view2131298385;

  public GatheringInformationActivity_ViewBinding(GatheringInformationActivity target) {
    // Uses the window's decor view as the search root, which needs setContentView to have run
    // first.
    this(target, target.getWindow().getDecorView());
  }

  public GatheringInformationActivity_ViewBinding(final GatheringInformationActivity target,
      View source) {
    this.target = target;

    View view;
    // When the id is missing, a required lookup throws with the field and method named in this
    // message, which points to the layout that needs fixing.
    view = Utils.findRequiredView(source, R.id.iv_big_sex_male, "field 'ivBigSexMale' and method 'onViewClicked'");
    target.ivBigSexMale = Utils.castView(view, R.id.iv_big_sex_male, "field 'ivBigSexMale'", ImageView.class);
    view2131297002 = view;
    // The debounced listener ignores quick repeat taps, so one press gives one call to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same method. Its switch must have a case for each of these
        // ids, so adding a clickable view needs a listener here and a case there.
        target.onViewClicked(p0);
      }
    });
    // Display-only views are bound by a single typed lookup and get no listener.
    target.ivSmallMale = Utils.findRequiredViewAsType(source, R.id.iv_small_male, "field 'ivSmallMale'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_big_sex_female, "field 'ivBigSexFemale' and method 'onViewClicked'");
    target.ivBigSexFemale = Utils.castView(view, R.id.iv_big_sex_female, "field 'ivBigSexFemale'", ImageView.class);
    view2131297001 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSmallFemale = Utils.findRequiredViewAsType(source, R.id.iv_small_female, "field 'ivSmallFemale'", ImageView.class);
    target.ivBusinessCb = Utils.findRequiredViewAsType(source, R.id.iv_business_cb, "field 'ivBusinessCb'", ImageView.class);
    target.tvBusiness = Utils.findRequiredViewAsType(source, R.id.tv_business, "field 'tvBusiness'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_male_btn, "field 'llMaleBtn' and method 'onViewClicked'");
    target.llMaleBtn = Utils.castView(view, R.id.ll_male_btn, "field 'llMaleBtn'", LinearLayout.class);
    view2131297231 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivPersonCb = Utils.findRequiredViewAsType(source, R.id.iv_person_cb, "field 'ivPersonCb'", ImageView.class);
    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvPerson'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_female_btn, "field 'llFemaleBtn' and method 'onViewClicked'");
    target.llFemaleBtn = Utils.castView(view, R.id.ll_female_btn, "field 'llFemaleBtn'", LinearLayout.class);
    view2131297221 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The next button is bound the same way as the option views and ends up in the same
    // onViewClicked switch.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    view2131298385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GatheringInformationActivity target = this.target;
    // Prevents a second unbind from dereferencing view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are cleared, the activity no longer holds its views, and any later use of
    // them in the activity fails with a null reference.
    target.ivBigSexMale = null;
    target.ivSmallMale = null;
    target.ivBigSexFemale = null;
    target.ivSmallFemale = null;
    target.ivBusinessCb = null;
    target.tvBusiness = null;
    target.llMaleBtn = null;
    target.ivPersonCb = null;
    target.tvPerson = null;
    target.llFemaleBtn = null;
    target.tvNext = null;

    // Each listener captures target. Removing the listeners breaks that link before the stored
    // views are dropped.
    view2131297002.setOnClickListener(null);
    view2131297002 = null;
    view2131297001.setOnClickListener(null);
    view2131297001 = null;
    view2131297231.setOnClickListener(null);
    view2131297231 = null;
    view2131297221.setOnClickListener(null);
    view2131297221 = null;
    view2131298385.setOnClickListener(null);
    view2131298385 = null;
  }
}

/*
 * Binds the views of an EditLocationActivity layout to the activity's fields and sends clicks on
 * eleven of them to the activity's single onClick method. The constructor finds each view by id
 * under a source view and casts it to its field's widget type. For each clickable view it also
 * keeps its own reference and attaches a debouncing listener. unbind releases all of this once; a
 * second call throws.
 */
package com.ixvera.lepin.view.activity.mall;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.lepin.R;
import com.ixvera.lepin.widget.TitleBar;

public class EditLocationActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so it doubles as the flag that says whether
   * bindings are still live.
   */
  private EditLocationActivity target;

  /**
   * The clickable views are kept here as well as in the activity, so unbind can still detach their
   * listeners after the activity's fields are nulled.
   */
  private View viewTvFirm;

  private View viewTvHome;

  private View viewTvSchool;

  private View viewTvWoman;

  private View viewCbWoman;

  private View viewTvMan;

  private View viewTvSave;

  private View viewCbMan;

  private View viewTvSelectLocation;

  private View viewIvSelectLocation;

  private View viewIvDefaultLocation;

  public EditLocationActivity_ViewBinding(EditLocationActivity target) {
    // Searches the whole window's decor view, so every required id must exist somewhere in the
    // activity's current content.
    this(target, target.getWindow().getDecorView());
  }

  public EditLocationActivity_ViewBinding(final EditLocationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not a TitleBar; the
    // description string only feeds the error message.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    // Lookup and cast are split so the raw View can be stored and given a listener; castView
    // throws with the field name if the widget type differs.
    view = Utils.findRequiredView(source, R.id.tv_firm, "field 'tvFirm' and method 'onClick'");
    target.tvFirm = Utils.castView(view, R.id.tv_firm, "field 'tvFirm'", TextView.class);
    viewTvFirm = view;
    // Butterknife's debouncing listener drops a click that arrives before a previous debounced
    // click has been handled, which blocks rapid double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All clickable views share one handler, so the activity has to tell them apart by
        // v.getId().
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home, "field 'tvHome' and method 'onClick'");
    target.tvHome = Utils.castView(view, R.id.tv_home, "field 'tvHome'", TextView.class);
    viewTvHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_school, "field 'tvSchool' and method 'onClick'");
    target.tvSchool = Utils.castView(view, R.id.tv_school, "field 'tvSchool'", TextView.class);
    viewTvSchool = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_woman, "field 'tvWoman' and method 'onClick'");
    target.tvWoman = Utils.castView(view, R.id.tv_woman, "field 'tvWoman'", TextView.class);
    viewTvWoman = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // A CheckBox toggles its checked state before the click listener runs, so onClick sees the new
    // state of cbWoman.
    view = Utils.findRequiredView(source, R.id.cb_woman, "field 'cbWoman' and method 'onClick'");
    target.cbWoman = Utils.castView(view, R.id.cb_woman, "field 'cbWoman'", CheckBox.class);
    viewCbWoman = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_man, "field 'tvMan' and method 'onClick'");
    target.tvMan = Utils.castView(view, R.id.tv_man, "field 'tvMan'", TextView.class);
    viewTvMan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_man, "field 'cbMan' and method 'onClick'");
    target.cbMan = Utils.castView(view, R.id.cb_man, "field 'cbMan'", CheckBox.class);
    viewCbMan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The receiver and phone fields get no listener, so no separate view reference is kept for
    // them.
    target.edReceiver = Utils.findRequiredViewAsType(source, R.id.ed_receiver, "field 'edReceiver'", EditText.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_select_location, "field 'tvSelectLocation' and method 'onClick'");
    target.tvSelectLocation = Utils.castView(view, R.id.tv_select_location, "field 'tvSelectLocation'", TextView.class);
    viewTvSelectLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_select_location, "field 'ivSelectLocation' and method 'onClick'");
    target.ivSelectLocation = Utils.castView(view, R.id.iv_select_location, "field 'ivSelectLocation'", ImageView.class);
    viewIvSelectLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.edLocation = Utils.findRequiredViewAsType(source, R.id.ed_location, "field 'edLocation'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_default_location, "field 'ivDefaultLocation' and method 'onClick'");
    target.ivDefaultLocation = Utils.castView(view, R.id.iv_default_location, "field 'ivDefaultLocation'", ImageView.class);
    viewIvDefaultLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // If any lookup throws, the constructor stops partway, leaving the fields and listeners bound
    // so far in place with no unbind handle returned.
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EditLocationActivity target = this.target;
    // A second unbind, or one after a clear, fails here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work so this binding counts as unbound even if a later step throws.
    this.target = null;

    // Nulling the activity's fields drops its references to the views, so they can be collected if
    // the activity outlives its layout.
    target.mTitleBar = null;
    target.tvFirm = null;
    target.tvHome = null;
    target.tvSchool = null;
    target.tvWoman = null;
    target.cbWoman = null;
    target.tvMan = null;
    target.tvSave = null;
    target.cbMan = null;
    target.edReceiver = null;
    target.edPhone = null;
    target.tvSelectLocation = null;
    target.ivSelectLocation = null;
    target.edLocation = null;
    target.ivDefaultLocation = null;
    target.llParent = null;

    // Each anonymous listener holds the activity through the captured target, so removing it cuts
    // the view-to-activity reference; the stored views are used because the activity's own fields
    // are already null.
    viewTvFirm.setOnClickListener(null);
    viewTvFirm = null;
    viewTvHome.setOnClickListener(null);
    viewTvHome = null;
    viewTvSchool.setOnClickListener(null);
    viewTvSchool = null;
    viewTvWoman.setOnClickListener(null);
    viewTvWoman = null;
    viewCbWoman.setOnClickListener(null);
    viewCbWoman = null;
    viewTvMan.setOnClickListener(null);
    viewTvMan = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
    viewCbMan.setOnClickListener(null);
    viewCbMan = null;
    viewTvSelectLocation.setOnClickListener(null);
    viewTvSelectLocation = null;
    viewIvSelectLocation.setOnClickListener(null);
    viewIvSelectLocation = null;
    viewIvDefaultLocation.setOnClickListener(null);
    viewIvDefaultLocation = null;
  }
}

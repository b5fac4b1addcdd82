/*
 * Connects LaunchCampaignActivity to its layout. The constructor resolves nineteen views by id
 * into the activity's fields and gives seven of them click listeners that all forward to
 * onViewClicked(View), and unbind() reverses both. Every id must already exist in the view tree,
 * and a binding can be unbound only once.
 */
package com.ixvera.lepin.view.activity.home;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;
import com.ixvera.lepin.R;
import com.ixvera.lepin.widget.TitleBar;

/**
 * Butter Knife binding for LaunchCampaignActivity: assigns its @BindView fields and routes its @OnClick views
 * through debouncing listeners; unbind() clears both.
 */
public class LaunchCampaignActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which nulls it and treats a null here as an
   * already-cleared binding.
   */
  private LaunchCampaignActivity target;

  /**
   * References to the seven views that got listeners, held so that unbind() can detach them.
   */
  private View viewTvLogin;
  private View viewTvSelectCurrentLocation;
  private View viewTvSelectLocation;
  private View viewTvSelectTime;
  private View viewTvSelecteInstructions;
  private View viewIvUploudPic;
  private View viewTvXieyi;

  @UiThread
  public LaunchCampaignActivity_ViewBinding(LaunchCampaignActivity target) {
    // The single-argument form binds against the decor view, so any id in the activity's window
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LaunchCampaignActivity_ViewBinding(final LaunchCampaignActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another class, throws IllegalStateException with a message that
    // names the quoted field.
    target.sexLabels = Utils.findRequiredViewAsType(source, R.id.sex_labels, "field 'sexLabels'", LabelsView.class);
    // For a clicked view the untyped lookup comes first, with a description naming both the field
    // and the method. The same instance is then cast into the field and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    viewTvLogin = view;
    // Every listener here passes the clicked view, so onViewClicked(View) can switch on its id to
    // tell the seven sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      // A click is ignored while an earlier click from any debounced view is still waiting for its
      // re-enable post to run on the main thread.
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", CheckBox.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.rlvTopActive = Utils.findRequiredViewAsType(source, R.id.rlv_top_active, "field 'rlvTopActive'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_current_location, "field 'tvSelectCurrentLocation' and method 'onViewClicked'");
    target.tvSelectCurrentLocation = Utils.castView(view, R.id.tv_select_current_location, "field 'tvSelectCurrentLocation'", TextView.class);
    viewTvSelectCurrentLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_location, "field 'tvSelectLocation' and method 'onViewClicked'");
    target.tvSelectLocation = Utils.castView(view, R.id.tv_select_location, "field 'tvSelectLocation'", TextView.class);
    viewTvSelectLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_time, "field 'tvSelectTime' and method 'onViewClicked'");
    target.tvSelectTime = Utils.castView(view, R.id.tv_select_time, "field 'tvSelectTime'", TextView.class);
    viewTvSelectTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_selecte_instructions, "field 'tvSelecteInstructions' and method 'onViewClicked'");
    target.tvSelecteInstructions = Utils.castView(view, R.id.tv_selecte_instructions, "field 'tvSelecteInstructions'", TextView.class);
    viewTvSelecteInstructions = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_uploud_pic, "field 'ivUploudPic' and method 'onViewClicked'");
    // This is the only clickable view cast to ImageView; the other six are checked as TextView.
    target.ivUploudPic = Utils.castView(view, R.id.iv_uploud_pic, "field 'ivUploudPic'", ImageView.class);
    viewIvUploudPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "field 'tvXieyi' and method 'onViewClicked'");
    target.tvXieyi = Utils.castView(view, R.id.tv_xieyi, "field 'tvXieyi'", TextView.class);
    viewTvXieyi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are plain lookups with no listener, so unbind() only nulls them.
    target.llView = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'llView'", LinearLayout.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    target.edtMaxNum = Utils.findRequiredViewAsType(source, R.id.edt_max_num, "field 'edtMaxNum'", EditText.class);
    target.edtMinNum = Utils.findRequiredViewAsType(source, R.id.edt_min_num, "field 'edtMinNum'", EditText.class);
    target.feiyongLabels = Utils.findRequiredViewAsType(source, R.id.feiyong_labels, "field 'feiyongLabels'", LabelsView.class);
    target.tvMessageNum = Utils.findRequiredViewAsType(source, R.id.tv_message_num, "field 'tvMessageNum'", TextView.class);
    target.tvTheme = Utils.findRequiredViewAsType(source, R.id.tv_theme, "field 'tvTheme'", TextView.class);
    target.placeLabels = Utils.findRequiredViewAsType(source, R.id.place_labels, "field 'placeLabels'", LabelsView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LaunchCampaignActivity target = this.target;
    // A second unbind() fails here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops the activity from holding these views after unbinding.
    target.sexLabels = null;
    target.tvLogin = null;
    target.ivCheck = null;
    target.titleBar = null;
    target.rlvTopActive = null;
    target.tvSelectCurrentLocation = null;
    target.tvSelectLocation = null;
    target.tvSelectTime = null;
    target.tvSelecteInstructions = null;
    target.ivUploudPic = null;
    target.tvXieyi = null;
    target.llView = null;
    target.tvDuration = null;
    target.edtMaxNum = null;
    target.edtMinNum = null;
    target.feiyongLabels = null;
    target.tvMessageNum = null;
    target.tvTheme = null;
    target.placeLabels = null;

    // Detaching the listener removes the view's reference to the anonymous listener, which holds
    // the activity. Only then does the binding drop its own reference to the view.
    viewTvLogin.setOnClickListener(null);
    viewTvLogin = null;
    viewTvSelectCurrentLocation.setOnClickListener(null);
    viewTvSelectCurrentLocation = null;
    viewTvSelectLocation.setOnClickListener(null);
    viewTvSelectLocation = null;
    viewTvSelectTime.setOnClickListener(null);
    viewTvSelectTime = null;
    viewTvSelecteInstructions.setOnClickListener(null);
    viewTvSelecteInstructions = null;
    viewIvUploudPic.setOnClickListener(null);
    viewIvUploudPic = null;
    viewTvXieyi.setOnClickListener(null);
    viewTvXieyi = null;
  }
}

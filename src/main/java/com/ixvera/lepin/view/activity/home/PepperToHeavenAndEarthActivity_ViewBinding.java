/*
 * Binds the views of a PepperToHeavenAndEarthActivity layout to its fields and wires four
 * debounced click listeners, as a ButterKnife Unbinder. The constructor finds each required view
 * under the root, casts it to the field type and stores the clickable ones here too. Three
 * listeners pass the clicked view to onViewClicked(View), while the one on the tab layout calls
 * the no-argument onViewClicked(). unbind() may run once and clears the fields and listeners.
 */
package com.ixvera.lepin.view.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.lepin.R;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PepperToHeavenAndEarthActivity_ViewBinding implements Unbinder {
  private PepperToHeavenAndEarthActivity target;

  private View view7f0907ff;

  private View view7f090659;

  private View view7f090348;

  private View view7f090325;

  public PepperToHeavenAndEarthActivity_ViewBinding(PepperToHeavenAndEarthActivity target) {
    // The decor view is searched, so this constructor needs the content view set first.
    this(target, target.getWindow().getDecorView());
  }

  public PepperToHeavenAndEarthActivity_ViewBinding(final PepperToHeavenAndEarthActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing view throws with this description in the message rather than leaving the field
    // null.
    view = Utils.findRequiredView(source, R.id.tv_home_back, "field 'tvHomeBack' and method 'onViewClicked'");
    target.tvHomeBack = Utils.castView(view, R.id.tv_home_back, "field 'tvHomeBack'", ImageView.class);
    view7f0907ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tby_home, "field 'tbyHome' and method 'onViewClicked'");
    // The TabLayout itself receives the click listener, in addition to being stored on the target.
    target.tbyHome = Utils.castView(view, R.id.tby_home, "field 'tbyHome'", TabLayout.class);
    view7f090659 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument overload, so the activity receives no view here.
        target.onViewClicked();
      }
    });
    target.rcvTab = Utils.findRequiredViewAsType(source, R.id.rcv_tab, "field 'rcvTab'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_screen, "field 'ivScreen' and method 'onViewClicked'");
    // Bound as a TextView, so the layout element must be one despite the field name.
    target.ivScreen = Utils.castView(view, R.id.iv_screen, "field 'ivScreen'", TextView.class);
    view7f090348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The search box is an EditText with no listener, so it is not stored in this class.
    target.tvSeache = Utils.findRequiredViewAsType(source, R.id.tv_seache, "field 'tvSeache'", EditText.class);
    target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcvList'", RecyclerView.class);
    // This SmartRefreshLayout comes from the com.scwang.smart.refresh package, and the cast fails
    // if the layout uses a different class.
    target.srfLayout = Utils.findRequiredViewAsType(source, R.id.srf_layout, "field 'srfLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_launch_campaign, "field 'ivLaunchCampaign' and method 'onViewClicked'");
    target.ivLaunchCampaign = Utils.castView(view, R.id.iv_launch_campaign, "field 'ivLaunchCampaign'", ImageView.class);
    view7f090325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PepperToHeavenAndEarthActivity target = this.target;
    // Throws if unbind() has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHomeBack = null;
    target.tbyHome = null;
    target.rcvTab = null;
    target.ivScreen = null;
    target.tvSeache = null;
    target.rcvList = null;
    target.srfLayout = null;
    target.ivLaunchCampaign = null;

    // Detaching the listeners drops their captured reference to the activity.
    view7f0907ff.setOnClickListener(null);
    view7f0907ff = null;
    view7f090659.setOnClickListener(null);
    view7f090659 = null;
    view7f090348.setOnClickListener(null);
    view7f090348 = null;
    view7f090325.setOnClickListener(null);
    view7f090325 = null;
  }
}

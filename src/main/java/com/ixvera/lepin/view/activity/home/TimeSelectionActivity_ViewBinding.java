/*
 * Binds TimeSelectionActivity's views from its layout and wires four clickable views to the
 * activity's one onViewClicked handler. The constructor looks up each view by id and stores it on
 * the activity where the activity has a field. It also keeps every clickable view in this object
 * so that unbind can detach its listener. unbind may run only once: it clears the activity's
 * fields and listeners, and a second call throws.
 */
package com.ixvera.lepin.view.activity.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.lepin.R;

public class TimeSelectionActivity_ViewBinding implements Unbinder {
  private TimeSelectionActivity target;

  private View tvTopTimeView;

  private View tvBottomTimeView;

  private View tvCanselView;

  private View tvOkView;

  public TimeSelectionActivity_ViewBinding(TimeSelectionActivity target) {
    // With no root given, the lookup searches the window's decor view, which covers the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public TimeSelectionActivity_ViewBinding(final TimeSelectionActivity target, View source) {
    this.target = target;

    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
    View view;
    // findRequiredView fails with an error naming this description if the layout lacks the id, so
    // a renamed id shows up at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.tv_top_time, "field 'tvTopTime' and method 'onViewClicked'");
    target.tvTopTime = Utils.castView(view, R.id.tv_top_time, "field 'tvTopTime'", TextView.class);
    tvTopTimeView = view;
    // The debouncing listener suppresses rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom_time, "field 'tvBottomTime' and method 'onViewClicked'");
    target.tvBottomTime = Utils.castView(view, R.id.tv_bottom_time, "field 'tvBottomTime'", TextView.class);
    tvBottomTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nsvParent = Utils.findRequiredViewAsType(source, R.id.nsv_parent, "field 'nsvParent'", NestedScrollView.class);
    // Cancel and OK have no field on the activity; only this binding holds them, so that unbind
    // can clear their listeners.
    view = Utils.findRequiredView(source, R.id.tv_cansel, "method 'onViewClicked'");
    tvCanselView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onViewClicked'");
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TimeSelectionActivity target = this.target;
    // target also serves as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentContainer = null;
    target.tvTopTime = null;
    target.tvBottomTime = null;
    target.nsvParent = null;

    tvTopTimeView.setOnClickListener(null);
    tvTopTimeView = null;
    tvBottomTimeView.setOnClickListener(null);
    tvBottomTimeView = null;
    tvCanselView.setOnClickListener(null);
    tvCanselView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}

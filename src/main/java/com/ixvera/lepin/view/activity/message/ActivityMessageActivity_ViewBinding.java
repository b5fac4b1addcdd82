/*
 * Connects ActivityMessageActivity's three view fields and its back handler to views found under a
 * root view, and undoes this on unbind. The one-argument constructor uses the window's decor view
 * as the root. The two-argument form looks up each required view by id, casts it, and attaches a
 * debounced click listener that calls onViewClicked. unbind can succeed only once.
 */
package com.ixvera.lepin.view.activity.message;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.lepin.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ActivityMessageActivity_ViewBinding implements Unbinder {
  private ActivityMessageActivity target;

  private View view7f0902a0;

  public ActivityMessageActivity_ViewBinding(ActivityMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityMessageActivity_ViewBinding(final ActivityMessageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_notf_breack, "field 'imgNotfBreack' and method 'onViewClicked'");
    target.imgNotfBreack = Utils.castView(view, R.id.img_notf_breack, "field 'imgNotfBreack'", ImageView.class);
    // The back icon is kept here so unbind can detach its click listener.
    view7f0902a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rcyNtf = Utils.findRequiredViewAsType(source, R.id.rcy_ntf, "field 'rcyNtf'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ActivityMessageActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgNotfBreack = null;
    target.rcyNtf = null;
    target.srl = null;

    view7f0902a0.setOnClickListener(null);
    view7f0902a0 = null;
  }
}

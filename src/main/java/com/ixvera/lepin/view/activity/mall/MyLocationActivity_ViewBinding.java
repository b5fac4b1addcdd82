/*
 * Binds MyLocationActivity's fields to views under a root and sends clicks on the add-address text
 * to the activity's onClick. unbind clears the fields and detaches that listener, and throws if
 * called a second time.
 */
package com.ixvera.lepin.view.activity.mall;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.lepin.R;
import com.ixvera.lepin.widget.TitleBar;

public class MyLocationActivity_ViewBinding implements Unbinder {
  private MyLocationActivity target;

  private View tvAddLocationView;

  @UiThread
  public MyLocationActivity_ViewBinding(MyLocationActivity target) {
    // Searches from the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyLocationActivity_ViewBinding(final MyLocationActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if an id is absent or the view's type does not match.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.rvLocation = Utils.findRequiredViewAsType(source, R.id.rv_location, "field 'rvLocation'", RecyclerView.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add_location, "field 'tvAddLocation' and method 'onClick'");
    target.tvAddLocation = Utils.castView(view, R.id.tv_add_location, "field 'tvAddLocation'", TextView.class);
    tvAddLocationView = view;
    // The debouncing listener filters out a rapid repeat click before forwarding the click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyLocationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.rvLocation = null;
    target.llParent = null;
    target.tvAddLocation = null;

    // The stored view reference lets unbind remove the listener after the field has been nulled.
    tvAddLocationView.setOnClickListener(null);
    tvAddLocationView = null;
  }
}

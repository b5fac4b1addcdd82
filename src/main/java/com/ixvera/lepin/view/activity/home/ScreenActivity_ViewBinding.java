/*
 * Connects ScreenActivity to its layout. It stores the title bar and RecyclerView found by id in
 * the activity's fields and routes search button clicks to onViewClicked. unbind clears those
 * fields and the listener, and throws if called a second time.
 */
package com.ixvera.lepin.view.activity.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.lepin.R;
import com.ixvera.lepin.widget.TitleBar;

public class ScreenActivity_ViewBinding implements Unbinder {
  private ScreenActivity target;

  private View tvSeacheView;

  public ScreenActivity_ViewBinding(ScreenActivity target) {
    // The decor view is the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ScreenActivity_ViewBinding(final ScreenActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.rlvScreen = Utils.findRequiredViewAsType(source, R.id.rlv_screen, "field 'rlvScreen'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_seache, "method 'onViewClicked'");
    tvSeacheView = view;
    // Debouncing keeps a quick double tap from posting the filter twice before finish takes
    // effect.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ScreenActivity target = this.target;
    // A second unbind stops here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rlvScreen = null;

    tvSeacheView.setOnClickListener(null);
    tvSeacheView = null;
  }
}

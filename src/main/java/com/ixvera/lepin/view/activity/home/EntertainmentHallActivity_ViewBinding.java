/*
 * Binds EntertainmentHallActivity's title bar and game list fields to views found by id under a
 * root view, and clears them again in unbind. The one-argument constructor searches the activity
 * window's decor view, so the layout must already be set or the required lookups fail.
 */
package com.ixvera.lepin.view.activity.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.lepin.R;
import com.ixvera.lepin.widget.TitleBar;

public class EntertainmentHallActivity_ViewBinding implements Unbinder {
  private EntertainmentHallActivity target;

  public EntertainmentHallActivity_ViewBinding(EntertainmentHallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EntertainmentHallActivity_ViewBinding(EntertainmentHallActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.rvGame = Utils.findRequiredViewAsType(source, R.id.rv_game, "field 'rvGame'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EntertainmentHallActivity target = this.target;
    // The target is nulled on the first call, so a second unbind throws instead of repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rvGame = null;
  }
}

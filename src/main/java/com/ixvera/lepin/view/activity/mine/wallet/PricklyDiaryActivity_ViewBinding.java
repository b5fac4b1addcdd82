/*
 * Binds PricklyDiaryActivity's list, refresh layout and no-data view by type, and wires the back
 * image to onViewClicked through a debouncing listener. unbind clears the three fields, removes
 * that listener, and throws if it runs twice.
 */
package com.ixvera.lepin.view.activity.mine.wallet;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.lepin.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PricklyDiaryActivity_ViewBinding implements Unbinder {
  private PricklyDiaryActivity target;

  private View view7f090283;

  public PricklyDiaryActivity_ViewBinding(PricklyDiaryActivity target) {
    // Uses the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  public PricklyDiaryActivity_ViewBinding(final PricklyDiaryActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted field name if the id is absent or the view has another
    // type.
    target.recyDiary = Utils.findRequiredViewAsType(source, R.id.recy_diary, "field 'recyDiary'", RecyclerView.class);
    target.srlRefreshe = Utils.findRequiredViewAsType(source, R.id.srl_refreshe, "field 'srlRefreshe'", SmartRefreshLayout.class);
    target.llytNoData = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNoData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_diary_breack, "method 'onViewClicked'");
    view7f090283 = view;
    // The bound method takes no arguments, so the clicked view is not passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // target doubles as the bound flag: once it is null, unbind has already run.
    PricklyDiaryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyDiary = null;
    target.srlRefreshe = null;
    target.llytNoData = null;

    // The listener is removed before the reference is dropped, so the back image no longer holds a
    // listener capturing target.
    view7f090283.setOnClickListener(null);
    view7f090283 = null;
  }
}

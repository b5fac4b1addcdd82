/*
 * Connects QulatyManWomenScreeenActivity to its layout. The constructor finds the title bar, both
 * seek bars and the sex labels by id, stores them in the activity's fields and makes the search
 * button call onViewClicked. unbind drops those references and the click listener.
 */
package com.ixvera.lepin.view.activity.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.lepin.R;
import com.ixvera.lepin.widget.TitleBar;
import com.donkingliang.labels.LabelsView;
import com.warkiz.widget.IndicatorSeekBar;

public class QulatyManWomenScreeenActivity_ViewBinding implements Unbinder {
  private QulatyManWomenScreeenActivity target;

  private View tvSeacheView;

  public QulatyManWomenScreeenActivity_ViewBinding(QulatyManWomenScreeenActivity target) {
    // Uses the window's decor view as the lookup root, so it must run after the activity's content
    // view is set, or the required views are not found.
    this(target, target.getWindow().getDecorView());
  }

  public QulatyManWomenScreeenActivity_ViewBinding(final QulatyManWomenScreeenActivity target,
      View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.indseekBarJu = Utils.findRequiredViewAsType(source, R.id.indseek_bar_ju, "field 'indseekBarJu'", IndicatorSeekBar.class);
    target.indseekBarAge = Utils.findRequiredViewAsType(source, R.id.indseek_bar_age, "field 'indseekBarAge'", IndicatorSeekBar.class);
    target.sexLabels = Utils.findRequiredViewAsType(source, R.id.sex_labels, "field 'sexLabels'", LabelsView.class);
    View view;
    // Kept in a field only so that unbind can remove the listener later.
    view = Utils.findRequiredView(source, R.id.tv_seache, "method 'onViewClicked'");
    tvSeacheView = view;
    // ButterKnife's debouncing listener ignores further clicks until it re-enables itself on the
    // main thread, which keeps a double tap from posting the filter twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    QulatyManWomenScreeenActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of touching fields that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.indseekBarJu = null;
    target.indseekBarAge = null;
    target.sexLabels = null;

    tvSeacheView.setOnClickListener(null);
    tvSeacheView = null;
  }
}

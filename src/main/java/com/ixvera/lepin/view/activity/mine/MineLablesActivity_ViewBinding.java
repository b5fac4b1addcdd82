/*
 * Binds MineLablesActivity's back icon and LabelsView from a root view into the activity's fields,
 * and routes back-icon clicks to onViewClicked. unbind clears the fields and removes the listener.
 * Without an explicit root, the window's decor view is searched, so binding must follow setting
 * the content view.
 */
package com.ixvera.lepin.view.activity.mine;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.lepin.R;
import com.donkingliang.labels.LabelsView;

public class MineLablesActivity_ViewBinding implements Unbinder {
  private MineLablesActivity target;

  private View breackClickView;

  public MineLablesActivity_ViewBinding(MineLablesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineLablesActivity_ViewBinding(MineLablesActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id. The description names the field and the method that
    // depend on it.
    view = Utils.findRequiredView(source, R.id.img_mine_label_breack, "field 'imgMineLabelBreack' and method 'onViewClicked'");
    target.imgMineLabelBreack = Utils.castView(view, R.id.img_mine_label_breack, "field 'imgMineLabelBreack'", ImageView.class);
    breackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.labelsPersonalityInfo = Utils.findRequiredViewAsType(source, R.id.labels_personality_info, "field 'labelsPersonalityInfo'", LabelsView.class);
  }

  @Override
  public void unbind() {
    MineLablesActivity target = this.target;
    // Unbinding twice fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgMineLabelBreack = null;
    target.labelsPersonalityInfo = null;

    breackClickView.setOnClickListener(null);
    breackClickView = null;
  }
}

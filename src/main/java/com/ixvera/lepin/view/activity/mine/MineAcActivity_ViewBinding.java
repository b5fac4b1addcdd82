/*
 * Connects MineAcActivity's view fields to views in its layout and routes the back icon and both
 * tab labels to onViewClicked through debouncing click listeners. The one-argument constructor
 * searches the window's decor view, so the layout must already be set. unbind clears the fields
 * and listeners and may run only once.
 */
package com.ixvera.lepin.view.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.lepin.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MineAcActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that to catch a second call.
   */
  private MineAcActivity target;

  /**
   * The three click views are kept so unbind can remove their listeners.
   */
  private View view2131296883;

  private View view2131298377;

  private View view2131298376;

  public MineAcActivity_ViewBinding(MineAcActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineAcActivity_ViewBinding(final MineAcActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent from the layout, and the message names the field
    // and method that needed it.
    view = Utils.findRequiredView(source, R.id.img_Activity_breack, "field 'imgActivityBreack' and method 'onViewClicked'");
    target.imgActivityBreack = Utils.castView(view, R.id.img_Activity_breack, "field 'imgActivityBreack'", ImageView.class);
    view2131296883 = view;
    // DebouncingOnClickListener drops clicks that follow too closely, so a quick double tap does
    // not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_relese, "field 'tvMy' and method 'onViewClicked'");
    target.tvMy = Utils.castView(view, R.id.tv_my_relese, "field 'tvMy'", TextView.class);
    view2131298377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_participate, "field 'tvMyParticipate' and method 'onViewClicked'");
    target.tvMyParticipate = Utils.castView(view, R.id.tv_my_participate, "field 'tvMyParticipate'", TextView.class);
    view2131298376 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyActivity = Utils.findRequiredViewAsType(source, R.id.recy_activity, "field 'recyActivity'", RecyclerView.class);
    target.sfyLayout = Utils.findRequiredViewAsType(source, R.id.sfy_layout, "field 'sfyLayout'", SmartRefreshLayout.class);
    target.include = Utils.findRequiredViewAsType(source, R.id.include, "field 'include'", LinearLayout.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    target.llytNoData = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MineAcActivity target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgActivityBreack = null;
    target.tvMy = null;
    target.tvMyParticipate = null;
    target.recyActivity = null;
    target.sfyLayout = null;
    target.include = null;
    target.editSearch = null;
    target.llytNoData = null;

    // Removing the listeners drops their references to the activity.
    view2131296883.setOnClickListener(null);
    view2131296883 = null;
    view2131298377.setOnClickListener(null);
    view2131298377 = null;
    view2131298376.setOnClickListener(null);
    view2131298376 = null;
  }
}

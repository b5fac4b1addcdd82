/*
 * Connects QualityMenAndWomenActivity to its layout. It finds six views under a root view, assigns
 * them to the activity's fields, and sends clicks on four views to onViewClicked. The one-argument
 * constructor uses the window's decor view as the root. unbind clears those fields and click
 * listeners, and a second call throws.
 */
package com.ixvera.lepin.view.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.lepin.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class QualityMenAndWomenActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it becomes null in unbind, which is how a repeated unbind is
   * detected.
   */
  private QualityMenAndWomenActivity target;

  /**
   * Clicked views are kept only so unbind can remove their listeners.
   */
  private View view7f09031a;

  private View view7f0907f9;

  private View view7f090940;

  private View view7f0907e6;

  @UiThread
  public QualityMenAndWomenActivity_ViewBinding(QualityMenAndWomenActivity target) {
    // The decor view is the search root, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QualityMenAndWomenActivity_ViewBinding(final QualityMenAndWomenActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the view is absent, and the description names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.iv_header_left, "field 'ivHeaderLeft' and method 'onViewClicked'");
    target.ivHeaderLeft = Utils.castView(view, R.id.iv_header_left, "field 'ivHeaderLeft'", ImageView.class);
    view7f09031a = view;
    // Each listener passes the clicked view, so the switch in onViewClicked chooses the action by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_header_right, "field 'tvHeaderRight' and method 'onViewClicked'");
    target.tvHeaderRight = Utils.castView(view, R.id.tv_header_right, "field 'tvHeaderRight'", TextView.class);
    view7f0907f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlHeaderBar = Utils.findRequiredViewAsType(source, R.id.rl_header_bar, "field 'rlHeaderBar'", RelativeLayout.class);
    target.rlvHotTuijian = Utils.findRequiredViewAsType(source, R.id.rlv_hot_tuijian, "field 'rlvHotTuijian'", RecyclerView.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    target.srlRefrash = Utils.findRequiredViewAsType(source, R.id.srl_refrash, "field 'srlRefrash'", SmartRefreshLayout.class);
    // These two views get a click listener but no field in the activity.
    view = Utils.findRequiredView(source, R.id.tv_ziding, "method 'onViewClicked'");
    view7f090940 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_chat_user, "method 'onViewClicked'");
    view7f0907e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QualityMenAndWomenActivity target = this.target;
    // Clearing target first means any later call to unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeaderLeft = null;
    target.tvHeaderRight = null;
    target.rlHeaderBar = null;
    target.rlvHotTuijian = null;
    target.editSearch = null;
    target.srlRefrash = null;

    // Removing the listeners keeps the views from holding a reference to the activity after
    // unbind.
    view7f09031a.setOnClickListener(null);
    view7f09031a = null;
    view7f0907f9.setOnClickListener(null);
    view7f0907f9 = null;
    view7f090940.setOnClickListener(null);
    view7f090940 = null;
    view7f0907e6.setOnClickListener(null);
    view7f0907e6 = null;
  }
}

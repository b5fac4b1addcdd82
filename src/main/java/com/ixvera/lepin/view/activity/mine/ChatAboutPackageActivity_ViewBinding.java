/*
 * Links ChatAboutPackageActivity's fields and click handler to views in its layout. The
 * two-argument constructor looks up each view under source and fails if a required one is missing.
 * It then gives the back arrow, header-right text and instructions image listeners that call
 * onViewClicked. unbind undoes all of this and may run only once.
 */
package com.ixvera.lepin.view.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.lepin.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ChatAboutPackageActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the bindings as cleared.
   */
  private ChatAboutPackageActivity target;

  /**
   * The clicked views are kept so unbind can remove their listeners.
   */
  private View view2131297050;

  private View view2131298297;

  private View view2131296914;

  public ChatAboutPackageActivity_ViewBinding(ChatAboutPackageActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public ChatAboutPackageActivity_ViewBinding(ChatAboutPackageActivity target, View source) {
    this.target = target;

    View view;
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.reyGoods = Utils.findRequiredViewAsType(source, R.id.rey_goods, "field 'reyGoods'", RecyclerView.class);
    target.srlRefreshe = Utils.findRequiredViewAsType(source, R.id.srl_refreshe, "field 'srlRefreshe'", SmartRefreshLayout.class);
    // One lookup serves both the ivHeaderLeft field and its click listener.
    view = Utils.findRequiredView(source, R.id.iv_header_left, "field 'ivHeaderLeft' and method 'onViewClicked'");
    target.ivHeaderLeft = Utils.castView(view, R.id.iv_header_left, "field 'ivHeaderLeft'", ImageView.class);
    view2131297050 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_header_right and img_instructions are bound only for clicks and are not stored in any
    // activity field.
    view = Utils.findRequiredView(source, R.id.tv_header_right, "method 'onViewClicked'");
    view2131298297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_instructions, "method 'onViewClicked'");
    view2131296914 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChatAboutPackageActivity target = this.target;
    // A second unbind throws instead of clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.reyGoods = null;
    target.srlRefreshe = null;
    target.ivHeaderLeft = null;

    // Removing the listeners drops the views' references to the activity.
    view2131297050.setOnClickListener(null);
    view2131297050 = null;
    view2131298297.setOnClickListener(null);
    view2131298297 = null;
    view2131296914.setOnClickListener(null);
    view2131296914 = null;
  }
}

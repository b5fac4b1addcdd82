/*
 * Binds MyPackageActivity to its layout. The two labels are looked up and typed directly, while
 * the back image and the two rows get debouncing listeners that call onViewClicked. The clickable
 * views are stored so that unbind can detach their listeners, and a second unbind throws.
 */
package com.ixvera.lepin.view.activity.mine.wallet;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.lepin.R;

public class MyPackageActivity_ViewBinding implements Unbinder {
  private MyPackageActivity target;

  private View view7f0902b7;

  private View view7f09099b;

  private View view7f090987;

  public MyPackageActivity_ViewBinding(MyPackageActivity target) {
    // Searches from the decor view, which covers the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  public MyPackageActivity_ViewBinding(final MyPackageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds and casts, and fails with the quoted field name if the
    // view is missing or is of another type.
    target.mineBalanceText = Utils.findRequiredViewAsType(source, R.id.mine_balance_text, "field 'mineBalanceText'", TextView.class);
    target.tvChatTime = Utils.findRequiredViewAsType(source, R.id.tv_chat_time, "field 'tvChatTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_top_up_breack, "method 'onViewClicked'");
    view7f0902b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_wallet_item, "method 'onViewClicked'");
    view7f09099b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_chat_time_item, "method 'onViewClicked'");
    view7f090987 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyPackageActivity target = this.target;
    // target doubles as the bound flag: once it is null, unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mineBalanceText = null;
    target.tvChatTime = null;

    // Listeners are removed before the references are dropped, so the views stop holding listeners
    // that capture target.
    view7f0902b7.setOnClickListener(null);
    view7f0902b7 = null;
    view7f09099b.setOnClickListener(null);
    view7f09099b = null;
    view7f090987.setOnClickListener(null);
    view7f090987 = null;
  }
}

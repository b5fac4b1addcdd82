/*
 * Links FuWenBenWebViewActivity's web view, title and back image to views in its layout. Clicks on
 * the back image go to onClickView through a debouncing listener. unbind clears the fields and
 * that listener, and throws if it is called again.
 */
package com.ixvera.lepin.view.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.lepin.R;
import com.ixvera.lepin.widget.NoScrollWebView;

public class FuWenBenWebViewActivity_ViewBinding implements Unbinder {
  private FuWenBenWebViewActivity target;

  /**
   * Keeps the back image so unbind can remove its listener.
   */
  private View view2131296888;

  public FuWenBenWebViewActivity_ViewBinding(FuWenBenWebViewActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public FuWenBenWebViewActivity_ViewBinding(FuWenBenWebViewActivity target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", NoScrollWebView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_avoult_breack, "field 'img_avoult_breack' and method 'onClickView'");
    target.img_avoult_breack = Utils.castView(view, R.id.img_avoult_breack, "field 'img_avoult_breack'", ImageView.class);
    view2131296888 = view;
    // Rapid repeat taps are ignored, so finish is not requested several times in a burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FuWenBenWebViewActivity target = this.target;
    // Guards against a second unbind, since target is null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.tvTitle = null;
    target.img_avoult_breack = null;

    // Removing the listener drops the view's reference to the activity.
    view2131296888.setOnClickListener(null);
    view2131296888 = null;
  }
}

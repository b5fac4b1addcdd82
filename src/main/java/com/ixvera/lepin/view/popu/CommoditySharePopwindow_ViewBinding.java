/*
 * Looks up the four share views, stores each one both in the popup's field and in its own field,
 * and attaches a debouncing click listener that forwards to the popup's onClick. Its own
 * references exist so that unbind can still detach the listeners after the popup's fields are
 * nulled. ButterKnife's DebouncingOnClickListener ignores a tap that arrives right after another
 * one, so a double tap triggers one share action and one dismiss instead of two.
 */
package com.ixvera.lepin.view.popu;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.lepin.R;

public class CommoditySharePopwindow_ViewBinding implements Unbinder {
  private CommoditySharePopwindow target;

  /**
   * These four fields mirror the popup's views so their listeners can be removed in unbind.
   */
  private View viewShareWechat;

  private View viewShareQq;

  private View viewCopyUrl;

  private View viewSharePic;

  @UiThread
  public CommoditySharePopwindow_ViewBinding(CommoditySharePopwindow target, View source) {
    this.target = target;

    View view;
    // The message text names both the field and the onClick method, because this one view serves
    // both bindings. The lookup throws if the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_share_wechat, "field 'tvShareWechat' and method 'onClick'");
    // castView throws if the view found is not a TextView.
    target.tvShareWechat = Utils.castView(view, R.id.tv_share_wechat, "field 'tvShareWechat'", TextView.class);
    viewShareWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view on, so onClick can switch on its id. The same handler therefore
        // receives all four views.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_qq, "field 'tvShareQq' and method 'onClick'");
    target.tvShareQq = Utils.castView(view, R.id.tv_share_qq, "field 'tvShareQq'", TextView.class);
    viewShareQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy_url, "field 'tvCopyUrl' and method 'onClick'");
    target.tvCopyUrl = Utils.castView(view, R.id.tv_copy_url, "field 'tvCopyUrl'", TextView.class);
    viewCopyUrl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_pic, "field 'tvSharePic' and method 'onClick'");
    target.tvSharePic = Utils.castView(view, R.id.tv_share_pic, "field 'tvSharePic'", TextView.class);
    viewSharePic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommoditySharePopwindow target = this.target;
    // A second unbind fails because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShareWechat = null;
    target.tvShareQq = null;
    target.tvCopyUrl = null;
    target.tvSharePic = null;

    // The listeners are removed before the references are dropped, so later taps can no longer
    // reach the popup.
    viewShareWechat.setOnClickListener(null);
    viewShareWechat = null;
    viewShareQq.setOnClickListener(null);
    viewShareQq = null;
    viewCopyUrl.setOnClickListener(null);
    viewCopyUrl = null;
    viewSharePic.setOnClickListener(null);
    viewSharePic = null;
  }
}

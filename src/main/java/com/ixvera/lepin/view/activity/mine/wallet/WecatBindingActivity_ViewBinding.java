/*
 * Binds WecatBindingActivity's name field and image view, and sends debounced clicks from three
 * views to its onViewClicked. The image view is both a bound field and a click target, so one
 * lookup serves both. unbind nulls the fields, detaches every listener, and throws if called
 * twice.
 */
package com.ixvera.lepin.view.activity.mine.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.lepin.R;

public class WecatBindingActivity_ViewBinding implements Unbinder {
  private WecatBindingActivity target;

  private View imgIvView;

  private View imgWecatBingdingBreackView;

  private View btHundredsCommitView;

  @UiThread
  public WecatBindingActivity_ViewBinding(WecatBindingActivity target) {
    // Searches the whole activity window, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WecatBindingActivity_ViewBinding(final WecatBindingActivity target, View source) {
    this.target = target;

    View view;
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_new_pas, "field 'edtName'", EditText.class);
    // One lookup serves both the imgIv field and its click listener. castView then checks the
    // found view is an ImageView before assigning it.
    view = Utils.findRequiredView(source, R.id.img_iv, "field 'imgIv' and method 'onViewClicked'");
    target.imgIv = Utils.castView(view, R.id.img_iv, "field 'imgIv'", ImageView.class);
    imgIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_wecat_bingding_breack, "method 'onViewClicked'");
    imgWecatBingdingBreackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_hundreds_commit, "method 'onViewClicked'");
    btHundredsCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WecatBindingActivity target = this.target;
    // A null target means the bindings were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtName = null;
    target.imgIv = null;

    // Detaching the listeners keeps these views from holding the activity after unbinding.
    imgIvView.setOnClickListener(null);
    imgIvView = null;
    imgWecatBingdingBreackView.setOnClickListener(null);
    imgWecatBingdingBreackView = null;
    btHundredsCommitView.setOnClickListener(null);
    btHundredsCommitView = null;
  }
}

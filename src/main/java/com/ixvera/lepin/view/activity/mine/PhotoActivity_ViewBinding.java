/*
 * Butter Knife binding for PhotoActivity. The constructor finds the photo grid and the back button
 * in the given root view, puts the grid into the activity's field and sends debounced back-button
 * clicks to onViewClicked. unbind clears both.
 */
package com.ixvera.lepin.view.activity.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.lepin.R;
import com.ixvera.lepin.wedget.CustomRecyclerView;

public class PhotoActivity_ViewBinding implements Unbinder {
  private PhotoActivity target;

  private View viewPhotoBreack;

  public PhotoActivity_ViewBinding(PhotoActivity target) {
    // With no root given, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PhotoActivity_ViewBinding(final PhotoActivity target, View source) {
    this.target = target;

    View view;
    target.rlvPhoto = Utils.findRequiredViewAsType(source, R.id.rlv_photo, "field 'rlvPhoto'", CustomRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_photo_breack, "method 'onViewClicked'");
    viewPhotoBreack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PhotoActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvPhoto = null;

    viewPhotoBreack.setOnClickListener(null);
    viewPhotoBreack = null;
  }
}

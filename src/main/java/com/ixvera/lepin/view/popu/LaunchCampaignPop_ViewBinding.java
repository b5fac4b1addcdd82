/*
 * Connects the three entries of LaunchCampaignPop's layout to its onViewClick. Each view is looked
 * up by id, given a debouncing click listener that forwards the clicked view, and kept in a field
 * so unbind can later remove the listeners.
 */
package com.ixvera.lepin.view.popu;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.lepin.R;

public class LaunchCampaignPop_ViewBinding implements Unbinder {
  private LaunchCampaignPop target;

  /**
   * These three references are held only so unbind can detach the listeners.
   */
  private View cancelView;
  private View cameraView;
  private View albumView;

  public LaunchCampaignPop_ViewBinding(LaunchCampaignPop target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_photo_cancel, "method 'onViewClick'");
    cancelView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled, so a quick double tap is delivered once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_photo_camera, "method 'onViewClick'");
    cameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_photo_album, "method 'onViewClick'");
    albumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Fails on a second call; after unbind the views no longer forward clicks to the popup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    cameraView.setOnClickListener(null);
    cameraView = null;
    albumView.setOnClickListener(null);
    albumView = null;
  }
}

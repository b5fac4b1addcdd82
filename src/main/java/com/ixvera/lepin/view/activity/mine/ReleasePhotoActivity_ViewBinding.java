/*
 * Binds the release screen's views and clicks. The constructor looks up each required view,
 * assigns it to the activity's fields, and wires the commit, back and location-picker views to
 * onViewClicked through debouncing listeners. unbind undoes this by nulling the fields and
 * removing the listeners, and it may run only once.
 */
package com.ixvera.lepin.view.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.lepin.R;
import com.ixvera.lepin.wedget.CustomRecyclerView;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class ReleasePhotoActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a second unbind finds null and throws.
   */
  private ReleasePhotoActivity target;

  private View viewBtCommit;

  private View viewImgBreack;

  private View viewSelectMapItem;

  public ReleasePhotoActivity_ViewBinding(ReleasePhotoActivity target) {
    // Without an explicit root, views are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ReleasePhotoActivity_ViewBinding(final ReleasePhotoActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted description when the id is missing or the view has another type.
    target.edtMsg = Utils.findRequiredViewAsType(source, R.id.edt_msg, "field 'edtMsg'", EditText.class);
    target.rlvPhoto = Utils.findRequiredViewAsType(source, R.id.rlv_photo, "field 'rlvPhoto'", CustomRecyclerView.class);
    target.tvMap = Utils.findRequiredViewAsType(source, R.id.tv_map, "field 'tvMap'", TextView.class);
    target.detailPlayer = Utils.findRequiredViewAsType(source, R.id.detail_player, "field 'detailPlayer'", StandardGSYVideoPlayer.class);
    // The commit view is both a field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.bt_commit, "field 'btCommit' and method 'onViewClicked'");
    target.btCommit = Utils.castView(view, R.id.bt_commit, "field 'btCommit'", Button.class);
    viewBtCommit = view;
    // Debouncing ignores further clicks that arrive before the one already handled has been reset
    // on the next frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_breack, "method 'onViewClicked'");
    viewImgBreack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_map_item, "method 'onViewClicked'");
    viewSelectMapItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReleasePhotoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtMsg = null;
    target.rlvPhoto = null;
    target.tvMap = null;
    target.detailPlayer = null;
    target.btCommit = null;

    // The saved view references let the listeners be removed after the fields have been cleared.
    viewBtCommit.setOnClickListener(null);
    viewBtCommit = null;
    viewImgBreack.setOnClickListener(null);
    viewImgBreack = null;
    viewSelectMapItem.setOnClickListener(null);
    viewSelectMapItem = null;
  }
}

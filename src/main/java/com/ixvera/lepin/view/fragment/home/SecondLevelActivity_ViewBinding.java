/*
 * Connects SecondLevelActivity's annotated fields to its layout and routes taps on the head row
 * and the send button to onViewClicked. The one-argument constructor uses the activity's decor
 * view as the search root. The two-argument constructor looks up every id, installs the click
 * listeners and keeps the two clicked views. unbind nulls the fields and then removes those
 * listeners.
 */
package com.ixvera.lepin.view.fragment.home;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.lepin.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SecondLevelActivity_ViewBinding implements Unbinder {
  private SecondLevelActivity target;

  /**
   * Kept only so unbind can detach the listener installed on this view.
   */
  private View rlHeadClickView;
  private View tvCommitClickView;

  public SecondLevelActivity_ViewBinding(SecondLevelActivity target) {
    // The activity's content must already be set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public SecondLevelActivity_ViewBinding(SecondLevelActivity target, View source) {
    this.target = target;

    View view;
    target.rivChildHeader = Utils.findRequiredViewAsType(source, R.id.riv_child_header, "field 'rivChildHeader'", RoundedImageView.class);
    target.tvChildName = Utils.findRequiredViewAsType(source, R.id.tv_child_name, "field 'tvChildName'", TextView.class);
    target.tvChildReply = Utils.findRequiredViewAsType(source, R.id.tv_child_reply, "field 'tvChildReply'", TextView.class);
    target.tvChildTime = Utils.findRequiredViewAsType(source, R.id.tv_child_time, "field 'tvChildTime'", TextView.class);
    // The description names both the field and the method, and appears in the exception thrown
    // when rl_head is missing.
    view = Utils.findRequiredView(source, R.id.rl_head, "field 'relativeLayout2' and method 'onViewClicked'");
    target.relativeLayout2 = Utils.castView(view, R.id.rl_head, "field 'relativeLayout2'", RelativeLayout.class);
    rlHeadClickView = view;
    // DebouncingOnClickListener drops further clicks until a re-enable it posts to the main thread
    // has run, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvCommentChild = Utils.findRequiredViewAsType(source, R.id.rv_comment_child, "field 'rvCommentChild'", RecyclerView.class);
    // view12 is bound as a plain View, so no cast is made.
    target.view12 = Utils.findRequiredView(source, R.id.view12, "field 'view12'");
    target.edtDynamicComments = Utils.findRequiredViewAsType(source, R.id.edt_dynamic_comments, "field 'edtDynamicComments'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPinglnUser = Utils.findRequiredViewAsType(source, R.id.tv_pingln_user, "field 'tvPinglnUser'", TextView.class);
    target.refrash = Utils.findRequiredViewAsType(source, R.id.refrash, "field 'refrash'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SecondLevelActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rivChildHeader = null;
    target.tvChildName = null;
    target.tvChildReply = null;
    target.tvChildTime = null;
    target.relativeLayout2 = null;
    target.rvCommentChild = null;
    target.view12 = null;
    target.edtDynamicComments = null;
    target.tvCommit = null;
    target.tvPinglnUser = null;
    target.refrash = null;

    // Removing the listeners stops a late tap from calling onViewClicked on an activity whose
    // bound fields are now null.
    rlHeadClickView.setOnClickListener(null);
    rlHeadClickView = null;
    tvCommitClickView.setOnClickListener(null);
    tvCommitClickView = null;
  }
}

/*
 * Connects FindDetailActivity to its layout. The constructor needs a view tree that already holds
 * every listed id, and it fills twenty fields, four of which also get click listeners. A null
 * target afterwards marks the binding as cleared, so it can be unbound only once.
 */
package com.ixvera.lepin.view.activity.find;

import android.view.View;
import android.widget.CheckBox;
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
import com.ixvera.lepin.wedget.NineGridTestLayout;
import com.ixvera.lepin.widget.ExpandTextView;
import com.ixvera.lepin.widget.TitleBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Butter Knife binding for FindDetailActivity: assigns its @BindView fields and routes its @OnClick views
 * through debouncing listeners; unbind() clears both.
 */
public class FindDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind(), and a null here is how unbind() detects a second call.
   */
  private FindDetailActivity target;

  /**
   * These four views are kept only so that unbind() can remove their click listeners.
   */
  private View viewRivHeader;
  private View viewTvFoucus;
  private View viewView;
  private View viewTvCommit;

  @UiThread
  public FindDetailActivity_ViewBinding(FindDetailActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindDetailActivity_ViewBinding(final FindDetailActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException naming the quoted field when the id is absent
    // or the view is of another class. A layout change therefore surfaces at bind time rather than
    // as a later null.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rivLickHeader = Utils.findRequiredViewAsType(source, R.id.riv_lick_header, "field 'rivLickHeader'", RoundedImageView.class);
    target.rlPicAndVideo = Utils.findRequiredViewAsType(source, R.id.rl_pic_and_video, "field 'rlPicAndVideo'", RelativeLayout.class);
    target.ivSinglePic = Utils.findRequiredViewAsType(source, R.id.iv_single_pic, "field 'ivSinglePic'", ImageView.class);
    target.ivPlayer = Utils.findRequiredViewAsType(source, R.id.iv_player, "field 'ivPlayer'", ImageView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", ExpandTextView.class);
    target.tvAdress = Utils.findRequiredViewAsType(source, R.id.tv_adress, "field 'tvAdress'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    // A clickable view is looked up once as a plain View and then cast, so the same instance fills
    // the field and receives the listener.
    view = Utils.findRequiredView(source, R.id.riv_header, "field 'rivHeader' and method 'onViewClicked'");
    target.rivHeader = Utils.castView(view, R.id.riv_header, "field 'rivHeader'", RoundedImageView.class);
    viewRivHeader = view;
    // Butter Knife's debouncing listener drops a click that arrives while an earlier click from
    // any debounced view still awaits its re-enable post on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so the activity can tell the sources apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_foucus, "field 'tvFoucus' and method 'onViewClicked'");
    target.tvFoucus = Utils.castView(view, R.id.tv_foucus, "field 'tvFoucus'", TextView.class);
    viewTvFoucus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvFindPic = Utils.findRequiredViewAsType(source, R.id.rv_find_pic, "field 'rvFindPic'", NineGridTestLayout.class);
    target.rlvTouxiang = Utils.findRequiredViewAsType(source, R.id.rlv_touxiang, "field 'rlvTouxiang'", RecyclerView.class);
    target.ivDianzan = Utils.findRequiredViewAsType(source, R.id.iv_dianzan, "field 'ivDianzan'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.view, "field 'view' and method 'onViewClicked'");
    // The field is a plain View, so no cast is needed.
    target.view = view;
    viewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This view calls the no-argument onViewClicked overload, which is a different method from
        // the one the other three views use.
        target.onViewClicked();
      }
    });
    target.rlvCommnet = Utils.findRequiredViewAsType(source, R.id.rlv_commnet, "field 'rlvCommnet'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.edtDynamicComments = Utils.findRequiredViewAsType(source, R.id.edt_dynamic_comments, "field 'edtDynamicComments'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    viewTvCommit = view;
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
    FindDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later unbind() fails at the check above.
    this.target = null;

    // Nulling the fields stops the activity from reaching these views once it is unbound.
    target.titleBar = null;
    target.tvName = null;
    target.rivLickHeader = null;
    target.rlPicAndVideo = null;
    target.ivSinglePic = null;
    target.ivPlayer = null;
    target.tvCount = null;
    target.tvAdress = null;
    target.tvCreateTime = null;
    target.tvCommentNum = null;
    target.rivHeader = null;
    target.tvFoucus = null;
    target.rvFindPic = null;
    target.rlvTouxiang = null;
    target.ivDianzan = null;
    target.view = null;
    target.rlvCommnet = null;
    target.srlRefresh = null;
    target.edtDynamicComments = null;
    target.tvCommit = null;

    // Each anonymous listener captured the activity, so removing it stops the view from
    // referencing the activity. The binding's own reference to the view is dropped next.
    viewRivHeader.setOnClickListener(null);
    viewRivHeader = null;
    viewTvFoucus.setOnClickListener(null);
    viewTvFoucus = null;
    viewView.setOnClickListener(null);
    viewView = null;
    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;
  }
}

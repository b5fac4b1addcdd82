/*
 * Connects MyTeamActivity's annotated fields to the views in its layout, routes clicks on the
 * dealer, leader and my-dealer views to its onClick, and undoes both in unbind. The one-argument
 * constructor looks views up under the window's decor view, so the content view must already be
 * set. Each lookup throws with a message naming the field if the id is missing or the view has the
 * wrong type. A binding can be unbound once.
 */
package com.ixvera.lepin.view.activity.mall;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.lepin.R;
import com.ixvera.lepin.widget.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyTeamActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the binding as already released.
   */
  private MyTeamActivity target;

  /**
   * Kept so unbind can detach the click listeners after the target's fields have been nulled.
   */
  private View tvDealerView;
  private View tvLeaderView;
  private View tvMyDealerView;

  public MyTeamActivity_ViewBinding(MyTeamActivity target) {
    // Requires setContentView to have run, or the required-view lookups below find nothing and
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  public MyTeamActivity_ViewBinding(final MyTeamActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPersonsNum = Utils.findRequiredViewAsType(source, R.id.tv_persons_num, "field 'tvPersonsNum'", TextView.class);
    // One lookup serves both the field and the click hook, so the description names both for the
    // error message.
    view = Utils.findRequiredView(source, R.id.tv_dealer, "field 'tvDealer' and method 'onClick'");
    target.tvDealer = Utils.castView(view, R.id.tv_dealer, "field 'tvDealer'", TextView.class);
    tvDealerView = view;
    // The debouncing listener drops taps that arrive in quick succession, so a double tap opens
    // one screen rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_leader, "field 'tvLeader' and method 'onClick'");
    target.tvLeader = Utils.castView(view, R.id.tv_leader, "field 'tvLeader'", TextView.class);
    tvLeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_dealer, "field 'tvMydealer' and method 'onClick'");
    target.tvMydealer = Utils.castView(view, R.id.tv_my_dealer, "field 'tvMydealer'", TextView.class);
    tvMyDealerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMineIdentity = Utils.findRequiredViewAsType(source, R.id.tv_mine_identity, "field 'tvMineIdentity'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.rlInclude = Utils.findRequiredViewAsType(source, R.id.rl_recommend, "field 'rlInclude'", RelativeLayout.class);
    target.llytNoData = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNoData'", LinearLayout.class);
    target.srlHotRecommend = Utils.findRequiredViewAsType(source, R.id.srl_hot_recommend, "field 'srlHotRecommend'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyTeamActivity target = this.target;
    // A second unbind fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to views that no longer belong to a live
    // layout.
    target.mTitleBar = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvPersonsNum = null;
    target.tvDealer = null;
    target.tvLeader = null;
    target.tvMydealer = null;
    target.tvTitle = null;
    target.tvMineIdentity = null;
    target.rvList = null;
    target.rlInclude = null;
    target.llytNoData = null;
    target.srlHotRecommend = null;

    // Each listener captures the target, so removing it drops that reference from the view.
    tvDealerView.setOnClickListener(null);
    tvDealerView = null;
    tvLeaderView.setOnClickListener(null);
    tvLeaderView = null;
    tvMyDealerView.setOnClickListener(null);
    tvMyDealerView = null;
  }
}

/*
 * Connects `SelectCityActivity`'s annotated fields to views found by id under a root view. It
 * routes clicks on the search row and the back row to `target.onClick` through debouncing
 * listeners. `unbind` reverses all of this once: it nulls the fields and removes both listeners. A
 * second call throws.
 */
package com.ixvera.lepin.view.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.lepin.R;
import com.ixvera.lepin.widget.StatusBarHeightView;

import me.yokeyword.indexablerv.IndexableLayout;

public class SelectCityActivity_ViewBinding implements Unbinder {
  private SelectCityActivity target;

  /**
   * The click-bound views are kept so `unbind` can remove their listeners after the target's
   * fields are cleared.
   */
  private View rlSearchBackView;

  private View rlSearchView;

  /**
   * Uses the window's decor view as the root, so lookups cover the whole activity layout.
   */
  public SelectCityActivity_ViewBinding(SelectCityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectCityActivity_ViewBinding(final SelectCityActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.mSbvTop = Utils.findRequiredViewAsType(source, R.id.sbv_top, "field 'mSbvTop'", StatusBarHeightView.class);
    view = Utils.findRequiredView(source, R.id.rl_search_back, "field 'mRlSearchBack' and method 'onClick'");
    target.mRlSearchBack = Utils.castView(view, R.id.rl_search_back, "field 'mRlSearchBack'", RelativeLayout.class);
    rlSearchBackView = view;
    // `DebouncingOnClickListener` drops rapid repeat clicks before calling `onClick`.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mEditSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'mEditSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'mRlSearch' and method 'onClick'");
    target.mRlSearch = Utils.castView(view, R.id.rl_search, "field 'mRlSearch'", RelativeLayout.class);
    rlSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTvAreaCity = Utils.findRequiredViewAsType(source, R.id.tv_area_city, "field 'mTvAreaCity'", TextView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.status, "field 'mStatus'", TextView.class);
    target.mLayTop = Utils.findRequiredViewAsType(source, R.id.lay_top, "field 'mLayTop'", LinearLayout.class);
    target.mIndexableLayout = Utils.findRequiredViewAsType(source, R.id.indexableLayout, "field 'mIndexableLayout'", IndexableLayout.class);
  }

  @Override
  public void unbind() {
    SelectCityActivity target = this.target;
    // Clearing `target` first makes a second `unbind` fail here instead of touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSbvTop = null;
    target.mRlSearchBack = null;
    target.mEditSearch = null;
    target.mRlSearch = null;
    target.mTvAreaCity = null;
    target.mStatus = null;
    target.mLayTop = null;
    target.mIndexableLayout = null;

    rlSearchBackView.setOnClickListener(null);
    rlSearchBackView = null;
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
  }
}

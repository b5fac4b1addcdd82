/*
 * Connects HomeFragment to its inflated layout. The constructor looks up each required view by id,
 * stores five of them in the fragment's fields and attaches click handlers to eight. The location
 * label calls the no-argument onViewClicked, and the other seven call onViewClicked(View) with the
 * tapped view. The clickable views are kept so unbind can detach their listeners and clear the
 * fragment's fields.
 */
package com.ixvera.lepin.view.fragment.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.lepin.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a second call.
   */
  private HomeFragment target;

  private View tvHomeLocationView;

  private View tvEntertainView;

  private View tvMemberMallView;

  private View tvLookMoreView;

  private View tvPeperToHeavenView;

  private View tvQulatySexView;

  private View tvSeachView;

  private View tvEntertainmentHallView;

  /**
   * findRequiredView and findRequiredViewAsType fail when an id is missing from source; the quoted
   * text names the field or method in that error.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // tv_home_location is both a field and a click target, so it is looked up once and used for
    // both.
    view = Utils.findRequiredView(source, R.id.tv_home_location, "field 'tvHomeLocation' and method 'onViewClicked'");
    target.tvHomeLocation = Utils.castView(view, R.id.tv_home_location, "field 'tvHomeLocation'", TextView.class);
    tvHomeLocationView = view;
    // The debouncing listener collapses rapid repeated taps into a single doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rclvHomeView = Utils.findRequiredViewAsType(source, R.id.rclv_home_view, "field 'rclvHomeView'", RecyclerView.class);
    target.srfHomeFresh = Utils.findRequiredViewAsType(source, R.id.srf_home_fresh, "field 'srfHomeFresh'", SmartRefreshLayout.class);
    target.homeBanner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'homeBanner'", Banner.class);
    // statusBarView is stored as a plain View, so no cast is needed.
    target.statusBarView = Utils.findRequiredView(source, R.id.status_bar_view, "field 'statusBarView'");
    view = Utils.findRequiredView(source, R.id.tv_entertain, "method 'onViewClicked'");
    tvEntertainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_member_mall, "method 'onViewClicked'");
    tvMemberMallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look_more, "method 'onViewClicked'");
    tvLookMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_peper_to_heaven, "method 'onViewClicked'");
    tvPeperToHeavenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qulaty_sex, "method 'onViewClicked'");
    tvQulatySexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_seach, "method 'onViewClicked'");
    tvSeachView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_entertainment_hall, "method 'onViewClicked'");
    tvEntertainmentHallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the fragment's references to the views; the listeners are
    // removed next so the views no longer hold the fragment either.
    target.tvHomeLocation = null;
    target.rclvHomeView = null;
    target.srfHomeFresh = null;
    target.homeBanner = null;
    target.statusBarView = null;

    tvHomeLocationView.setOnClickListener(null);
    tvHomeLocationView = null;
    tvEntertainView.setOnClickListener(null);
    tvEntertainView = null;
    tvMemberMallView.setOnClickListener(null);
    tvMemberMallView = null;
    tvLookMoreView.setOnClickListener(null);
    tvLookMoreView = null;
    tvPeperToHeavenView.setOnClickListener(null);
    tvPeperToHeavenView = null;
    tvQulatySexView.setOnClickListener(null);
    tvQulatySexView = null;
    tvSeachView.setOnClickListener(null);
    tvSeachView = null;
    tvEntertainmentHallView.setOnClickListener(null);
    tvEntertainmentHallView = null;
  }
}

/*
 * Binds the collection screen's views from a root view into a MyCollectActivity and wires its four
 * clickable views (two tab labels, the manage button and the back icon) to the activity's onClick,
 * which branches on the view id. The two line views and the pager are bound without listeners.
 * Every lookup is required, so a missing id or a wrong type throws during construction, and unbind
 * may run only once.
 */
package com.ixvera.lepin.view.activity.mall;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.lepin.R;
import com.ixvera.lepin.wedget.NoScrollViewPager;

public class MyCollectActivity_ViewBinding implements Unbinder {
  private MyCollectActivity target;

  /**
   * Clickable views are kept apart from the activity's fields so unbind can detach their listeners
   * after those fields are cleared.
   */
  private View tvContentView;

  private View tvManagerView;

  private View ivBackView;

  private View tvCommodityView;

  public MyCollectActivity_ViewBinding(MyCollectActivity target) {
    // Searches the whole window from its decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MyCollectActivity_ViewBinding(final MyCollectActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_content, "field 'tvContent' and method 'onClick'");
    target.tvContent = Utils.castView(view, R.id.tv_content, "field 'tvContent'", TextView.class);
    tvContentView = view;
    // The listener captures the activity; all four listeners forward the tapped view to the same
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_manager, "field 'tvManager' and method 'onClick'");
    target.tvManager = Utils.castView(view, R.id.tv_manager, "field 'tvManager'", TextView.class);
    tvManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lineContent = Utils.findRequiredView(source, R.id.line_content, "field 'lineContent'");
    view = Utils.findRequiredView(source, R.id.tv_commodity, "field 'tvCommodity' and method 'onClick'");
    target.tvCommodity = Utils.castView(view, R.id.tv_commodity, "field 'tvCommodity'", TextView.class);
    tvCommodityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lineCommodity = Utils.findRequiredView(source, R.id.line_commodity, "field 'lineCommodity'");
    // The pager is cast to NoScrollViewPager, so the layout must use that class at this id or
    // binding throws.
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    MyCollectActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.tvManager = null;
    target.ivBack = null;
    target.lineContent = null;
    target.tvCommodity = null;
    target.lineCommodity = null;
    target.vpContent = null;

    // Detaching each listener releases the activity reference it holds.
    tvContentView.setOnClickListener(null);
    tvContentView = null;
    tvManagerView.setOnClickListener(null);
    tvManagerView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvCommodityView.setOnClickListener(null);
    tvCommodityView = null;
  }
}

/*
 * Binds InformationDetailsActivity's comment list, web view, refresh and scroll containers, input
 * and toggle views to its fields by id, and routes taps on the message icon to the activity. Every
 * lookup is required and typed, so a missing id or mismatched view class fails at bind time with
 * the field named in the message. unbind nulls the fields, detaches the one listener and refuses
 * to run twice.
 */
package com.ixvera.lepin.view.activity.home;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.lepin.R;
import com.ixvera.lepin.widget.NoScrollWebView;
import com.ixvera.lepin.widget.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class InformationDetailsActivity_ViewBinding implements Unbinder {
  private InformationDetailsActivity target;

  /**
   * Message icon, kept so unbind can detach its listener after the activity's field is cleared.
   */
  private View view7f090329;

  public InformationDetailsActivity_ViewBinding(InformationDetailsActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public InformationDetailsActivity_ViewBinding(final InformationDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.rlvCommnet = Utils.findRequiredViewAsType(source, R.id.rlv_commnet, "field 'rlvCommnet'", RecyclerView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    // Bound without a type check, so the field receives whatever View carries that id.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.edtDynamicComments = Utils.findRequiredViewAsType(source, R.id.edt_dynamic_comments, "field 'edtDynamicComments'", EditText.class);
    // The description names both the field and the handler so a failed lookup reports either use.
    view = Utils.findRequiredView(source, R.id.iv_message, "field 'ivMessage' and method 'onViewClicked'");
    target.ivMessage = Utils.castView(view, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    view7f090329 = view;
    // Taps go through a debouncing listener that filters rapid repeats, then call the no-argument
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Both are bound as CheckBox, so the activity reads them through checked state rather than as
    // plain images.
    target.ivCansel = Utils.findRequiredViewAsType(source, R.id.iv_cansel, "field 'ivCansel'", CheckBox.class);
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", CheckBox.class);
    target.llCommnet = Utils.findRequiredViewAsType(source, R.id.ll_commnet, "field 'llCommnet'", LinearLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", NoScrollWebView.class);
    target.tvMessageNum = Utils.findRequiredViewAsType(source, R.id.tv_message_num, "field 'tvMessageNum'", TextView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    InformationDetailsActivity target = this.target;
    // The target is nulled on the first call, making a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvCommnet = null;
    target.titleBar = null;
    target.view = null;
    target.edtDynamicComments = null;
    target.ivMessage = null;
    target.ivCansel = null;
    target.ivCollect = null;
    target.llCommnet = null;
    target.webView = null;
    target.tvMessageNum = null;
    target.srlRefresh = null;
    target.nestedScrollView = null;

    // Removing the listener drops the message icon's hold on the activity captured by the
    // anonymous listener.
    view7f090329.setOnClickListener(null);
    view7f090329 = null;
  }
}

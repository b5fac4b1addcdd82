/*
 * Connects SeacheInformationActivity to its layout. The constructor finds the search field, the
 * refresh layout, the RecyclerView and the empty-state LinearLayout by id and stores them in the
 * activity's fields. It also makes the back image call onViewClicked. unbind clears those fields
 * and the listener.
 */
package com.ixvera.lepin.view.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.lepin.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SeacheInformationActivity_ViewBinding implements Unbinder {
  private SeacheInformationActivity target;

  private View imgActivityBreackView;

  public SeacheInformationActivity_ViewBinding(SeacheInformationActivity target) {
    // The lookup root is the window's decor view, so binding has to come after the content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public SeacheInformationActivity_ViewBinding(final SeacheInformationActivity target, View source) {
    this.target = target;

    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    target.sfyLayout = Utils.findRequiredViewAsType(source, R.id.sfy_layout, "field 'sfyLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The empty-state view is looked up by R.id.include and must be a LinearLayout, or the typed
    // lookup fails.
    target.llytNoData = Utils.findRequiredViewAsType(source, R.id.include, "field 'llytNoData'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_Activity_breack, "method 'onViewClicked'");
    imgActivityBreackView = view;
    // The debouncing listener swallows repeat taps, so a double tap on the back image calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SeacheInformationActivity target = this.target;
    // A second unbind throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editSearch = null;
    target.sfyLayout = null;
    target.recyclerView = null;
    target.llytNoData = null;

    // Removing the listener means the view no longer refers to this binding or, through it, to the
    // activity.
    imgActivityBreackView.setOnClickListener(null);
    imgActivityBreackView = null;
  }
}

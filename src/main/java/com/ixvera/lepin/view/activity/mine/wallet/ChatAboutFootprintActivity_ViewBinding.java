/*
 * Connects ChatAboutFootprintActivity to its layout. It assigns the title, the list and the
 * refresh layout from the given root. It forwards clicks on the back image to the no-argument
 * onViewClicked through a debouncing listener. unbind clears those fields, detaches the listener
 * and throws if the bindings were already cleared.
 */
package com.ixvera.lepin.view.activity.mine.wallet;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.lepin.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ChatAboutFootprintActivity_ViewBinding implements Unbinder {
  private ChatAboutFootprintActivity target;

  private View view7f090279;

  public ChatAboutFootprintActivity_ViewBinding(ChatAboutFootprintActivity target) {
    // With no root given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public ChatAboutFootprintActivity_ViewBinding(final ChatAboutFootprintActivity target,
      View source) {
    this.target = target;

    View view;
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    target.reyGoods = Utils.findRequiredViewAsType(source, R.id.rey_goods, "field 'reyGoods'", RecyclerView.class);
    target.srlRefreshe = Utils.findRequiredViewAsType(source, R.id.srl_refreshe, "field 'srlRefreshe'", SmartRefreshLayout.class);
    // The back image is used only for its click, so it is stored in view7f090279 for unbind and
    // not in an activity field.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    view7f090279 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The handler takes no argument, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ChatAboutFootprintActivity target = this.target;
    // Because target is cleared on the first call, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.centerTitle = null;
    target.reyGoods = null;
    target.srlRefreshe = null;

    view7f090279.setOnClickListener(null);
    view7f090279 = null;
  }
}

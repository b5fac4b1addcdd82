/*
 * Binds the income list's recycler, refresh layout and placeholder fields into the activity. It
 * also routes debounced clicks on the back arrow to the activity's no-argument onViewClicked.
 * unbind clears the three fields and the listener, and it throws if called a second time, because
 * the target is nulled on the first call.
 */
package com.ixvera.lepin.view.activity.mine.wallet;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.lepin.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class WalletPepperCoinIncomeItmeActivity_ViewBinding implements Unbinder {
  private WalletPepperCoinIncomeItmeActivity target;

  private View imgDiaryBreackView;

  @UiThread
  public WalletPepperCoinIncomeItmeActivity_ViewBinding(
      WalletPepperCoinIncomeItmeActivity target) {
    // Searches the whole activity window, so the content view must already be set. Otherwise the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletPepperCoinIncomeItmeActivity_ViewBinding(
      final WalletPepperCoinIncomeItmeActivity target, View source) {
    this.target = target;

    View view;
    target.recyDiary = Utils.findRequiredViewAsType(source, R.id.recy_diary, "field 'recyDiary'", RecyclerView.class);
    target.srlRefreshe = Utils.findRequiredViewAsType(source, R.id.srl_refreshe, "field 'srlRefreshe'", SmartRefreshLayout.class);
    target.llytNoData = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNoData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_diary_breack, "method 'onViewClicked'");
    imgDiaryBreackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument handler, because the activity's onViewClicked takes no View.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletPepperCoinIncomeItmeActivity target = this.target;
    // A null target means the bindings were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyDiary = null;
    target.srlRefreshe = null;
    target.llytNoData = null;

    // Detaching the listener drops the view's reference to the activity.
    imgDiaryBreackView.setOnClickListener(null);
    imgDiaryBreackView = null;
  }
}

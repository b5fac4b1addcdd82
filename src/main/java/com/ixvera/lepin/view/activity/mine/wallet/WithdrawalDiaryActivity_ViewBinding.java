/*
 * Binds WithdrawalDiaryActivity's back image, list, refresh layout and empty placeholder by id.
 * Back-image clicks go through a debouncing listener to the no-argument onViewClicked. Only the
 * back image is kept as a separate view reference, because it carries the one listener that unbind
 * must remove. unbind then nulls the four fields and throws if it is called a second time.
 */
package com.ixvera.lepin.view.activity.mine.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.lepin.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class WithdrawalDiaryActivity_ViewBinding implements Unbinder {
  private WithdrawalDiaryActivity target;

  private View imgWithdrawalDiaryBreackView;

  public WithdrawalDiaryActivity_ViewBinding(WithdrawalDiaryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawalDiaryActivity_ViewBinding(final WithdrawalDiaryActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_withdrawal_diary_breack, "field 'imgWithdrawalDiaryBreack' and method 'onViewClicked'");
    target.imgWithdrawalDiaryBreack = Utils.castView(view, R.id.img_withdrawal_diary_breack, "field 'imgWithdrawalDiaryBreack'", ImageView.class);
    imgWithdrawalDiaryBreackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity's handler takes no View, so the clicked view p0 is not passed on.
        target.onViewClicked();
      }
    });
    // These three views get no listeners, so findRequiredViewAsType finds and casts each one in a
    // single step.
    target.recyWithdrawalDiary = Utils.findRequiredViewAsType(source, R.id.recy_withdrawal_diary, "field 'recyWithdrawalDiary'", RecyclerView.class);
    target.srlRefrash = Utils.findRequiredViewAsType(source, R.id.srl_refrash, "field 'srlRefrash'", SmartRefreshLayout.class);
    target.llytNoData = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WithdrawalDiaryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgWithdrawalDiaryBreack = null;
    target.recyWithdrawalDiary = null;
    target.srlRefrash = null;
    target.llytNoData = null;

    // The listener is cleared through the kept reference, because the target's field is already
    // null at this point.
    imgWithdrawalDiaryBreackView.setOnClickListener(null);
    imgWithdrawalDiaryBreackView = null;
  }
}

/*
 * A menu screen that finishes on the back image and opens the WeChat, Alipay or bank card binding
 * screen for the matching row. All four clicks go through one handler keyed on view id.
 */
package com.ixvera.lepin.view.activity.mine.wallet;

import android.view.View;

import butterknife.OnClick;

import com.ixvera.lepin.App;
import com.ixvera.lepin.R;
import com.ixvera.lepin.base.view.BaseActivity;

public class WithdrawalWayActivity extends BaseActivity {


    @Override
    public int getLayoutId() {
        return R.layout.activity_withdrawal_way;
    }

    @OnClick({R.id.img_wall_breack, R.id.wecat_item, R.id.ali_pay_itme_item, R.id.bank_card_item})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_wall_breack:
                finish();
                break;
            case R.id.wecat_item:
                // Each row opens its binding screen through App.openActivity. Unlike the back
                // case, no finish call follows.
                App.openActivity(this,WecatBindingActivity.class);
                break;
            case R.id.ali_pay_itme_item:
                App.openActivity(this,AliPayBindingActivity.class);
                break;
            case R.id.bank_card_item:
                App.openActivity(this,BankCardBindingActivity.class);
                break;
        }
    }
}

/*
 * Shows the activity_praty_areement layout; a click on img_praty_breack finishes the activity.
 */
package com.ixvera.lepin.view.activity.mine.setting;

import butterknife.OnClick;

import com.ixvera.lepin.R;
import com.ixvera.lepin.base.view.BaseActivity;

/**
 * 隐私协议页面
 */
public class PratyAreementActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_praty_areement;
    }

    @OnClick(R.id.img_praty_breack)
    public void onViewClicked() {
        finish();
    }
}

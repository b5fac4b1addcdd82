/*
 * Shows the activity_user_agryment layout and adds no behaviour beyond BaseActivity's.
 */
package com.ixvera.lepin.view.activity.mine.setting;

import com.ixvera.lepin.R;
import com.ixvera.lepin.base.view.BaseActivity;

/**
 * 用户协议页面
 */
public class UserAgrymentActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_user_agryment;
    }
}

/*
 * Screen that only supplies the activity_release_video layout; everything else comes from
 * BaseActivity.
 */
package com.ixvera.lepin.view.activity.mine;

import com.ixvera.lepin.R;
import com.ixvera.lepin.base.view.BaseActivity;

public class ReleaseVideoActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_release_video;
    }

}

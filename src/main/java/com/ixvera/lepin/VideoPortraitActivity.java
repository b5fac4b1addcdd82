package com.ixvera.lepin;

import com.ixvera.lepin.base.view.BaseActivity;
import com.ixvera.lepin.widget.TitleBar;

/**
 * 首页"竖屏视频"入口打开的页面。没有视频数据接口，只显示标题和"暂无视频"。
 */
public class VideoPortraitActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_portrait;
    }

    @Override
    protected void initView() {
        super.initView();
        TitleBar titleBar = findViewById(R.id.titleBar);
        titleBar.setTitle("视频");
        titleBar.ivHeaderLeft.setOnClickListener(v -> finish());
    }
}

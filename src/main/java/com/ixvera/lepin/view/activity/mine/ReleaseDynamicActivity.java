/*
 * Offers a choice between posting photos and posting a video. It hands that choice to the editing
 * screen as a sticky event, then closes itself.
 */
package com.ixvera.lepin.view.activity.mine;

import com.hyphenate.easeui.config.HandlerCode;
import com.hyphenate.easeui.config.MessageEvent;
import com.hyphenate.easeui.utils.EventBusUtils;
import com.ixvera.lepin.App;
import com.ixvera.lepin.R;
import com.ixvera.lepin.base.view.BaseActivity;

/**
 * 发布动态：选择发布图片还是视频，再进入 ReleasePhotoActivity 编辑发布。
 * 类型用粘性事件 0（图片）/1（视频）传过去，数据 true 表示发布后跳到"我的动态"。
 */
public class ReleaseDynamicActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_release_dynamic;
    }

    @Override
    protected void initView() {
        super.initView();
        findViewById(R.id.tv_release_photo).setOnClickListener(v -> toRelease(HandlerCode.PHOTO_TYPE));
        findViewById(R.id.tv_release_video).setOnClickListener(v -> toRelease(HandlerCode.VIDEO_TYPE));
        findViewById(R.id.tv_cancel).setOnClickListener(v -> finish());
    }

    private void toRelease(int type) {
        // Posted as sticky so the event is still delivered when ReleasePhotoActivity registers
        // after it starts. The event code carries the chosen type.
        EventBusUtils.postSticky(new MessageEvent<Boolean>(type, true));
        App.openActivity(mContext, ReleasePhotoActivity.class);
        finish();
    }
}

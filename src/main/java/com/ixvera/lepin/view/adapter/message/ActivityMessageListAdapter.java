/*
 * Binds each activity-message record to one item_activity_message row. Title, content and creation
 * time are copied straight into text views, and the unread dot is hidden when is_read equals 1.
 */
package com.ixvera.lepin.view.adapter.message;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvera.lepin.R;
import com.ixvera.lepin.view.bean.message.UnreadMessageBean;

/**
 * 活动消息列表：活动标题、消息内容、时间、未读红点和删除按钮（子控件点击 btn_delete）。
 */
public class ActivityMessageListAdapter extends BaseQuickAdapter<UnreadMessageBean.DataBean, BaseViewHolder> {

    public ActivityMessageListAdapter() {
        super(R.layout.item_activity_message);
        // Registering btn_delete sends its taps to the adapter's child-click listener, which
        // receives the row's position.
        addChildClickViewIds(R.id.btn_delete);
    }

    @Override
    protected void convert(BaseViewHolder holder, UnreadMessageBean.DataBean item) {
        holder.setText(R.id.tv_title, item.getActivity_title());
        holder.setText(R.id.tv_content, item.getContent());
        holder.setText(R.id.tv_time, item.getCreate_time());
        // 1 是已读
        holder.setGone(R.id.view_unread, item.getIs_read() == 1);
    }
}

/*
 * Fills each activity row from a GroupListFragmentBean.DataBean and picks its buttons from two
 * fields. type separates a joined activity (MINE_PARTICIPATE_ACTIVITY) from one the user released,
 * and is_timeOut equal to 1 marks it as expired. Taps on the row, the delete button and the
 * re-release button all arrive through the child-click listener. There, the same type and
 * is_timeOut values tell apart the delete button's three meanings.
 */
package com.ixvera.lepin.view.adapter.message;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvera.lepin.R;
import com.ixvera.lepin.view.bean.message.GroupListFragmentBean;

/**
 * 消息页"活动"列表：活动标题、时间、地点、超时状态。
 * 按钮文字决定动作：自己发起的未超时为"解散"，超时为"删除"并可"重新发布"；参加的为"退出"。
 * 行、删除按钮和重新发布按钮都是子控件点击，由 GroupListFragment 处理。
 */
public class GroupListFragmentAdapter extends BaseQuickAdapter<GroupListFragmentBean.DataBean, BaseViewHolder> {
    //我发起的活动
    public static final int MINE_RELEASE_ACTIVITY = 0;
    //我参与的活动
    public static final int MINE_PARTICIPATE_ACTIVITY = 1;

    public GroupListFragmentAdapter() {
        super(R.layout.activity_recy_parti_layout);
        addChildClickViewIds(R.id.view_item, R.id.btn_delete, R.id.btn_rerelease);
    }

    @Override
    protected void convert(BaseViewHolder holder, GroupListFragmentBean.DataBean bean) {
        holder.setText(R.id.tv_title, bean.getTitle());
        holder.setText(R.id.tv_activity_msg, bean.getStart_time() + "-" + bean.getEnd_time());
        holder.setText(R.id.tv_activity_map_msg, bean.getAddress());
        // The publisher block shows only for joined activities; any other type value hides it.
        holder.setGone(R.id.constl_publisher, bean.getType() != MINE_PARTICIPATE_ACTIVITY);
        if (bean.getType() == MINE_PARTICIPATE_ACTIVITY) {
            holder.setText(R.id.tv_name, bean.getUser_nickname());
        }

        Button btnDelete = holder.getView(R.id.btn_delete);
        Button btnRerelease = holder.getView(R.id.btn_rerelease);
        // Both buttons are reset on every bind because a recycled holder keeps the last row's
        // visibility.
        btnDelete.setVisibility(View.VISIBLE);
        btnRerelease.setVisibility(View.GONE);
        if (bean.getType() == MINE_PARTICIPATE_ACTIVITY) {
            btnDelete.setText("退出");
        } else if (bean.getIs_timeOut() == 1) {
            btnDelete.setText("删除");
            btnRerelease.setVisibility(View.VISIBLE);
        } else {
            btnDelete.setText("解散");
        }

        TextView tvStatus = holder.getView(R.id.tv_activity_status);
        if (bean.getIs_timeOut() == 1) {
            tvStatus.setText("已超时");
            tvStatus.setTextColor(Color.parseColor("#ff0000"));
        } else {
            tvStatus.setText("");
        }

        // The chat message count is hidden on every row.
        holder.setGone(R.id.tv_chat_message_num, true);
    }
}

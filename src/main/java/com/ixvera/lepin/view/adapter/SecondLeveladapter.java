/*
 * Shows the replies under one comment as rows of avatar, name, text and time, with a badge on
 * replies whose author matches the user id given through setUserId. Taps on the row container are
 * registered as child clicks, so the host receives them through the adapter's item-child click
 * listener.
 */
package com.ixvera.lepin.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.lepin.R;
import com.ixvera.lepin.view.bean.home.SecondLevelBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class SecondLeveladapter extends BaseQuickAdapter<SecondLevelBean.ReplyDataBean, BaseViewHolder> {

    public SecondLeveladapter() {
        super(R.layout.item_child_commnet_recv);
        addChildClickViewIds(R.id.ctl_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, SecondLevelBean.ReplyDataBean item) {
        ImageView ivHead = helper.getView(R.id.riv_child_header);
        TextView name = helper.getView(R.id.tv_child_name);
        TextView tvOthername = helper.getView(R.id.tvother_child_name);
        TextView tvContent = helper.getView(R.id.tv_child_reply);
        TextView tvTime = helper.getView(R.id.tv_child_time);
        TextView tvLabel = helper.getView(R.id.tv_pingln_user);
        Glide.with(getContext()).load(item.getFrom_thumb()).centerCrop().placeholder(R.mipmap.icon_placeholder).error(R.mipmap.icon_placeholder).into(ivHead);
        name.setText(item.getFrom_name());
        // Both sides go through String.valueOf, so the match is on text form; while userId is
        // still 0, only replies whose user id prints as 0 get the badge.
        if (String.valueOf(userId).equals(String.valueOf(item.getUser_id()))) {
            tvLabel.setVisibility(View.VISIBLE);
        } else {
            tvLabel.setVisibility(View.GONE);
        }

        tvOthername.setText(item.getFrom_name());
        tvContent.setText(item.getContent());
        tvTime.setText(item.getCreatetime());
    }

    private int userId;

    /**
     * Does not redraw, so rows already bound keep their badge until they are bound again.
     */
    public void setUserId(int userId) {
        this.userId = userId;
    }
}

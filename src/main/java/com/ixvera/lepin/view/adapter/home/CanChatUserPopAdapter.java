/*
 * Fills each pop-up row with a user's avatar, cut to a circle by the shared Glide helper, and the
 * user's nickname. The rows register no click views of their own.
 */
package com.ixvera.lepin.view.adapter.home;

import android.widget.ImageView;

import com.ixvera.lepin.R;
import com.ixvera.lepin.utils.GlideUtils;
import com.ixvera.lepin.view.bean.home.CanChatUserBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class CanChatUserPopAdapter extends BaseQuickAdapter<CanChatUserBean, BaseViewHolder> {

    public CanChatUserPopAdapter() {
        super(R.layout.item_pop_can_chat_user);
    }

    @Override
    protected void convert(BaseViewHolder holder, CanChatUserBean bean) {
        ImageView ivHead = holder.getView(R.id.iv_head);
        GlideUtils.loadCircleImage(getContext(),bean.getHead_img(),ivHead);
        holder.setText(R.id.tv_name,bean.getUser_nickname());
    }
}

/*
 * Lists users to chat with, each row showing the avatar loaded through ImageUtils.getPic with the
 * shared placeholder and the nickname in tv_name.
 */
package com.ixvera.lepin.view.adapter;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.lepin.R;
import com.ixvera.lepin.view.bean.ToChatWithBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

public class ToChatWithAdapter extends BaseQuickAdapter<ToChatWithBean.ListBean, BaseViewHolder> {

    public ToChatWithAdapter() {
        super(R.layout.item_to_chat_with);
    }

    @Override
    protected void convert(BaseViewHolder helper, ToChatWithBean.ListBean item) {
        // Same avatar binding as the recommendation row; only the nickname is added here.
        RoundedImageView ivAvatar = helper.getView(R.id.iv_avatar);
        ImageUtils.getPic(item.getHead_img(), ivAvatar, getContext(), R.mipmap.icon_placeholder);
        helper.setText(R.id.tv_name,item.getUser_nickname());

    }


}

/*
 * Shows recommended users as a row of avatars: each item binds only its head image into the
 * rounded avatar view, through ImageUtils.getPic with the shared placeholder. No other field of
 * the list bean is shown here.
 */
package com.ixvera.lepin.view.adapter;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.lepin.R;
import com.ixvera.lepin.view.bean.ToChatWithBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

public class ShopRecommendAdapter extends BaseQuickAdapter<ToChatWithBean.ListBean, BaseViewHolder> {

    public ShopRecommendAdapter() {
        super(R.layout.item_shop_recommend);
    }

    @Override
    protected void convert(BaseViewHolder helper, ToChatWithBean.ListBean item) {
        RoundedImageView ivAvatar = helper.getView(R.id.iv_avatar);
        ImageUtils.getPic(item.getHead_img(), ivAvatar, getContext(), R.mipmap.icon_placeholder);
    }
}

package com.ixvera.lepin.view.adapter.mall;

import androidx.annotation.NonNull;

import com.ixvera.lepin.R;
import com.ixvera.lepin.utils.GlideUtils;
import com.ixvera.lepin.view.fragment.mall.GameBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class GameAdapter extends BaseQuickAdapter<GameBean, BaseViewHolder> {
    public GameAdapter() {
        super(R.layout.item_game);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, GameBean gameBean) {
        // Only the first entry of getPicter() is shown. The list must hold at least one item, or
        // get(0) throws.
        GlideUtils.loadRoundImage(getContext(),holder.getView(R.id.iv_image),gameBean.getPicter().get(0),8,R.color.color_ddd);
        holder.setText(R.id.tv_name,gameBean.getGame_name());
    }
}

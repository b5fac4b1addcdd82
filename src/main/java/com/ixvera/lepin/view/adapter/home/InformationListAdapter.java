/*
 * Fills each news row with title, creation time, collection count and thumbnail. It uses the same
 * layout and the same root click target as the hot-news list.
 */
package com.ixvera.lepin.view.adapter.home;

import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.lepin.App;
import com.ixvera.lepin.R;
import com.ixvera.lepin.view.bean.home.InformationListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class InformationListAdapter extends BaseQuickAdapter<InformationListBean.DataBean, BaseViewHolder> {

    public InformationListAdapter() {
        super(R.layout.item_home_hot_news);
        addChildClickViewIds(R.id.ll_home_rootview);
    }

    @Override
    protected void convert(BaseViewHolder holder, InformationListBean.DataBean bean) {
        TextView tv_home_recv_tile = holder.itemView.findViewById(R.id.tv_home_recv_tile);
        TextView tv_time = holder.itemView.findViewById(R.id.tv_time);
        TextView tv_collection_num = holder.itemView.findViewById(R.id.tv_collection_num);
        ImageView iv_home_recv_pic = holder.itemView.findViewById(R.id.iv_home_recv_pic);

        tv_home_recv_tile.setText(bean.getTitle());
        tv_time.setText(bean.getCreate_time());
        // The count is followed by "收藏", so a collection_num of 12 shows "12收藏".
        tv_collection_num.setText(bean.getCollection_num() + "收藏");
        // The thumbnail loads through App.mContext rather than getContext(), with the same
        // trailing numeric arguments the other adapters pass.
        ImageUtils.getCircularPic(bean.getThumb(), iv_home_recv_pic, App.mContext, 0, 0);
    }
}

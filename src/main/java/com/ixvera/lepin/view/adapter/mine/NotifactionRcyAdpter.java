/*
 * Lists system messages with BaseQuickAdapter: each row inflates rcy_ntf_layout, and convert
 * copies the item's title, creation time and content into its three text views.
 */
package com.ixvera.lepin.view.adapter.mine;

import android.widget.TextView;

import com.ixvera.lepin.R;
import com.ixvera.lepin.view.bean.mine.SystemMessageBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class NotifactionRcyAdpter extends BaseQuickAdapter<SystemMessageBean.DataBean, BaseViewHolder> {

    public NotifactionRcyAdpter() {
        super(R.layout.rcy_ntf_layout);
        // Registers cl_itme so taps on it are delivered to the item-child click listener set on
        // this adapter.
        addChildClickViewIds(R.id.cl_itme);
    }

    @Override
    protected void convert(BaseViewHolder helper, SystemMessageBean.DataBean item) {
        TextView title = helper.getView(R.id.rec_ntf_layout_title);
        TextView time = helper.getView(R.id.rcy_ntf_layout_time);
        TextView msg = helper.getView(R.id.rcy_ntf_layout_msg);

        title.setText(item.getTitle());
        time.setText(item.getCreate_time());
        msg.setText(item.getContent());
    }
}

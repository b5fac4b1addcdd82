/*
 * Lists chat packages, each row showing a price from getMoney and minutes from getTime. Taps on
 * the order button reach the host through the child-click registration made in the constructor.
 */
package com.ixvera.lepin.view.adapter.mine;

import android.widget.TextView;

import com.ixvera.lepin.R;
import com.ixvera.lepin.view.bean.mine.ChatAboutTheConfigurationBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ChatAboutPackageAdapter extends BaseQuickAdapter<ChatAboutTheConfigurationBean , BaseViewHolder> {


    public ChatAboutPackageAdapter() {
        super(R.layout.layout_chat_about_package);
        addChildClickViewIds(R.id.tv_order_immediately);
    }


    @Override
    protected void convert(BaseViewHolder holder, ChatAboutTheConfigurationBean orderSuccessSelectionItemBean) {
        TextView tv_mony = holder.getView(R.id.tv_mony);
        TextView tv_time = holder.getView(R.id.tv_time);
        TextView tv_order_immediately = holder.getView(R.id.tv_order_immediately);

        // getMoney and getTime are concatenated as they are, so their string form decides the
        // shown format.
        tv_mony.setText("¥"+orderSuccessSelectionItemBean.getMoney());
        tv_time.setText("面对面畅流"+orderSuccessSelectionItemBean.getTime()+"分钟");

    }

}

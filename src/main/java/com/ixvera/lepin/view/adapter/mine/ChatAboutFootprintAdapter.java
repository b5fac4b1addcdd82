/*
 * Renders chat-time history rows. Status 1 rows use the item's remark as the title and one color
 * pair on the remaining-time label. Any other status builds an HTML title naming the other user
 * and the minutes used, with a second color pair. Both branches show create_time and the same
 * remaining-minutes text built from getAfter_time.
 */
package com.ixvera.lepin.view.adapter.mine;

import android.graphics.Color;
import android.text.Html;
import android.widget.TextView;

import com.ixvera.lepin.R;
import com.ixvera.lepin.view.bean.mine.ChatAboutFootprintBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ChatAboutFootprintAdapter extends BaseQuickAdapter<ChatAboutFootprintBean.DataBean, BaseViewHolder> {


    public ChatAboutFootprintAdapter() {
        super(R.layout.layout_chat_about_footprint_item);
        // cl_itme is registered for child clicks, so the hosting screen receives row taps through
        // BaseQuickAdapter's child-click listener.
        addChildClickViewIds(R.id.cl_itme);
    }


    @Override
    protected void convert(BaseViewHolder holder, ChatAboutFootprintBean.DataBean orderSuccessSelectionItemBean) {
        TextView tv_title = holder.getView(R.id.tv_title);
        TextView tv_time = holder.getView(R.id.tv_time);
        TextView tv_the_remaining = holder.getView(R.id.tv_the_remaining);
        if (orderSuccessSelectionItemBean.getStatus() == 1){
            tv_title.setText(orderSuccessSelectionItemBean.getRemark());
            tv_time.setText(orderSuccessSelectionItemBean.getCreate_time());
            tv_the_remaining.setTextColor(Color.parseColor("#ff004fcc"));
            tv_the_remaining.setBackgroundColor(Color.parseColor("#F6F9FD"));
            tv_the_remaining.setText("剩余畅聊时长："+orderSuccessSelectionItemBean.getAfter_time()+"分钟");
        }else {
            // The nickname and getTime minutes are concatenated into font tags, and Html.fromHtml
            // turns them into spans, so the title has three colored parts.
            tv_title.setText(Html.fromHtml("<font color=\"#333333\">您与</font>"+"<font color=\"#004FCC\">"+orderSuccessSelectionItemBean.getUser_nickname()+"</font>"+"<font color=\"#333333\">的畅聊消耗了"+orderSuccessSelectionItemBean.getTime()+"分钟</font>"));
            tv_time.setText(orderSuccessSelectionItemBean.getCreate_time());
            tv_the_remaining.setTextColor(Color.parseColor("#FD6C01"));
            tv_the_remaining.setBackgroundColor(Color.parseColor("#FFFAF6"));
            tv_the_remaining.setText("剩余畅聊时长："+orderSuccessSelectionItemBean.getAfter_time()+"分钟");
        }

    }

}

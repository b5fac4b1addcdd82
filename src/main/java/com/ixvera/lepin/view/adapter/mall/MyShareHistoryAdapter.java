/*
 * Shows a team member list: each row loads a circular avatar and shows the nickname, the mobile
 * number passed through getPasswordMobile, and the creation time.
 */
package com.ixvera.lepin.view.adapter.mall;

import android.widget.ImageView;

import com.ixvera.lepin.R;
import com.ixvera.lepin.utils.GlideUtils;
import com.ixvera.lepin.utils.SpannableStringUtils;
import com.ixvera.lepin.view.bean.mall.MyTeamBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class MyShareHistoryAdapter extends BaseQuickAdapter<MyTeamBean.Level, BaseViewHolder> {

    public MyShareHistoryAdapter() {
        super(R.layout.item_my_team);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyTeamBean.Level item) {
        // Views are fetched by id through the holder rather than held in custom fields as in the
        // other adapters here.
        GlideUtils.loadCircleImage(getContext(), item.getHead_img(), ((ImageView) helper.getView(R.id.iv_head)));
        helper.setText(R.id.tv_name, item.getUser_nickname());
        helper.setText(R.id.tv_phone, SpannableStringUtils.getInstance().getPasswordMobile(item.getMobile()));
        helper.setText(R.id.tv_time, item.getCreate_time());

    }
}

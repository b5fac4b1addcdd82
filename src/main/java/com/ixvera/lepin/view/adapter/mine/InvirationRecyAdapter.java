/*
 * Fills each item_my_team row from an invited-user record. The head image loads through
 * GlideUtils.loadCircleImage, and the nickname and creation time are shown as received. The mobile
 * number passes through SpannableStringUtils.getPasswordMobile before display.
 */
package com.ixvera.lepin.view.adapter.mine;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvera.lepin.R;
import com.ixvera.lepin.utils.GlideUtils;
import com.ixvera.lepin.utils.SpannableStringUtils;
import com.ixvera.lepin.view.bean.mine.MyInvitatoinBean;

/**
 * 我邀请的人：圆形头像、昵称、打码的手机号和注册时间。
 */
public class InvirationRecyAdapter extends BaseQuickAdapter<MyInvitatoinBean.Level, BaseViewHolder> {

    public InvirationRecyAdapter() {
        super(R.layout.item_my_team);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyInvitatoinBean.Level item) {
        GlideUtils.loadCircleImage(getContext(), item.getHead_img(), ((ImageView) helper.getView(R.id.iv_head)));
        helper.setText(R.id.tv_name, item.getUser_nickname());
        helper.setText(R.id.tv_phone, SpannableStringUtils.getInstance().getPasswordMobile(item.getMobile()));
        helper.setText(R.id.tv_time, item.getCreate_time());
    }
}

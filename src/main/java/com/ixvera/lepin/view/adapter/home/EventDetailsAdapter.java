/*
 * Binds the "guess you like" activity rows: title, a time span, address, the creation time with a
 * fixed prefix, the organizer's nickname and a circular avatar. Every text view is set on each
 * bind, so recycled rows show no leftover text.
 */
package com.ixvera.lepin.view.adapter.home;

import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.lepin.R;
import com.ixvera.lepin.utils.GlideUtils;
import com.ixvera.lepin.utils.StringUtils;
import com.ixvera.lepin.view.bean.home.ActivityGuessYouLike;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class EventDetailsAdapter extends BaseQuickAdapter<ActivityGuessYouLike, BaseViewHolder> {

    public EventDetailsAdapter() {
        super(R.layout.item_active_youlike_recv);
        addChildClickViewIds();
    }

    //猜你喜欢
    @Override
    protected void convert(BaseViewHolder helper, ActivityGuessYouLike item) {

        TextView tv_title_name = helper.getView(R.id.tv_title_name);
        TextView tv_active_time = helper.getView(R.id.tv_active_time);
        TextView tv_active_location = helper.getView(R.id.tv_active_location);
        TextView tv_faqi_time = helper.getView(R.id.tv_faqi_time);
        ImageView iv_header_pic = helper.getView(R.id.iv_header_pic);
        TextView tv_nick_name = helper.getView(R.id.tv_nick_name);

        // The avatar is loaded only when head_img is non-empty. Otherwise the image view is
        // cleared, so a recycled row drops the previous item's avatar.
        if (!StringUtils.isNullOrEmpty(item.getHead_img())) {
            GlideUtils.loadCircleImage(getContext(),item.getHead_img(),iv_header_pic);
        } else {
            Glide.with(getContext()).clear(iv_header_pic);
        }
        tv_title_name.setText(item.getTitle());
        // The time span joins two strings with a dash. For example, create_time "10:00" and
        // end_time "12:00" show as "10:00-12:00". A null value is concatenated as the text "null".
        tv_active_time.setText(item.getCreate_time() + "-" + item.getEnd_time());
        tv_active_location.setText(item.getAddress());
        // The same create_time shown in the time span appears here again after the "发起:" prefix.
        tv_faqi_time.setText("发起:" + item.getCreate_time());
        tv_nick_name.setText(item.getUser_nickname());
    }
}

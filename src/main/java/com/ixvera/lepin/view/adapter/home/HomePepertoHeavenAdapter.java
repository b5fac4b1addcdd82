/*
 * Binds each activity card on the home feed: organizer avatar, picture or video cover, cost and
 * sex rules, seat counts, distance, and a sign-up button whose text and state follow the viewer's
 * status. Most labels come from integer codes on the bean. The button is reset before its state is
 * applied, and it is hidden on the viewer's own activities by comparing the user id held by App's
 * preference provider.
 */
package com.ixvera.lepin.view.adapter.home;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvera.commoncore.utils.CornerTransform;
import com.ixvera.commoncore.utils.DensityUtil;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.lepin.App;
import com.ixvera.lepin.R;
import com.ixvera.lepin.utils.GlideUtils;
import com.ixvera.lepin.utils.StringUtils;
import com.ixvera.lepin.view.bean.home.HomeActivityLisstBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class HomePepertoHeavenAdapter extends BaseQuickAdapter<HomeActivityLisstBean.DataBean, BaseViewHolder> {

    public HomePepertoHeavenAdapter() {
        super(R.layout.item_one_recv);
        // Registers the root, the sign-up button, both cover images and the avatar as child-click
        // targets, so one handler tells them apart by view id.
        addChildClickViewIds(R.id.ll_rootview,R.id.tv_sign_up_now,R.id.iv_single_pic,R.id.img_activity,
                R.id.iv_header_pic);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeActivityLisstBean.DataBean item) {
        ImageView iv_header_pic = helper.getView(R.id.iv_header_pic);
        ImageView img_activity = helper.getView(R.id.img_activity);
        ImageView iv_single_pic = helper.getView(R.id.iv_single_pic);
        TextView tv_nick_name = helper.getView(R.id.tv_nick_name);
        TextView tv_activity_status = helper.getView(R.id.tv_activity_status);
        TextView tv_type = helper.getView(R.id.tv_type);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_adress = helper.getView(R.id.tv_adress);
        TextView tv_presson_nub = helper.getView(R.id.tv_presson_nub);
        TextView tv_sex_limit = helper.getView(R.id.tv_sex_limit);
        TextView tv_meny_limit = helper.getView(R.id.tv_meny_limit);
        TextView tv_time_distance = helper.getView(R.id.tv_time_distance);
        TextView tv_sex_num = helper.getView(R.id.tv_sex_num);//女
        TextView tv_sex_num01 = helper.getView(R.id.tv_sex_num01);//男
        TextView tv_shengyu_num = helper.getView(R.id.tv_shengyu_num);//剩余
        TextView tv_sign_up_now = helper.getView(R.id.tv_sign_up_now);//报名
        TextView tv_introduce = helper.getView(R.id.tv_introduce);//活动描述
        TextView tv_tome_tv_time_status = helper.getView(R.id.tv_tome_tv_time_status);//时间
        RelativeLayout rl_pic_and_video = helper.getView(R.id.rl_pic_and_video);

        // Remaining seats are the total minus the women and men already booked. For example, a
        // total of 10 with 3 women and 4 men gives 3. More bookings than seats yields a negative
        // number, shown as is.
        int shengyu = item.getTotal_num() - (item.getWoman() + item.getMan());
        // Type 2 hides both cover views, and types 0 and 1 each set both visibilities. Any other
        // value changes neither view.
        if (item.getCover_type() == 2) {
            img_activity.setVisibility(View.GONE);
            rl_pic_and_video.setVisibility(View.GONE);
        }
        if (item.getCover_type() == 1) {//视频
            img_activity.setVisibility(View.GONE);
            ImageUtils.getCircularPic(item.getVideo_cover(), iv_single_pic, getContext(), 0, 0);
            rl_pic_and_video.setVisibility(View.VISIBLE);
        }
        if (item.getCover_type() == 0) {//图片
            img_activity.setVisibility(View.VISIBLE);
            rl_pic_and_video.setVisibility(View.GONE);
            ImageUtils.getCircularPic(item.getThumb(), img_activity, getContext(), 0, 0);
        }
        tv_nick_name.setText(item.getUser_nickname());
        List<String> list = new ArrayList<>();
        // Cost codes 0 to 5 each map to one fixed label. Any other code leaves the text from the
        // previous item bound to this row.
        if (item.getCost() == 1) {
            tv_meny_limit.setText("费用说明：我买单");
        }
        if (item.getCost() == 2) {
            tv_meny_limit.setText("费用说明：你请客");
        }
        if (item.getCost() == 3) {
            tv_meny_limit.setText("费用说明：女士全免");
        }
        if (item.getCost() == 4) {
            tv_meny_limit.setText("费用说明：男士买单");
        }
        if (item.getCost() == 5) {
            tv_meny_limit.setText("费用说明：不限");
        }
        if (item.getCost() == 0) {
            tv_meny_limit.setText("费用说明：AA制");
        }

        GlideUtils.loadCircleImage(getContext(), item.getHead_img(), iv_header_pic);
        // Html.fromHtml gives the line two colors. The creation time and label are grey, and the
        // distance is orange followed by "km", so a distance of 2.5 reads "2.5km".
        tv_time_distance.setText(Html.fromHtml("<font color='#666666' >发布时间 " + item.getCreate_time() + "  |  距离我</font><font color='#FD6C01' >" + item.getDistance() + "km</font>"));
        tv_sex_num.setText("女性：" + item.getWoman() + "名");
        tv_sex_num01.setText("男性：" + item.getMan() + "名");
        tv_shengyu_num.setText("剩余席位：" + shengyu + "名");
        tv_activity_status.setText(item.getActive_status());
        tv_title.setText(item.getTitle());
        tv_adress.setText(item.getAddress());
        // Shows the quota as a range: min_num 2 and total_num 8 give "活动名额：2-8人".
        tv_presson_nub.setText("活动名额：" + item.getMin_num() + "-" + item.getTotal_num() + "人");
        tv_tome_tv_time_status.setText(item.getStart_time() + "-" + item.getEnd_time());
        tv_introduce.setText(item.getIntroduce());
        // Type 0 gets a solid color background and type 1 the bg_blue drawable. Other values leave
        // tv_type as it was.
        if (item.getUser_type() == 0) {
            tv_type.setBackgroundColor(Color.parseColor("#FFF6EE"));
            tv_type.setTextColor(Color.parseColor("#FD740E"));
            tv_type.setText("个人");
        }
        if (item.getUser_type() == 1) {
            tv_type.setBackground(App.mContext.getDrawable(R.drawable.bg_blue));
            tv_type.setTextColor(Color.parseColor("#004FCC"));
            tv_type.setText("商家");
        }
        //性别要求
        if (item.getSex() == 0) {
            tv_sex_limit.setText("性别要求：男");
        } else if (item.getSex() == 1) {
            tv_sex_limit.setText("性别要求：女");
        } else {
            tv_sex_limit.setText("性别要求：不限");
        }

        int status = item.getStatus();
        // A recycled row may show another item's greyed, disabled or hidden button: reset it.
        tv_sign_up_now.setVisibility(View.VISIBLE);
        tv_sign_up_now.setEnabled(true);
        tv_sign_up_now.setTextColor(getContext().getColor(R.color.color_333));
        // The first bind stores the layout's own background under the button's id as the tag key.
        // Every later bind restores it, so a row that once showed the grey status-1 drawable gets
        // its normal look back.
        if (tv_sign_up_now.getTag(R.id.tv_sign_up_now) == null) {
            tv_sign_up_now.setTag(R.id.tv_sign_up_now, tv_sign_up_now.getBackground());
        }
        tv_sign_up_now.setBackground((Drawable) tv_sign_up_now.getTag(R.id.tv_sign_up_now));
        //状态
        //0 报名参加
        //1 等待对方答复
        //2 进入聊天室
        if (item.getStatus() == 1) {
            tv_sign_up_now.setText("等待对方答复");
            tv_sign_up_now.setTextColor(Color.parseColor("#FFFFFF"));
            tv_sign_up_now.setBackground(getContext().getDrawable(R.drawable.shape_gray_radius50dp));
            tv_sign_up_now.setEnabled(false);
        }
        if (item.getStatus() == 2) {
            tv_sign_up_now.setText("进入聊天室");
        }
        if (item.getStatus() == 0) {
            tv_sign_up_now.setText("报名参加");
        }
        // Runs after the status styling, so on the viewer's own activity the button is hidden
        // whatever the status. The numeric user_id is turned into a string to match getUId.
        if (App.mPreferenceProvider.getUId().equals(String.valueOf(item.getUser_id()))) {
            tv_sign_up_now.setVisibility(View.GONE);
        }
        // A non-empty thumb is loaded again here as a bitmap with a zero-radius corner transform,
        // skipping the memory cache, with icon_place as placeholder and error image. This runs for
        // any cover type.
        if (!StringUtils.isNullOrEmpty(item.getThumb())) {
            //圆角
            CornerTransform transformation = new CornerTransform(getContext(), DensityUtil.dip2px(getContext(), 0));
            transformation.setExceptCorner(false, false, false, false);
            Glide.with(getContext())
                    .asBitmap()
                    .load(item.getThumb())
                    .skipMemoryCache(true)
                    .placeholder(R.drawable.icon_place)
                    .error(R.drawable.icon_place)
                    .transform(transformation)
                    .into(img_activity);
        }


    }

}

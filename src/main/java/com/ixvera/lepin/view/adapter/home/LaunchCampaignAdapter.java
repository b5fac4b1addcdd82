/*
 * Shows each activity category as an icon and a name, and highlights the one whose checked flag is
 * set. The icon container is the child-click target. Selection comes only from the bean, so a
 * change shows once the row is bound again.
 */
package com.ixvera.lepin.view.adapter.home;

import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.lepin.App;
import com.ixvera.lepin.R;
import com.ixvera.lepin.view.bean.home.LaunchCampaignBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class LaunchCampaignAdapter extends BaseQuickAdapter<LaunchCampaignBean.CateDataBean, BaseViewHolder> {

    public LaunchCampaignAdapter() {
        super(R.layout.item_campaign_recv);
        addChildClickViewIds(R.id.ll_top_icon);
    }

    @Override
    protected void convert(BaseViewHolder helper, LaunchCampaignBean.CateDataBean item) {
        ImageView iv_top_icon = helper.getView(R.id.iv_top_icon);
        TextView tv_sort_name = helper.getView(R.id.tv_sort_name);
        ImageUtils.getCircularPic(item.getImage(),iv_top_icon,getContext(),0,0);
        tv_sort_name.setText(item.getName());
        if (item.isChecked()) {
            // Checked rows get the ellipse_icon background and a blue name. Unchecked rows clear
            // the background with resource 0 and turn grey, so recycled rows never keep a stale
            // highlight.
            helper.setBackgroundResource(R.id.ll_top_icon, R.mipmap.ellipse_icon);
            helper.setTextColor(R.id.tv_sort_name, App.mContext.getResources().getColor(R.color.color_004FCC));
        } else {
            helper.setBackgroundResource(R.id.ll_top_icon, 0);
            helper.setTextColor(R.id.tv_sort_name, App.mContext.getResources().getColor(R.color.color_666666));
        }
    }
}

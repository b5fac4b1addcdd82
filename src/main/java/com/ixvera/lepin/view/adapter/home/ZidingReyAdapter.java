/*
 * Shows each ZidingBean.DataBean as a selectable price option: its time text, its money prefixed
 * with a yuan sign, and a CheckBox root that is checked when the item is selected. The root is
 * registered for child clicks, so the host can change isSelect on the beans and refresh the list.
 */
package com.ixvera.lepin.view.adapter.home;

import android.graphics.Color;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ixvera.lepin.R;
import com.ixvera.lepin.view.bean.home.ZidingBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ZidingReyAdapter extends BaseQuickAdapter<ZidingBean.DataBean, BaseViewHolder> {
    public ZidingReyAdapter() {
        super(R.layout.top_up_price_layout);
        addChildClickViewIds(R.id.cl_top_up_price);
    }

    @Override
    protected void convert(BaseViewHolder holder, ZidingBean.DataBean item) {
        CheckBox checkBox = holder.getView(R.id.cl_top_up_price);
        TextView jiaobiText = holder.getView(R.id.tv_jiaobi);
        TextView monyText = holder.getView(R.id.tv_mony);
        jiaobiText.setText(item.getTime());
        monyText.setText("￥"+item.getMoney());
        // Both branches set the checked state and both colors, because a recycled row would
        // otherwise keep the previous item's look. Selected rows use one accent color for both
        // texts, while unselected rows give each text its own color.
        if (item.isSelect()) {
            checkBox.setChecked(item.isSelect());
            jiaobiText.setTextColor(Color.parseColor("#004FCC"));
            monyText.setTextColor(Color.parseColor("#004FCC"));
        } else {
            checkBox.setChecked(item.isSelect());
            jiaobiText.setTextColor(Color.parseColor("#333333"));
            monyText.setTextColor(Color.parseColor("#999999"));
        }
    }

}

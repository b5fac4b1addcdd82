/*
 * Shows filter tabs colored by each bean's selection flag: white on blue when selected, dark on
 * light grey otherwise. The flag is only read here, so a new selection appears after the data
 * changes and the row is bound again.
 */
package com.ixvera.lepin.view.adapter.home;

import android.graphics.Color;
import android.widget.TextView;

import com.ixvera.lepin.R;
import com.ixvera.lepin.view.bean.home.ActivityScreeningBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class HomeTabAdapter extends BaseQuickAdapter<ActivityScreeningBean, BaseViewHolder> {

    public HomeTabAdapter() {
        super(R.layout.ite_tab_econd);
        addChildClickViewIds(R.id.tv_tab_name);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityScreeningBean item) {
        helper.setText(R.id.tv_tab_name, item.getName());
        TextView tv_tab_name = helper.getView(R.id.tv_tab_name);
        // Both branches set the text and background colors, so a recycled tab never keeps the
        // other state's colors.
        if (item.isSelsct()) {
            tv_tab_name.setTextColor(Color.parseColor("#FFFFFF"));
            tv_tab_name.setBackgroundColor(Color.parseColor("#004FCC"));
        } else {
            tv_tab_name.setTextColor(Color.parseColor("#333333"));
            tv_tab_name.setBackgroundColor(Color.parseColor("#F6F6F6"));
        }
    }
}

/*
 * Renders top-up options as checkable rows showing an amount in 椒币 and a price. Both are colored
 * blue when the bean is marked selected and grey otherwise. The selection lives on each
 * TopUpRulesBean, and the row only mirrors isSelect. The checkbox is registered as a child-click
 * view, so a change of choice means updating the beans and rebinding.
 */
package com.ixvera.lepin.view.adapter.mine;

import android.graphics.Color;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixvera.lepin.R;
import com.ixvera.lepin.view.bean.mine.TopUpRulesBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ToUpPriceAdapter extends BaseQuickAdapter<TopUpRulesBean, BaseViewHolder> {

    public ToUpPriceAdapter() {
        super(R.layout.top_up_price_layout);
        // Taps on the checkbox are delivered to the adapter's child-click listener.
        addChildClickViewIds(R.id.cl_top_up_price);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, TopUpRulesBean bean) {

        CheckBox checkBox = (CheckBox) baseViewHolder.getView(R.id.cl_top_up_price);
        TextView tvJiaobi = (TextView) baseViewHolder.getView(R.id.tv_jiaobi);
        TextView tvMony = (TextView) baseViewHolder.getView(R.id.tv_mony);

        //按选中状态设置
        checkBox.setChecked(bean.isSelect());
        tvJiaobi.setText(bean.getName()+"椒币");
        // The amount label appends the 椒币 unit to the name, and the price label prefixes the money
        // with the yuan sign.
        tvMony.setText("￥"+bean.getMoney());

        // Both branches set all colors, since a recycled row would otherwise keep the previous
        // row's colors.
        if (bean.isSelect()) {
            checkBox.setChecked(bean.isSelect());
            tvJiaobi.setTextColor(Color.parseColor("#004FCC"));
            tvMony.setTextColor(Color.parseColor("#004FCC"));

        } else {
            checkBox.setChecked(bean.isSelect());
            tvJiaobi.setTextColor(Color.parseColor("#333333"));
            tvMony.setTextColor(Color.parseColor("#999999"));
        }


    }
}

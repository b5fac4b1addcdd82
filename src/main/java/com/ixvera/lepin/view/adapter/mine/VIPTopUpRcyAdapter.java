/*
 * Lists VIP top-up plans as rows with a name, a price and a checkbox that reflects each bean's
 * isSelect flag. The checkbox is registered for child clicks, so a change of selection means
 * updating the beans and rebinding.
 */
package com.ixvera.lepin.view.adapter.mine;

import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixvera.lepin.R;
import com.ixvera.lepin.view.bean.mine.VIPTopUpBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class VIPTopUpRcyAdapter extends BaseQuickAdapter<VIPTopUpBean, BaseViewHolder> {

    public VIPTopUpRcyAdapter() {
        super(R.layout.layout_rcy_vip_top_up);
        addChildClickViewIds(R.id.cl_top_up_price);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, VIPTopUpBean bean) {

        CheckBox checkBox = (CheckBox) baseViewHolder.getView(R.id.cl_top_up_price);
        TextView tvJiaobi = (TextView) baseViewHolder.getView(R.id.tv_jiaobi);
        TextView tvMony = (TextView) baseViewHolder.getView(R.id.tv_mony);

        tvJiaobi.setText(bean.getName());
        // String.valueOf turns the money into text rather than letting setText treat a number as a
        // resource id.
        tvMony.setText(String.valueOf(bean.getMoney()));

        // Each bind sets the checked state from isSelect, so a recycled row drops the previous
        // row's state.
        if (bean.isSelect()) {
            checkBox.setChecked(bean.isSelect());
        } else {
            checkBox.setChecked(bean.isSelect());
        }

    }
}

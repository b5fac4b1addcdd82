/*
 * Renders complaint options, each row showing a checked or unchecked icon from isChecked beside
 * its value text. Taps on ll_rootview reach the host through child clicks.
 */
package com.ixvera.lepin.view.adapter.mine;

import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.lepin.R;
import com.ixvera.lepin.view.bean.single.ComplaintBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ComplaintAdapter extends BaseQuickAdapter<ComplaintBean, BaseViewHolder> {
    public ComplaintAdapter() {
        super(R.layout.item_complaint_list);
        addChildClickViewIds(R.id.ll_rootview);
    }

    @Override
    protected void convert(BaseViewHolder holder, ComplaintBean item) {

        ImageView iv_check_box = holder.getView(R.id.iv_check_box);
        TextView tv_content = holder.getView(R.id.tv_content);

        // Both branches set an image, so a recycled row never keeps the previous item's icon.
        if (item.isChecked()) {
            iv_check_box.setImageResource(R.mipmap.check_box_true);
        } else {
            iv_check_box.setImageResource(R.mipmap.icon_select_no);
        }
        tv_content.setText(item.getValue());
    }
}

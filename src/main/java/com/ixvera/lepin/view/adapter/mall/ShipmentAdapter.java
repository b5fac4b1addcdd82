/*
 * Renders each ShipmentBean as a name plus a checked or unchecked icon taken from its isChecked
 * flag. The icon changes only after the page updates the flags and refreshes the list.
 */
package com.ixvera.lepin.view.adapter.mall;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvera.lepin.R;
import com.ixvera.lepin.view.bean.mall.ShipmentBean;

/**
 * 物流公司列表：公司名和单选图标，点一行回调 click，由页面决定选中哪一行。
 */
public class ShipmentAdapter extends BaseQuickAdapter<ShipmentBean, BaseViewHolder> {
    private ClickListener clickListener;

    public ShipmentAdapter() {
        super(R.layout.item_select_shipment);
    }

    @Override
    protected void convert(BaseViewHolder holder, ShipmentBean shipmentBean) {
        holder.setText(R.id.tv_name, shipmentBean.getName());
        ImageView ivCheck = holder.getView(R.id.iv_check);
        // Both states set an image explicitly, so a recycled row never keeps another row's icon.
        ivCheck.setImageResource(shipmentBean.isChecked() ? R.mipmap.icon_cb_shipment_press : R.mipmap.icon_cb_shipment_normal);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    // Passes the bean captured at bind time, not a position.
                    clickListener.click(shipmentBean);
                }
            }
        });
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickListener {
        void click(ShipmentBean shipmentBean);
    }
}

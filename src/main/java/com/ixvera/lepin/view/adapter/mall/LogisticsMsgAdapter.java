/*
 * Renders the tracking steps of a shipment, with one row per trace showing its station text and
 * time. A trace's check flag picks the highlighted icon and darker text, and otherwise the normal
 * icon and lighter text. Both branches set both values, so a recycled row never keeps the other
 * state.
 */
package com.ixvera.lepin.view.adapter.mall;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.lepin.R;
import com.ixvera.lepin.view.bean.mall.LogisticsMsgBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class LogisticsMsgAdapter extends BaseQuickAdapter<LogisticsMsgBean.ExpressDTO.TracesDTO, LogisticsMsgAdapter.MyViewHolder> {

    public LogisticsMsgAdapter() {
        super(R.layout.item_shipment);
    }

    @Override
    protected void convert(MyViewHolder myViewHolder, LogisticsMsgBean.ExpressDTO.TracesDTO tracesDTO) {
        // These lines are written at error level under tag TAG on every bind, including binds
        // caused by scrolling.
        LogUtils.e("TAG", "isCheck" + tracesDTO.isCheck());
        LogUtils.e("TAG", "isCheck" + tracesDTO.getAcceptStation());

        if (tracesDTO.isCheck()) {
            myViewHolder.ivGet.setImageResource(R.mipmap.icon_cb_shipment_press);
            myViewHolder.tvMsg.setTextColor(getContext().getResources().getColor(R.color.color_333));
        } else {
            myViewHolder.ivGet.setImageResource(R.mipmap.icon_cb_shipment_normal);
            myViewHolder.tvMsg.setTextColor(getContext().getResources().getColor(R.color.color_999));
        }
        myViewHolder.tvMsg.setText(tracesDTO.getAcceptStation());
        myViewHolder.tvTime.setText(tracesDTO.getAcceptTime());
    }

    /**
     * Holds the icon and two text views of item_shipment so that convert does no lookups.
     */
    public class MyViewHolder extends BaseViewHolder {
        ImageView ivGet;
        TextView tvTime, tvMsg;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ivGet = itemView.findViewById(R.id.iv_get);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvMsg = itemView.findViewById(R.id.tv_msg);
        }
    }


}

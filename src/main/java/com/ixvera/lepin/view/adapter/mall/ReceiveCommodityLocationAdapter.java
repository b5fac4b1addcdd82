/*
 * Shows each saved delivery address as a row with a selection icon, the joined province, city and
 * district, and the detailed address. The layout comes from the caller and must contain iv_select,
 * tv_definite_location and tv_exact_location, which the holder looks up.
 */
package com.ixvera.lepin.view.adapter.mall;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixvera.lepin.R;
import com.ixvera.lepin.view.bean.mall.MyReceiveCommodityLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ReceiveCommodityLocationAdapter extends BaseQuickAdapter<MyReceiveCommodityLocation, ReceiveCommodityLocationAdapter.MyViewHolder> {
    public ReceiveCommodityLocationAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(MyViewHolder holder, MyReceiveCommodityLocation myReceiveCommodityLocation) {
        // Both branches set the icon, so a recycled row never keeps the previous address's
        // selection mark.
        if (myReceiveCommodityLocation.isChecked()) {
            holder.ivChecked.setImageResource(R.mipmap.icon_right_blue);
        } else {
            holder.ivChecked.setImageResource(R.mipmap.icon_location_gray);
        }
        // 拼装省、市、区地址
        String provinceStr = myReceiveCommodityLocation.getProvince();
        String cityStr = myReceiveCommodityLocation.getCity();
        String districtStr = myReceiveCommodityLocation.getDistrict();
        // The three parts are joined with no separator; a null part appears as the text "null".
        holder.tvDefiniteLocation.setText(provinceStr + cityStr + districtStr);
        holder.tvExactLocation.setText(myReceiveCommodityLocation.getAddress());
    }

    public class MyViewHolder extends BaseViewHolder {

        ImageView ivChecked;
        TextView tvDefiniteLocation;
        TextView tvExactLocation;

        public MyViewHolder(@NonNull View view) {
            super(view);
            ivChecked = (ImageView) view.findViewById(R.id.iv_select);
            tvDefiniteLocation = (TextView) view.findViewById(R.id.tv_definite_location);
            tvExactLocation = (TextView) view.findViewById(R.id.tv_exact_location);
        }
    }
}

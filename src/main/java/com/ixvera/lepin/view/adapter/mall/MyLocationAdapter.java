/*
 * Lists saved delivery addresses, each with a label, the name plus a title chosen by sex, the
 * phone number, the joined address, and controls for default, edit and delete. Each control hands
 * the whole address bean to EditMyLocationListener rather than a position, so the callback stays
 * tied to the right address even if rows shift. The row layout comes from the caller and has to
 * contain every id that MyViewHolder looks up.
 */
package com.ixvera.lepin.view.adapter.mall;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixvera.lepin.R;
import com.ixvera.lepin.view.bean.mall.MyReceiveCommodityLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class MyLocationAdapter extends BaseQuickAdapter<MyReceiveCommodityLocation, MyLocationAdapter.MyViewHolder> {


    public MyLocationAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(MyViewHolder helper, MyReceiveCommodityLocation item) {
        // Only the string "1" marks the default address. Whenever the row is rebound, the box
        // shows the bean's value again, whatever the user tapped.
        helper.cbDefalutLocation.setChecked(item.getIs_default().equals("1"));
        helper.tvHome.setText(item.getLebal());
        // Sex "0" gets the first suffix, and any other value gets the second.
        helper.tvName.setText(item.getName() + (item.getSex().equals("0") ? "(先生)" : "(女士)"));
        helper.tvPhone.setText(item.getMobile());
        String province = item.getProvince();
        String city = item.getCity();
        String area = item.getDistrict();
        String add = item.getAddress();
        // Province, city, district and street are joined with no separator, and a null part
        // appears as the text null.
        helper.tvLocation.setText(province + city + area + add);
        helper.cbDefalutLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.clickDefault(item);
            }
        });
        helper.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.clickEdit(item);
            }
        });
        helper.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.clickDelete(item);
            }
        });
    }

    public class MyViewHolder extends BaseViewHolder {

        CheckBox cbDefalutLocation;
        TextView tvHome;
        TextView tvName;
        TextView tvPhone;
        TextView tvLocation;
        TextView tvEdit;
        TextView tvDelete;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            cbDefalutLocation = itemView.findViewById(R.id.cb_default_location);
            tvHome = itemView.findViewById(R.id.tv_home);
            tvName = itemView.findViewById(R.id.tv_name);
            tvPhone = itemView.findViewById(R.id.tv_phone);
            tvLocation = itemView.findViewById(R.id.tv_location);
            tvEdit = itemView.findViewById(R.id.tv_edit);
            tvDelete = itemView.findViewById(R.id.tv_delete);
        }
    }

    private EditMyLocationListener listener;

    public void setEditMyLocationListener(EditMyLocationListener listener) {
        this.listener = listener;
    }

    public interface EditMyLocationListener {
        void clickDefault(MyReceiveCommodityLocation data);

        void clickEdit(MyReceiveCommodityLocation data);

        void clickDelete(MyReceiveCommodityLocation data);
    }


}

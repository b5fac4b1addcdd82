/*
 * Fills one cell of a history group's product grid with a rounded picture, name and size-styled
 * price. The manager flag, set by the owning group adapter, decides whether the cell's check box
 * is shown, and the box's checked state is always read from the product's own flag. Box taps are
 * forwarded with the cell position and the new state; the product bean itself is not changed here.
 */
package com.ixvera.lepin.view.adapter.mall;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixvera.lepin.R;
import com.ixvera.lepin.utils.GlideUtils;
import com.ixvera.lepin.utils.SpannableStringUtils;
import com.ixvera.lepin.view.bean.mall.MyHistoryBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class MyHistoryItemAdapter extends BaseQuickAdapter<MyHistoryBean.ListDTO, MyHistoryItemAdapter.MyViewHolder> {
    public MyHistoryItemAdapter() {
        super(R.layout.item_my_history_item_pic);
    }

    @Override
    protected void convert(MyViewHolder myViewHolder, MyHistoryBean.ListDTO listDTO) {
        // Both visibility and checked state are set in full on each bind, so a recycled cell does
        // not keep another product's values.
        if (manager) {
            myViewHolder.cbCheck.setVisibility(View.VISIBLE);
        } else {
            myViewHolder.cbCheck.setVisibility(View.GONE);
        }
        if (listDTO.isCheck()) {
            myViewHolder.cbCheck.setChecked(true);
        } else {
            myViewHolder.cbCheck.setChecked(false);
        }
        GlideUtils.loadRoundImage(getContext(), myViewHolder.ivCommodity, listDTO.getCollect_img(), 8, R.color.color_ddd);
        myViewHolder.tvName.setText(listDTO.getCollect_title());
        myViewHolder.tvPrice.setText(SpannableStringUtils.getInstance().getSizeChangePrice(listDTO.getCollect_price()));
        myViewHolder.cbCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This position is within this grid only; the group adapter adds the group
                // position before passing the event on.
                listener.itemClick(myViewHolder.getAdapterPosition(), myViewHolder.cbCheck.isChecked());
            }
        });
    }

    private boolean manager;

    /**
     * The flag is read only in convert, so cells that are already bound keep their old visibility
     * until they are rebound.
     */
    public void setManager(boolean manager) {
        this.manager = manager;
    }

    private ClickListener listener;

    public void setClickListener(ClickListener listener) {
        this.listener = listener;
    }

    public interface ClickListener {
        void itemClick(int itemPosition, boolean isChecked);
    }


    public class MyViewHolder extends BaseViewHolder {

        CheckBox cbCheck;
        ImageView ivCommodity;
        TextView tvName;
        TextView tvPrice;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            cbCheck = itemView.findViewById(R.id.cb_check);
            ivCommodity = itemView.findViewById(R.id.iv_pic);
            tvName = itemView.findViewById(R.id.tv_name);
            tvPrice = itemView.findViewById(R.id.tv_price);
        }
    }
}

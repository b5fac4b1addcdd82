/*
 * Shows the user's collected products with picture, name, current price, market price, collect
 * count and monthly sales. A flag set through setCheckBoxVisible switches the rows into a
 * selection mode that shows a check box and narrows the picture's left margin. Each check box tap
 * is stored back into the item and then reported to the optional ClickListener, so a recycled row
 * redraws the right state from its bean.
 */
package com.ixvera.lepin.view.adapter.mall;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvera.lepin.R;
import com.ixvera.lepin.utils.GlideUtils;
import com.ixvera.lepin.utils.SpannableStringUtils;
import com.ixvera.lepin.view.bean.mall.MyCollectBean;
import com.ixvera.video.utils.DisplayUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class MyCollectAdapter extends BaseQuickAdapter<MyCollectBean, MyCollectAdapter.MyViewHolder> {

    public MyCollectAdapter() {
        super(R.layout.item_my_collect);
    }

    @Override
    protected void convert(MyViewHolder helper, MyCollectBean item) {
        GlideUtils.loadRoundImage(getContext(), helper.ivCommodity, item.getCollect_img(), 8, R.color.color_ddd);
        helper.tvName.setText(item.getCollect_title());
        helper.tvPrice.setText(SpannableStringUtils.getInstance().getSizeChangePrice(item.getCollect_price()));
        helper.tvOldPrice.setText(SpannableStringUtils.getInstance().addCenterLine("￥", item.getMarket_price()));
        helper.tvCollectNum.setText((item.getCount() + "收藏  "));
        helper.tvSalesNum.setText(("月销" + item.getCollect_sales() + "件"));
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) helper.ivCommodity.getLayoutParams();
        // Selection mode uses a 12dp left margin and normal mode uses 16dp. Both branches assign
        // the margin because a recycled holder keeps whatever the last bind set.
        if (checkBoxVisible) {
            layoutParams.leftMargin = DisplayUtils.INSTANCE.dp2px(getContext(), 12);
            helper.cbCheck.setVisibility(View.VISIBLE);
        } else {
            layoutParams.leftMargin = DisplayUtils.INSTANCE.dp2px(getContext(), 16);
            helper.cbCheck.setVisibility(View.GONE);
        }
        // This is a click listener, not a checked-change listener, so the setChecked call below at
        // bind time raises no callback.
        helper.cbCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                item.setChecked(helper.cbCheck.isChecked());
                if (listener != null) {
                    listener.click(helper.getAdapterPosition(), helper.cbCheck.isChecked());
                }
            }
        });
        helper.ivCommodity.setLayoutParams(layoutParams);
        // This runs after the listener is attached and restores the bean's state onto a possibly
        // recycled box.
        helper.cbCheck.setChecked(item.isChecked());
    }

    private boolean checkBoxVisible;

    /**
     * This only stores the flag; rows already on screen change only when they are bound again.
     */
    public void setCheckBoxVisible(boolean isChecked) {
        this.checkBoxVisible = isChecked;
    }

    class MyViewHolder extends BaseViewHolder {
        //图片
        ImageView ivCommodity;
        //名称
        TextView tvName;
        //价格
        TextView tvPrice;
        //原价格
        TextView tvOldPrice;
        //收藏 +
        TextView tvCollectNum;
        //月销
        TextView tvSalesNum;
        CheckBox cbCheck;

        public MyViewHolder(View itemView) {
            super(itemView);
            ivCommodity = itemView.findViewById(R.id.iv_commodity);
            tvName = itemView.findViewById(R.id.tv_commodity_name);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tvOldPrice = itemView.findViewById(R.id.tv_old_price);
            tvCollectNum = itemView.findViewById(R.id.tv_collect);
            tvSalesNum = itemView.findViewById(R.id.tv_sales);
            cbCheck = itemView.findViewById(R.id.cb_check);
        }
    }

    /**
     * This listener is optional; when it is null, a tap still updates the bean but nobody is told.
     */
    private ClickListener listener;

    public void setClickListener(ClickListener listener) {
        this.listener = listener;
    }

    public interface ClickListener {
        void click(int position, boolean isChecked);
    }

}

/*
 * Lists the goods inside one order: each row loads a rounded thumbnail and shows the name, spec, a
 * size-styled price and the quantity prefixed with a multiplication sign. Taps on the thumbnail go
 * to an optional ClickListener with the row position, and the custom MyViewHolder looks up its
 * views once so that binding only sets values.
 */
package com.ixvera.lepin.view.adapter.mall;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.lepin.R;
import com.ixvera.lepin.utils.GlideUtils;
import com.ixvera.lepin.utils.SpannableStringUtils;
import com.ixvera.lepin.view.bean.mall.OrderListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class InOrderListCommodityAdapter extends BaseQuickAdapter<OrderListBean.GoodsDTO, InOrderListCommodityAdapter.MyViewHolder> {

    public InOrderListCommodityAdapter() {
        super(R.layout.item_order_list);
    }

    @Override
    protected void convert(MyViewHolder myViewHolder, OrderListBean.GoodsDTO goodsDTO) {
        GlideUtils.loadRoundImage(getContext(), myViewHolder.ivCommodity, goodsDTO.getGoods_thumb(), 8, R.color.color_ddd);
        myViewHolder.tvCommodityName.setText(goodsDTO.getGoods_name());
        myViewHolder.tvCommoditySpec.setText(goodsDTO.getSku_name());
        myViewHolder.tvCommodityPrice.setText(SpannableStringUtils.getInstance().getSizeChangePrice(goodsDTO.getShop_price()));
        myViewHolder.tvCommodityBuyNum.setText("×" + goodsDTO.getNum());

        // The listener is replaced on every bind, so a recycled image never reports a stale row.
        // getAdapterPosition is read at tap time and can be RecyclerView.NO_POSITION (-1) if the
        // row is being removed.
        myViewHolder.ivCommodity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.headClick(myViewHolder.getAdapterPosition());
                }
            }
        });
    }

    /**
     * The adapter library builds this holder from the item_order_list layout, and each field stays
     * null if that layout lacks the matching id.
     */
    public class MyViewHolder extends BaseViewHolder {
        //商品图片
        ImageView ivCommodity;
        //商品名称
        TextView tvCommodityName;
        //规格
        TextView tvCommoditySpec;
        //价格
        TextView tvCommodityPrice;
        //购买数量
        TextView tvCommodityBuyNum;

        public MyViewHolder(View itemView) {
            super(itemView);
            ivCommodity = itemView.findViewById(R.id.iv_commodity);
            tvCommodityName = itemView.findViewById(R.id.tv_commodity_name);
            tvCommoditySpec = itemView.findViewById(R.id.tv_commodity_spec);
            tvCommodityPrice = itemView.findViewById(R.id.tv_commodity_price);
            tvCommodityBuyNum = itemView.findViewById(R.id.tv_commodity_buy_num);
        }

    }

    /**
     * This listener is optional; while it is null, thumbnail taps are ignored.
     */
    private ClickListener listener;

    public void setClickListener(ClickListener listener) {
        this.listener = listener;
    }

    public interface ClickListener {
        void headClick(int position);

    }


}

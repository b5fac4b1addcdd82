/*
 * Renders a two-level category listing. Each row is a titled subcategory holding a three-column
 * grid of its children, run by a nested CommodityClassificationItemAdapter. A tap on a grid cell
 * goes upward through ItemClickListener as that child's id, not its position, so callers need no
 * access to the nested data.
 */
package com.ixvera.lepin.view.adapter.mall;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.lepin.R;
import com.ixvera.lepin.view.bean.mall.CommodityClassificationBean;
import com.ixvera.lepin.wedget.FullyGridLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class CommodityClassificationAdapter extends BaseQuickAdapter<CommodityClassificationBean.ChildDTOX, BaseViewHolder> {
    public CommodityClassificationAdapter() {
        super(R.layout.item_commodity_classification);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CommodityClassificationBean.ChildDTOX childDTO) {
        holder.setText(R.id.tv_title, childDTO.getName());
        RecyclerView tvCommodity = holder.getView(R.id.tv_commodity);
        // A new layout manager and adapter per bind keep a recycled row from showing the previous
        // subcategory's children.
        tvCommodity.setLayoutManager(new FullyGridLayoutManager(getContext(), 3));
        CommodityClassificationItemAdapter classificationItemAdapter = new CommodityClassificationItemAdapter();
        tvCommodity.setAdapter(classificationItemAdapter);
        classificationItemAdapter.setNewInstance(childDTO.getChild());
        classificationItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // position indexes childDTO.getChild(), the same list given to the grid; e.g. the
                // third cell reports getChild().get(2).getId().
                itemClickListener.itemClick(childDTO.getChild().get(position).getId());
            }
        });
    }

    /**
     * Receiver for child-category taps, set through setItemClickListener.
     */
    private ItemClickListener itemClickListener;

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface ItemClickListener {

        void itemClick(int id);
    }
}

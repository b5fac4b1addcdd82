/*
 * Shows browsing history as groups, each with a label and a nested three-column grid of products
 * driven by MyHistoryItemAdapter. The manager flag turns on an edit mode: group check boxes
 * appear, the label shifts right, and the same flag is passed down to every nested grid so that
 * product check boxes appear and product taps stop opening details. Group, product and detail
 * events all reach one ClickListener, and product events carry both the group position and the
 * product position.
 */
package com.ixvera.lepin.view.adapter.mall;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.lepin.R;
import com.ixvera.lepin.view.bean.mall.MyHistoryBean;
import com.ixvera.lepin.wedget.FullyGridLayoutManager;
import com.ixvera.video.utils.DisplayUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class MyHistoryAdapter extends BaseQuickAdapter<MyHistoryBean, MyHistoryAdapter.MyViewHolder> {

    public MyHistoryAdapter() {
        super(R.layout.item_my_history);
    }

    @Override
    protected void convert(MyViewHolder myViewHolder, MyHistoryBean myHistoryBean) {
        // Both branches reset the label margin, to 8dp with the check box and to 0 without it,
        // because recycled holders keep the last value.
        if (manager) {
            myViewHolder.cbCheck.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) myViewHolder.tvTime.getLayoutParams();
            layoutParams.leftMargin = DisplayUtils.INSTANCE.dp2px(getContext(), 8);
            myViewHolder.tvTime.setLayoutParams(layoutParams);
        } else {
            myViewHolder.cbCheck.setVisibility(View.GONE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) myViewHolder.tvTime.getLayoutParams();
            params.leftMargin = 0;
            myViewHolder.tvTime.setLayoutParams(params);
        }
        myViewHolder.tvTime.setText(myHistoryBean.getName());
        // A new grid adapter and layout manager are made on every bind, so the nested grid always
        // matches this group and the current manager flag.
        MyHistoryItemAdapter adapter = new MyHistoryItemAdapter();
        myViewHolder.rvHistory.setLayoutManager(new FullyGridLayoutManager(getContext(), 3));
        myViewHolder.rvHistory.setAdapter(adapter);
        adapter.setNewInstance(myHistoryBean.getList());
        adapter.setManager(manager);
        // The group's saved state is restored on each bind, since recycled boxes keep the previous
        // group's check.
        if (myHistoryBean.isCheck()) {
            myViewHolder.cbCheck.setChecked(true);
        } else {
            myViewHolder.cbCheck.setChecked(false);
        }
        myViewHolder.cbCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tap is reported first, and then the new state is written into the group and
                // every product in it. For a group with four products, checking the group sets all
                // five flags to true, and the nested grid shows this on its next bind.
                listener.itemClick(myViewHolder.getAdapterPosition(), myViewHolder.cbCheck.isChecked());
                myHistoryBean.setCheck(myViewHolder.cbCheck.isChecked());
                for (MyHistoryBean.ListDTO listDTO : myHistoryBean.getList()) {
                    listDTO.setCheck(myViewHolder.cbCheck.isChecked());
                }
            }
        });
        adapter.setClickListener(new MyHistoryItemAdapter.ClickListener() {
            @Override
            public void itemClick(int itemPosition, boolean isChecked) {
                listener.itemItemClick(myViewHolder.getAdapterPosition(), itemPosition, isChecked);
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // In edit mode a product tap does nothing here; details open only outside edit
                // mode.
                if (!manager) {
                    if (listener != null) {
                        listener.goCommodityDetails(myViewHolder.getAdapterPosition(), i);
                    }
                }
            }
        });
    }

    private boolean manager;

    public void setManager(boolean manager) {
        this.manager = manager;
    }

    private ClickListener listener;

    public void setClickListener(ClickListener listener) {
        this.listener = listener;
    }

    public interface ClickListener {
        void itemClick(int position, boolean isChecked);

        void itemItemClick(int position, int itemPosition, boolean isChecked);

        void goCommodityDetails(int position, int itemPosition);
    }

    public class MyViewHolder extends BaseViewHolder {

        CheckBox cbCheck;
        TextView tvTime;
        RecyclerView rvHistory;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            cbCheck = itemView.findViewById(R.id.cb_check_all);
            tvTime = itemView.findViewById(R.id.tv_time);
            rvHistory = itemView.findViewById(R.id.rv_history);

        }
    }

}

/*
 * Shows fan rows from MineDocusBean.DataBean with head image, nickname, time and a follow button
 * that is hidden when is_follow is 1. A tap on the button sends the bound position and the
 * button's current text to a FansRecyOnclick. The host can then call setTvFloowStatuse to hide
 * that row's button and queue its rebind. The adapter tracks the RecyclerView it is attached to so
 * it can find the holder showing a position.
 */
package com.ixvera.lepin.view.adapter.mine;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.lepin.App;
import com.ixvera.lepin.R;
import com.ixvera.lepin.utils.GlideUtils;
import com.ixvera.lepin.view.bean.mine.MineDocusBean;

import java.util.List;

public class FansRecyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * getItemCount dereferences it, so it must be non-null. setmDataList only swaps the reference
     * without notifying the adapter.
     */
    private List<MineDocusBean.DataBean> mDataList;

    public void setmDataList(List<MineDocusBean.DataBean> mDataList) {
        this.mDataList = mDataList;
    }

    public FansRecyAdapter(List<MineDocusBean.DataBean> dataList) {
        this.mDataList = dataList;
    }

    private FansRecyOnclick docusRecyOnclick;
    private MyViewHolder myViewHolder;

    /**
     * Set in onAttachedToRecyclerView and cleared on detach. While it is null, setTvFloowStatuse
     * finds no holder and only queues the rebind.
     */
    private RecyclerView mRecyclerView;

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        mRecyclerView = null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.docus_rcyt_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        myViewHolder = (MyViewHolder) holder;
        myViewHolder.setData(position);
        // position is captured at bind time. The text passed is read from this row's holder
        // when the tap happens.
        myViewHolder.tvDocusCanclDocus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (docusRecyOnclick != null) {
                    docusRecyOnclick.cancelDocus(position, ((MyViewHolder) holder).tvDocusCanclDocus.getText().toString());
                }
            }
        });

    }

    //更改关注状态
    public void setTvFloowStatuse(int position) {
        // notifyItemChanged only schedules a rebind, so hiding the button below lasts until
        // setData runs again. It stays hidden only if that row's is_follow is 1 by then. The view
        // hidden belongs to the holder currently showing that position, if any.
        RecyclerView.ViewHolder holder = mRecyclerView == null ? null : mRecyclerView.findViewHolderForAdapterPosition(position);
        // Queues a rebind of the position, which runs setData and reapplies is_follow from the
        // list.
        notifyItemChanged(position);
        if (holder instanceof MyViewHolder) {
            ((MyViewHolder) holder).tvDocusCanclDocus.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_docus_icon)
        ImageView imgDocusIcon;
        @BindView(R.id.tv_docus_name)
        TextView tvDocusName;
        @BindView(R.id.tv_docus_time)
        TextView tvDocusTime;
        @BindView(R.id.tv_docus_cancl_docus)
        TextView tvDocusCanclDocus;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Gives the default text before the first bind. setData sets it again for unfollowed
            // rows, because a recycled holder may carry other state.
            tvDocusCanclDocus.setText("+关注");
        }

        public void setData(int position) {
            if (mDataList == null)
                return;
            MineDocusBean.DataBean data = mDataList.get(position);
            if (data == null)
                return;
            // The head image is loaded without an empty check, unlike DocusRecyAdapter.
            GlideUtils.loadCircleImage(App.mContext, data.getHead_img(), imgDocusIcon);
            tvDocusName.setText(data.getUser_nickname());
            tvDocusTime.setText(data.getCreate_time());
            // Followed rows only hide the button. Unfollowed rows restore both text and
            // visibility, because the holder may last have shown a followed row.
            if (data.getIs_follow() == 1) {//1-已关注  0-未关注
                tvDocusCanclDocus.setVisibility(View.GONE);
            } else {
                tvDocusCanclDocus.setText("+关注");
                tvDocusCanclDocus.setVisibility(View.VISIBLE);
            }
        }
    }
    public interface FansRecyOnclick {
        void cancelDocus(int position,String docusStatuse);
    }

    /**
     * Returns the listener given to setFansRecyOnclick, or null if none was set.
     */
    public FansRecyOnclick getDocusRecyOnclick() {
        return docusRecyOnclick;
    }

    public void setFansRecyOnclick(FansRecyOnclick docusRecyOnclick) {
        this.docusRecyOnclick = docusRecyOnclick;
    }
}

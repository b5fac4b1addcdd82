/*
 * Shows user rows, one per MineDocusBean.DataBean, with head image, nickname and time. It forwards
 * two row actions to a DocusRecyOnclick: a tap on the cancel text, passed with that text's current
 * value, and a tap on the whole row, passed with its data. The adapter remembers the last bound
 * holder and the last tapped holder so that setTvFloowStatuse can change one row's text
 * afterwards. setDataList only swaps the reference; the caller must notify the adapter for rows to
 * update.
 */
package com.ixvera.lepin.view.adapter.mine;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixvera.lepin.App;
import com.ixvera.lepin.R;
import com.ixvera.lepin.utils.GlideUtils;
import com.ixvera.lepin.utils.StringUtils;
import com.ixvera.lepin.view.bean.mine.MineDocusBean;

import java.util.List;

public class DocusRecyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read by getItemCount, setData and the row click. getItemCount dereferences it, so it must be
     * non-null whenever the RecyclerView asks for a count.
     */
    private List<MineDocusBean.DataBean> dataList;

    public void setDataList(List<MineDocusBean.DataBean> dataList) {
        this.dataList = dataList;
    }

    public DocusRecyAdapter(List<MineDocusBean.DataBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * Set on every bind, so it points to whichever holder was bound most recently. That holder
     * need not be the row the user acted on.
     */
    private MyViewHolder myViewHolder;
    /**
     * Holds the holder whose cancel button was tapped most recently.
     */
    private MyViewHolder clickedViewHolder;
    /**
     * Null until setDocusRecyOnclick is called. Both click handlers check it at tap time and do
     * nothing when it is absent.
     */
    private DocusRecyOnclick docusRecyOnclick;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.docus_rcyt_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        myViewHolder = (MyViewHolder) holder;
        myViewHolder.setData(position);
        // Listeners are replaced on each bind so that position and holder refer to the current
        // binding. The text is read at tap time, so any change made through setTvFloowStatuse is
        // what gets passed.
        myViewHolder.tvDocusCanclDocus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedViewHolder = (MyViewHolder) holder;
                if (docusRecyOnclick != null) {
                    docusRecyOnclick.cancelDocus(position, ((MyViewHolder) holder).tvDocusCanclDocus.getText().toString());
                }
            }
        });
        myViewHolder.clItem.setOnClickListener(v -> {
            if (docusRecyOnclick != null){
                // dataList.get runs at tap time, so whatever list is in place then is indexed with
                // the position captured at bind time.
                docusRecyOnclick.toDetails(position, dataList.get(position));
            }
        });
    }

    /**
     * Changes the text of the holder whose cancel button was tapped last, or of the holder bound
     * last if none was tapped. Throws NullPointerException if no row has been bound yet.
     */
    public void setTvFloowStatuse(String followStatuse) {
        (clickedViewHolder != null ? clickedViewHolder : myViewHolder).tvDocusCanclDocus.setText(followStatuse);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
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
        @BindView(R.id.cl_item)
        ConstraintLayout clItem;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * An early return on a null list or element leaves the views showing what the recycled
         * holder showed before. An empty head_img clears the image.
         */
        public void setData(int position) {
            if (dataList == null)
                return;
            MineDocusBean.DataBean data = dataList.get(position);
            if (data == null)
                return;
            if (!StringUtils.isNullOrEmpty(data.getHead_img())) {
                GlideUtils.loadCircleImage(App.mContext, data.getHead_img(), imgDocusIcon);
            } else {
                Glide.with(App.mContext).clear(imgDocusIcon);
            }
            tvDocusName.setText(data.getUser_nickname());
            tvDocusTime.setText(data.getCreate_time());
        }
    }
    public interface DocusRecyOnclick {
        void cancelDocus(int position,String docusStatuse);
        void toDetails(int position,MineDocusBean.DataBean docusBean);
    }

    public void setDocusRecyOnclick(DocusRecyOnclick docusRecyOnclick) {
        this.docusRecyOnclick = docusRecyOnclick;
    }
}

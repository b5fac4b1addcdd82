/*
 * Feeds a grid of picked photos and videos from the list the caller supplies, and adds one extra
 * add cell after them while the count is under selectMax. Both cell kinds share the
 * gv_filter_image layout, so each bind resets the delete badge and the duration label for its
 * kind. Taps on the add cell or any picture go back through the constructor's listener. A
 * delete-badge tap goes through OnIvDelClick with the holder's current position, which the caller
 * can then pass to delete.
 */
package com.ixvera.lepin.view.adapter.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixvera.lepin.R;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布动态的图片/视频九宫格：已选的照片或视频，未满 selectMax 时末尾多一个"添加"格。
 * 点添加格回调 onAddPicClick，点照片回调 onPicClick，点删除角标回调 OnIvDelClick。
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;

    private LayoutInflater mInflater;
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Cap on selectable items; once the list reaches it, the add cell disappears.
     */
    private int selectMax = 9;
    private onAddPicClickListener mOnAddPicClickListener;
    private OnIvDelClick mOnIvDelClick;

    public interface onAddPicClickListener {
        void onAddPicClick();

        void onPicClick();
    }

    public interface OnIvDelClick {
        void onIvDelClick(View v, int position);
    }

    public GridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        this.mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * 持有传入的列表本身，不刷新
     */
    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public void setOnIvDelClick(OnIvDelClick l) {
        this.mOnIvDelClick = l;
    }

    /**
     * 删除一项并刷新后面的条目
     */
    public void delete(int position) {
        if (position != RecyclerView.NO_POSITION && list.size() > position) {
            list.remove(position);
            notifyItemRemoved(position);
            // Rebinds the cells from position onward, which covers the add cell that returns once
            // the list falls below selectMax.
            notifyItemRangeChanged(position, list.size() + 1);
        }
    }

    @Override
    public int getItemCount() {
        // Example: selectMax 9 with 3 items gives 4 cells, the last being the add cell; with 9
        // items there are 9 cells and no add cell.
        if (list.size() < selectMax) {
            return list.size() + 1;
        }
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only index list.size() can be the add cell, and that index exists only while the list is
        // under selectMax.
        return position == list.size() ? TYPE_CAMERA : TYPE_PICTURE;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.gv_filter_image, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_CAMERA) {
            holder.mImg.setImageResource(R.mipmap.ic_add_photo);
            holder.mIvDel.setVisibility(View.GONE);
            holder.tvDuration.setVisibility(View.GONE);
            holder.mImg.setOnClickListener(v -> mOnAddPicClickListener.onAddPicClick());
            return;
        }
        LocalMedia media = list.get(position);
        holder.mIvDel.setVisibility(View.VISIBLE);
        holder.mIvDel.setOnClickListener(v -> {
            if (mOnIvDelClick != null) {
                // getAdapterPosition is read at tap time, so the index stays correct after earlier
                // cells were removed.
                mOnIvDelClick.onIvDelClick(v, holder.getAdapterPosition());
            }
        });
        // The compressed file is preferred; the original path is the fallback when no compressed
        // path is set.
        String path = media.getCompressPath() != null ? media.getCompressPath() : media.getPath();
        if (PictureMimeType.isHasVideo(media.getMimeType())) {
            holder.tvDuration.setVisibility(View.VISIBLE);
            // Duration is in milliseconds; 125000 gives 125 seconds, shown as 02:05.
            long seconds = media.getDuration() / 1000;
            holder.tvDuration.setText(String.format("%02d:%02d", seconds / 60, seconds % 60));
        } else {
            holder.tvDuration.setVisibility(View.GONE);
        }
        Glide.with(holder.itemView.getContext())
                .load(path)
                .centerCrop()
                .placeholder(R.mipmap.ic_default_wide)
                .into(holder.mImg);
        holder.mImg.setOnClickListener(v -> mOnAddPicClickListener.onPicClick());
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        ImageView mIvDel;
        TextView tvDuration;

        public ViewHolder(View view) {
            super(view);
            mImg = view.findViewById(R.id.fiv);
            mIvDel = view.findViewById(R.id.iv_del);
            tvDuration = view.findViewById(R.id.tv_duration);
        }
    }
}

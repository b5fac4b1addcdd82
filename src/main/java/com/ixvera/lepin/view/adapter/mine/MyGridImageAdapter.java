/*
 * Shows a grid of user photos followed by one add cell while fewer than selectMax photos are held.
 * getItemCount counts the extra slot, getItemViewType marks index list.size() as the add cell, and
 * onBindViewHolder either wires that cell to onAddPicClick or loads the photo path with Glide,
 * records its ImageView in imgList and reports taps through onPicClick with that list. The item
 * click, item long-click and image long-press listeners are read at bind time, so they must be set
 * before cells bind to take effect.
 */
package com.ixvera.lepin.view.adapter.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.lepin.R;
import com.ixvera.lepin.view.activity.mine.listener.OnItemLongClickListener;
import com.ixvera.lepin.view.bean.mine.UserPhotosBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.luck.picture.lib.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 九宫格图片适配器
 */
public class MyGridImageAdapter extends RecyclerView.Adapter<MyGridImageAdapter.ViewHolder> {
    private LayoutInflater mInflater;
    /**
     * setList swaps this by reference, so the caller's list and this adapter share the same items.
     */
    private List<UserPhotosBean> list = new ArrayList<>();
    /**
     * Defaults to nine; once list.size() reaches this value, getItemCount stops counting the add
     * cell.
     */
    private int selectMax = 9;

    /**
     * 点击添加图片跳转
     */
    private onAddPicClickListener mOnAddPicClickListener;

    public interface onAddPicClickListener {
        void onAddPicClick();

        void onPicClick(int position, List<ImageView> img);
    }

    /**
     * View types returned by getItemViewType; both inflate the same layout and differ only in how
     * onBindViewHolder fills it.
     */
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;
    public static final String TAG = "PictureSelector";

    /**
     * Holds the ImageView bound at each photo position and is handed whole to onPicClick.
     */
    private List<ImageView> imgList = new ArrayList<>();

    private OnItemClickListener mItemClickListener;
    private OnItemLongClickListener mItemLongClickListener;
    private OnIvDelClick mOnIvDelClick;

    /**
     * The add-pic listener is called without a null check in the click handlers, so it must not be
     * null.
     */
    public MyGridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        this.mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    /**
     * The range change rebinds every cell from position onward, so the positions captured in their
     * click lambdas shift too. Example: removing index 2 of five photos leaves four, and the cells
     * at 2 and 3 are rebound with their new indexes. NO_POSITION and out-of-range input are
     * ignored.
     */
    public void delete(int position) {
        try {
            if (position != RecyclerView.NO_POSITION && list.size() > position) {
                list.remove(position);
                this.notifyItemRemoved(position);
                this.notifyItemRangeChanged(position, list.size());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void delete(int positionStart, int itemCount) {
        try {
            if (itemCount != RecyclerView.NO_POSITION && list.size() > itemCount) {
                for (int index = 0; index < list.size(); index++) {
                    if (index == positionStart) {
                        list.remove(index);
                    }
                }
                this.notifyItemRemoved(positionStart);
                this.notifyItemRangeChanged(positionStart, itemCount, list.size());            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes effect on the next getItemCount; the adapter is not notified here.
     */
    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * Does not notify, so the caller must refresh the adapter after swapping the list.
     */
    public void setList(List<UserPhotosBean> list) {
        this.list = list;
    }

    /**
     * Never returns null: a null list yields a fresh empty list, and writes to that list are not
     * seen by the adapter.
     */
    public List<UserPhotosBean> getData() {
        return list == null ? new ArrayList<>() : list;
    }

    /**
     * Unlike delete, this changes the list without any notification, so the caller must refresh
     * the view itself.
     */
    public void remove(int position) {
        if (list != null && position < list.size()) {
            list.remove(position);
        }
    }

    /**
     * Example: with four photos and selectMax nine the count is five, the fifth cell being the add
     * cell; with nine photos it is nine and no add cell appears.
     */
    @Override
    public int getItemCount() {
        if (list.size() < selectMax) {
            return list.size() + 1;
        } else {
            return list.size();
        }

    }

    /**
     * 得到itemType
     *
     * @param position
     * @return
     */
    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {
            //展示+号按钮
            return TYPE_CAMERA;
        } else {
            //展示条目已添加完成的数据
            return TYPE_PICTURE;
        }
    }

    /**
     * 创建ViewHolder
     *
     * @param parent
     * @param viewType
     * @return
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both view types inflate gv_filter_image; attaching the view to the parent is left to the
        // RecyclerView.
        View view = mInflater.inflate(R.layout.gv_filter_image, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    /**
     * 设置值
     *
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Both branches hide the delete icon, so it stays hidden in every cell.
        if (position == 0) {
            holder.mIvDel.setVisibility(View.GONE);
        } else {
            holder.mIvDel.setVisibility(View.GONE);
        }
        if (getItemViewType(position) == TYPE_CAMERA) {
            holder.mImg.setImageResource(R.mipmap.ic_add_photo);
            // Tapping the add cell only calls onAddPicClick; no photo data is passed.
            holder.mImg.setOnClickListener(v -> {
                mOnAddPicClickListener.onAddPicClick();
            });
        } else {
            // Each position keeps the view it was last bound to, so imgList.get(position) is the
            // tapped cell's.
            if (position < imgList.size()) {
                imgList.set(position, holder.mImg);
            } else {
                // ArrayList.add at an index works only when that index is at most imgList.size(),
                // so photo cells are expected to bind in order the first time.
                imgList.add(position, holder.mImg);
            }
            //点击事件
            holder.mImg.setOnClickListener(v -> {
                // position is the index captured when this lambda was made, not the holder's
                // current adapter position.
                mOnAddPicClickListener.onPicClick(position, imgList);
            });
            holder.mIvDel.setOnClickListener(v -> holder.getAdapterPosition());
            // Loads the photo's path center-cropped, with a placeholder while loading;
            // DiskCacheStrategy.ALL caches both the source and the transformed image.
            Glide.with(holder.itemView.getContext())
                    .load(list.get(position).getPath())
                    .centerCrop()
                    .placeholder(R.mipmap.ic_default_wide)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.mImg);
            //itemView 的点击事件
            if (mItemClickListener != null) {
                // Reads the holder's adapter position at click time, so it reflects moves made
                // after this bind.
                holder.itemView.setOnClickListener(v -> {
                    int adapterPosition = holder.getAdapterPosition();
                    mItemClickListener.onItemClick(v, adapterPosition);
                });
            }
            if (mOnIvDelClick != null) {
                // Passes the bound position; returning false leaves the long-press unconsumed.
                holder.mImg.setOnLongClickListener(v -> {
                    int adapterPosition = holder.getAdapterPosition();
                    mOnIvDelClick.onIvDelClick(v, position);
                    return false;
                });
            }
            //itemView 的长按事件
            if (mItemLongClickListener != null) {
                // Returning true consumes the long-press so no further long-click handling runs.
                holder.itemView.setOnLongClickListener(v -> {
                    int adapterPosition = holder.getAdapterPosition();
                    mItemLongClickListener.onItemLongClick(holder, position, v);
                    return true;
                });
            }
        }
    }

    /**
     * The add cell sits right after the last photo, at index list.size(); with nine photos and
     * selectMax nine that index is beyond getItemCount, so the add cell never binds.
     */
    private boolean isShowAddItem(int position) {
        int size = list.size() == 0 ? 0 : list.size();
        return position == size;
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        this.mItemClickListener = l;
    }

    public void setItemLongClickListener(OnItemLongClickListener l) {
        this.mItemLongClickListener = l;
    }

    public void setOnIvDelClick(OnIvDelClick l) {
        this.mOnIvDelClick = l;
    }

    /**
     * Holds views found in gv_filter_image; the fields are package-visible so onBindViewHolder
     * reads them directly.
     */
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

    /**
     * Called from a photo's long-press with the pressed view and its bound position.
     */
    public interface OnIvDelClick {
        void onIvDelClick(View v, int position);
    }
}

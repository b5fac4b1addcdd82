/*
 * RecyclerView adapter that shows a grid of UserPhotosBean pictures and, in one mode, a trailing
 * "add photo" cell. getItemCount adds the extra cell only when type is 0 and the list holds fewer
 * than selectMax photos. getItemViewType marks the position equal to the list size as TYPE_CAMERA,
 * and onBindViewHolder wires that cell to OnAddPicClickListener.onAddPicClick. Photo cells load
 * their path through Glide and forward taps and long presses to whichever listeners have been set.
 * setList keeps the caller's list itself, so delete and remove change that same list.
 */
package com.ixvera.lepin.view.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.lepin.R;
import com.ixvera.lepin.view.activity.mine.listener.OnItemLongClickListener;
import com.ixvera.lepin.view.adapter.mine.MyGridImageAdapter;
import com.ixvera.lepin.view.bean.mine.UserPhotosBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.luck.picture.lib.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class PhotosAdapter extends RecyclerView.Adapter<PhotosAdapter.ViewHolder> {
    public static final String TAG = "PictureSelector";
    /**
     * View types returned by getItemViewType; onCreateViewHolder inflates the same layout for
     * both.
     */
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;
    private List<UserPhotosBean> list = new ArrayList<>();
    private LayoutInflater mInflater;
    private OnItemClickListener mItemClickListener;
    private OnItemLongClickListener mItemLongClickListener;
    private MyGridImageAdapter.OnIvDelClick mOnIvDelClick;
    /**
     * Cap on photos: once the list reaches this size, no add cell is counted, whatever type is.
     */
    private int selectMax = 9;
    private OnAddPicClickListener mOnAddPicClickListener;
    /**
     * Only 0 enables the add cell; the default 1 shows photos only. For example, with type 0, 3
     * photos and selectMax 9 the count is 4 and position 3 is the add cell.
     */
    private int type = 1;

    public PhotosAdapter(Context context, OnAddPicClickListener mOnAddPicClickListener) {
        mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Ignores NO_POSITION and out-of-range positions, so a stale index from a click cannot throw
     * here.
     */
    public void delete(int position) {
        try {
            if (position != RecyclerView.NO_POSITION && list.size() > position) {
                list.remove(position);
                notifyItemRemoved(position);
                // Rebinds the rows after the removed one, because their click lambdas captured the
                // old bind-time position.
                notifyItemRangeChanged(position, list.size());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes only the element at positionStart. The range check is made on itemCount, not on
     * positionStart.
     */
    public void delete(int positionStart, int itemCount) {
        try {
            if (itemCount != RecyclerView.NO_POSITION && list.size() > itemCount) {
                for (int i = 0; i < list.size(); i++) {
                    if (i == positionStart) {
                        list.remove(i);
                    }
                }


                notifyItemRemoved(positionStart);
                notifyItemRangeChanged(positionStart, itemCount, list.size());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setList(List<UserPhotosBean> list) {
        // Stores the reference without notifying the RecyclerView.
        this.list = list;
    }

    public List<UserPhotosBean> getData() {
        return list == null ? new ArrayList<>() : list;
    }

    /**
     * Unlike delete, this changes the list without notifying observers, so the caller has to
     * refresh the view.
     */
    public void remove(int position) {
        if (list != null && position < list.size()) {
            list.remove(position);
        }
    }

    @Override
    public int getItemCount() {

        // Photos only, unless type is 0 and there is room left under selectMax, in which case one
        // extra slot is added for the add cell.
        if (list.size() < selectMax) {
            if (type == 0) {
                return list.size() + 1;
            } else {
                return list.size();
            }
        } else {
            return list.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }

    @Override
    public PhotosAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.gv_filter_image, parent,
                false);

        PhotosAdapter.ViewHolder viewHolder = new PhotosAdapter.ViewHolder(view);
        return viewHolder;
    }

    private boolean isShowAddItem(int position) {
        // Both branches of the ternary yield list.size(), so only the slot just past the last
        // photo matches. That slot exists only when getItemCount added it.
        int size = list.size() == 0 ? 0 : list.size();
        return position == size;
    }

    @Override
    public void onBindViewHolder(@NonNull PhotosAdapter.ViewHolder holder, final int position) {
        // Bind-time position kept for the image long-press callback.
        final int p = position;
        // Both branches hide the delete icon.
        if (position == 0) {
            holder.mIvDel.setVisibility(View.GONE);
        } else {
            holder.mIvDel.setVisibility(View.GONE);
        }

        if (getItemViewType(position) == TYPE_CAMERA) {
            if (type == 0) {
                holder.mImg.setImageResource(R.mipmap.ic_add_photo);
                holder.mImg.setOnClickListener(v ->
                                               {
                                                   mOnAddPicClickListener.onAddPicClick();
                                               }
                                              );
            }
        } else {

            holder.mImg.setOnClickListener(v ->
                                           {
                                               // Passes the bind-time position, not
                                               // getAdapterPosition, so it stays correct only while
                                               // rows are rebound after removals, as delete does.
                                               mOnAddPicClickListener.onPicClick(position, holder.mImg);
                                           }
                                          );

            holder.mIvDel.setOnClickListener(view ->
                                             {
                                                 int position1 = holder.getAdapterPosition();
                                             }
                                            );

            // Shows the placeholder until the image at this photo's path loads, center-cropped to
            // fill the cell.
            Glide.with(holder.itemView.getContext())
                    .load(list.get(position)
                            .getPath())
                    .centerCrop()
                    .placeholder(R.mipmap.ic_default_wide)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.mImg);
            //itemView 的点击事件
            if (mItemClickListener != null) {
                holder.itemView.setOnClickListener(v ->
                                                   {
                                                       // Reads the position at click time, so it reflects
                                                       // removals made since binding.
                                                       int adapterPosition = holder.getAdapterPosition();
                                                       mItemClickListener.onItemClick(v, adapterPosition);
                                                   }
                                                  );
            }

            if (mOnIvDelClick != null) {
                holder.mImg.setOnLongClickListener(view ->
                                                   {
                                                       holder.getAdapterPosition();
                                                       // Reports the bind-time position p to the delete
                                                       // callback. Returning false leaves the long press
                                                       // unconsumed.
                                                       mOnIvDelClick.onIvDelClick(view, p);
                                                       return false;
                                                   }
                                                  );
            }

            //itemView 的长按事件
            if (mItemLongClickListener != null) {
                holder.itemView.setOnLongClickListener(v ->
                                                       {
                                                           int position1 = holder.getAdapterPosition();
                                                           // Returns true to consume the long press. The
                                                           // listener gets the holder and the bind-time
                                                           // position.
                                                           mItemLongClickListener.onItemLongClick(holder, position, v);
                                                           return true;
                                                       }
                                                      );
            }
        }


    }

    /**
     * onAddPicClick fires from the add cell; onPicClick fires from a photo and hands over its
     * ImageView with the position.
     */
    public interface OnAddPicClickListener {

        void onAddPicClick();

        void onPicClick(int positon, ImageView imageView);
    }

    public interface OnIvDelClick {

        void onIvDelClick(View imageView, int positon);
    }

    public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public void setItemLongClickListener(OnItemLongClickListener mItemLongClickListener) {
        this.mItemLongClickListener = mItemLongClickListener;
    }

    /**
     * Takes MyGridImageAdapter's callback type; it is invoked from the photo image's long press in
     * onBindViewHolder.
     */
    public void setOnIvDelClick(MyGridImageAdapter.OnIvDelClick mOnIvDelClick) {
        this.mOnIvDelClick = mOnIvDelClick;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        ImageView mIvDel;
        TextView tvDuration;

        public ViewHolder(View view) {
            super(view);
            // Views come from the gv_filter_image layout inflated in onCreateViewHolder.
            mImg = view.findViewById(R.id.fiv);
            mIvDel = view.findViewById(R.id.iv_del);
            tvDuration = view.findViewById(R.id.tv_duration);
        }
    }

}

/*
 * Shows the current user's own posts in the item_find_recv layout, taking avatar and nickname from
 * App.mPreferenceProvider rather than from each record. A record with type 1 shows a video cover;
 * any other shows a nine-image grid, hidden when there are no images. The page supplies three
 * optional listeners, for row tap, long press and media tap, and each is checked for null when
 * fired. The backing list belongs to the caller and is changed in place by setData and removeItem.
 */
package com.ixvera.lepin.view.adapter.mine;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixvera.lepin.App;
import com.ixvera.lepin.R;
import com.ixvera.lepin.utils.StringUtils;
import com.ixvera.lepin.view.bean.mine.MineDynamicBean;
import com.ixvera.lepin.wedget.NineGridTestLayout;
import com.ixvera.lepin.widget.ExpandTextView;

import java.util.List;

/**
 * 我的动态列表：自己的头像昵称、正文、时间地点，图片动态显示九宫格，视频动态显示封面。
 * 点行进入详情，长按删除，点图片预览、点视频播放，都回调给页面。
 */
public class MineDynamicRecyAdapter extends RecyclerView.Adapter<MineDynamicRecyAdapter.MyViewHolder> {

    /**
     * This is the caller's list itself, so changes made here are also visible through the caller's
     * reference.
     */
    private List<MineDynamicBean.DataBean> mData;
    private MineDynamicRecyOnclick recyOnclick;
    private ItemOnLongClicke itemOnLongClicke;
    private PhotoAndVideoOnClicke photoAndVideoOnClicke;

    public MineDynamicRecyAdapter(List<MineDynamicBean.DataBean> mData) {
        this.mData = mData;
    }

    /**
     * @param flag 1 刷新（替换），2 加载更多（追加）
     */
    public void setData(List<MineDynamicBean.DataBean> data, int flag) {
        // Flag 1 replaces the contents; any other flag value appends, so 2 is not the only value
        // that appends.
        if (flag == 1) {
            mData.clear();
        }
        if (data != null) {
            mData.addAll(data);
        }
        // A full refresh follows whatever changed, including an append.
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        if (position >= 0 && position < mData.size()) {
            mData.remove(position);
            notifyItemRemoved(position);
            // Rebinds only the rows that shifted. With 5 rows, removing position 2 leaves 4 and
            // rebinds positions 2 and 3.
            notifyItemRangeChanged(position, mData.size() - position);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_find_recv, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        MineDynamicBean.DataBean item = mData.get(position);
        // Every row gets the same stored photo and name; the record's own user fields are not
        // read.
        Glide.with(holder.itemView.getContext())
                .load(App.mPreferenceProvider.getPhoto())
                .centerCrop()
                .placeholder(R.mipmap.icon_placeholder)
                .error(R.mipmap.icon_placeholder)
                .into(holder.rivHeader);
        holder.tvName.setText(App.mPreferenceProvider.getUserName());
        holder.tvMsg.setText(item.getContent());
        holder.tvTime.setText(item.getCreate_time());
        // A null or empty address shows as blank text.
        holder.tvMap.setText(StringUtils.isNullOrEmpty(item.getAddress()) ? "" : item.getAddress());
        // The follow button is hidden on every row.
        holder.tvFoucus.setVisibility(View.GONE);

        // Type 1 is a video post: the grid is hidden, the cover and play icon are shown, and a tap
        // on the cover reports the record.
        if (item.getType() == 1) {
            holder.ninegridview.setVisibility(View.GONE);
            holder.rlPicAndVideo.setVisibility(View.VISIBLE);
            holder.ivPlayer.setVisibility(View.VISIBLE);
            Glide.with(holder.itemView.getContext())
                    .load(item.getVideo_cover())
                    .centerCrop()
                    .placeholder(R.drawable.icon_place)
                    .into(holder.ivSinglePic);
            holder.rlPicAndVideo.setOnClickListener(v -> {
                if (photoAndVideoOnClicke != null) {
                    photoAndVideoOnClicke.videoOnClicke(item);
                }
            });
        } else {
            // Any type other than 1 is handled as an image post, with the video cover block
            // hidden.
            holder.rlPicAndVideo.setVisibility(View.GONE);
            List<String> images = item.getImages();
            if (images != null && images.size() > 0) {
                holder.ninegridview.setVisibility(View.VISIBLE);
                holder.ninegridview.setUrlList(images);
                // A new listener is attached on each bind. Whenever the grid calls onLoadImgList,
                // the index, URL list and image views are passed unchanged to photoOnClicke.
                holder.ninegridview.setOnImageLoaderListener(new NineGridTestLayout.ImageLoaderListener() {
                    @Override
                    public void onLoadImgList(int index, List<String> urlList, List<View> imageViewList) {
                        if (photoAndVideoOnClicke != null) {
                            photoAndVideoOnClicke.photoOnClicke(index, urlList, imageViewList);
                        }
                    }
                });
            } else {
                holder.ninegridview.setVisibility(View.GONE);
            }
        }

        holder.itemView.setOnClickListener(v -> {
            if (recyOnclick != null) {
                recyOnclick.itemOnClike(item.getDynamic_id());
            }
        });
        // getAdapterPosition is read when the press happens. For a row already removed it is
        // RecyclerView.NO_POSITION, which removeItem's range check ignores.
        holder.itemView.setOnLongClickListener(v -> {
            if (itemOnLongClicke != null) {
                itemOnLongClicke.onLongClikce(item, holder.getAdapterPosition());
            }
            // Returning true consumes the long press, so the ordinary click listener does not also
            // fire.
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public void setRecyOnclick(MineDynamicRecyOnclick recyOnclick) {
        this.recyOnclick = recyOnclick;
    }

    public void setItemOnLongClicke(ItemOnLongClicke itemOnLongClicke) {
        this.itemOnLongClicke = itemOnLongClicke;
    }

    public void setPhotoAndVideoOnClicke(PhotoAndVideoOnClicke photoAndVideoOnClicke) {
        this.photoAndVideoOnClicke = photoAndVideoOnClicke;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView rivHeader;
        TextView tvName;
        ExpandTextView tvMsg;
        TextView tvTime;
        TextView tvMap;
        TextView tvFoucus;
        NineGridTestLayout ninegridview;
        RelativeLayout rlPicAndVideo;
        ImageView ivSinglePic;
        ImageView ivPlayer;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            rivHeader = itemView.findViewById(R.id.riv_header);
            tvName = itemView.findViewById(R.id.tv_name);
            tvMsg = itemView.findViewById(R.id.tv_msg);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvMap = itemView.findViewById(R.id.tv_map);
            tvFoucus = itemView.findViewById(R.id.tv_foucus);
            ninegridview = itemView.findViewById(R.id.ninegridview);
            rlPicAndVideo = itemView.findViewById(R.id.rl_pic_and_video);
            ivSinglePic = itemView.findViewById(R.id.iv_single_pic);
            ivPlayer = itemView.findViewById(R.id.iv_player);
            // 点赞、评论预览和关注只在发现页用
            int[] unused = {R.id.iv_dianzan, R.id.riv_lick_header, R.id.rlv_touxiang, R.id.tv_comments, R.id.tv_look_detail_commmet};
            // Each id must exist in item_find_recv, because the result is used without a null
            // check.
            for (int id : unused) {
                itemView.findViewById(id).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Row tap; passes only the post's dynamic_id.
     */
    public interface MineDynamicRecyOnclick {
        void itemOnClike(int dynamicId);
    }

    /**
     * Long press; gets the record and its position at press time, suitable for removeItem.
     */
    public interface ItemOnLongClicke {
        void onLongClikce(MineDynamicBean.DataBean dataBean, int position);
    }

    /**
     * Media taps: photoOnClicke for an image in the grid, videoOnClicke for the video cover.
     */
    public interface PhotoAndVideoOnClicke {
        void photoOnClicke(int itemPosition, List<String> dataUrl, List<View> imgView);

        void videoOnClicke(MineDynamicBean.DataBean dataBean);
    }
}

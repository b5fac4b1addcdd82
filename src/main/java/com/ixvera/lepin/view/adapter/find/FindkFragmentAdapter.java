/*
 * Binds feed entries for a RecyclerView. Each entry gets an avatar, nickname, text, a preview of
 * its first comment, address with distance, time, a like checkbox, a follow label, and either an
 * image grid or a video cover chosen by the entry's type. convert calls setDynamicPhoto first,
 * then builds a horizontal FindkHeaderAdapter for the liker avatars. Clicks change no state here:
 * they go out through the DianZanOnClicke and PhotoAndVideoOnClicke listeners. setPositionLicke
 * writes a new like flag back and redraws the list. The nested adapters bind liker avatars for
 * list and detail beans, and single pictures in one of three styles.
 */
package com.ixvera.lepin.view.adapter.find;

import android.text.Html;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.commoncore.utils.CornerTransform;
import com.ixvera.commoncore.utils.DensityUtil;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.lepin.App;
import com.ixvera.lepin.R;
import com.ixvera.lepin.utils.StringUtils;
import com.ixvera.lepin.view.bean.find.FindDetailBean;
import com.ixvera.lepin.view.bean.find.FindkFragmentBean;
import com.ixvera.lepin.view.bean.find.IsLikeBean;
import com.ixvera.lepin.wedget.NineGridTestLayout;
import com.ixvera.lepin.widget.ExpandTextView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class FindkFragmentAdapter extends BaseQuickAdapter<FindkFragmentBean.DataBean, BaseViewHolder> {


    /**
     * These view fields are reassigned on every convert call, so they refer to the views of the
     * row bound most recently.
     */
    private CheckBox dianzan;
    private FindkHeaderAdapter headerAdapter;
    private FindkPicAdapter picAdapter;
    /**
     * When true, the follow label is hidden on every row, whoever wrote the post.
     */
    private boolean isVisition = false;
    private RoundedImageView riv_lick_header;
    /**
     * Null until setMDianzanOnClicke is called; while null, taps on the like box reach no handler.
     */
    private DianZanOnClicke mDianzanOnClicke;
    private PhotoAndVideoOnClicke photoAndVideoOnClicke;


    /**
     * Registers the avatar, the comment link, the follow label and the item container as child
     * click views, so BaseQuickAdapter's child click listener, set by the owner, handles them.
     */
    public FindkFragmentAdapter() {
        super(R.layout.item_find_recv);
        addChildClickViewIds(R.id.riv_header, R.id.tv_look_detail_commmet,
                R.id.tv_foucus,R.id.ll_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, FindkFragmentBean.DataBean item) {
        setDynamicPhoto(holder, item);
        RecyclerView rv = holder.getView(R.id.rlv_touxiang);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.HORIZONTAL);
        rv.setLayoutManager(manager);
        // A new header adapter is created on every bind, so a recycled row never shows the likers
        // of the item it held before.
        headerAdapter = new FindkHeaderAdapter();
        // The current user's own like is shown separately, so drop it from the liker avatars
        for (int j = 0; j < item.getLike_list().size(); j++) {
            // User ids are compared as strings against the stored uid. The removal edits the
            // item's own like list, so the current user stays out of the data after this bind.
            if (String.valueOf(item.getLike_list().get(j).getUser_id()).equals(App.mPreferenceProvider.getUId())) {
                item.getLike_list().remove(j);
            }
        }
        headerAdapter.setNewInstance(item.getLike_list());
        rv.setAdapter(headerAdapter);
        ImageView riv_header = holder.getView(R.id.riv_header);
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_comments = holder.getView(R.id.tv_comments);
        TextView tv_map = holder.getView(R.id.tv_map);
        TextView tv_time = holder.getView(R.id.tv_time);
        ExpandTextView tv_msg = holder.getView(R.id.tv_msg);
        View viewLine = holder.getView(R.id.view);
        dianzan = holder.getView(R.id.iv_dianzan);
        riv_lick_header = holder.getView(R.id.riv_lick_header);
        TextView focu = holder.getView(R.id.tv_foucus);
        RelativeLayout rl_pic_and_video = holder.getView(R.id.rl_pic_and_video);
        ImageView iv_single_pic = holder.getView(R.id.iv_single_pic);
        // is_like 0 means not liked. Any other value shows the current user's photo as a circular
        // picture and checks the box.
        if (item.getIs_like() == 0) {
            riv_lick_header.setVisibility(View.GONE);
            dianzan.setChecked(false);
        } else {
            riv_lick_header.setVisibility(View.VISIBLE);
            ImageUtils.getCircularPic(App.mPreferenceProvider.getPhoto(),riv_lick_header,getContext(),0,0);
            dianzan.setChecked(true);
        }
        // The label is also hidden when the post's author is the current user. For example, stored
        // uid "42" matches user_id 42 through String.valueOf.
        if (isVisition) {
            focu.setVisibility(View.GONE);
        } else {
            if (App.mPreferenceProvider.getUId().equals(String.valueOf(item.getUser_id()))) {
                focu.setVisibility(View.GONE);
            }else {
                focu.setVisibility(View.VISIBLE);
            }

        }
        TextView look_comments = holder.getView(R.id.tv_look_detail_commmet);

        // is_follow 1 shows "已关注" (followed); any other value shows "+关注".
        if (item.getIs_follow() == 1) {
            focu.setText("已关注");
        } else {
            focu.setText("+关注");
        }

        Glide.with(getContext())
                .load(item.getHead_img())
                .centerCrop()
                .placeholder(R.mipmap.icon_placeholder)
                .error(R.mipmap.icon_placeholder)
                .into(riv_header);
        tv_name.setText(item.getUser_nickname());
        tv_msg.setText(item.getContent());
        // Only the first comment is previewed. It and its divider are hidden when there are no
        // comments, or when that comment's nickname or content is null or empty.
        if (item.getComment().getData().size() > 0) {
            if (StringUtils.isNullOrEmpty(item.getComment().getData().get(0).getUser_nickname())
                    || StringUtils.isNullOrEmpty(item.getComment().getData().get(0).getContent())) {
                tv_comments.setVisibility(View.GONE);
                viewLine.setVisibility(View.GONE);
            } else {
                tv_comments.setVisibility(View.VISIBLE);
                viewLine.setVisibility(View.VISIBLE);
                // The nickname is shown bold and in teletype in dark gray, followed by the content
                // in a lighter gray. Both strings go into the HTML as they are.
                tv_comments.setText(Html.fromHtml("<font size=\"28xp\" " + "color=" +
                        "\"#333333\">" + "<b><tt>" + item.getComment().getData().get(0).getUser_nickname() + "</tt></b>" +
                        "</font>" + "&emsp" +
                        "<font size=\"28xp\" color=\"666666\">" + item.getComment().getData().get(0).getContent() + "</font>"));
            }
        } else {
            tv_comments.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
        }
        if (!StringUtils.isNullOrEmpty(item.getAddress())) {
            // For example, distance 1.2 shows as "<address> 1.2km". An empty address clears the
            // view's text.
            tv_map.setText(item.getAddress() + " " + item.getDistance() + "km");
        } else {
            tv_map.setText("");
        }
        // With no create time, the view keeps whatever text it already had.
        if (!StringUtils.isNullOrEmpty(item.getCreate_time())) {
            tv_time.setText(item.getCreate_time());
        }

        // The listener is replaced on each bind. getItemPosition(item) looks the item up at click
        // time, so the position reflects rows inserted or removed after binding.
        dianzan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDianzanOnClicke != null) {
                    mDianzanOnClicke.dianZan(getItemPosition(item), (CheckBox) view);
                }
            }
        });

        // For example, comment_num 5 shows "查看全部5条评论" ("view all 5 comments").
        look_comments.setText("查看全部" + item.getComment_num() + "条评论");

    }

    /**
     * Takes effect on the next bind; rows already drawn keep their label until they are rebound.
     */
    public void setVisitionFocus(boolean isVisition) {
        this.isVisition = isVisition;
    }

    /**
     * Type 0 fills the grid with image URLs, shows the grid only when there is at least one, and
     * hides the video area. Type 1 hides the grid and loads the cover into iv_single_pic,
     * bypassing Glide's memory cache. Other types change neither view's visibility.
     */
    public void setDynamicPhoto(BaseViewHolder baseViewHolder, FindkFragmentBean.DataBean item) {
        NineGridTestLayout ninegridview = baseViewHolder.getView(R.id.ninegridview);
        RelativeLayout rl_pic_and_video = baseViewHolder.getView(R.id.rl_pic_and_video);
        ImageView iv_single_pic = baseViewHolder.getView(R.id.iv_single_pic);
        ImageView iv_player = baseViewHolder.getView(R.id.iv_player);
        if (item.getType() == 0) {
            ninegridview.setUrlList(item.getImages());
            // A grid tap passes the item, the tapped index and the grid's image views to
            // photoOnClicke; with no listener set, the tap is ignored.
            ninegridview.setOnImageLoaderListener(new NineGridTestLayout.ImageLoaderListener() {
                @Override
                public void onLoadImgList(int position, List<String> urlList, List<View> mImageViewList) {
                    if (photoAndVideoOnClicke == null) {
                        return;
                    }
                    photoAndVideoOnClicke.photoOnClicke(item, position, mImageViewList);
                }
            });
            rl_pic_and_video.setVisibility(View.GONE);
            if (item.getImages().size() > 0) {
                ninegridview.setVisibility(View.VISIBLE);
            } else {
                ninegridview.setVisibility(View.GONE);
            }
        }
        if (item.getType() == 1) {
            ninegridview.setVisibility(View.GONE);
            rl_pic_and_video.setVisibility(View.VISIBLE);
            // The transform is built with a radius of 0 dp.
            CornerTransform transformation = new CornerTransform(getContext(), DensityUtil.dip2px(getContext(), 0));
            transformation.setExceptCorner(false, false, false, false);
            Glide.with(getContext()).asBitmap().load(item.getVideo_cover()).skipMemoryCache(true)
                    .placeholder(R.drawable.icon_place)
                    .error(R.drawable.icon_place).transform(transformation).into(iv_single_pic);

            // Tapping the cover passes the whole item to videoOnClicke.
            iv_single_pic.setOnClickListener(v -> {
                if (photoAndVideoOnClicke == null) {
                    return;
                }
                photoAndVideoOnClicke.videoOnClicke(item);
            });
        }

    }

    public void setPhotoAndVideoOnClicke(PhotoAndVideoOnClicke photoAndVideoOnClicke) {
        this.photoAndVideoOnClicke = photoAndVideoOnClicke;
    }

    /**
     * Writes is_like into the item at position, then redraws every row through
     * notifyDataSetChanged. That reruns convert, which updates the checkbox and the own-avatar
     * view. The position must lie within getData().
     */
    public void setPositionLicke(int is_like, int position, IsLikeBean isLikeBean) {
        getData().get(position).setIs_like(is_like);
        notifyDataSetChanged();
    }


    public void setMDianzanOnClicke(DianZanOnClicke mDianzanOnClicke) {
        this.mDianzanOnClicke = mDianzanOnClicke;
    }

    /**
     * Binds one liker avatar per entry, with a placeholder shown while loading and on failure.
     */
    public static class FindkHeaderAdapter extends BaseQuickAdapter<FindkFragmentBean.LikeListBean, BaseViewHolder> {

        private ImageView ivPic;

        public FindkHeaderAdapter() {
            super(R.layout.item_dynamic_header);
        }

        @Override
        protected void convert(BaseViewHolder holder, FindkFragmentBean.LikeListBean item) {
            ivPic = holder.getView(R.id.iv_pic);

            Glide.with(getContext())
                    .load(item.getAvatar())
                    .centerCrop()
                    .placeholder(R.mipmap.icon_placeholder)
                    .error(R.mipmap.icon_placeholder)
                    .into(ivPic);
        }
    }

    /**
     * Binds the same layout and avatar loading as FindkHeaderAdapter, but for the detail page's
     * liker beans.
     */
    public static class FindkDetailsHeaderAdapter extends BaseQuickAdapter<FindDetailBean.LikeListBean, BaseViewHolder> {

        public FindkDetailsHeaderAdapter() {
            super(R.layout.item_dynamic_header);
        }

        @Override
        protected void convert(BaseViewHolder holder, FindDetailBean.LikeListBean item) {
            ImageView ivPic = holder.getView(R.id.iv_pic);
            Glide.with(getContext())
                    .load(item.getAvatar())
                    .centerCrop()
                    .placeholder(R.mipmap.icon_placeholder)
                    .error(R.mipmap.icon_placeholder)
                    .into(ivPic);
        }
    }


    /**
     * Shows each URL as a circular picture in one of three image views, picked by type: 3 uses
     * iv_pic, 1 uses iv_pics, 2 uses iv_picss.
     */
    public static class FindkPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        private ImageView ivPic;
        private ImageView ivPics;
        private ImageView ivPicss;
        private int type;

        public FindkPicAdapter() {
            super(R.layout.item_dynamic_pic);
            // All three picture views report child clicks, so whichever one is visible delivers
            // the tap.
            addChildClickViewIds(R.id.iv_pic, R.id.iv_pics, R.id.iv_picss);
        }

        @Override
        protected void convert(BaseViewHolder holder, String item) {
            ivPic = holder.getView(R.id.iv_pic);
            ivPics = holder.getView(R.id.iv_pics);
            ivPicss = holder.getView(R.id.iv_picss);
            if (type == 2) {
                ivPic.setVisibility(View.GONE);
                ivPics.setVisibility(View.GONE);
                ivPicss.setVisibility(View.VISIBLE);
                ImageUtils.getCircularPic(item, ivPicss, App.mContext, 0, 0);
            }
            if (type == 1) {
                ivPic.setVisibility(View.GONE);
                ivPics.setVisibility(View.VISIBLE);
                ivPicss.setVisibility(View.GONE);
                ImageUtils.getCircularPic(item, ivPics, App.mContext, 0, 0);
            }
            if (type == 3) {
                ivPic.setVisibility(View.VISIBLE);
                ivPics.setVisibility(View.GONE);
                ivPicss.setVisibility(View.GONE);
                ImageUtils.getCircularPic(item, ivPic, App.mContext, 0, 0);
            }

        }

        /**
         * Applies from the next bind onward. The default 0 matches no branch in convert, which
         * then changes no visibility and loads nothing.
         */
        public void settype(int type) {
            this.type = type;
        }
    }

    /**
     * Receives the adapter position and the clicked checkbox, whose checked state the click has
     * already toggled.
     */
    public interface DianZanOnClicke {
        void dianZan(int position, CheckBox checkBox);
    }

    /**
     * Photo taps carry the tapped index and the grid's image views; video taps carry only the
     * item.
     */
    public interface PhotoAndVideoOnClicke {
        void photoOnClicke(FindkFragmentBean.DataBean item, int position,  List<View> mImageViewList);

        void videoOnClicke(FindkFragmentBean.DataBean item);
    }
}

/*
 * Binds top-level comments on a post, each with a nested list of replies in its own child adapter,
 * and passes reply clicks, long presses and a "more replies" footer tap to listeners the host
 * sets. Each bound row builds a new FindCommentChildAdapter and stores it in the shared
 * childAdapter field, so deleteFoolter, notification and setFindeCCAdapter act on the child
 * adapter of whichever row was bound last. The author badge on comments and replies is driven by
 * releaseId.
 */
package com.ixvera.lepin.view.adapter.find;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.lepin.R;
import com.ixvera.lepin.view.bean.find.CommentsBean;
import com.ixvera.lepin.widget.ExpandTextView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class FindCommentAdapter extends BaseQuickAdapter<CommentsBean.DataBean, BaseViewHolder> {

    /**
     * Replaced on every convert call and null until the first row is bound, so the methods that
     * use it throw NullPointerException if called before any row is bound.
     */
    private FindCommentChildAdapter childAdapter;
    /**
     * The footer inflated for the most recently bound row that has replies.
     */
    private View foolterView;
    private CildeItemsFoolterItemOnclike cildeItemsFoolterItemOnclike;
    private OnClickListener onClickListener;
    private OnLongClickListener mOnLongClickListener;
    private int userId = 0;
    /**
     * Stays 0 until setRealeasId is called, and is compared as text with comment and reply user
     * ids.
     */
    private int releaseId = 0;

    public FindCommentAdapter() {
        super(R.layout.item_comment_recv);
    }

    public FindCommentChildAdapter getChildAdapter() {
        return childAdapter;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CommentsBean.DataBean item) {
        ImageView ivHead = helper.getView(R.id.riv_header);
        TextView tvName = helper.getView(R.id.tv_title_pingjia);
        TextView tvTime = helper.getView(R.id.tv_date);
        ExpandTextView tvContent = helper.getView(R.id.tv_comment);
        TextView tvLabel = helper.getView(R.id.tv_pingln_user);
        Glide.with(getContext()).load(item.getHead_img()).centerCrop().placeholder(R.mipmap.icon_placeholder).error(R.mipmap.icon_placeholder).into(ivHead);
        tvName.setText(item.getUser_nickname());
        tvTime.setText(item.getCreatetime());
        tvContent.setText(item.getContent());
        // Holds the author of the most recently bound row.
        userId = item.getUser_id();
        // The author badge shows when this comment's author equals releaseId. setRealeasId redraws
        // the rows, since the comments may arrive before the post's author.
        if (String.valueOf(releaseId).equals(String.valueOf(item.getUser_id()))) {
            tvLabel.setVisibility(View.VISIBLE);
        } else {
            tvLabel.setVisibility(View.GONE);
        }

        RecyclerView recvChild = helper.getView(R.id.rv_comment_child);
        recvChild.setLayoutManager(new LinearLayoutManager(getContext()));
        childAdapter = new FindCommentChildAdapter();
        // Only a non-null reply list gets data, a footer and attachment to the row's RecyclerView.
        // The listeners below are set on the new child adapter either way.
        if (item.getReply() != null) {
            foolterView = LayoutInflater.from(getContext()).inflate(R.layout.layout_secondary_comments_footer, null);
            // With more than two replies, the last one is left out of a copy that is shown. The
            // bean's own list is kept whole. The footer is then shown.
            final List<CommentsBean.DataBean.ReplyBean> shownReplies = item.getReply().size() > 2
                    ? new ArrayList<CommentsBean.DataBean.ReplyBean>(item.getReply().subList(0, item.getReply().size() - 1))
                    : item.getReply();
            if (item.getReply().size() > 2) {
                // The footer shows the top-level comment's own author avatar and nickname, not a
                // reply's.
                ImageView riv_child_header = foolterView.findViewById(R.id.riv_child_header);
                TextView tv_name = foolterView.findViewById(R.id.tv_name);
                TextView tv_remaining_items = foolterView.findViewById(R.id.tv_remaining_items);
                ImageUtils.getCircularPic(item.getHead_img(), riv_child_header, getContext(), 0, 0);
                tv_name.setText(item.getUser_nickname());
                // Counted from the shown replies. For example, reply_num 10 with 3 replies shows
                // 2 and "等共8条回复".
                tv_remaining_items.setText("等共" + (item.getReply_num() - shownReplies.size()) + "条回复");
                childAdapter.addFooterView(foolterView);
                // A tap passes the comment id and the shown replies, and is ignored while no
                // footer listener is set.
                foolterView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (cildeItemsFoolterItemOnclike == null) return;
                        cildeItemsFoolterItemOnclike.onItemClike(item.getComment_id(), shownReplies);
                    }
                });
            } else childAdapter.removeFooterView(foolterView);
            childAdapter.setNewInstance(shownReplies);
            recvChild.setAdapter(childAdapter);
        }
        // Fires for any of the views the child adapter registers. The position indexes the bean's
        // full reply list and is sent with the comment and post ids.
        childAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (onClickListener != null) {
                onClickListener.onIteLongClick(item.getReply().get(position),item.getComment_id(),item.getDynamic_id());
            }
        });


        // A long press reports the reply and its position. Returning false leaves the press
        // unconsumed.
        childAdapter.setOnItemLongClickListener(new com.chad.library.adapter.base.listener.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                if (mOnLongClickListener != null) {
                    mOnLongClickListener.onIteLongClick(item.getReply().get(position), position);
                }
                return false;
            }
        });
    }
    //删除底部二级评论
    public void deleteFoolter() {
        childAdapter.removeFooterView(foolterView);
    }
    //二级评论刷新
    public void notification(){
        childAdapter.notifyDataSetChanged();
    }

    public void setCildeItemsFoolterItemOnclike(CildeItemsFoolterItemOnclike cildeItemsFoolterItemOnclike) {
        this.cildeItemsFoolterItemOnclike = cildeItemsFoolterItemOnclike;
    }

    /**
     * 添加二级评论
     */
    public void setFindeCCAdapter(CommentsBean.DataBean.ReplyBean replyBean) {
        childAdapter.addData(0, replyBean);
        childAdapter.notifyDataSetChanged();
    }

    /**
     * Redraws every row so that badges bound before the author was known are updated.
     */
    public void setRealeasId(int userId) {
        this.releaseId = userId;
        notifyDataSetChanged();
    }

    //二级评论列表适配器
    public class FindCommentChildAdapter extends BaseQuickAdapter<CommentsBean.DataBean.ReplyBean, BaseViewHolder> {
        public FindCommentChildAdapter() {
            super(R.layout.item_child_commnet_recv);
            // Taps on these views reach the item-child click listener that the outer convert sets.
            addChildClickViewIds(R.id.ctl_layout, R.id.riv_child_header, R.id.tvother_child_name, R.id.tv_child_reply, R.id.tv_child_time
            , R.id.tv_pingln_user);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommentsBean.DataBean.ReplyBean item) {
            ImageView ivHead = helper.getView(R.id.riv_child_header);
            TextView name = helper.getView(R.id.tv_child_name);
            TextView tvOtherUserName = helper.getView(R.id.tvother_child_name);
            TextView tvContent = helper.getView(R.id.tv_child_reply);
            TextView tvTime = helper.getView(R.id.tv_child_time);
            TextView tvPinjLounUser = helper.getView(R.id.tv_pingln_user);
            RelativeLayout ctlLayout = helper.getView(R.id.ctl_layout);
                    Glide.with(getContext()).load(item.getFrom_thumb()).centerCrop().placeholder(R.mipmap.icon_placeholder).error(R.mipmap.icon_placeholder).into(ivHead);
            name.setText(item.getFrom_name());
            tvOtherUserName.setText(item.getFrom_name());
            tvContent.setText(item.getContent());
            tvTime.setText(item.getCreatetime());
            if (String.valueOf(FindCommentAdapter.this.releaseId).equals(String.valueOf(item.getUser_id()))) {
                tvPinjLounUser.setVisibility(View.VISIBLE);
            } else {
                tvPinjLounUser.setVisibility(View.GONE);
            }


            // A tap on the row container goes to mOnLongClickListener, like a long press on the
            // row.
            ctlLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnLongClickListener != null) {
                        // The position is looked up when the tap happens rather than at bind time,
                        // so it reflects inserts such as setFindeCCAdapter's at index 0.
                        int itemPosition = getItemPosition(item);

                        mOnLongClickListener.onIteLongClick(item, itemPosition);
                    }
                }
            });

        }
    }


    public void setMOnLongClickListener(OnLongClickListener mOnLongClickListener) {
        this.mOnLongClickListener = mOnLongClickListener;
    }

    public void setOnClickListener(OnClickListener mOnLongClickListener) {
        this.onClickListener = mOnLongClickListener;
    }

    private void setRelesaseId() {


    }

    //二级评论子条目长按监听
    public interface OnLongClickListener {
        /**
         * Receives the reply and its position in the child list.
         */
        void onIteLongClick(CommentsBean.DataBean.ReplyBean reply, int postion);
    }

    //二级评论条目点击监听
    public interface OnClickListener {
        /**
         * Receives the reply plus the ids of its parent comment and post.
         */
        void onIteLongClick(CommentsBean.DataBean.ReplyBean reply, int comment_id,int dynamic_id);
    }


    //二级评论底部跳转监听
    public interface CildeItemsFoolterItemOnclike {
        /**
         * Receives the comment id and the replies shown for that comment.
         */
        void onItemClike(int commentId, List<CommentsBean.DataBean.ReplyBean> reply);
    }

}

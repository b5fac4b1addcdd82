/*
 * Binds each top-level comment row to a nested vertical list of its replies. Each bind gives the
 * row's inner RecyclerView a new layout manager and a new child adapter loaded with that record's
 * comment list.
 */
package com.ixvera.lepin.view.adapter.home;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.lepin.R;
import com.ixvera.lepin.view.bean.home.InformationDetailsCommnetBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class InformationDetailsCommnetAdapter extends BaseQuickAdapter<InformationDetailsCommnetBean.RecordsBean, BaseViewHolder> {

    /**
     * Holds only the child adapter of the row bound last; each inner RecyclerView keeps its own
     * adapter.
     */
    private CommentChildAdapter childAdapter;

    public InformationDetailsCommnetAdapter() {
        super(R.layout.item_comment_recv);
    }

    @Override
    protected void convert(BaseViewHolder helper, InformationDetailsCommnetBean.RecordsBean item) {
        RecyclerView rv_comment_child = helper.getView(R.id.rv_comment_child);
        // Setting a new layout manager and adapter on every bind resets the inner list, so a
        // recycled row shows only the current record's replies.
        rv_comment_child.setLayoutManager(new LinearLayoutManager(getContext()));
        childAdapter = new CommentChildAdapter();
        childAdapter.setNewInstance(item.getCommentList());
        rv_comment_child.setAdapter(childAdapter);
    }

    private class CommentChildAdapter extends BaseQuickAdapter<InformationDetailsCommnetBean.RecordsBean.CommentListBean, BaseViewHolder> {

        public CommentChildAdapter() {
            super(R.layout.item_child_commnet_recv);
        }

        @Override
        protected void convert(BaseViewHolder holder, InformationDetailsCommnetBean.RecordsBean.CommentListBean item) {

        }
    }
}

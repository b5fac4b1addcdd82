/*
 * The outer class declares no members; its nested RecordsBean holds the list.
 */
package com.ixvera.lepin.view.bean.home;

import java.util.List;

public class InformationDetailsCommnetBean {

    public static class RecordsBean {
        private List<CommentListBean> commentList;

        public List<CommentListBean> getCommentList() {
            return commentList;
        }

        public void setCommentList(List<CommentListBean> commentList) {
            this.commentList = commentList;
        }


        /**
         * CommentListBean declares no fields, so each list element carries no data of its own.
         */
        public static class CommentListBean {
        }
    }
}

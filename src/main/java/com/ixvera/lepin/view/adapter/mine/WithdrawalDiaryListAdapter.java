/*
 * Shows withdrawal records as rows of title, amount changed, remaining balance, creation time and
 * a status badge. BaseQuickAdapter owns the list and calls convert for each row it binds, and
 * convert maps the numeric status code to the badge label.
 */
package com.ixvera.lepin.view.adapter.mine;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixvera.lepin.App;
import com.ixvera.lepin.R;
import com.ixvera.lepin.view.bean.mine.WithdrawalDiaryBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class WithdrawalDiaryListAdapter extends BaseQuickAdapter<WithdrawalDiaryBean.DataBean, BaseViewHolder> {

    public WithdrawalDiaryListAdapter() {
        super(R.layout.withdrawal_diary_list_layout);
    }

    private List<WithdrawalDiaryBean.DataBean> mDataBeanList;


    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, WithdrawalDiaryBean.DataBean bean) {

        TextView tvTitle = (TextView)baseViewHolder.getView(R.id.tv_title);
        TextView tvStatus = (TextView) baseViewHolder.getView(R.id.tv_statuse);
        TextView tvTime = (TextView) baseViewHolder.getView(R.id.tv_time);
        TextView tvMsg = (TextView)baseViewHolder.getView(R.id.tv_msg);
        TextView tvBalance = (TextView)baseViewHolder.getView(R.id.tv_balance);

        tvTitle.setText(bean.getTitle());
        // The change and remaining amounts are shown exactly as the bean supplies them; no
        // formatting is applied here.
        tvMsg.setText(bean.getChange_money());
        tvBalance.setText(bean.getRemain_money());
        tvTime.setText(bean.getCreate_time());
        //受理中
        if(bean.getStatus()==0 ){
            tvStatus.setText("受理中");
            tvStatus.setBackground(App.mContext.getDrawable(R.drawable.tv_blue_counds));

        }
        //已完成
        if(bean.getStatus()==1 ){
            tvStatus.setText("已完成");
            tvStatus.setBackground(App.mContext.getDrawable(R.drawable.tv_blue_counds));

        }
        //被拒绝
        if(bean.getStatus()==2 ){
            tvStatus.setText("被拒绝");
            tvStatus.setBackground(App.mContext.getDrawable(R.drawable.tv_blue_counds));

        }

    }



}

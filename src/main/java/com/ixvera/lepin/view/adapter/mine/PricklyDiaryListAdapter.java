/*
 * Shows account-record rows from a list given to setData, each row inflated from
 * list_diary_layout. Each MyViewHolder gets its views through ButterKnife, keeps the captions its
 * layout starts with, and in setData picks captions, source fields, an instruction label, text
 * colour and background by the record's type code 0 to 4. Since holders are recycled, each branch
 * rewrites every caption and style it touches, and types 1 and 4 put the layout's original
 * captions back.
 */
package com.ixvera.lepin.view.adapter.mine;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.lepin.R;
import com.ixvera.lepin.view.bean.mine.PicklyDriaryBean;

import java.util.List;

public class PricklyDiaryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Null until setData is called; getItemCount treats that as an empty list.
     */
    private List<PicklyDriaryBean.DataBean> data;

    public void setData(List<PicklyDriaryBean.DataBean> data) {
        this.data=data;
        // The whole list is swapped with no diff, so every row is rebound.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_diary_layout,parent,false);
        return new PricklyDiaryListAdapter.MyViewHolder(view);
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates MyViewHolder.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((PricklyDiaryListAdapter.MyViewHolder) holder).setData(data.get(position));
    }

    @Override
    public int getItemCount() {
        // Null data counts as zero rows, so nothing binds before setData.
        return data==null?0:data.size();
    }

    /**
     * Static, so a holder keeps no reference to the adapter.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_title) TextView tvTitle;//标题
        @BindView(R.id.tv_time) TextView tvTime;//时间
        @BindView(R.id.tv_names) TextView tvNames;//名字
        @BindView(R.id.tv_name_mag) TextView tvNameMag;//名字
        @BindView(R.id.tv_value) TextView tvValue;//价值
        @BindView(R.id.tv_value_msg) TextView tvValueMsg;//价值
        @BindView(R.id.tv_instructions) TextView tvInstructions;
        /**
         * Captions from the inflated layout, saved before any setData overwrites tvNames and
         * tvValue. Example: a holder that showed a type 2 row reads 礼物名称：; rebound to a type 1 row
         * it gets namesCaption back instead of keeping the gift caption.
         */
        private final CharSequence namesCaption;
        private final CharSequence valueCaption;

        MyViewHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
            // Must follow ButterKnife.bind, which fills tvNames and tvValue.
            namesCaption=tvNames.getText();
            valueCaption=tvValue.getText();
        }

        public void setData(PicklyDriaryBean.DataBean dataBean){
            // Title and time are set for every type code, including ones outside 0 to 4.
            tvTitle.setText(dataBean.getTitle());
            tvTime.setText(dataBean.getCreate_time());
            // 类型
            // 0推广 1充值 2消费 3收益 4 提现

            if(dataBean.getType()==0){
                // Types 0, 1 and 4 show content and change_money; types 2 and 3 show the gift name
                // and gift money instead. A type outside 0 to 4 leaves every view but title and
                // time as the previous row left it.
                tvNameMag.setText(dataBean.getContent());
                tvValueMsg.setText(String.valueOf(dataBean.getChange_money()));
                tvNames.setText("推广会员：");
                tvValue.setText("推广奖励：");
                tvInstructions.setText("推广说明");
                // Colour and background are set together in each branch, so a recycled holder
                // never mixes one type's colour with another's shape.
                tvInstructions.setTextColor(Color.parseColor("#004FCC"));
                tvInstructions.setBackgroundResource(R.drawable.tv_blue_semicircle);
            }else if(dataBean.getType()==1){
                // Types 1 and 4 differ only in instruction text, text colour and background.
                tvNameMag.setText(dataBean.getContent());
                tvNames.setText(namesCaption);
                tvValue.setText(valueCaption);
                tvValueMsg.setText(String.valueOf(dataBean.getChange_money()));
                tvInstructions.setText("充值说明");
                tvInstructions.setTextColor(Color.parseColor("#FD6C01"));
                tvInstructions.setBackgroundResource(R.drawable.shape_top_up_instructions);
            }else if(dataBean.getType()==2){
                // Types 2 and 3 share captions and value sources, and differ only in instruction
                // text, text colour and background.
                tvNameMag.setText(dataBean.getGitf_name());
                tvValueMsg.setText(String.valueOf(dataBean.getGitf_money()));
                tvNames.setText("礼物名称：");
                tvValue.setText("礼物价值：");
                tvInstructions.setText("消费说明");
                tvInstructions.setTextColor(Color.parseColor("#333333"));
                tvInstructions.setBackgroundResource(R.drawable.shape_consumption);
            }else if(dataBean.getType()==3){
                tvNameMag.setText(dataBean.getGitf_name());
                tvValueMsg.setText(String.valueOf(dataBean.getGitf_money()));
                tvNames.setText("礼物名称：");
                tvValue.setText("礼物价值：");
                tvInstructions.setText("收益说明");
                tvInstructions.setTextColor(Color.parseColor("#004FCC"));
                tvInstructions.setBackgroundResource(R.drawable.tv_blue_semicircle);
            }else if(dataBean.getType()==4){
                tvNameMag.setText(dataBean.getContent());
                tvNames.setText(namesCaption);
                tvValue.setText(valueCaption);
                tvValueMsg.setText(String.valueOf(dataBean.getChange_money()));
                tvInstructions.setText("提现说明");
                tvInstructions.setTextColor(Color.parseColor("#004FCC"));
                tvInstructions.setBackgroundResource(R.drawable.tv_blue_semicircle);
            }
        }
    }
}

/*
 * Plain RecyclerView adapter for review category chips, each showing a name and a count; a chip
 * whose isCheck is true gets the selected background. Taps report the bound position to
 * ItemClickListener. Selection lives in the CommentDTO list given to the constructor, which the
 * adapter keeps by reference, so the caller changes isCheck there and refreshes.
 */
package com.ixvera.lepin.view.adapter.mall;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.lepin.R;
import com.ixvera.lepin.view.bean.mall.AppraiseListBean;

import java.util.List;

public class AppraiseNumAdapter extends RecyclerView.Adapter<AppraiseNumAdapter.MyHolder> {
    private Context context;
    private List<AppraiseListBean.CommentDTO> list;

    public AppraiseNumAdapter(Context context, List<AppraiseListBean.CommentDTO> list) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    private ItemClickListener listener;

    public void setClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public interface ItemClickListener {
        void itemClick(int position);
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_appraise_type, null);
        return new MyHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        String s;
        // Counts above 9999 are capped: 12000 shows "name 9999+", while 9999 shows "name 9999".
        if (list.get(position).getNum() > 9999) {
            s = list.get(position).getName() + " 9999+";
        } else {
            s = list.get(position).getName() + " " + list.get(position).getNum();
        }
        holder.tvNum.setText(s);
        // Both branches set a background, so a recycled chip never keeps the previous selection.
        if (list.get(position).isCheck()) {
            holder.tvNum.setBackgroundResource(R.drawable.shape_appraise_type);
        } else {
            holder.tvNum.setBackgroundResource(R.drawable.shape_search_history_bg);
        }
        holder.tvNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured at bind time.
                listener.itemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Count is read live from the shared list.
        return list.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        TextView tvNum;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            tvNum = itemView.findViewById(R.id.tv_num);
        }
    }
}

/*
 * Lays out the values of one spec group as tappable chips, reusing the item_search_history layout.
 * Each value's checked flag picks the highlighted or plain style when it is bound. A tap only
 * reports the position to the listener from setItemClickListener. The adapter changes no flags
 * itself, so the caller must update them and notify the adapter for the highlight to move.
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
import com.ixvera.lepin.view.bean.mall.CommodityDetailsBean;

import java.util.List;

public class SelectCommoditySpecAdapter extends RecyclerView.Adapter<SelectCommoditySpecAdapter.MyHolder> {

    /**
     * Used only to read colors while binding.
     */
    private Context context;

    /**
     * Held by reference, so flags the caller changes are read on the next bind.
     */
    private List<CommodityDetailsBean.SpecListDTO.SpecValueDTO> spec_value;

    public SelectCommoditySpecAdapter(Context context,
                                      List<CommodityDetailsBean.SpecListDTO.SpecValueDTO> spec_value) {
        this.context = context;
        this.spec_value = spec_value;
    }

    @NonNull
    @Override
    public SelectCommoditySpecAdapter.MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null parent means the layout parameters on the item's root view are not
        // applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_history, null);
        SelectCommoditySpecAdapter.MyHolder holder = new SelectCommoditySpecAdapter.MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull SelectCommoditySpecAdapter.MyHolder holder, int position) {
        holder.tvHistory.setText(spec_value.get(position).getItem());
        // Both branches set background and text color, so a recycled chip drops the style of the
        // value it showed before.
        if (spec_value.get(position).isChecked()) {
            holder.tvHistory.setBackgroundResource(R.drawable.shape_select_spec_press);
            holder.tvHistory.setTextColor(context.getResources().getColor(R.color.color_004FCC));
        } else {
            holder.tvHistory.setBackgroundResource(R.drawable.shape_search_history_bg);
            holder.tvHistory.setTextColor(context.getResources().getColor(R.color.color_333));
        }
        holder.tvHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Called directly, so setItemClickListener must run before the first tap; position
                // is the index at bind time.
                listener.specItemClick(position);
            }
        });
    }


    @Override
    public int getItemCount() {
        return spec_value.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        TextView tvHistory;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            tvHistory = (TextView) itemView.findViewById(R.id.tv_history);
        }
    }

    private SpecItemClickListener listener;

    public void setItemClickListener(SpecItemClickListener listener) {
        this.listener = listener;
    }

    public interface SpecItemClickListener {
        void specItemClick(int position);
    }
}

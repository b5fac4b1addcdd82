/*
 * Lists search-history keywords as tappable rows with a plain RecyclerView.Adapter. The list is
 * held by reference, so the caller's later changes show once the caller notifies the adapter. A
 * tap passes the row's position to the listener given at construction, and the caller looks the
 * keyword up with it.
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
import com.ixvera.lepin.view.bean.mall.SearchHistoryBean;

import java.util.List;

public class SearchHistoryAdapter extends RecyclerView.Adapter<SearchHistoryAdapter.MyHolder> {

    private Context context;
    private List<SearchHistoryBean> list;
    private HistoryItemClickListener listener;

    public SearchHistoryAdapter(Context context, List<SearchHistoryBean> list, HistoryItemClickListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public SearchHistoryAdapter.MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null parent means the layout parameters on the item's root view are not
        // applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_history, null);
        SearchHistoryAdapter.MyHolder holder = new SearchHistoryAdapter.MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull SearchHistoryAdapter.MyHolder holder, int position) {
        holder.tvHistory.setText(list.get(position).getKeywords());
        holder.tvHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the index at bind time into the list passed to the constructor.
                listener.historyItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list must not be null.
        return list.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        TextView tvHistory;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            tvHistory = (TextView) itemView.findViewById(R.id.tv_history);
        }
    }

    public interface HistoryItemClickListener {
        void historyItemClick(int position);
    }
}

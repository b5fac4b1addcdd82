/*
 * Supplies the indexable city list with two kinds of row: index headers that show the group title,
 * and content rows that show a city name. The library creates and binds each kind through a
 * matching pair of callbacks. Each bind casts the holder back to the class its create method
 * returned, so the pairs must stay matched.
 */
package com.ixvera.lepin.view.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.lepin.R;
import com.ixvera.lepin.view.bean.home.CityEntity;

import me.yokeyword.indexablerv.IndexableAdapter;

public class CityAdapter extends IndexableAdapter<CityEntity> {

    /**
     * Built once from the constructor's context and reused for every inflation.
     */
    private LayoutInflater mInflater;

    public CityAdapter(Context context){
        mInflater = LayoutInflater.from(context);
    }
    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        // Passing parent with attachToRoot false keeps the row XML's layout params and lets the
        // RecyclerView attach the view itself.
        View view = mInflater.inflate(R.layout.item_index_city, parent,false);
        return new IndexVH(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.item_area_lis, parent,false);
        return new ContentVH(view);
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        IndexVH vh= (IndexVH) holder;
        vh.tv_title.setText(indexTitle);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, CityEntity entity) {
        ContentVH vh= (ContentVH) holder;
        vh.tv_name.setText(entity.getName());
    }

    private class IndexVH extends RecyclerView.ViewHolder {

        TextView tv_title;

        public IndexVH(View itemView) {
            super(itemView);
            tv_title = (TextView) itemView.findViewById(R.id.tv_index);
        }
    }

    private class ContentVH extends RecyclerView.ViewHolder {

        TextView tv_name;

        public ContentVH(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_brand_item_title);
        }
    }
}

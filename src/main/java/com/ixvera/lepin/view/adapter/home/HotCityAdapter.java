/*
 * Backs a classic AdapterView of hot cities, one city name per cell, from a list given to the
 * constructor. Items are fetched by position, and the position also serves as the item id.
 */
package com.ixvera.lepin.view.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixvera.lepin.R;
import com.ixvera.lepin.view.bean.home.CityEntity;

import java.util.ArrayList;
import java.util.List;

public class HotCityAdapter extends BaseAdapter {
    /**
     * The empty default is replaced by the constructor argument, so the list passed in must be
     * non-null before getCount runs.
     */
    private List<CityEntity> list = new ArrayList<>();
    private Context context;
    private TipChooseListener listener;

    public HotCityAdapter(Context context, List<CityEntity> list) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Because the id is the position, ids shift when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses convertView when one is offered and inflates only when it is null. Inflating with
        // a null parent ignores the root layout params in the XML.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_hot_city, null);
        }
        ((TextView) convertView.findViewById(R.id.tv_city)).setText(list.get(position).getName());

        return convertView;
    }

    public interface TipChooseListener {
        void setMoney(String type);
    }

    public void setClear() {
        for (int i = 0; i < list.size(); i++) {

        }
        notifyDataSetChanged();

    }

}

/*
 * Supplies hot-news rows from the same layout InformationListAdapter uses. It registers the row
 * root, ll_home_rootview, so taps reach the child-click listener.
 */
package com.ixvera.lepin.view.adapter.home;

import com.ixvera.lepin.R;
import com.ixvera.lepin.view.bean.home.HomeHotNewsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class HomeHotNewsAdapter extends BaseQuickAdapter<HomeHotNewsBean, BaseViewHolder> {

    public HomeHotNewsAdapter() {
        super(R.layout.item_home_hot_news);
        addChildClickViewIds(R.id.ll_home_rootview);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeHotNewsBean bean) {

    }
}

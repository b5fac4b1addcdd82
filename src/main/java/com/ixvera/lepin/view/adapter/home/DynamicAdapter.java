/*
 * Renders each dynamic entry with two horizontal nested lists, one for pictures and one for
 * avatars. Every bind builds new layout managers and child adapters for the row's views. It fills
 * each child list with four empty-string placeholders and does not read the DynamicBean.
 */
package com.ixvera.lepin.view.adapter.home;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.lepin.R;
import com.ixvera.lepin.view.bean.home.DynamicBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class DynamicAdapter extends BaseQuickAdapter<DynamicBean, BaseViewHolder> {
    /**
     * Reassigned on every bind, so it refers only to the list built for the row bound most
     * recently.
     */
    private List<String> images;
    /**
     * Like images, these fields point at the child adapters of the row bound last. Each row's
     * RecyclerView keeps its own adapter reference.
     */
    private DynamicPicAdapter picAdapter;
    private DynamicHeaderAdapter headerAdapter;

    public DynamicAdapter() {
        super(R.layout.item_personinfo_dynamic_recv);
    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicBean item) {
        images = new ArrayList<>();
        RecyclerView rlv_pic = helper.getView(R.id.rlv_pic);
        RecyclerView rlv_touxiang = helper.getView(R.id.rlv_touxiang);
        //图片
        LinearLayoutManager picLayoutManager = new LinearLayoutManager(getContext());
        picLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlv_pic.setLayoutManager(picLayoutManager);
        //头像
        LinearLayoutManager headerLayoutManager = new LinearLayoutManager(getContext());
        headerLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlv_touxiang.setLayoutManager(headerLayoutManager);
        //初始化adapter
        picAdapter = new DynamicPicAdapter();
        // A fixed count of four gives each picture list four placeholder cells, whatever the entry
        // holds.
        for (int i = 0; i < 4; i++) {
            images.add("");
        }
        picAdapter.setNewInstance(images);
        rlv_pic.setAdapter(picAdapter);

        headerAdapter = new DynamicHeaderAdapter();
        images.clear();
        // The avatar list likewise gets four placeholders.
        for (int i = 0; i < 4; i++) {
            images.add("");
        }
        headerAdapter.setNewInstance(images);
        rlv_touxiang.setAdapter(headerAdapter);
    }

    private class DynamicPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public DynamicPicAdapter() {
            super(R.layout.item_dynamic_pic);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {

        }
    }

    private class DynamicHeaderAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public DynamicHeaderAdapter() {
            super(R.layout.item_dynamic_header);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {

        }
    }
}

/*
 * Adapter over plain strings that inflates the screen-filter row layout and looks up each row's
 * LabelsView. It keeps a label-selection callback set through setLabelSelectOnclick.
 */
package com.ixvera.lepin.view.adapter;

import com.ixvera.lepin.R;
import com.ixvera.lepin.view.adapter.home.ScreenAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.donkingliang.labels.LabelsView;

public class launchCampaignSexSelectAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public launchCampaignSexSelectAdapter() {
        super(R.layout.item_screen_recv);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        LabelsView labels = helper.getView(R.id.labels);



    }
    /**
     * Typed with ScreenAdapter's callback interface, not the one declared at the end of this
     * class.
     */
    ScreenAdapter.OnLabelSelectOnclick onLabelSelectOnclick;


    public void setLabelSelectOnclick(ScreenAdapter.OnLabelSelectOnclick onLabelSelectOnclick) {
        this.onLabelSelectOnclick = onLabelSelectOnclick;
    }



    public interface OnLabelSelectOnclick {
        void listener(Object label, String data, boolean isSelect);
    }
}

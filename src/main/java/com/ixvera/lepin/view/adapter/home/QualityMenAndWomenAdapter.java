/*
 * List adapter that inflates item_hot_tujian_recv for each QualityMenAndWomenBean and registers
 * ll_qulaty_rootview, so taps on it reach the adapter's child-click listener.
 */
package com.ixvera.lepin.view.adapter.home;

import com.ixvera.lepin.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class QualityMenAndWomenAdapter extends BaseQuickAdapter<QualityMenAndWomenBean, BaseViewHolder> {
    public QualityMenAndWomenAdapter() {
        super(R.layout.item_hot_tujian_recv);
        addChildClickViewIds(R.id.ll_qulaty_rootview);

    }

    @Override
    protected void convert(BaseViewHolder holder, QualityMenAndWomenBean item) {


    }
}

/*
 * Turns each SceenBean into a row whose LabelsView shows the names of its child beans. Each
 * selection change on a label is forwarded to the listener set through setLabelSelectOnclick, with
 * the row's own name as the key, so one listener can sort selections by row.
 */
package com.ixvera.lepin.view.adapter.mine;

import android.widget.TextView;

import com.ixvera.lepin.R;
import com.ixvera.lepin.view.adapter.home.ScreenAdapter;
import com.ixvera.lepin.view.bean.home.SceenBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.donkingliang.labels.LabelsView;

public class PersonInfoAdapter extends BaseQuickAdapter<SceenBean, BaseViewHolder> {

    /**
     * Dereferenced without a null check on every label change, so it must be set before any label
     * can be toggled.
     */
    ScreenAdapter.OnLabelSelectOnclick onLabelSelectOnclick;

    public PersonInfoAdapter() {
        super(R.layout.person_info_layout);
    }


    @Override
    protected void convert(BaseViewHolder helper, SceenBean item) {
        LabelsView labelsView = helper.getView(R.id.labels);
        TextView title_tv = helper.getView(R.id.tv_title);

        labelsView.setLabels(item.getChildBeans(), new LabelsView.LabelTextProvider<SceenBean.ChildBean>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, SceenBean.ChildBean data) {
                return data.getName();
            }
        });

        labelsView.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                // data is the ChildBean behind the toggled label, and isSelect tells whether it
                // was selected or cleared.
                onLabelSelectOnclick.listener(data, item.getName(), isSelect);
            }
        });

    }

    public void setLabelSelectOnclick(ScreenAdapter.OnLabelSelectOnclick onLabelSelectOnclick) {
        this.onLabelSelectOnclick = onLabelSelectOnclick;
    }

    /**
     * Same signature as ScreenAdapter.OnLabelSelectOnclick, which is the type the field and setter
     * actually take.
     */
    public interface OnLabelSelectOnclick {
        void listener(Object ob, String key, boolean isSelect);
    }
}

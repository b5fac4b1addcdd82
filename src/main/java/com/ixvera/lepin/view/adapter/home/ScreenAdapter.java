/*
 * Renders each ScreeningBean as a titled group of selectable labels, one label per ScreeningsBean
 * and showing its title. Selection changes in any group go to the OnLabelSelectOnclick set through
 * setLabelSelectOnclick, together with that group's title. The listener is invoked without a null
 * check, so it is set before any label can be toggled.
 */
package com.ixvera.lepin.view.adapter.home;

import android.widget.TextView;

import com.ixvera.lepin.R;
import com.ixvera.lepin.view.bean.home.ScreeningBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.donkingliang.labels.LabelsView;

public class ScreenAdapter extends BaseQuickAdapter<ScreeningBean, BaseViewHolder> {
   OnLabelSelectOnclick onLabelSelectOnclick;
    public ScreenAdapter() {
        super(R.layout.item_screen_recv);
    }
    @Override
        protected void convert(BaseViewHolder holder, ScreeningBean sceenBean) {

        LabelsView labelsView = holder.getView(R.id.labels);
        TextView tvtitle = holder.getView(R.id.tv_title);
        tvtitle.setText(sceenBean.getTitle());
        // The provider turns each ScreeningsBean into its label text, so each label keeps the bean
        // itself as its data.
        labelsView.setLabels(sceenBean.getScreeningsBean(), new LabelsView.LabelTextProvider<ScreeningBean.ScreeningsBean>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, ScreeningBean.ScreeningsBean data) {
                return data.getTitle();
            }
        });
        labelsView.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                // data is the toggled ScreeningsBean and isSelect tells whether it was just
                // selected or deselected. The group title lets one listener serve every row.
                onLabelSelectOnclick.listener(data,sceenBean.getTitle(),isSelect);
            }
        });

    }

    public void setLabelSelectOnclick(OnLabelSelectOnclick onLabelSelectOnclick) {
        this.onLabelSelectOnclick = onLabelSelectOnclick;
    }

    public interface OnLabelSelectOnclick{
        void listener(Object data,String allTitleTip,boolean isSelect);
    }
}

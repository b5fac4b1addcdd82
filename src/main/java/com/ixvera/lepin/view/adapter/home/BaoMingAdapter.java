/*
 * Binds each string item to a row with a title and a label group, and sends label changes to one
 * callback. The callback field is read when a label changes, so setLabelSelectOnclick must be
 * called before any label is tapped.
 */
package com.ixvera.lepin.view.adapter.home;

import android.widget.TextView;

import com.ixvera.lepin.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.donkingliang.labels.LabelsView;

public class BaoMingAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private OnLabelSelectOnclick onLabelSelectOnclick;

    public BaoMingAdapter() {
        super(R.layout.item_screen_recv);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        LabelsView labels = helper.getView(R.id.labels);
        TextView tv_title = helper.getView(R.id.tv_title);
        tv_title.setText(item);
        labels.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                // Only the label's text reaches the callback. The data object, selection flag and
                // position are dropped, so deselecting a label reports the same text as selecting
                // it.
                onLabelSelectOnclick.listener(label.getText().toString());
            }
        });
    }

    public interface OnLabelSelectOnclick {
        void listener(String title);
    }

    public void setLabelSelectOnclick(OnLabelSelectOnclick onLabelSelectOnclick) {
        this.onLabelSelectOnclick = onLabelSelectOnclick;
    }
}

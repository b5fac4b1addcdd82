/*
 * Shows collected items as rows of title, collection count, creation time and a thumbnail.
 * BaseQuickAdapter handles the list and holder reuse, and calls convert for each row it binds.
 */
package com.ixvera.lepin.view.adapter.mine;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.lepin.App;
import com.ixvera.lepin.R;
import com.ixvera.lepin.view.bean.mine.MyCollectBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class RecyCollectAdapter extends BaseQuickAdapter<MyCollectBean.DataBean, BaseViewHolder> {

    public RecyCollectAdapter() {
        super(R.layout.recy_collect_layout);
        // Called with no ids, so no child view is registered for child-click callbacks.
        addChildClickViewIds();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, MyCollectBean.DataBean bean) {

        TextView tvTitle = (TextView) baseViewHolder.getView(R.id.tv_title);
        TextView tvTime = (TextView) baseViewHolder.getView(R.id.tv_time);
        TextView tvCollectNub = (TextView) baseViewHolder.getView(R.id.tv_collect_nub);
        ImageView imgMag = (ImageView) baseViewHolder.getView(R.id.img_mag);

        tvTitle.setText(bean.getTitle());
        // String.valueOf keeps a numeric count as text; an int given straight to setText would be
        // read as a string resource id.
        tvCollectNub.setText(String.valueOf(bean.getCollection_num()));
        tvTime.setText(bean.getCreate_time());
        ImageUtils.getCircularPic(bean.getThumb(), imgMag, App.mContext, 0, 0);

    }
}

/*
 * Shows a list of users, each row with a circular head image and nickname, and reports taps on a
 * row's delete button to one registered listener. It passes that row's item and the tapped view.
 * BaseQuickAdapter calls convert for each bound row.
 */
package com.ixvera.lepin.view.adapter.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.lepin.R;
import com.ixvera.lepin.view.bean.mine.BackeListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class BackListAdapter extends BaseQuickAdapter<BackeListBean.DataBean, BaseViewHolder> {

    /**
     * Null until setOnItemClickListeners is called. The click lambda reads it at tap time, so it
     * can be set after rows are bound.
     */
    private OnItemClickListeners onItemClickListeners;
    public BackListAdapter() {
        super(R.layout.back_list_layout);
        addChildClickViewIds(R.id.btn_delete);
    }

    @Override
    protected void convert(BaseViewHolder holder, BackeListBean.DataBean item) {
        ImageView img_icon = holder.getView(R.id.img_icon);
        TextView tv_name = holder.getView(R.id.tv_name);
        ImageUtils.getCircularPic(item.getHead_img(),img_icon,getContext(),0,0);
        tv_name.setText(item.getUser_nickname());

        // The listener is set again on every bind, so the lambda captures the item this row now
        // shows. With no listener registered, the tap does nothing.
        holder.getView(R.id.btn_delete).setOnClickListener(v -> {
            if (onItemClickListeners != null){
                onItemClickListeners.onItemClick(item,v);
            }
        });
    }

    public void setOnItemClickListeners(OnItemClickListeners onItemClickListeners) {
        this.onItemClickListeners = onItemClickListeners;
    }

    public interface OnItemClickListeners{
        void onItemClick(BackeListBean.DataBean item,View v);
    }
}

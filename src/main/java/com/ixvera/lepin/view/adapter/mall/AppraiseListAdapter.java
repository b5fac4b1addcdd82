/*
 * Binds a list of buyer reviews: name, round avatar, star rating, time, text, an optional spec
 * line, a like icon whose color follows status, and up to three review pictures. Like taps go to
 * the ClickListener set by setClickListener, as the adapter position. The adapter does not change
 * status itself, so the icon changes only when the data changes and the row binds again.
 */
package com.ixvera.lepin.view.adapter.mall;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixvera.lepin.R;
import com.ixvera.lepin.utils.GlideUtils;
import com.ixvera.lepin.utils.StringUtils;
import com.ixvera.lepin.view.bean.mall.AppraiseListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import per.wsj.library.AndRatingBar;

public class AppraiseListAdapter extends BaseQuickAdapter<AppraiseListBean.ListDTO, BaseViewHolder> {
    public AppraiseListAdapter() {
        super(R.layout.item_all_appraise_item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, AppraiseListBean.ListDTO listDTO) {
        holder.setText(R.id.tv_buyer_name, listDTO.getUser_nickname());
        GlideUtils.loadCircleImage(getContext(), listDTO.getHead_img(), holder.getView(R.id.iv_buyer_head));
        AndRatingBar ratingBar = holder.getView(R.id.arb_nice);
        // Star comes as a string: empty gives 0 stars, otherwise it is parsed, so "4" gives 4.
        ratingBar.setRating(StringUtils.isEmpty(listDTO.getStar()) ? 0 : Integer.valueOf(listDTO.getStar()));
        holder.setText(R.id.tv_buy_time, listDTO.getCreate_time());
        holder.setText(R.id.tv_appraise_details, listDTO.getContent());
        TextView spesc = holder.getView(R.id.tv_buyer_style);
        // sku_id is shown as the spec line; it is hidden when empty, so a recycled row does not
        // show the previous review's spec.
        if (StringUtils.isEmpty(listDTO.getSku_id())) {
            spesc.setVisibility(View.GONE);
        } else {
            spesc.setVisibility(View.VISIBLE);
            spesc.setText(listDTO.getSku_id());
        }
        holder.getView(R.id.view_line).setVisibility(View.VISIBLE);
        TextView tvNice = holder.getView(R.id.tv_buyer_appraise_nice);
        Drawable drawable;
        // Status 1 gets the red like icon; any other value gets the gray one.
        if (listDTO.getStatus() == 1) {
            drawable = getContext().getResources().getDrawable(R.mipmap.icon_nice_red);
        } else {
            drawable = getContext().getResources().getDrawable(R.mipmap.icon_nice_gray);
        }
        // Bounds must be set before setCompoundDrawables can draw the icon; here it sits right of
        // the text.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvNice.setCompoundDrawables(null, null, drawable, null);

        tvNice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read at tap time, so it follows the row if the list has
                // shifted since binding.
                listener.niceClick(holder.getAdapterPosition());
            }
        });
        ImageView iv_one = holder.getView(R.id.iv_commodity_one);
        ImageView iv_two = holder.getView(R.id.iv_commodity_two);
        ImageView iv_three = holder.getView(R.id.iv_commodity_three);
        LinearLayout ll_pic = holder.getView(R.id.ll_pic);
        setCommodityAppraiseImage(listDTO.getThumb(), iv_one, iv_two, iv_three, ll_pic);
    }

    /**
     * Fills three fixed image slots from the list. For one or two pictures the unused slots become
     * INVISIBLE, so the shown ones keep their place. Three or more show the first three. Null or
     * empty hides the whole row.
     */
    private void setCommodityAppraiseImage(List<String> goodJsonArray, ImageView iv_one, ImageView iv_two, ImageView iv_three, LinearLayout ll_pic) {
        if (goodJsonArray == null || goodJsonArray.size() == 0) {
            ll_pic.setVisibility(View.GONE);
            return;
        }
        // Views are recycled, so restore visibility hidden by an earlier item
        ll_pic.setVisibility(View.VISIBLE);
        iv_two.setVisibility(View.VISIBLE);
        iv_three.setVisibility(View.VISIBLE);
        switch (goodJsonArray.size()) {
            case 2://展示两张图片
                GlideUtils.loadRoundImage(getContext(), iv_one, goodJsonArray.get(0), 8, R.color.color_ddd);
                GlideUtils.loadRoundImage(getContext(), iv_two, goodJsonArray.get(1), 8, R.color.color_ddd);
                iv_three.setVisibility(View.INVISIBLE);
                break;
            case 1://展示一张图片
                GlideUtils.loadRoundImage(getContext(), iv_one, goodJsonArray.get(0), 8, R.color.color_ddd);
                iv_two.setVisibility(View.INVISIBLE);
                iv_three.setVisibility(View.INVISIBLE);
                break;
            default://展示三张图片
                GlideUtils.loadRoundImage(getContext(), iv_one, goodJsonArray.get(0), 8, R.color.color_ddd);
                GlideUtils.loadRoundImage(getContext(), iv_two, goodJsonArray.get(1), 8, R.color.color_ddd);
                GlideUtils.loadRoundImage(getContext(), iv_three, goodJsonArray.get(2), 8, R.color.color_ddd);
                break;
        }
    }

    /**
     * Receiver for like taps, set through setClickListener.
     */
    private ClickListener listener;

    public void setClickListener(ClickListener listener) {
        this.listener = listener;
    }

    public interface ClickListener {

        void niceClick(int position);
    }
}

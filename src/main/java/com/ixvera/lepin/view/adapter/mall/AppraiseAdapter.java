/*
 * Renders one review form per ordered good and writes what the user enters straight back into that
 * good's OrderGoodsListDTO: anonymity flag, star count and review text. Picture picking goes
 * outward: the add-picture area, or the nested SelectPictureAdapter, reports the row index through
 * OnClickListener.clickAddPic. The nested grid edits the same urls list it displays, so the DTO
 * holds all of the form's state. Each holder keeps the TextWatcher it currently has attached, so a
 * rebind can detach it.
 */
package com.ixvera.lepin.view.adapter.mall;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.lepin.R;
import com.ixvera.lepin.utils.GlideUtils;
import com.ixvera.lepin.utils.SpannableStringUtils;
import com.ixvera.lepin.utils.StringUtils;
import com.ixvera.lepin.view.bean.mall.OrderDetailsBean;
import com.ixvera.lepin.wedget.FullyGridLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.luck.picture.lib.entity.LocalMedia;

import per.wsj.library.AndRatingBar;

public class AppraiseAdapter extends BaseQuickAdapter<OrderDetailsBean.OrderGoodsListDTO, AppraiseAdapter.MyViewHolder> {
    public AppraiseAdapter() {
        super(R.layout.item_appraise);
    }

    @Override
    protected void convert(@NonNull MyViewHolder holder, OrderDetailsBean.OrderGoodsListDTO goodsDTO) {
        GlideUtils.loadRoundImage(getContext(), holder.ivCommodity, goodsDTO.getGoods_thumb(), 8, R.color.color_ddd);
        holder.tvCommodityName.setText(goodsDTO.getGoods_name());
        // An empty sku name clears the text, so a recycled row does not keep the previous good's
        // spec.
        if (!StringUtils.isEmpty(goodsDTO.getSku_name())) {
            holder.tvCommoditySpec.setText(goodsDTO.getSku_name());
        } else {
            holder.tvCommoditySpec.setText("");
        }
        // Appending "" turns the price into the string getSizeChangePrice takes.
        holder.tvCommodityPrice.setText(SpannableStringUtils.getInstance().getSizeChangePrice(goodsDTO.getShop_price() + ""));
        holder.tvCommodityNum.setText("×" + goodsDTO.getNum());
        //设置图片
        if (goodsDTO.getUrls() == null || goodsDTO.getUrls().size() <= 0) {
            // A null or empty urls list shows the add-picture placeholder and hides the grid;
            // otherwise a three-column grid shows the pictures.
            holder.clAddPic.setVisibility(View.VISIBLE);
            holder.rvPic.setVisibility(View.GONE);
        } else {
            holder.clAddPic.setVisibility(View.GONE);
            holder.rvPic.setVisibility(View.VISIBLE);
            holder.rvPic.setLayoutManager(new FullyGridLayoutManager(getContext(), 3));
            SelectPictureAdapter adapter = new SelectPictureAdapter();
            holder.rvPic.setAdapter(adapter);
            adapter.setNewInstance(goodsDTO.getUrls());
            adapter.setOnClickListener(new SelectPictureAdapter.OnClickListener() {
                @Override
                public void clickAdd(int position, LocalMedia info) {
                    // Tapping the last entry removes it from the list before the row index is
                    // reported.
                    if (position == goodsDTO.getUrls().size() - 1) {
                        goodsDTO.getUrls().remove(position);
                    }
                    // getItemPosition looks the DTO up in the adapter's data, giving its current
                    // row index.
                    listener.clickAddPic(getItemPosition(goodsDTO));
                }

                @Override
                public void clickDelete(int position, LocalMedia info) {
                    // After removing, a blank LocalMedia is appended when the new last entry has a
                    // bucket id above zero. For example, from [a, b, blank], deleting a leaves [b,
                    // blank] and nothing is added. From [a, b], deleting b leaves [a] and a blank
                    // follows.
                    goodsDTO.getUrls().remove(position);
                    if (goodsDTO.getUrls().get(goodsDTO.getUrls().size() - 1).getBucketId() > 0) {
                        goodsDTO.getUrls().add(new LocalMedia());
                    }
                    // The same list is handed back and redrawn in full, so the grid shows the
                    // removal and any added blank.
                    adapter.setNewInstance(goodsDTO.getUrls());
                    adapter.notifyDataSetChanged();
                }
            });
        }
        holder.clAddPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The placeholder reports the same row index as the grid's add action.
                listener.clickAddPic(getItemPosition(goodsDTO));
            }
        });
        //设置匿名
        holder.cbNoName.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each toggle is stored on the DTO at once; nothing is read back from it here.
                goodsDTO.setNoName(isChecked);
            }
        });
        //设置星级
        holder.ratingBar.setOnRatingChangeListener(new AndRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChanged(AndRatingBar ratingBar, float rating) {
                // The float rating is cut to an int, so 3.5 is stored as 3.
                goodsDTO.setStarNum((int) rating);
            }
        });
        //设置内容
        if (holder.appraiseWatcher != null) {
            // The previous watcher must be removed before setText. Otherwise setText would fire it
            // and write this good's text into the earlier good's DTO.
            holder.edAppraise.removeTextChangedListener(holder.appraiseWatcher);
        }
        // Restores any text saved for this good, so scrolling away and back keeps it.
        holder.edAppraise.setText(goodsDTO.getAppraiseContent());
        holder.appraiseWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                goodsDTO.setAppraiseContent(s.toString());
            }
        };
        // Attached only after setText, so restoring the saved text does not write back.
        holder.edAppraise.addTextChangedListener(holder.appraiseWatcher);
    }


    /**
     * Receiver for picture-add requests, set through setOnClickListener.
     */
    private OnClickListener listener;

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    public interface OnClickListener {
        void clickAddPic(int position);
    }

    public class MyViewHolder extends BaseViewHolder {
        ImageView ivCommodity;
        TextView tvCommodityName;
        TextView tvCommoditySpec;
        TextView tvCommodityPrice;
        TextView tvCommodityNum;
        EditText edAppraise;
        AndRatingBar ratingBar;
        CheckBox cbNoName;
        ConstraintLayout clPicList;
        ConstraintLayout clAddPic;
        RecyclerView rvPic;
        /**
         * Watcher now attached to edAppraise, kept only so the next bind can detach it.
         */
        TextWatcher appraiseWatcher;

        public MyViewHolder(View view) {
            super(view);
            ivCommodity = view.findViewById(R.id.iv_commodity);
            tvCommodityName = view.findViewById(R.id.tv_commodity_name);
            tvCommoditySpec = view.findViewById(R.id.tv_spec);
            tvCommodityPrice = view.findViewById(R.id.tv_price);
            tvCommodityNum = view.findViewById(R.id.tv_num);
            edAppraise = view.findViewById(R.id.ed_appraise);
            ratingBar = view.findViewById(R.id.arb_appraise);
            cbNoName = view.findViewById(R.id.cb_no_name);
            clPicList = view.findViewById(R.id.cl_pic_list);
            clAddPic = view.findViewById(R.id.cl_add_pic);
            rvPic = view.findViewById(R.id.rv_pic);
        }
    }
}

/*
 * Shows a product spec picker sheet with two spec groups, a quantity stepper and purchase buttons.
 * Group 0 of mSpecList fills the color list and group 1 fills the size list. The selected value
 * ids form a key of the form size_color, which is matched against each SKU key to refresh the
 * stock text, the image, the price and mStockHave. init preselects the values marked as checked in
 * both groups. After that, each tap on a list item recomputes the match, and the buy and confirm
 * actions require both groups to be selected. The host window is dimmed from construction until
 * dismiss.
 */
package com.ixvera.lepin.view.popu;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.lepin.R;
import com.ixvera.lepin.utils.GlideUtils;
import com.ixvera.lepin.view.adapter.mall.SelectCommoditySpecAdapter;
import com.ixvera.lepin.view.bean.find.UserViewInfo;
import com.ixvera.lepin.view.bean.mall.CommodityDetailsBean;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.previewlibrary.GPreviewBuilder;

import java.util.ArrayList;
import java.util.List;

public class CommodityStylePopWindow extends PopupWindow {
    @BindView(R.id.iv_exit)
    ImageView ivExit;
    @BindView(R.id.iv_commodity_thumb)
    ImageView ivCommodityThumb;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_spec)
    TextView tvSpec;
    @BindView(R.id.tv_commodity_hava)
    TextView tvCommodityHava;
    @BindView(R.id.tv_buy_now)
    TextView tvBuyNow;
    @BindView(R.id.tv_add_shop_cart)
    TextView tvAddShopCart;
    @BindView(R.id.commodity_sort1)
    TextView commodity_sort1;
    @BindView(R.id.rv_size)
    RecyclerView rvSize;
    @BindView(R.id.commodity_sort2)
    TextView commodity_sort2;
    @BindView(R.id.rv_color)
    RecyclerView rvColor;
    @BindView(R.id.tv_buy_num)
    TextView tvBuyNum;
    @BindView(R.id.ll_buy_num_add)
    LinearLayout llBuyNumAdd;
    @BindView(R.id.ll_buy_num_less)
    LinearLayout llBuyNumLess;
    @BindView(R.id.ll_buy)
    LinearLayout llBuy;
    @BindView(R.id.ll_select_style)
    LinearLayout llSelectStyle;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    private Activity mContext;
    private View view;
    /**
     * Hold the selected value ids as strings. They stay null until a value is checked or tapped,
     * and checkCommoditySpecSelected treats empty values as unselected.
     */
    private String mSize, mColor;//尺码,颜色
    /**
     * The labels shown in the "已选" text start empty, so with nothing selected the text stays
     * blank.
     */
    private String mSizeText = "", mColorText = "";
    // 加入购物车和立即购买时的回调
    private CommodityStylePopListener commodityStylePopListener;
    /**
     * Whenever this list is non-empty, init reads indexes 0 and 1, so it must then hold at least
     * two groups.
     */
    private List<CommodityDetailsBean.SpecListDTO> mSpecList;
    /**
     * Must hold at least one SKU, because init reads index 0 for the first image.
     */
    List<CommodityDetailsBean.SkuListDTO> mSkuList;
    /**
     * mPrice starts as the constructor price and is replaced by a matching SKU's shop_price. It is
     * what clicBuyNow receives as the amount. mSpec is the size_color key passed to both
     * callbacks.
     */
    private String mPrice, mSpec;
    /**
     * The summary text passed to the callbacks as specification_name. It is rebuilt on each spec
     * change.
     */
    private String specText;
    /**
     * Chooses the button row: 1 and 3 show llBuy, and any other value shows llSelectStyle. On
     * tv_sure, only 1 leads to a purchase.
     */
    private int type;//1,立即购买，2加入购物车 3 分享购买
    /**
     * The image currently shown in the thumbnail, which the preview on tap also opens.
     */
    private String url;//规格图片

    /**
     * True only when the SKU matching mSpec has stock above 0. It is reset to false on every
     * spec change and stays false if no key matches.
     */
    private boolean mStockHave;

    /**
     * Everything is set up here through init, so the host is already dimmed when the constructor
     * returns, even if the popup is never shown.
     */
    public CommodityStylePopWindow(Activity context, List<CommodityDetailsBean.SpecListDTO> mSpecList, List<CommodityDetailsBean.SkuListDTO> mSkuList, int type, String price, CommodityStylePopListener itemsOnClick) {
        super(context);
        this.mContext = context;
        this.commodityStylePopListener = itemsOnClick;
        this.mSpecList = mSpecList;
        this.mSkuList = mSkuList;
        this.mPrice = price;
        this.type = type;
        init();

    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.layout_popwindow_commodity_style, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        //动画效果
        setAnimationStyle(R.style.AppTheme);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体可点击
        setFocusable(true);
        //设置背景
        setBackgroundDrawable(new ColorDrawable(0));
        setBackground(0.4f);
        if (type == 1 || type == 3) {
            llBuy.setVisibility(View.VISIBLE);
            llSelectStyle.setVisibility(View.GONE);
        } else {
            llBuy.setVisibility(View.GONE);
            llSelectStyle.setVisibility(View.VISIBLE);
        }
        // Shows the first SKU's image until a spec match replaces it.
        url = mSkuList.get(0).getSpec_img();
        //商品规格图片
        GlideUtils.loadRoundImage(mContext, ivCommodityThumb, url, 8, R.color.color_ddd);
        // The color list is set up before the size list, and each one calls changeStockHave. With
        // color id 12 preselected and no size yet, the first call builds the key "null_12" from
        // the null mSize. The second call, made after the size is read, builds the real key, for
        // example "5_12".
        if (mSpecList.size() > 0) {
            initColorRvView();//颜色列表
            initSizeRvView();//尺寸列表
        }
        // By this point changeStockHave may already have set mPrice to the matched SKU's price.
        // Otherwise this shows the constructor price.
        tvPrice.setText(mPrice);
    }


    /**
     * Reads group 1 and takes the last checked value as the initial size, since the loop does not
     * stop at the first one.
     */
    private void initSizeRvView() {
        CommodityDetailsBean.SpecListDTO specListDTO2 = mSpecList.get(1);
        commodity_sort2.setText(specListDTO2.getName());
        List<CommodityDetailsBean.SpecListDTO.SpecValueDTO> spec_value = specListDTO2.getSpec_value();
        if (spec_value != null && spec_value.size() > 0) {
            for (int i = 0; i < spec_value.size(); i++) {
                if (spec_value.get(i).isChecked()) {
                    mSize = String.valueOf(spec_value.get(i).getId());
                    mSizeText = spec_value.get(i).getItem();
                }
            }
        }
        changeStockHave();//切换规格，修改库存，修改下单规格
        // The adapter receives the same list object that the click handler below changes, so a
        // change to the checked flags shows up after notifyDataSetChanged.
        SelectCommoditySpecAdapter selectStyleAdapter = new SelectCommoditySpecAdapter(mContext, spec_value);
        // The items wrap into rows from the left, each row stretched to its tallest item.
        FlexboxLayoutManager linearLayoutManager = new FlexboxLayoutManager(mContext);
        linearLayoutManager.setFlexWrap(FlexWrap.WRAP);
        linearLayoutManager.setFlexDirection(FlexDirection.ROW);
        linearLayoutManager.setAlignItems(AlignItems.STRETCH);
        linearLayoutManager.setJustifyContent(JustifyContent.FLEX_START);

        rvSize.setLayoutManager(linearLayoutManager);
        rvSize.setAdapter(selectStyleAdapter);
        selectStyleAdapter.setItemClickListener(new SelectCommoditySpecAdapter.SpecItemClickListener() {
            @Override
            public void specItemClick(int position) {
                // Clears every flag before setting the tapped one, so exactly one size stays
                // checked.
                for (int i = 0; i < spec_value.size(); i++) {
                    spec_value.get(i).setChecked(false);
                }
                spec_value.get(position).setChecked(true);
                mSizeText = spec_value.get(position).getItem();
                mSize = String.valueOf(spec_value.get(position).getId());
                selectStyleAdapter.notifyDataSetChanged();
                changeStockHave();
            }
        });
    }

    /**
     * 切换规格，修改库存，修改下单规格
     */
    private void changeStockHave() {
        // Rebuilds the summary from the size label and then the color label. For example, size "M"
        // with no color gives "已选：M,", and with both labels empty the text stays "".
        specText = "";
        if (StringUtils.isEmpty(mSizeText) && StringUtils.isEmpty(mColorText)) {
            specText = "";
        } else {
            specText = "已选：" + mSizeText + "," + mColorText;
        }
        tvSpec.setText(specText);
        //每次切换规格，都会回调，然后显示库存数量
        if (StringUtils.isEmpty(mSize) && StringUtils.isEmpty(mColor)) {
            tvCommodityHava.setText("");
            mStockHave = false;
        } else {
            // Size id 5 and color id 12 give the key "5_12".
            mSpec = mSize + "_" + mColor;
            // The stock text and the flag are reset before the search, so a key with no matching
            // SKU shows no stock and blocks buying.
            tvCommodityHava.setText("");
            mStockHave = false;
            for (int i = 0; i < mSkuList.size(); i++) {
                // There is no break, so the last matching SKU wins. With no match, the stock text
                // stays cleared, mStockHave stays false, and the image and price keep their previous
                // values.
                if (mSpec.equals(mSkuList.get(i).getKey())) {
                    //商品规格图片
                    url = mSkuList.get(i).getSpec_img();
                    GlideUtils.loadRoundImage(mContext, ivCommodityThumb, url, 8, R.color.color_ddd);
                    tvCommodityHava.setText("库存：" + mSkuList.get(i).getStock());
                    // Stock 0 shows "库存：0" but still leaves the flag false, so buying is refused.
                    mStockHave = mSkuList.get(i).getStock() > 0;
                    mPrice = mSkuList.get(i).getShop_price();
                    tvPrice.setText(mPrice);
                }
            }
        }
    }

    /**
     * Mirrors initSizeRvView for group 0: it takes the last checked value as the initial color and
     * then computes the stock match.
     */
    private void initColorRvView() {
        CommodityDetailsBean.SpecListDTO specListDTO1 = mSpecList.get(0);
        commodity_sort1.setText(specListDTO1.getName());
        List<CommodityDetailsBean.SpecListDTO.SpecValueDTO> spec_value = specListDTO1.getSpec_value();
        if (spec_value != null && spec_value.size() > 0) {
            for (int i = 0; i < spec_value.size(); i++) {
                if (spec_value.get(i).isChecked()) {
                    mColor = String.valueOf(spec_value.get(i).getId());
                    mColorText = spec_value.get(i).getItem();
                }
            }
        }
        changeStockHave();//切换规格，修改库存，修改下单规格
        SelectCommoditySpecAdapter selectStyleAdapter = new SelectCommoditySpecAdapter(mContext, spec_value);
        FlexboxLayoutManager linearLayoutManager = new FlexboxLayoutManager(mContext);
        linearLayoutManager.setFlexWrap(FlexWrap.WRAP);
        linearLayoutManager.setFlexDirection(FlexDirection.ROW);
        linearLayoutManager.setAlignItems(AlignItems.STRETCH);
        linearLayoutManager.setJustifyContent(JustifyContent.FLEX_START);

        rvColor.setLayoutManager(linearLayoutManager);
        rvColor.setAdapter(selectStyleAdapter);
        selectStyleAdapter.setItemClickListener(new SelectCommoditySpecAdapter.SpecItemClickListener() {
            @Override
            public void specItemClick(int position) {
                // Clears every flag before setting the tapped one, so exactly one color stays
                // checked.
                for (int i = 0; i < spec_value.size(); i++) {
                    spec_value.get(i).setChecked(false);
                }
                spec_value.get(position).setChecked(true);
                mColor = String.valueOf(spec_value.get(position).getId());
                mColorText = spec_value.get(position).getItem();
                selectStyleAdapter.notifyDataSetChanged();
                changeStockHave();
            }
        });
    }

    @OnClick({R.id.iv_commodity_thumb, R.id.iv_exit, R.id.ll_buy_num_add,
            R.id.tv_add_shop_cart, R.id.tv_buy_now, R.id.tv_sure, R.id.ll_buy_num_less})

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_commodity_thumb:
                // Passes the thumbnail's on-screen bounds with the current image, so the preview
                // opens from where the image sits.
                List<UserViewInfo> urls = new ArrayList<>();
                Rect bound = new Rect();
                UserViewInfo userViewInfo = new UserViewInfo(url);
                ivCommodityThumb.getGlobalVisibleRect(bound);
                userViewInfo.setBounds(bound);
                urls.add(userViewInfo);
                GPreviewBuilder.from(mContext)
                        .setData(urls)
                        .setCurrentIndex(0)
                        .setSingleFling(true)
                        .setDrag(true)
                        .setType(GPreviewBuilder.IndicatorType.Number)
                        .start();//启动
                break;
            case R.id.iv_exit:
                dismiss();
                break;
            case R.id.ll_buy_num_add:
                // Parses the displayed text. There is no upper bound, so the count can rise until
                // int overflow.
                int addNum = Integer.valueOf(tvBuyNum.getText().toString().trim());
                addNum++;
                tvBuyNum.setText(addNum + "");
                break;
            case R.id.ll_buy_num_less:
                int num = Integer.valueOf(tvBuyNum.getText().toString().trim());
                // Keeps the count at 1 or more. Tapping at 1 shows a toast and leaves 1 in place.
                if (num <= 1) {
                    ToastUtils.showToast(mContext, "最少选择一件");
                    num = 1;
                } else {
                    num--;
                }
                tvBuyNum.setText(num + "");
                break;
            // Adding to the cart checks only that both specs are selected, not stock, so it also
            // goes through when mStockHave is false.
            case R.id.tv_add_shop_cart:
                if (!checkCommoditySpecSelected()) {
                    return;   //规格未全部选择，提示并拦截
                }
                commodityStylePopListener.clicAaddShopCart(specText, mSpec, tvBuyNum.getText().toString().trim());
                dismiss();
                break;
            case R.id.tv_buy_now:
                // Buying checks that the specs are selected first and then the stock, so an
                // incomplete selection shows the selection toast rather than the stock one.
                if (!checkCommoditySpecSelected()) {
                    return;   //规格未全部选择，提示并拦截
                }
                if (!mStockHave) {
                    ToastUtils.showToast(mContext, "库存不足，无法购买");
                    return;
                }
                commodityStylePopListener.clicBuyNow(specText, mSpec, tvBuyNum.getText().toString().trim(), mPrice);
                dismiss();
                break;
            case R.id.tv_sure:
                if (!checkCommoditySpecSelected()) {
                    return;   //规格未全部选择，提示并拦截
                }
                //1是购买，其他是加入购物车
                if (type == 1) {
                    if (!mStockHave) {
                        ToastUtils.showToast(mContext, "库存不足，无法购买");
                        return;
                    }
                    commodityStylePopListener.clicBuyNow(specText, mSpec, tvBuyNum.getText().toString().trim(), mPrice);
                } else {
                    commodityStylePopListener.clicAaddShopCart(specText, mSpec, tvBuyNum.getText().toString().trim());
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void dismiss() {
        // All of the close paths in onClick end here, so the host window returns to full opacity.
        super.dismiss();
        setBackground(1.0f);
    }

    /**
     * @param f "透明度 0.0 - 1.0"
     */
    private void setBackground(float f) {
        // Changes the attributes of the whole activity window. An alpha of 0.4 leaves the host 40%
        // opaque behind the sheet.
        WindowManager.LayoutParams wl = mContext.getWindow().getAttributes();
        wl.alpha = f;
        mContext.getWindow().setAttributes(wl);
    }

    /**
     * The callers receive specText as specification_name, mSpec as specKey, the trimmed quantity
     * text as buyNum and mPrice as amount.
     */
    public interface CommodityStylePopListener {

        /**
         * 加入购物车
         */
        void clicAaddShopCart(String specification_name, String specKey, String buyNum);

        /**
         * 立即购买
         */
        void clicBuyNow(String specification_name, String specKey, String buyNum, String amount);

        void clickSure(String specification_name, String specKey);
    }

    /**
     * 判断规格选择完整
     */
    private boolean checkCommoditySpecSelected() {
        if (StringUtils.isEmpty(mColor)) {
            ToastUtils.showToast(mContext, "商品规格未选择");
            return false;
        }
        if (StringUtils.isEmpty(mSize)) {
            ToastUtils.showToast(mContext, "商品规格未选择");
            return false;
        }
        mSpec = mSize + "_" + mColor;
        return true;
    }
}

/*
 * Shows a two-section category screen whose contents come from one GET request: element 0 of the
 * parsed response fills the commodity list and header, element 1 fills the rebate list and header.
 * The intent's "type" extra picks the starting section, with 1 showing rebate and any other
 * nonzero value showing commodity; a missing or 0 value closes the screen. Header taps swap which
 * section is visible and use setTextStyle to move the bold text and underline. The scroll listener
 * moves the same highlight based on the scroll position against the commodity section's height,
 * which initNestedScrollViewHeight measures and caches. Tapping a list item records its side in
 * type and opens ProductListActivity with that type and the item id.
 */
package com.ixvera.lepin.view.activity.mall;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.lepin.App;
import com.ixvera.lepin.R;
import com.ixvera.lepin.api.BaseCallBack;
import com.ixvera.lepin.api.BaseOkHttpClient;
import com.ixvera.lepin.api.NetUrlUtils;
import com.ixvera.lepin.base.view.BaseActivity;
import com.ixvera.lepin.utils.JSONUtils;
import com.ixvera.lepin.view.adapter.mall.CommodityClassificationAdapter;
import com.ixvera.lepin.view.bean.mall.CommodityClassificationBean;
import com.ixvera.lepin.widget.TitleBar;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

public class CommodityClassificationActivity extends BaseActivity {

    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_commodity)
    TextView tvCommodity;
    @BindView(R.id.view_line1)
    View viewLine1;
    @BindView(R.id.view_line2)
    View viewLine2;
    @BindView(R.id.tv_commodity_rebate)
    TextView tvCommodityRebate;
    @BindView(R.id.rv_commodity)
    RecyclerView rvCommodity;
    @BindView(R.id.rv_commodity_rebate)
    RecyclerView rvCommodityRebate;
    @BindView(R.id.nsv_scroll)
    NestedScrollView nsvScroll;
    @BindView(R.id.ll_commodity)
    LinearLayout llCommodity;
    @BindView(R.id.ll_commodity_rebate)
    LinearLayout llCommodityRebate;

    /**
     * Both lists use the same adapter class; they differ only in which response element feeds them
     * and in what type their click handler records.
     */
    private CommodityClassificationAdapter commodityAdapter;
    private CommodityClassificationAdapter commodityRebateAdapter;
    /**
     * Zero means not yet measured; initNestedScrollViewHeight fills these once layout has given
     * the sections real sizes.
     */
    private int llCommodityHeight, llCommodityRebateHeight;
    /**
     * Set to false once the rebate section is shorter than the screen; nothing in this class sets
     * it back to true, so from then on scrolling no longer moves the highlight.
     */
    private boolean canScroll = true;
    private int type;
    //0 未设置  1 返利分类加粗  2 商品分类加粗
    private int textStyle = 0;

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setTitle("分类");
        mTitleBar.ivHeaderLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // A missing extra reads as 0, which is treated as bad input: the screen shows a toast,
        // finishes, and returns before any views are set up or any request is sent.
        type = getIntent().getIntExtra("type",0);
        if (type == 0){
            ToastUtils.showToast(mContext,"数据错误");
            finish();
            return;
        }
        // textStyle starts at 0 and type is nonzero here, so this first call always applies a
        // style instead of returning early.
        setTextStyle(type);
        initRecyclerView();
        // The request completes asynchronously, so the adapters created just above already exist
        // when onSuccess fills them.
        getCommodityData();
        initNestedScrollViewListener();

        if (type == 1) {
            llCommodity.setVisibility(View.GONE);
            llCommodityRebate.setVisibility(View.VISIBLE);
        } else {
            llCommodity.setVisibility(View.VISIBLE);
            llCommodityRebate.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_commodity;
    }


    private void initRecyclerView() {
        rvCommodity.setLayoutManager(new LinearLayoutManager(mContext));
        rvCommodityRebate.setLayoutManager(new LinearLayoutManager(mContext));

        commodityAdapter = new CommodityClassificationAdapter();
        commodityRebateAdapter = new CommodityClassificationAdapter();

        rvCommodity.setAdapter(commodityAdapter);
        rvCommodityRebate.setAdapter(commodityRebateAdapter);

        commodityAdapter.setItemClickListener(new CommodityClassificationAdapter.ItemClickListener() {
            @Override
            public void itemClick(int id) {
                // The value 2 marks the commodity list and 1 the rebate list; it overwrites the
                // intent's type and is forwarded to the next screen.
                type = 2;
                goProdectListActivity(id);
            }
        });
        commodityRebateAdapter.setItemClickListener(new CommodityClassificationAdapter.ItemClickListener() {
            @Override
            public void itemClick(int id) {
                type = 1;
                goProdectListActivity(id);
            }
        });
    }

    private void goProdectListActivity(int id){
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        // The numeric id is sent as a string, for example 15 becomes "15".
        bundle.putString("cid",""+id);
        App.openActivity(mContext,ProductListActivity.class,bundle);

    }


    private void getCommodityData(){
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.COMMODITY_CLASSIFICATION)
                .get()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String message) {
                        LogUtils.e("TAG",data);

                        // A null or empty result leaves both lists and headers unchanged, and any
                        // elements after index 1 are ignored.
                        List<CommodityClassificationBean> list = JSONUtils.jsonString2Beans(data, CommodityClassificationBean.class);
                        if (list != null && list.size() != 0){
                            // If the list has only one element, only the commodity side is filled
                            // and the rebate header keeps its layout text.
                            if (list.size() > 1 && list.get(1) != null){
                                tvCommodityRebate.setText(list.get(1).getName());
                                commodityRebateAdapter.setNewInstance(list.get(1).getChild());
                            }
                            if (list.get(0) != null){
                                tvCommodity.setText(list.get(0).getName());
                                commodityAdapter.setNewInstance(list.get(0).getChild());
                            }
                        }
                    }

                    // Errors and failures are logged and shown to the user, and the lists keep
                    // whatever they already showed.
                    @Override
                    public void onError(int code, String msg) {
                        LogUtils.e("TAG",msg);
                        ToastUtils.showToast(mContext,msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtils.e("TAG","onFailure");
                        ToastUtils.showToast(mContext,"网络异常");
                    }
                });
    }

    //监听滑动
    private void initNestedScrollViewListener() {
        nsvScroll.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Heights are read on every scroll event because they are only known after layout;
                // the values are cached once both are nonzero.
                initNestedScrollViewHeight();
                if (canScroll) {
                    // For example, with llCommodityHeight 1200, scrollY 500 bolds the commodity
                    // header and scrollY 1300 bolds the rebate header.
                    if (scrollY >= 0 && scrollY < llCommodityHeight) {
                        setTextStyle(2);
                    } else {
                        setTextStyle(1);
                    }
                }
            }
        });
    }

    @OnClick({R.id.tv_commodity, R.id.tv_commodity_rebate})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_commodity:
                initNestedScrollViewHeight();
                setTextStyle(2);
                llCommodity.setVisibility(View.VISIBLE);
                llCommodityRebate.setVisibility(View.GONE);
                break;
            case R.id.tv_commodity_rebate:
                setTextStyle(1);
                llCommodity.setVisibility(View.GONE);
                llCommodityRebate.setVisibility(View.VISIBLE);
                break;
        }
    }

    //初始化页面的高度
    private void initNestedScrollViewHeight() {
        // A section set to GONE reports height 0, so the values keep being read until both
        // sections have been laid out at a nonzero size.
        if (llCommodityHeight == 0 || llCommodityRebateHeight == 0) {
            llCommodityHeight = llCommodity.getHeight();
            llCommodityRebateHeight = llCommodityRebate.getHeight();
        }
        DisplayMetrics outMetrics = getResources().getDisplayMetrics();
        // The rebate section's cached height is compared with the full screen height in pixels.
        if (llCommodityRebateHeight < outMetrics.heightPixels) {
            canScroll = false;
        }
    }

    private void setTextStyle(int style) {
        // Returning early when the style is unchanged means frequent scroll events do not reapply
        // the typefaces each time.
        if (style == textStyle) {
            return;
        }
        textStyle = style;
        // Style 2 bolds the commodity header and shows viewLine1; any other value, including 1,
        // bolds the rebate header and shows viewLine2.
        if (style == 2) {
            viewLine1.setVisibility(View.VISIBLE);
            viewLine2.setVisibility(View.GONE);
            tvCommodity.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvCommodityRebate.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else {
            viewLine1.setVisibility(View.GONE);
            viewLine2.setVisibility(View.VISIBLE);
            tvCommodity.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tvCommodityRebate.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
    }
}

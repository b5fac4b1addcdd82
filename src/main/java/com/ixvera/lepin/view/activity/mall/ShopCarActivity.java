/*
 * Runs a shopping cart screen: each onResume posts for the cart items and then shows either the
 * cart list with a bottom bar, or an empty view with a paged two-column recommendation grid.
 * Selection lives in each ShopCarBean's selected flag, and updateSelected and updateSumPrice
 * recount counts and the total from the adapter's data after every change. mCurrentType picks
 * which bottom bar is live: 1 is checkout (price and buy), 2 is manage (delete and collect),
 * switched by the title's right button. Buying chains a stock check, order generation and the
 * confirm-order screen, while delete and collect post the selected ids and then reload the cart.
 */
package com.ixvera.lepin.view.activity.mall;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.ProgressUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.lepin.App;
import com.ixvera.lepin.R;
import com.ixvera.lepin.api.BaseCallBack;
import com.ixvera.lepin.api.BaseOkHttpClient;
import com.ixvera.lepin.api.NetUrlUtils;
import com.ixvera.lepin.base.view.BaseActivity;
import com.ixvera.lepin.utils.JSONUtils;
import com.ixvera.lepin.utils.SpaceItemDecoration;
import com.ixvera.lepin.utils.SpannableStringUtils;
import com.ixvera.lepin.view.adapter.mall.HotRecommendAdapter;
import com.ixvera.lepin.view.adapter.mall.ShopCarAdapter;
import com.ixvera.lepin.view.bean.mall.HotRecommendBean;
import com.ixvera.lepin.view.bean.mall.OrderInfoBean;
import com.ixvera.lepin.view.bean.mall.ShopCarBean;
import com.ixvera.lepin.wedget.FullyGridLayoutManager;
import com.ixvera.lepin.widget.TitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

public class ShopCarActivity extends BaseActivity {


//    --商城--


    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.rl_title)
    RelativeLayout rlTilt;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_commodity)
    RecyclerView rvCommodity;
    @BindView(R.id.rl_no_commodity)
    RelativeLayout rlNoCommodity;
    @BindView(R.id.tv_select_commodity)
    TextView tvSelectCommodity;
    @BindView(R.id.cl_have_commodity)
    ConstraintLayout clHaveCommodity;
    @BindView(R.id.rl_recommend)
    RelativeLayout rlRecommend;
    @BindView(R.id.rl_no_data_view)
    RelativeLayout rlNoDataView;
    @BindView(R.id.srl_hot_recommend)
    SmartRefreshLayout srlHotRecommend;
    @BindView(R.id.rv_list)
    RecyclerView rvHotRecommend;
    @BindView(R.id.iv_selected_all)
    ImageView ivSelectedAll;
    @BindView(R.id.tv_selected_all)
    TextView tvSelectedAll;
    @BindView(R.id.cb_all_check)
    CheckBox cbAllCheck;
    @BindView(R.id.tv_check_all)
    TextView tvCheckAll;
    @BindView(R.id.tv_check_num)
    TextView tvchecknum;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.tv_sum_price)
    TextView tvSumPrice;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.tv_selected_num)
    TextView tvSelectedNum;

    @BindView(R.id.cl_bottom_edit)
    ConstraintLayout clBottomEdit;
    @BindView(R.id.cl_bottom)
    ConstraintLayout clBottom;
    @BindView(R.id.rv_shop_car)
    RecyclerView rvShopCar;
    /**
     * Page of the recommendation list that is sent to the server: reset to 1 on refresh and on
     * resume, raised by load-more, and lowered again when a later page fails.
     */
    private int mCurrentPage = 1;
    //rvHotRecommend里面的适配器
    private HotRecommendAdapter hotRecommendAdapter;
    //rv_shop_car里面的适配器
    private ShopCarAdapter shopCarAdapter;
    /**
     * Bottom bar mode, 1 for checkout and 2 for manage; updateSelected and the select-all click
     * read it to choose which views to write.
     */
    private int mCurrentType = 1;


    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_car;
    }

    @Override
    protected void initView() {
        super.initView();
        titleBar.setTitle("购物车");
        titleBar.ivHeaderLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setRightTextColor(R.color.color_004FCC);
        titleBar.setRightTitle("管理");

        // Fills the price label before any cart data arrives; updateSumPrice later replaces it
        // with a two-decimal total.
        tvSumPrice.setText(SpannableStringUtils.getInstance().getSizeChangePrice(null));

        initRecyclerView();
    }

    @Override
    protected void initListener() {
        super.initListener();

        // Load-more raises the page before fetching, and refresh resets it to 1, so
        // getRecommendData appends or replaces based on mCurrentPage alone.
        srlHotRecommend.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mCurrentPage++;
                getRecommendData();
            }
        });
        srlHotRecommend.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mCurrentPage = 1;
                getRecommendData();
            }
        });

        // A tapped recommendation opens its detail screen, with the item id passed as a string
        // extra.
        hotRecommendAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                HotRecommendBean commodity = hotRecommendAdapter.getData().get(position);
                Bundle bundleCommodityDetails = new Bundle();
                bundleCommodityDetails.putString("commodityId", commodity.getId() + "");
                App.openActivity(mContext, CommodityDetailsActivity.class, bundleCommodityDetails);
            }
        });

        //编辑按钮
        titleBar.tvHeaderRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mode is read from the right button's own text, with mCurrentType kept in
                // step; each branch swaps the visible bottom bar and recomputes the price and
                // counts so the newly shown bar matches the current selection.
                if (titleBar.tvHeaderRight.getText().equals("管理")) {
                    clBottomEdit.setVisibility(View.VISIBLE);
                    clBottom.setVisibility(View.GONE);
                    titleBar.setRightTitle("完成");
                    mCurrentType = 2;
                    updateSumPrice(shopCarAdapter.getData());
                    updateSelected(shopCarAdapter.getData());
                } else {
                    clBottomEdit.setVisibility(View.GONE);
                    clBottom.setVisibility(View.VISIBLE);
                    titleBar.setRightTitle("管理");
                    mCurrentType = 1;
                    updateSumPrice(shopCarAdapter.getData());
                    updateSelected(shopCarAdapter.getData());
                }
            }
        });

        //购物车进入商品详情
        shopCarAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The detail screen gets goods_id, the product id, while stock check and delete
                // send getId, the cart row id.
                ShopCarBean commodity = shopCarAdapter.getData().get(position);
                Bundle bundleCommodityDetails = new Bundle();
                bundleCommodityDetails.putString("commodityId", commodity.getGoods_id() + "");
                App.openActivity(mContext, CommodityDetailsActivity.class, bundleCommodityDetails);
            }
        });

        shopCarAdapter.setShopCarListener(new ShopCarAdapter.ShopCarListener() {
            @Override
            public void clickCheck(ShopCarBean bean) {
                // 状态改变，获取总数。更新界面
                if (bean.isSelected()) {
                    // The flag is flipped in place on the adapter's own bean; the redraw shows the
                    // new check state and updateSelected recounts the totals for the active bar.
                    bean.setSelected(false);
                } else {
                    bean.setSelected(true);
                }
                shopCarAdapter.notifyDataSetChanged();
                updateSelected(shopCarAdapter.getData());
            }

            @Override
            public void clickAdd(ShopCarBean bean) {
                // Quantity buttons in a row go through updateShopCarNum, which only changes the
                // bean after the server accepts.
                updateShopCarNum(bean, true);
            }

            @Override
            public void clickLess(ShopCarBean bean) {
                updateShopCarNum(bean, false);
            }
        });

    }

    /**
     * 列表数据更新
     *
     * @param shopCarData
     */
    private void updateSelected(List<ShopCarBean> shopCarData) {
        // Counts selected rows, for example 2 of 3 selected gives counts of 2 and a select-all
        // control shown off; with 3 of 3 it is shown on with the deselect-all label. An empty list
        // gives 0 equal to size 0, so select-all shows as on.
        int num = 0;
        for (ShopCarBean data : shopCarData) {
            if (data.isSelected()) {
                num++;
            }
        }
        // Manage mode writes only the edit bar's counts and checkbox; checkout mode writes the buy
        // counts and icon and also refreshes the total price.
        if (mCurrentType == 2) {
            tvchecknum.setText(getString(R.string.select_num, num));
            tvDelete.setText(getString(R.string.delete_num, num));
            if (num == shopCarData.size()) {
                cbAllCheck.setChecked(true);
                tvCheckAll.setText("全不选");
            } else {
                cbAllCheck.setChecked(false);
                tvCheckAll.setText("全选");
            }
        } else {
            tvSelectedNum.setText(getString(R.string.select_num, num));
            tvBuy.setText(getString(R.string.buy_num, num));
            if (num == shopCarData.size()) {
                ivSelectedAll.setImageResource(R.mipmap.icon_select_selected);
                tvSelectedAll.setText("全不选");
            } else {
                ivSelectedAll.setImageResource(R.mipmap.icon_select_normal);
                tvSelectedAll.setText("全选");
            }
            updateSumPrice(shopCarData);
        }
    }

    //更新购物车商品数量
    private void updateShopCarNum(final ShopCarBean shopCarBean, final boolean isAdd) {
        // Works out the requested quantity first; a decrease from 1 or less returns before any
        // request, so a row never drops below 1 through this path.
        int num = shopCarBean.getNum();
        if (isAdd) {
            num++;
        } else {
            if (num <= 1) return;
            num--;
        }

        // The dialog is dismissed in each of the three callbacks.
        ProgressUtils.showDialog(mContext);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.SHOP_CAR_COMMODITY_NUM)
                .addParam("cart_id", shopCarBean.getId())
                .addParam("num", num)
                .addParam("sku_id", shopCarBean.getSku_id())
                .post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                //更新数量
                int num = shopCarBean.getNum();
                if (isAdd) {
                    num++;
                } else {
                    num--;
                }
                shopCarBean.setNum(num);
                // 更新列表
                shopCarAdapter.notifyDataSetChanged();
                // 更新总价格
                updateSumPrice(shopCarAdapter.getData());
                ProgressUtils.dissDialog();
            }

            @Override
            public void onError(int code, String msg) {
                ProgressUtils.dissDialog();
                ToastUtils.showToast(mContext, msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                ProgressUtils.dissDialog();
                ToastUtils.showToast(mContext, e.getMessage());
            }
        });
    }

    //更新支付总价
    private void updateSumPrice(List<ShopCarBean> shopCarData) {
        // A null or empty list returns without touching the label, so the label keeps whatever
        // text it last held.
        if (shopCarData == null || shopCarData.size() == 0) return;
        float sumPrice = 0;
        for (ShopCarBean data : shopCarData) {
            if (data.isSelected()) {
                // Each selected row adds quantity times its price, parsed from a string; for
                // example 3 at "19.90" adds 59.7, shown as "59.70". A non-numeric shop_price makes
                // Float.valueOf throw NumberFormatException.
                sumPrice += data.getNum() * Float.valueOf(data.getShop_price());
            }
        }
        tvSumPrice.setText(SpannableStringUtils.getInstance().getSizeChangePrice(String.format("%.2f", sumPrice)));
    }


    //初始化购物车和推荐列表
    private void initRecyclerView() {
        // Recommendations use a two-column grid; the cart list below is a plain vertical list.
        rvHotRecommend.setLayoutManager(new FullyGridLayoutManager(mContext, 2));//设置布局管理器
        hotRecommendAdapter = new HotRecommendAdapter(mContext);
        rvHotRecommend.addItemDecoration(new SpaceItemDecoration(5, 2));
        rvHotRecommend.setAdapter(hotRecommendAdapter);
        rlTilt.setBackgroundColor(getResources().getColor(R.color.bg_f6));

        shopCarAdapter = new ShopCarAdapter(mContext);
        rvCommodity.setLayoutManager(new LinearLayoutManager(mContext));
        rvCommodity.setAdapter(shopCarAdapter);
    }

    @Override
    protected void onResume() {
        // Reloading on every resume means the cart is fresh when returning from the detail,
        // product list or order screens; the page is reset in case the empty view loads
        // recommendations.
        super.onResume();

        mCurrentPage = 1;
        getShopCarCommodity();

    }

    /**
     * 获取购物就商信息
     */
    private void getShopCarCommodity() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GET_SHOP_CAR_COMMODITY)
                .post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                // A null or empty parse result switches to the empty state: the cart area, bottom
                // bar and manage button are hidden and recommendations are fetched for the current
                // page.
                List<ShopCarBean> shopCarData = JSONUtils.jsonString2Beans(data, ShopCarBean.class);
                // 更新了隐藏显示
                if (shopCarData == null || shopCarData.size() == 0) {
                    clHaveCommodity.setVisibility(View.GONE);
                    rlNoCommodity.setVisibility(View.VISIBLE);
                    clBottom.setVisibility(View.GONE);
                    titleBar.tvHeaderRight.setVisibility(View.GONE);
                    getRecommendData();
                } else {
                    // Every non-empty load forces checkout mode, so a reload after delete or
                    // collect in manage mode comes back with the checkout bar and the manage
                    // label.
                    clHaveCommodity.setVisibility(View.VISIBLE);
                    rlNoCommodity.setVisibility(View.GONE);
                    clBottom.setVisibility(View.VISIBLE);
                    clBottomEdit.setVisibility(View.GONE);
                    titleBar.setRightTitle("管理");
                    mCurrentType = 1;
                    titleBar.tvHeaderRight.setVisibility(View.VISIBLE);
                    titleBar.setVisibility(View.VISIBLE);

                    // The adapter's data is replaced by the parsed list, so selection flags start
                    // from the parsed beans; in mode 1 updateSelected then also sets the total.
                    shopCarAdapter.setNewInstance(shopCarData);
                    updateSelected(shopCarData);
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showToast(mContext, msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.showToast(mContext, e.getMessage());
            }
        });
    }


    //获取推荐列表数据
    private void getRecommendData() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GET_MALL_HOME_RECOMMEND)
                .addParam("page", mCurrentPage)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        LogUtils.e("list", data);
                        // Takes the "goods" array out of the response into recommendation beans.
                        List<HotRecommendBean> data1 = com.ixvera.commoncore.utils.JSONUtils.parserArray(data, "goods", HotRecommendBean.class);
                        if (data1 != null && data1.size() != 0) {
                            // Page 1 replaces the grid, later pages are appended.
                            if (mCurrentPage == 1) {
                                hotRecommendAdapter.setNewInstance(data1);
                            } else {
                                hotRecommendAdapter.addData(data1);
                            }
                            srlHotRecommend.finishLoadMore();
                            srlHotRecommend.finishRefresh();
                        } else {
                            srlHotRecommend.finishLoadMore();
                            srlHotRecommend.finishRefresh();
                            // An empty page after page 1 resets the page to 1 and stops further
                            // load-more. An empty page 1 only ends the load-more and refresh
                            // animations.
                            if (mCurrentPage != 1) {
                                mCurrentPage = 1;
                                srlHotRecommend.finishLoadMoreWithNoMoreData();
                            }

                            LogUtils.e("finishLoadMore", "finishLoadMore");
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // A failed load-more takes back the page increment so the next load-more
                        // asks for the same page again; page 1 never goes below 1.
                        if (mCurrentPage > 1) mCurrentPage--;
                        srlHotRecommend.finishLoadMore();
                        srlHotRecommend.finishRefresh();
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        if (mCurrentPage > 1) mCurrentPage--;
                        srlHotRecommend.finishLoadMore();
                        srlHotRecommend.finishRefresh();
                    }

                });
    }


    /**
     * Click handler for the bottom bar controls and the empty-cart button; the switch matches the
     * clicked view's id against R.id constants.
     */
    @OnClick({2131298506, 2131297103, 2131298155, 2131296491, 2131298235, 2131298193, 2131298514})
    public void onClick(View view) {
        // This is the adapter's live list, so setting flags below changes the displayed rows
        // directly.
        List<ShopCarBean> shopCarData = shopCarAdapter.getData();
        switch (view.getId()) {
            default:
                break;
            // The empty-cart button opens the product list with a type extra.
            case R.id.tv_select_commodity:
                Bundle bundleProduct = new Bundle();
                bundleProduct.putInt("type", 3);
                App.openActivity(mContext, ProductListActivity.class, bundleProduct);
                break;

            // All four select-all controls share one path; mCurrentType decides which bar's label
            // is read and which views are written.
            case R.id.cb_all_check:
            case R.id.iv_selected_all:
            case R.id.tv_check_all:
            case R.id.tv_selected_all:
                //全选
                if (mCurrentType == 1) {
                    //结算全选/不选处理
                    int num = 0;
                    // Whether this click selects or deselects everything is decided by the label
                    // text, not by counting selected rows.
                    if (tvSelectedAll.getText().toString().equals("全选")) {
                        for (ShopCarBean data : shopCarData) {
                            data.setSelected(true);
                            num += data.getNum();
                        }
                        tvSelectedAll.setText("全不选");
                        // Counts are set straight to the list size here instead of going through
                        // updateSelected.
                        tvSelectedNum.setText(getString(R.string.select_num, shopCarData.size()));
                        ivSelectedAll.setImageResource(R.mipmap.icon_select_selected);
                        tvBuy.setText(getString(R.string.buy_num, shopCarData.size()));
                        updateSumPrice(shopCarAdapter.getData());
                    } else {
                        for (ShopCarBean data : shopCarData) {
                            data.setSelected(false);
                        }
                        tvSelectedAll.setText("全选");
                        tvSelectedNum.setText(getString(R.string.select_num, 0));
                        ivSelectedAll.setImageResource(R.mipmap.icon_select_normal);
                        tvBuy.setText(getString(R.string.buy_num, 0));
                    }
                    // The total is recomputed after either branch; after deselecting all, the sum
                    // is 0, shown as "0.00".
                    updateSumPrice(shopCarData);
                } else {
                    //编辑全选/不选处理
                    int num = 0;
                    // Edit mode only changes the checkbox and the delete and select counts. The
                    // price is left to the checkout-mode path.
                    if (tvCheckAll.getText().toString().equals("全选")) {
                        for (ShopCarBean data : shopCarData) {
                            data.setSelected(true);
                            num += data.getNum();
                        }
                        tvCheckAll.setText("全不选");
                        cbAllCheck.setChecked(true);
                        tvDelete.setText(getString(R.string.delete_num, shopCarData.size()));
                        tvchecknum.setText(getString(R.string.select_num, shopCarData.size()));
                    } else {
                        for (ShopCarBean data : shopCarData) {
                            data.setSelected(false);
                        }
                        tvCheckAll.setText("全选");
                        cbAllCheck.setChecked(false);
                        tvDelete.setText(getString(R.string.delete_num, 0));
                        tvchecknum.setText(getString(R.string.select_num, 0));
                    }
                }
                // Rows are redrawn in both modes so each row's check state matches the flags just
                // set.
                shopCarAdapter.notifyDataSetChanged();
                break;


            // Buying starts with the stock check; order generation only runs if that check
            // succeeds.
            case R.id.tv_buy:
                checkCommodityStock();
                break;
            case R.id.tv_collect:
                collectShopCarCommodity();
                break;
            case R.id.tv_delete:
                deleteShopCarCommodity();
                break;
        }

    }

    /**
     * 结算前检查库存
     */
    private void checkCommodityStock() {
        // Joins the cart ids of the selected rows, for example ids 12 and 15 give "12,15," and the
        // trailing comma is then cut to "12,15"; with nothing selected a toast is shown and no
        // request is sent.
        StringBuilder builder = new StringBuilder();
        for (ShopCarBean bean : shopCarAdapter.getData()) {
            if (bean.isSelected()) {
                builder.append(bean.getId())
                        .append(",");
            }
        }
        if (builder.length() == 0) {
            ToastUtils.showToast(mContext, "未选择商品");
            return;
        }
        builder.deleteCharAt(builder.length() - 1);
        final String carIds = builder.toString();
        // The same id string that passed the stock check is handed on to order generation, so both
        // requests cover the same rows.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.PAY_FROM_SHOP_CAR_BEFORE_CHECK_STOCK)
                .addParam("cart_ids", carIds)
                .post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                prepareBuy(carIds);
            }

            @Override
            public void onError(int code, String msg) {
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                toast(e.getMessage());
            }
        });
    }

    /**
     * 准备结算逻辑判断
     */
    private void prepareBuy(String carIds) {
        // 从购物车结算 调用 shopcarGenerateOrder
        shopCarGenerate(carIds);
    }

    /**
     * Posts the cart ids with use_not_coupon set to 0, parses the reply into an OrderInfoBean and
     * opens the confirm-order screen with it and a "from" extra.
     */
    private void shopCarGenerate(final String carIds) {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.SHOP_CAR_GENERATE_ORDER)
                .addParam("use_not_coupon", 0)
                .addParam("cart_ids", carIds)
                .post()
                .build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                Log.e("测试数据", data);
                OrderInfoBean orderInfoBean = JSONUtils.jsonString2Bean(data, OrderInfoBean.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("orderInfoBean", orderInfoBean);
                bundle.putInt("from", 2);
                App.openActivity(mContext, ConfirmOrderActivity.class, bundle);
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showToast(mContext, msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // A connection failure shows a fixed message instead of the exception text used
                // elsewhere.
                ToastUtils.showToast(mContext, "~连接服务器失败~");
            }
        });

    }

    /**
     * 收藏参照商品
     */
    private void collectShopCarCommodity() {
        // Collect sends goods ids, the product ids, not cart row ids; the join and empty check
        // work as in checkCommodityStock.
        StringBuilder builder = new StringBuilder();
        for (ShopCarBean bean : shopCarAdapter.getData()) {
            if (bean.isSelected()) {
                builder.append(bean.getGoods_id())
                        .append(",");
            }
        }
        if (builder.length() == 0) {
            ToastUtils.showToast(mContext, "未选择商品");
            return;
        }
        builder.deleteCharAt(builder.length() - 1);
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.COLLECT_SHOP_CAR_COMMODITY)
                .addParam("goods_ids", builder.toString())
                .post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                toast(msg);
                // After a successful collect the page is reset and the cart reloaded, which also
                // returns the screen to checkout mode.
                mCurrentPage = 1;
                getShopCarCommodity();
            }

            @Override
            public void onError(int code, String msg) {
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                toast(e.getMessage());
            }
        });
    }

    /**
     * 删除参照商品
     */
    private void deleteShopCarCommodity() {
        // Delete sends cart row ids, joined the same way as for the stock check.
        StringBuilder builder = new StringBuilder();
        for (ShopCarBean bean : shopCarAdapter.getData()) {
            if (bean.isSelected()) {
                builder.append(bean.getId())
                        .append(",");
            }
        }
        if (builder.length() == 0) {
            ToastUtils.showToast(mContext, "未选择商品");
            return;
        }
        builder.deleteCharAt(builder.length() - 1);
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.DELETE_SHOP_CAR_COMMODITY)
                .addParam("cart_ids", builder.toString())
                .post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                toast(msg);
                // Reloading after a delete rebuilds the list from the server; if the cart is now
                // empty this switches to the empty view and its recommendations.
                getShopCarCommodity();
            }

            @Override
            public void onError(int code, String msg) {
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                toast(e.getMessage());
            }
        });
    }

}

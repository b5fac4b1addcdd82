/*
 * Shows a two-column grid of products that are fetched page by page from one of two endpoints,
 * chosen by the "type" intent extra. Type 3 loads recommended goods into a HotRecommendAdapter.
 * Any other nonzero type loads a sortable list, filtered by "cid", into a SearchMallAdapter.
 * Pull-to-refresh, load-more and the sort tabs all share mCurrentPage, which each request reads
 * and which the callbacks reset or rewind. Tapping an item opens CommodityDetailsActivity with its
 * id, and the arrange icon switches between grid and single-column layouts by stamping a view type
 * on every bean.
 */
package com.ixvera.lepin.view.activity.mall;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.lepin.App;
import com.ixvera.lepin.R;
import com.ixvera.lepin.api.BaseCallBack;
import com.ixvera.lepin.api.BaseOkHttpClient;
import com.ixvera.lepin.api.NetUrlUtils;
import com.ixvera.lepin.base.view.BaseActivity;
import com.ixvera.lepin.utils.SpaceItemDecoration;
import com.ixvera.lepin.view.adapter.mall.HotRecommendAdapter;
import com.ixvera.lepin.view.adapter.mall.SearchMallAdapter;
import com.ixvera.lepin.view.bean.mall.HotRecommendBean;
import com.ixvera.lepin.wedget.FullyGridLayoutManager;
import com.ixvera.lepin.widget.TitleBar;
import com.ixvera.video.utils.DisplayUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ProductListActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.rv_search_commodity)
    RecyclerView rvSearchCommodity;

    private HotRecommendAdapter hotRecommendAdapter;
    private SearchMallAdapter searchMallAdapter;
    @BindView(R.id.srl_search_commodity)
    SmartRefreshLayout srlSearchCommodity;
    @BindView(R.id.iv_array_type)
    ImageView ivArrayType;
    @BindView(R.id.tv_complex)
    TextView tvComplex;
    @BindView(R.id.tv_sales)
    TextView tvSales;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.iv_up_sort)
    ImageView ivUpSort;
    @BindView(R.id.iv_down_sort)
    ImageView ivDownSort;
    @BindView(R.id.ll_search_commodity)
    LinearLayout llSearchCommodity;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    /**
     * Mirrors the rows given to searchMallAdapter: cleared and refilled on page 1, appended on
     * later pages. It is created only when type is not 3.
     */
    private List<HotRecommendBean> returnBeanList;

    /**
     * A 1-based page number sent as "page". It goes up before a load-more, back to 1 on refresh or
     * on a sort tap, and down by one in onLoadFailed.
     */
    private int mCurrentPage = 1;
    private int type;
    /**
     * Sent as "sort". The tabs set it to 1 for complex, 2 for sales and 3 for price.
     */
    private int searchSort = 1;
    /**
     * 0 is the two-column grid with spacing and 1 is the single-column list. The value is copied
     * onto each bean that is fetched or shown.
     */
    private int viewType = 0;
    /**
     * Either "asc" or "desc", flipped on each price tap. Only getProductList sends it.
     */
    private String order = "asc";
    private String cid;

    @Override
    protected void initView() {
        super.initView();
        // A missing extra also yields 0, which closes the screen at once.
        type = getIntent().getIntExtra("type", 0);
        cid = getIntent().getStringExtra("cid");
        if(type==0){
            finish();
            ToastUtils.showToast(mContext, "type = 0");
            return;
        }
        // getRecommendData sends neither sort nor order, so the sort bar is hidden for type 3.
        if(type == 3){
            rlTop.setVisibility(View.GONE);
        }
        titleBar.setTitle("商品列表");
        // initData creates the adapter that initListener attaches its click handler to, so
        // initData must run before initListener.
        initData();
    }

    @Override
    protected void initListener() {
        super.initListener();
        titleBar.ivHeaderLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The page advances before the request. If the request fails, onLoadFailed steps it back;
        // for example, a failing page 3 leaves mCurrentPage at 2.
        srlSearchCommodity.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mCurrentPage++;
                if (type != 3) {
                    getProductList();
                } else {
                    getRecommendData();
                }
            }
        });
        srlSearchCommodity.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mCurrentPage = 1;
                if (type != 3) {
                    getProductList();
                } else {
                    getRecommendData();
                }
            }
        });
        // Only the adapter for this type was created and the other field stays null. The handler
        // is therefore attached using the same type test as initData.
        if (type != 3) {
            searchMallAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // The position indexes the adapter's current data. The bean id is passed as a
                    // string under "commodityId".
                    HotRecommendBean bean = searchMallAdapter.getData().get(position);
                    Bundle bundle = new Bundle();
                    bundle.putString("commodityId", bean.getId() + "");
                    App.openActivity(mContext, CommodityDetailsActivity.class, bundle);
                }
            });
        } else {
            hotRecommendAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    HotRecommendBean bean = hotRecommendAdapter.getData().get(position);
                    Bundle bundle = new Bundle();
                    bundle.putString("commodityId", bean.getId() + "");
                    App.openActivity(mContext, CommodityDetailsActivity.class, bundle);
                }
            });
        }
    }

    @Override
    protected void initData() {
        super.initData();
        if (type != 3) {
            returnBeanList = new ArrayList<>();
            // Two columns, separated by a 2.5dp SpaceItemDecoration. changeRecyclerView removes
            // decoration 0 when it switches to the list layout and adds a new one when it switches
            // back.
            rvSearchCommodity.setLayoutManager(new FullyGridLayoutManager(mContext, 2));
            searchMallAdapter = new SearchMallAdapter(type);
            rvSearchCommodity.addItemDecoration(new SpaceItemDecoration(DisplayUtils.INSTANCE.dp2px(mContext, 2.5f), 2));
            rvSearchCommodity.setAdapter(searchMallAdapter);

            getProductList();
        } else {
            rvSearchCommodity.setLayoutManager(new FullyGridLayoutManager(mContext, 2));
            hotRecommendAdapter = new HotRecommendAdapter(mContext);
            rvSearchCommodity.addItemDecoration(new SpaceItemDecoration(DisplayUtils.INSTANCE.dp2px(mContext, 2.5f), 2));
            rvSearchCommodity.setAdapter(hotRecommendAdapter);
            getRecommendData();
        }
    }

    /**
     * 获取推荐商品
     */
    private void getRecommendData() {
        // A POST that sends the page and a fixed stype of 1. The item array is read from the
        // "goods" key of the response.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GET_MALL_HOME_RECOMMEND)
                .addParam("page", mCurrentPage)
                .addParam("stype", 1)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String message) {
                        LogUtils.e("list", result);
                        List<HotRecommendBean> list = JSONUtils.parserArray(result, "goods", HotRecommendBean.class);
                        // An empty result ends the refresh and load-more. On a later page the
                        // counter also goes back to 1 and the list is marked as having no more
                        // data.
                        if (list == null || list.size() == 0) {
                            srlSearchCommodity.finishRefresh();
                            srlSearchCommodity.finishLoadMore();
                            if (mCurrentPage != 1) {
                                mCurrentPage = 1;
                                srlSearchCommodity.finishLoadMoreWithNoMoreData();
                            }
                            LogUtils.e("finishLoadMore", "finishLoadMore");
                            return;
                        }
                        // Page 1, whether from a refresh or a re-sort, replaces the adapter data;
                        // later pages append to it.
                        if (mCurrentPage == 1) {
                            hotRecommendAdapter.setNewInstance(list);
                        } else {
                            hotRecommendAdapter.addData(list);
                        }
                        srlSearchCommodity.finishLoadMore();
                        srlSearchCommodity.finishRefresh();
                    }

                    @Override
                    public void onError(int code, String message) {
                        onLoadFailed();
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        onLoadFailed();
                    }
                });
    }

    /**
     * 获取商品列表
     */
    private void getProductList() {
        // A GET that sends the user id, type, page, a fixed page size of 10, order, sort and cid.
        // The item array is read from the "data" key.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.GET_COMMODITRY_LIST)
                .addParam("user_id", App.mPreferenceProvider.getUId())
                .addParam("type", type)
                .addParam("page", mCurrentPage)
                .addParam("pagesize", "10")
                .addParam("order", order)
                .addParam("sort", searchSort)
                .addParam("cid", cid)
                .get().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String message) {
                LogUtils.e("TAG", result);
                List<HotRecommendBean> list = JSONUtils.parserArray(result, "data", HotRecommendBean.class);
                // Each new bean takes the current viewType, so rows appended after a layout toggle
                // match the layout that changeRecyclerView chose.
                if (list != null) {
                    for(int i=0;i<list.size();i++){
                        list.get(i).setViewType(viewType);
                    }
                }
                if (list != null && list.size() > 0) {
                    llytNoData.setVisibility(View.GONE);
                    srlSearchCommodity.setVisibility(View.VISIBLE);
                    if (mCurrentPage == 1) {
                        returnBeanList.clear();
                        returnBeanList.addAll(list);
                        searchMallAdapter.setNewInstance(list);
                    } else {
                        returnBeanList.addAll(list);
                        searchMallAdapter.addData(list);
                    }
                    // Only the gesture for this page is ended: page 1 ends the refresh and later
                    // pages end the load-more.
                    if (mCurrentPage == 1) {
                        srlSearchCommodity.finishRefresh();
                    } else {
                        srlSearchCommodity.finishLoadMore();
                    }
                    searchMallAdapter.notifyDataSetChanged();
                } else {
                    // An empty first page shows the no-data view and hides the list. An empty
                    // later page marks the end of the data and keeps the page number that was
                    // already incremented.
                    if (mCurrentPage == 1) {
                        srlSearchCommodity.finishRefresh();
                        llytNoData.setVisibility(View.VISIBLE);
                        srlSearchCommodity.setVisibility(View.GONE);
                    } else {
                        srlSearchCommodity.finishLoadMore();
                        srlSearchCommodity.finishLoadMoreWithNoMoreData();
                    }
                }
            }

            @Override
            public void onError(int code, String message) {
                LogUtils.e("TAG", message);
                onLoadFailed();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e("TAG", "onFailure");
                onLoadFailed();
            }
        });
    }

    /**
     * The failure path shared by both requests. It rewinds a page that load-more advanced, never
     * going below 1; a failing page 1 stays at 1. It ends both refresh and load-more, so the
     * indicator stops whichever gesture started the request.
     */
    private void onLoadFailed() {
        if (mCurrentPage > 1) {
            mCurrentPage--;
        }
        srlSearchCommodity.finishRefresh();
        srlSearchCommodity.finishLoadMore();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_product_list;
    }

    @OnClick({R.id.iv_array_type, R.id.tv_complex, R.id.tv_sales, R.id.tv_price})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_array_type:
                changeRecyclerView();
                break;
            case R.id.tv_complex:
                // Resetting to page 1 makes the response replace the list instead of appending to
                // it.
                mCurrentPage = 1;
                searchSort = 1;
                tvComplex.setTextColor(getResources().getColor(R.color.dont_blue_04f));
                tvPrice.setTextColor(getResources().getColor(R.color.color_999));
                tvSales.setTextColor(getResources().getColor(R.color.color_999));
                if (type != 3) {
                    getProductList();
                } else {
                    getRecommendData();
                }
                break;
            case R.id.tv_sales:
                mCurrentPage = 1;
                searchSort = 2;
                tvComplex.setTextColor(getResources().getColor(R.color.color_999));
                tvPrice.setTextColor(getResources().getColor(R.color.color_999));
                tvSales.setTextColor(getResources().getColor(R.color.dont_blue_04f));
                if (type != 3) {
                    getProductList();
                } else {
                    getRecommendData();
                }
                break;
            case R.id.tv_price:
                mCurrentPage = 1;
                searchSort = 3;
                // Starting from the default "asc", the first tap sends "desc" and highlights the
                // down arrow; the next tap sends "asc" again.
                if (order.equals("asc")) {
                    ivUpSort.setImageResource(R.mipmap.icon_seach_up_gray);
                    ivDownSort.setImageResource(R.mipmap.icon_seach_down_bule);
                    order = "desc";
                } else {
                    ivUpSort.setImageResource(R.mipmap.icon_seach_up_bule);
                    ivDownSort.setImageResource(R.mipmap.icon_seach_down_gray);
                    order = "asc";
                }
                tvComplex.setTextColor(getResources().getColor(R.color.color_999));
                tvPrice.setTextColor(getResources().getColor(R.color.dont_blue_04f));
                tvSales.setTextColor(getResources().getColor(R.color.color_999));
                if (type != 3) {
                    getProductList();
                } else {
                    getRecommendData();
                }
                break;
            default:
                break;
        }
    }


    /**
     * 列表切换
     */

    private void changeRecyclerView() {
        // Only searchMallAdapter data is toggled. With no rows the method returns early, so
        // viewType and the icon stay unchanged.
        List<HotRecommendBean> data = searchMallAdapter.getData();
        if (data == null || data.size() == 0) {
            return;
        }
        if (viewType == 0) {
            viewType = 1;
            ivArrayType.setImageResource(R.mipmap.icon_array_type);
            rvSearchCommodity.setLayoutManager(new LinearLayoutManager(mContext));
            // Removes the grid spacing for list rows. The count check avoids removing from an
            // empty decoration list.
            if (rvSearchCommodity.getItemDecorationCount() > 0 && rvSearchCommodity.getItemDecorationAt(0) != null) {
                rvSearchCommodity.removeItemDecorationAt(0);
            }
            llParent.setBackgroundColor(getResources().getColor(R.color.white));
        } else {
            viewType = 0;
            ivArrayType.setImageResource(R.mipmap.icon_array_type_two);
            rvSearchCommodity.setLayoutManager(new FullyGridLayoutManager(mContext, 2));
            rvSearchCommodity.addItemDecoration(new SpaceItemDecoration(DisplayUtils.INSTANCE.dp2px(mContext, 2.5f), 2));
            llParent.setBackgroundColor(getResources().getColor(R.color.bg_f6));
        }
        // Re-stamps the beans that are already loaded. notifyDataSetChanged then rebinds every row
        // in the new layout.
        for (int i = 0; i < data.size(); i++) {
            data.get(i).setViewType(viewType);
        }
        searchMallAdapter.notifyDataSetChanged();
    }
}

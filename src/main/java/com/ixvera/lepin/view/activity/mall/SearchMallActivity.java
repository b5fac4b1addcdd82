/*
 * A shop search screen that shows the user's past keywords and a list of recommended keywords
 * while the search box is empty, and switches to a paged, sortable product list once a keyword is
 * searched. The search button, the keyboard search action, taps on either keyword list, the sort
 * tabs, pull-to-refresh and load-more all lead into search(). search() sends the shared fields
 * mCurrentPage, order and searchSort along with the keyword, and fills searchMallAdapter from the
 * "data" array of the response. getSearchHistory fills both keyword lists from the "me" and
 * "recommend" arrays of a single response, while addSearchHistory and clearSearchHistory post
 * changes to the server. viewType chooses between a two-column grid and a one-column list, and it
 * is also written into each loaded bean.
 */
package com.ixvera.lepin.view.activity.mall;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.ixvera.lepin.utils.StringUtils;
import com.ixvera.lepin.view.adapter.mall.SearchHistoryAdapter;
import com.ixvera.lepin.view.adapter.mall.SearchMallAdapter;
import com.ixvera.lepin.view.bean.mall.HotRecommendBean;
import com.ixvera.lepin.view.bean.mall.SearchHistoryBean;
import com.ixvera.lepin.wedget.FullyGridLayoutManager;
import com.ixvera.video.utils.DisplayUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class SearchMallActivity extends BaseActivity {

    @BindView(R.id.iv_clear_history)
    ImageView ivClearHistory;
    @BindView(R.id.rv_history_search)
    RecyclerView rvHistorySearch;


    @BindView(R.id.ed_search)
    EditText edSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.iv_array_type)
    ImageView ivArrayType;
    @BindView(R.id.rv_search_commodity)
    RecyclerView rvSearchCommodity;
    @BindView(R.id.srl_search_commodity)
    SmartRefreshLayout srlSearchCommodity;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_search_history)
    RelativeLayout rlSearchHistory;
    @BindView(R.id.ll_search_commodity)
    LinearLayout llSearchCommodity;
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
    @BindView(R.id.ll_search_find)
    LinearLayout llSearchFind;
    @BindView(R.id.rl_history_find)
    RecyclerView rlHistoryFind;
    @BindView(R.id.view_bg)
    View viewBg;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;

    /**
     * Adapter and backing list for the user's own past keywords, shown as wrapping chips; the list
     * object is shared with the adapter, so it is cleared and refilled in place.
     */
    private SearchHistoryAdapter historyAdapter;
    /**
     * Adapter and list for the recommended keywords; it uses the same adapter class as the history
     * list but is filled from the "recommend" array.
     */
    private SearchHistoryAdapter findAdapter;
    private List<SearchHistoryBean> historyList;
    private List<SearchHistoryBean> findList;
    private SearchMallAdapter searchMallAdapter;
    /**
     * Copy of the loaded results, kept in step with the adapter: it is cleared and refilled on
     * page 1 and appended to on later pages.
     */
    private List<HotRecommendBean> returnBeanList;
    /**
     * The page number is 1-based. Every new search or tab change resets it to 1, and load more
     * increments it by one per request, which a failed request takes back.
     */
    private int mCurrentPage = 1;
    /**
     * Either "asc" or "desc", sent as the "order" parameter. The sales tab forces "desc", the
     * price tab toggles it, emptying the search box resets it to "asc", and the complex tab leaves
     * it unchanged.
     */
    private String order = "asc";
    /**
     * Sort mode sent as "sort": 1 after the complex tab, 2 after the sales tab, 3 after the price
     * tab; emptying the box resets it to 1.
     */
    private int searchSort = 1;
    /**
     * 0 两列，1一列
     **/
    private int viewType = 0;
    /**
     * Last keyword that was searched, which refresh, load-more and the sort tabs reuse; it stays
     * null until the first search or chip tap.
     */
    private String searchText;


    @OnClick({R.id.iv_clear_history, R.id.tv_search, R.id.iv_back, R.id.tv_complex, R.id.tv_sales,
            R.id.tv_price, R.id.iv_array_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_clear_history:
                clearSearchHistory();
                break;
            case R.id.tv_search:
                String text = edSearch.getText().toString().trim();
                // Blank input only shows a toast, so the current results and searchText stay as
                // they were.
                if (text == null || text.length() == 0) {
                    ToastUtils.showToast(mContext, getString(R.string.search_text_can_not_null));
                    return;
                }
                //搜索
                mCurrentPage = 1;
                // Only the tab colours go back to the complex highlight here; searchSort and order
                // keep their earlier values and go into this request.
                searchText = text;
                tvComplex.setTextColor(getResources().getColor(R.color.dont_blue_04f));
                tvSales.setTextColor(getResources().getColor(R.color.color_999));
                tvPrice.setTextColor(getResources().getColor(R.color.color_999));
                // The history post and the search run as two separate requests, and neither one
                // waits for the other.
                addSearchHistory(searchText);
                search(searchText);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_complex:
                // The complex tab resets the page and the sort mode but keeps the current order,
                // so a descending order left by sales or price carries over.
                mCurrentPage = 1;
                searchSort = 1;
                tvComplex.setTextColor(getResources().getColor(R.color.dont_blue_04f));
                tvSales.setTextColor(getResources().getColor(R.color.color_999));
                tvPrice.setTextColor(getResources().getColor(R.color.color_999));
                search(searchText);
                break;
            case R.id.tv_sales:
                mCurrentPage = 1;
                // Sales is always requested in descending order, whatever the price arrows last
                // showed.
                searchSort = 2;
                order = "desc";
                tvComplex.setTextColor(getResources().getColor(R.color.color_999));
                tvSales.setTextColor(getResources().getColor(R.color.dont_blue_04f));
                tvPrice.setTextColor(getResources().getColor(R.color.color_999));
                search(searchText);
                break;
            case R.id.tv_price:
                mCurrentPage = 1;
                searchSort = 3;
                // Each tap on price flips the order. Starting from "asc", the first tap requests
                // "desc" and lights the down arrow, and the second tap goes back to "asc" with the
                // up arrow lit.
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
                tvSales.setTextColor(getResources().getColor(R.color.color_999));
                tvPrice.setTextColor(getResources().getColor(R.color.dont_blue_04f));
                search(searchText);
                break;
            case R.id.iv_array_type:
                // The layout switch changes only how the loaded results are shown; no new request
                // is made.
                changeRecyclerView();
                break;
        }
    }

    /**
     * 清空历史记录
     */
    private void clearSearchHistory() {
        // The server deletes the history and the lists are then refetched through getSearchHistory
        // rather than cleared locally, so the screen only changes after that second response;
        // failures are just logged.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.DELETE_SEARCH_HISTORY)
                .addParam("user_id", App.mPreferenceProvider.getUId())
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String response, String msg) {
                        getSearchHistory();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        LogUtils.e("TAG", msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtils.e("TAG", "onFailure");
                    }
                });
    }

    @Override
    protected void initView() {
        super.initView();
        // initAdapter must run first, because initListener attaches a click listener to
        // searchMallAdapter, which is created there and would still be null otherwise.
        initAdapter();
        initListener();
    }

    @Override
    protected void initListener() {
        super.initListener();

        srlSearchCommodity.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads page 1 for the current keyword, sort and order.
                mCurrentPage = 1;
                search(searchText);
            }
        });
        srlSearchCommodity.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request; if the request errors or fails,
                // finishSearchLoading moves it back one page.
                mCurrentPage++;
                search(searchText);
            }
        });
        edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing the box (or leaving only spaces) returns to the keyword panels, resets
                // paging, sort and order, and refetches the lists. When getSearchHistory then
                // fills the still-empty box with the first recommended keyword, this watcher runs
                // again, but the text is no longer blank, so it does nothing.
                if (edSearch.getText().toString().trim().equals("")) {
                    //获取历史记录并显示
                    rlSearchHistory.setVisibility(View.VISIBLE);
                    llSearchFind.setVisibility(View.VISIBLE);
                    llSearchCommodity.setVisibility(View.GONE);
                    mCurrentPage = 1;
                    searchSort = 1;
                    order = "asc";
                    getSearchHistory();
                }

            }
        });
        edSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Same flow as the search button, except the tab colours are not reset. Returning
                // true consumes the action even for blank input, while returning false for other
                // actions leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String text = edSearch.getText().toString().trim();
                    if (text == null || text.length() == 0) {
                        ToastUtils.showToast(mContext, getString(R.string.search_text_can_not_null));
                        return true;
                    }
                    //搜索
                    mCurrentPage = 1;
                    searchText = text;
                    addSearchHistory(searchText);
                    search(searchText);
                    return true;
                }
                return false;
            }
        });
        searchMallAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The tapped bean's id is passed as a string under "commodityId" to open the
                // detail screen.
                HotRecommendBean bean = searchMallAdapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("commodityId", bean.getId() + "");
                App.openActivity(mContext, CommodityDetailsActivity.class, bundle);
            }
        });
    }

    /**
     * 获取历史搜索记录
     * 并且显示我的发现的数据
     */
    private void getSearchHistory() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GET_MALL_SEARCH_HISTORY)
                .addParam("user_id", App.mPreferenceProvider.getUId())
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String response, String msg) {
                        LogUtils.e("TAG", response);
                        // An empty response hides all three panels, but execution continues to the
                        // parsing below.
                        if (response == null || response.length() == 0) {
                            rlSearchHistory.setVisibility(View.GONE);
                            llSearchFind.setVisibility(View.GONE);
                            llSearchCommodity.setVisibility(View.GONE);
                        }
                        List<SearchHistoryBean> historyBeans = JSONUtils.parserArray(response, "me", SearchHistoryBean.class);
                        // The recommended list is only parsed when the user has history. With no
                        // history, the recommended panel keeps whatever visibility and data it had
                        // before.
                        if (historyBeans == null || historyBeans.size() == 0) {
                            historyList.clear();
                            rlSearchHistory.setVisibility(View.GONE);
                        } else {
                            rlSearchHistory.setVisibility(View.VISIBLE);
                            historyList.clear();
                            historyList.addAll(historyBeans);
                            historyAdapter.notifyDataSetChanged();
                            List<SearchHistoryBean> findBeans = JSONUtils.parserArray(response, "recommend", SearchHistoryBean.class);
                            if (findBeans == null || findBeans.size() == 0) {
                                findList.clear();
                                llSearchFind.setVisibility(View.GONE);
                            } else {
                                llSearchFind.setVisibility(View.VISIBLE);
                                findList.clear();
                                findList.addAll(findBeans);
                                // When the box is empty it is prefilled with the first recommended
                                // keyword; findList is non-empty in this branch, so get(0) cannot
                                // go out of range.
                                if (StringUtils.isEmpty(edSearch.getText().toString())) {
                                    edSearch.setText(findList.get(0).getKeywords());
                                }
                                findAdapter.notifyDataSetChanged();
                            }
                        }

                    }

                    @Override
                    public void onError(int code, String msg) {
                        LogUtils.e("TAG", "onError");
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtils.e("TAG", "onFailure");
                    }
                })
        ;
    }

    /**
     * 切换布局
     */
    private void changeRecyclerView() {

        List<HotRecommendBean> list = searchMallAdapter.getData();
        // With no loaded results there is nothing to re-lay out, so the icon and viewType stay as
        // they are.
        if (list == null || list.size() == 0) {
            return;
        }
        if (viewType == 0) {
            viewBg.setVisibility(View.GONE);
            viewType = 1;
            rvSearchCommodity.setLayoutManager(new LinearLayoutManager(mContext));
            ivArrayType.setImageResource(R.mipmap.icon_array_type);
            // Decoration 0 is the grid spacing, which is added again on every switch back to the
            // grid; removing it in list mode keeps the spacing from piling up across repeated
            // toggles.
            if (rvSearchCommodity.getItemDecorationCount() > 0 && rvSearchCommodity.getItemDecorationAt(0) != null) {
                rvSearchCommodity.removeItemDecorationAt(0);
            }
            llParent.setBackgroundColor(getResources().getColor(R.color.white));
        } else {
            viewBg.setVisibility(View.VISIBLE);
            viewType = 0;
            ivArrayType.setImageResource(R.mipmap.icon_array_type_two);
            rvSearchCommodity.setLayoutManager(new FullyGridLayoutManager(mContext, 2));
            rvSearchCommodity.addItemDecoration(new SpaceItemDecoration(DisplayUtils.INSTANCE.dp2px(mContext, 2.5f), 2));
            llParent.setBackgroundColor(getResources().getColor(R.color.bg_f6));
        }
        // The new viewType is written into every loaded bean, and search() does the same for pages
        // loaded later, so old and new rows carry the same value.
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setViewType(viewType);
        }
        searchMallAdapter.notifyDataSetChanged();
    }

    /**
     * 添加搜索历史记录
     */
    private void addSearchHistory(String search) {
        // The keyword is posted and the response is ignored; the local history list is not updated
        // until getSearchHistory runs again.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.ADD_MALL_SEARCH_HISTORY)
                .addParam("user_id", App.mPreferenceProvider.getUId())
                .addParam("keywords", search)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String response, String msg) {
                    }

                    @Override
                    public void onError(int code, String msg) {
                        LogUtils.e("TAG", msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtils.e("TAG", "onFailure");
                    }
                });
    }

    /**
     * 根据关键字 排序 分页搜索商品
     *
     * @param keyword 关键字
     */
    private void search(String keyword) {
        //搜索
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GET_COMMODITRY_LIST)
                .addParam("user_id", App.mPreferenceProvider.getUId())
                .addParam("keyword", keyword)
                .addParam("page", mCurrentPage)
                .addParam("pagesize", "10")
                .addParam("order", order)
                .addParam("sort", searchSort)
                .get()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String response, String msg) {
                        LogUtils.e("TAG", response);
                        // An empty response ends both the refresh and the load-more indicators,
                        // since this request could have come from either one.
                        if (response == null || response.length() == 0) {
                            srlSearchCommodity.finishLoadMore();
                            srlSearchCommodity.finishRefresh();
                            ToastUtils.showToast(mContext, getString(R.string.search_return_is__null));
                            return;
                        }
                        // Each new bean is given the current viewType before it reaches the
                        // adapter, so pages loaded after a layout switch match the rows already
                        // shown.
                        List<HotRecommendBean> list = JSONUtils.parserArray(response, "data", HotRecommendBean.class);
                        for (int i = 0; list != null && i < list.size(); i++) {
                            list.get(i).setViewType(viewType);
                        }
                        if (list == null || list.size() <= 0) {
                            // An empty first page clears the results, shows a toast and ends the
                            // refresh. An empty later page marks the list as having no more data,
                            // so further load-more pulls stop.
                            if (mCurrentPage == 1) {
                                returnBeanList.clear();
                                searchMallAdapter.setNewInstance(new ArrayList<>());
                                ToastUtils.showToast(mContext, "搜索的商品不存在");
                                srlSearchCommodity.finishRefresh();
                            } else {
                                srlSearchCommodity.finishLoadMore();
                                srlSearchCommodity.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            // Any non-empty page switches the screen from the keyword panels to
                            // the results panel.
                            rlSearchHistory.setVisibility(View.GONE);
                            llSearchFind.setVisibility(View.GONE);
                            llSearchCommodity.setVisibility(View.VISIBLE);
                            // Page 1 replaces the adapter data, and later pages are appended. For
                            // example, after two successful load-mores the adapter holds pages 1,
                            // 2 and 3 in order.
                            if (mCurrentPage == 1) {
                                returnBeanList.clear();
                                returnBeanList.addAll(list);
                                searchMallAdapter.setNewInstance(list);
                            } else {
                                returnBeanList.addAll(list);
                                searchMallAdapter.addData(list);
                            }
                            searchMallAdapter.notifyDataSetChanged();
                            // Only the indicator that started this request is ended, chosen by the
                            // page number.
                            if (mCurrentPage == 1) {
                                srlSearchCommodity.finishRefresh();
                            } else {
                                srlSearchCommodity.finishLoadMore();
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        LogUtils.e("TAG", msg);
                        finishSearchLoading();
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtils.e("TAG", "onFailure");
                        finishSearchLoading();
                    }
                });
    }

    private void finishSearchLoading() {
        // Rolls back the page advanced by load-more and ends the matching indicator. For example,
        // if loading page 3 fails, mCurrentPage goes back to 2, so the next pull asks for page 3
        // again; a failure on page 1 only ends the refresh.
        if (mCurrentPage > 1) {
            mCurrentPage--;
            srlSearchCommodity.finishLoadMore();
        } else {
            srlSearchCommodity.finishRefresh();
        }
    }


    private void initAdapter() {
        historyList = new ArrayList<>();
        // Both keyword lists use a wrapping flexbox row, so chips flow left to right onto as many
        // lines as they need.
        FlexboxLayoutManager manager = new FlexboxLayoutManager(this);
        manager.setFlexWrap(FlexWrap.WRAP);//设置是否换行
        manager.setFlexDirection(FlexDirection.ROW);//设置主轴排列方式
        manager.setAlignItems(AlignItems.STRETCH);//设置子项在一个行分离上如何垂直排列
        manager.setJustifyContent(JustifyContent.FLEX_START);
        rvHistorySearch.setLayoutManager(manager);
        historyAdapter = new SearchHistoryAdapter(mContext, historyList, new SearchHistoryAdapter.HistoryItemClickListener() {
            @Override
            public void historyItemClick(int position) {
                // A history chip searches straight away without posting the keyword to history
                // again, and the request uses whatever mCurrentPage, searchSort and order
                // currently hold.
                searchText = historyList.get(position).getKeywords();
                edSearch.setText(searchText);
                search(searchText);
            }
        });
        rvHistorySearch.setAdapter(historyAdapter);


        findList = new ArrayList<>();
        FlexboxLayoutManager manager1 = new FlexboxLayoutManager(this);
        manager1.setFlexWrap(FlexWrap.WRAP);//设置是否换行
        manager1.setFlexDirection(FlexDirection.ROW);//设置主轴排列方式
        manager1.setAlignItems(AlignItems.STRETCH);//设置子项在一个行分离上如何垂直排列
        manager1.setJustifyContent(JustifyContent.FLEX_START);
        rlHistoryFind.setLayoutManager(manager1);
        findAdapter = new SearchHistoryAdapter(mContext, findList, new SearchHistoryAdapter.HistoryItemClickListener() {
            @Override
            public void historyItemClick(int position) {
                // Unlike a history chip, a recommended chip also records its keyword in the user's
                // history before searching.
                searchText = findList.get(position).getKeywords();
                edSearch.setText(searchText);
                addSearchHistory(searchText);
                search(searchText);
            }
        });
        rlHistoryFind.setAdapter(findAdapter);
        //获取历史搜索记录并且显示发现数据
        getSearchHistory();

        returnBeanList = new ArrayList<>();
        // The starting two-column grid and its spacing match the initial viewType of 0, which is
        // the layout changeRecyclerView switches away from first.
        rvSearchCommodity.setLayoutManager(new FullyGridLayoutManager(mContext, 2));
        rvSearchCommodity.addItemDecoration(new SpaceItemDecoration(DisplayUtils.INSTANCE.dp2px(mContext, 2.5f), 2));
        searchMallAdapter = new SearchMallAdapter(1);
        rvSearchCommodity.setAdapter(searchMallAdapter);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_mall;
    }
}

/*
 * Runs the member mall home page. initView sets up a two-column grid of recommended goods with
 * pull-to-refresh and load-more, then requests the banner and the first recommendation page at
 * once. mCurrentPage is shared by the refresh and load-more listeners and the recommendation
 * callbacks, which use it to choose between replacing and appending the list and roll it back when
 * a page fails. onViewClicked routes the header buttons to other screens or opens the chat-user
 * popup.
 */
package com.ixvera.lepin.view.activity.home;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.lepin.App;
import com.ixvera.lepin.R;
import com.ixvera.lepin.api.BaseCallBack;
import com.ixvera.lepin.api.BaseOkHttpClient;
import com.ixvera.lepin.api.NetUrlUtils;
import com.ixvera.lepin.base.view.BaseActivity;
import com.ixvera.lepin.utils.SpaceItemDecoration;
import com.ixvera.lepin.view.activity.mall.CommodityClassificationActivity;
import com.ixvera.lepin.view.activity.mall.CommodityDetailsActivity;
import com.ixvera.lepin.view.activity.mall.SearchMallActivity;
import com.ixvera.lepin.view.activity.mall.ShopCarActivity;
import com.ixvera.lepin.view.adapter.mall.HotRecommendAdapter;
import com.ixvera.lepin.view.bean.home.BannerBean;
import com.ixvera.lepin.view.bean.mall.HotRecommendBean;
import com.ixvera.lepin.view.popu.GetChatUserPopWindow;
import com.ixvera.lepin.wedget.FullyGridLayoutManager;
import com.ixvera.lepin.widget.GlideImageLoaderHome;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

/**
 * 会员商城首页：搜索、购物车、轮播图、商品分类（商品/返利）、"找人聊天"和热门推荐商品（分页）。
 * 点推荐商品进入商品详情。
 */
public class MemberMallActivity extends BaseActivity {

    ImageView ivBack;
    TextView tvSeach;
    ImageView ivShopCart;
    Banner homeBanner;
    ImageView ivCommodity;
    ImageView ivCommodityRabate;
    LinearLayout llCommodity;
    TextView tvHotRecommend;
    RelativeLayout rlRecommend;
    RecyclerView rvHotRecommend;
    LinearLayout llytNoData;
    SmartRefreshLayout srlHotRecommend;
    View viewTop;
    RelativeLayout tv_get_chat_user;

    /**
     * Created in initView. Both the item click listener and the recommendation callback read its
     * data list.
     */
    private HotRecommendAdapter hotRecommendAdapter;
    /**
     * The next page to request, starting at 1. Refresh sets it to 1, load-more increments it
     * before the request, and failed or empty later pages decrement it. For example, a failed load
     * of page 3 leaves 2, so the next load-more asks for 3 again.
     */
    private int mCurrentPage = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_member_mall;
    }

    @Override
    protected void initView() {
        super.initView();
        tvHotRecommend.setText("热门推荐");
        rvHotRecommend.setLayoutManager(new FullyGridLayoutManager(mContext, 2));
        hotRecommendAdapter = new HotRecommendAdapter(mContext);
        // The span count 2 must match the grid manager's two columns, or the decoration computes
        // the wrong column. With 5 px this gives 5 px edges and a 5 px gap between columns (right
        // 2 plus left 3).
        rvHotRecommend.addItemDecoration(new SpaceItemDecoration(5, 2));
        rvHotRecommend.setAdapter(hotRecommendAdapter);
        hotRecommendAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The position indexes the adapter's current data, and the id is passed as a
                // string under "commodityId".
                HotRecommendBean commodity = hotRecommendAdapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("commodityId", commodity.getId() + "");
                App.openActivity(mContext, CommodityDetailsActivity.class, bundle);
            }
        });
        srlHotRecommend.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes onSuccess replace the list instead of appending to it.
                mCurrentPage = 1;
                getRecommendData();
            }
        });
        srlHotRecommend.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request; the callbacks undo this if the page fails or
                // comes back empty.
                mCurrentPage++;
                getRecommendData();
            }
        });
        // Both requests go out together and may answer in either order, since neither depends on
        // the other.
        getBanner();
        getRecommendData();
    }

    /**
     * 商城轮播图，同首页的轮播接口（首页用 typeid 3）；商城的 typeid 2 是假定的；没有数据时轮播不启动
     */
    private void getBanner() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.HOMEBANNER).addParam("typeid", 2)
                .post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                List<BannerBean> bannerBeans = com.ixvera.commoncore.utils.JSONUtils.jsonString2Beans(data, BannerBean.class);
                // A null or empty list leaves the banner untouched, so it never starts.
                if (bannerBeans != null && bannerBeans.size() != 0) {
                    // The loader, images, autoplay and a 5000 ms interval are all set before
                    // start(), which then begins showing and cycling them.
                    homeBanner.setImageLoader(new GlideImageLoaderHome());
                    homeBanner.setImages(bannerBeans);
                    homeBanner.isAutoPlay(true);
                    homeBanner.setDelayTime(5000);
                    homeBanner.start();
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showToast(mContext, msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.showToast(mContext, "~连接服务器失败~");
            }
        });
    }

    /**
     * 热门推荐，取返回的 "goods" 数组；第1页替换，后面的页追加
     */
    private void getRecommendData() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GET_MALL_HOME_RECOMMEND)
                .addParam("page", mCurrentPage)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        // Only the "goods" array of the response data is read.
                        List<HotRecommendBean> goods = com.ixvera.commoncore.utils.JSONUtils.parserArray(data, "goods", HotRecommendBean.class);
                        // Both finish calls run because this one callback serves refresh and
                        // load-more alike.
                        srlHotRecommend.finishRefresh();
                        srlHotRecommend.finishLoadMore();
                        if (goods != null && goods.size() != 0) {
                            if (mCurrentPage == 1) {
                                hotRecommendAdapter.setNewInstance(goods);
                            } else {
                                hotRecommendAdapter.addData(goods);
                            }
                        } else if (mCurrentPage == 1) {
                            // An empty first page clears whatever an earlier refresh showed, so
                            // the no-data view can appear.
                            hotRecommendAdapter.setNewInstance(null);
                        } else {
                            // An empty later page marks the end. The counter goes back to the last
                            // page that had goods (for example 4 to 3), and load-more is marked as
                            // exhausted.
                            mCurrentPage--;
                            srlHotRecommend.finishLoadMoreWithNoMoreData();
                        }
                        // Visibility follows the adapter's whole list rather than this response,
                        // so an empty later page keeps earlier goods visible.
                        boolean empty = hotRecommendAdapter.getData().isEmpty();
                        llytNoData.setVisibility(empty ? View.VISIBLE : View.GONE);
                        rvHotRecommend.setVisibility(empty ? View.GONE : View.VISIBLE);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Only pages above 1 are rolled back, so these callbacks never push the
                        // counter below 1.
                        if (mCurrentPage > 1) mCurrentPage--;
                        srlHotRecommend.finishRefresh();
                        srlHotRecommend.finishLoadMore();
                        ToastUtils.showToast(mContext, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        if (mCurrentPage > 1) mCurrentPage--;
                        srlHotRecommend.finishRefresh();
                        srlHotRecommend.finishLoadMore();
                        ToastUtils.showToast(mContext, "~连接服务器失败~");
                    }
                });
    }

    public void onViewClicked(View view) {
        // One bundle is created per click, and only the two classification cases fill it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_seach:
                App.openActivity(mContext, SearchMallActivity.class);
                break;
            case R.id.iv_shop_cart:
                App.openActivity(mContext, ShopCarActivity.class);
                break;
            case R.id.iv_commodity:
                // 2 商品分类
                bundle.putInt("type", 2);
                App.openActivity(mContext, CommodityClassificationActivity.class, bundle);
                break;
            case R.id.iv_commodity_rabate:
                // 1 返利分类
                bundle.putInt("type", 1);
                App.openActivity(mContext, CommodityClassificationActivity.class, bundle);
                break;
            case R.id.tv_get_chat_user:
                GetChatUserPopWindow getChatUserPopWindow = new GetChatUserPopWindow(mContext);
                // The popup is the screen width minus 32 dp in pixels, centred on the window. For
                // example, 1080 px at density 3 gives 1080 - 96 = 984 px.
                int width = getResources().getDisplayMetrics().widthPixels;
                getChatUserPopWindow.setWidth(width - (int) (32 * getResources().getDisplayMetrics().density));
                getChatUserPopWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                break;
        }
    }
}

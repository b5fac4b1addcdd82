/*
 * Shows the reviews for one goods item as a paged list under a row of review-type tags, loaded
 * from the server by the goods id passed in the intent. initView reads the id, sets up the review
 * list and fetches page 1. Pull-to-refresh, load-more and tag taps each change mCurrentPage or
 * mAppraiseType and then call getAllAppraise. That method either replaces or appends rows, or
 * switches to the no-data layout. The tag list is built once from the first non-empty response,
 * and tapping a review's like control posts its id and sets that row's status from the reply.
 */
package com.ixvera.lepin.view.activity.mall;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.ScreenUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.lepin.App;
import com.ixvera.lepin.R;
import com.ixvera.lepin.api.BaseCallBack;
import com.ixvera.lepin.api.BaseOkHttpClient;
import com.ixvera.lepin.api.NetUrlUtils;
import com.ixvera.lepin.base.view.BaseActivity;
import com.ixvera.lepin.utils.JSONUtils;
import com.ixvera.lepin.view.adapter.mall.AppraiseListAdapter;
import com.ixvera.lepin.view.adapter.mall.AppraiseNumAdapter;
import com.ixvera.lepin.view.bean.mall.AppraiseListBean;
import com.ixvera.lepin.widget.IosLoadDialog;
import com.ixvera.lepin.widget.TitleBar;
import com.ixvera.video.utils.DisplayUtils;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

public class AllAppraserActivity extends BaseActivity {

    /**
     * Goods id read from the "goodId" extra and sent as goods_id with every list request.
     */
    private String mGoodId;

    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.rv_appraise_num)
    RecyclerView rvAppraiseNum;
    @BindView(R.id.rv_appraise_list)
    RecyclerView rvAppraiseList;
    @BindView(R.id.srl_appraise)
    SmartRefreshLayout srlAppraise;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;//无数据布局
    @BindView(R.id.view_line)
    View viewLine;

    private int rvAppraiseListHeight;// rvAppraiseList的高度值
    /**
     * 1-based page sent as "page"; load-more raises it before the request, and a failed request
     * lowers it back but never below 1.
     */
    private int mCurrentPage = 1;
    /**
     * Sent as "type" and set from the tapped tag; whether it is 0 also decides which empty layout
     * is shown.
     */
    private int mAppraiseType = 0;//评论类型 0=全部
    /**
     * Stays null until the first non-empty response, and that null check is what stops the tag
     * list from being built again.
     */
    private AppraiseNumAdapter numAdapter;
    private AppraiseListAdapter appraiseListAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_all_appraser;
    }

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setTitle("评价详情");
        mTitleBar.ivHeaderLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mGoodId = getIntent().getStringExtra("goodId");
        if(StringUtils.isEmpty(mGoodId)){
            ToastUtils.showToast(mContext,"数据错误");
            finish();
            return;
        }
        // The list adapter must exist before getAllAppraise, because its success handler calls
        // setNewInstance or addData on it.
        initDetailsRecyclerView();
        getAllAppraise();
    }

    @Override
    protected void initListener() {
        super.initListener();
        //下拉刷新，加载更多
        srlAppraise.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 makes the reply replace the rows instead of appending to
                // them.
                mCurrentPage = 1;
                getAllAppraise();
            }
        });
        srlAppraise.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request; onError and onFailure roll it back so the next
                // load-more asks for the same page again.
                mCurrentPage++;
                getAllAppraise();
            }
        });
    }

    //获取全部评价
    private void getAllAppraise() {
        // Each request gets its own dialog, which each of the three callbacks dismisses.
        final IosLoadDialog iosLoadDialog = new IosLoadDialog(this);
        iosLoadDialog.show();
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.GET_ALL_APPRAISE).addParam("page", mCurrentPage).addParam("goods_id", mGoodId).addParam("type", mAppraiseType).post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                LogUtils.e("TAG", data);
                iosLoadDialog.dismiss();
                AppraiseListBean appraiseListBean = JSONUtils.jsonString2Bean(data, AppraiseListBean.class);
                // A null bean or empty list is handled by case. On page 1 with type 0 all content
                // is hidden. On page 1 with another type only the review list is hidden, so the
                // tags stay and another can be picked. On a later page both lists stay visible and
                // load-more is closed.
                if (appraiseListBean == null || appraiseListBean.getList().size() == 0) {//没有数据时
                    if (mCurrentPage == 1 && mAppraiseType == 0) {
                        srlAppraise.finishRefresh();
                        srlAppraise.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件 ，刷新重置
                        viewLine.setVisibility(View.GONE);
                        rvAppraiseList.setVisibility(View.GONE);
                        rvAppraiseNum.setVisibility(View.GONE);
                        llytNoData.setVisibility(View.VISIBLE);
                    } else if (mCurrentPage == 1 && mAppraiseType != 0) {//没有数据且不等于全部时，只隐藏下面的评论信息列表
                        srlAppraise.finishRefresh();
                        srlAppraise.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件 ，刷新重置
                        rvAppraiseList.setVisibility(View.GONE);//评论列表
                        llytNoData.setVisibility(View.VISIBLE);
                    } else {
                        llytNoData.setVisibility(View.GONE);
                        viewLine.setVisibility(View.VISIBLE);
                        rvAppraiseList.setVisibility(View.VISIBLE);
                        rvAppraiseNum.setVisibility(View.VISIBLE);
                        srlAppraise.finishRefresh();
                        srlAppraise.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                    }
                } else {
                    // Later responses' tag data is not used, because the adapter keeps the first
                    // list and tag taps change that same list.
                    if (numAdapter == null) {//标签列表只初始化一次
                        initNumRecyclerView(appraiseListBean.getComment());
                    }

                    // Zero means not yet measured, so the list height is fixed only once, after the
                    // first non-empty response lays out the tag list. Example: a 2340px screen
                    // minus an 80px status bar, a 200px tag list and 54dp (162px at density 3)
                    // gives 1898px.
                    if (rvAppraiseListHeight == 0){//只执行一次
                        // Posted so it runs after the tag list is laid out and its height can be
                        // read.
                        rvAppraiseNum.post(() -> {
                            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rvAppraiseList.getLayoutParams();
                            rvAppraiseListHeight = ScreenUtils.getScreenHeight(mContext)- ScreenUtils.getStatusHeight(mContext)
                                    -rvAppraiseNum.getHeight()- DisplayUtils.INSTANCE.dp2px(mContext,54);
                            params.height = rvAppraiseListHeight;
                            rvAppraiseList.setLayoutParams(params);
                        });
                    }

                    llytNoData.setVisibility(View.GONE);
                    viewLine.setVisibility(View.VISIBLE);
                    rvAppraiseList.setVisibility(View.VISIBLE);
                    rvAppraiseNum.setVisibility(View.VISIBLE);
                    srlAppraise.finishRefresh();
                    srlAppraise.finishLoadMore();
                    // Page 1 covers refresh, tag change and the first load, so it replaces the
                    // rows; later pages append.
                    if (mCurrentPage == 1) {
                        appraiseListAdapter.setNewInstance(appraiseListBean.getList());
                    } else {
                        appraiseListAdapter.addData(appraiseListBean.getList());
                    }

                }
            }

            @Override
            public void onError(int code, String msg) {
                iosLoadDialog.dismiss();
                LogUtils.e("TAG", "onError");
                // Undoes the load-more increment so the page number matches the rows actually
                // loaded.
                if (mCurrentPage > 1) {
                    mCurrentPage--;
                }
                // Both finish calls run because either a refresh or a load-more may be in
                // progress.
                srlAppraise.finishRefresh();
                srlAppraise.finishLoadMore();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                iosLoadDialog.dismiss();
                LogUtils.e("TAG", "onFailure");
                if (mCurrentPage > 1) {
                    mCurrentPage--;
                }
                srlAppraise.finishRefresh();
                srlAppraise.finishLoadMore();
            }
        });
    }

    private void initDetailsRecyclerView() {
        appraiseListAdapter = new AppraiseListAdapter();
        rvAppraiseList.setLayoutManager(new LinearLayoutManager(mContext));
        rvAppraiseList.setAdapter(appraiseListAdapter);
        appraiseListAdapter.setClickListener(new AppraiseListAdapter.ClickListener() {
            @Override
            public void niceClick(int position) {//点赞
                // Reads the adapter's current rows so the id belongs to the row shown at that
                // position.
                List<AppraiseListBean.ListDTO> data = appraiseListAdapter.getData();
                commentNice(data.get(position).getId(), position);
            }
        });
        //条目点击 跳转评论详情
        appraiseListAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<AppraiseListBean.ListDTO> data = appraiseListAdapter.getData();
            Bundle bundle = new Bundle();
            // The whole row goes to the details screen as a Parcelable under "data".
            bundle.putParcelable("data", data.get(position));
            App.openActivity(mContext, AppraiseDetailsActivity.class, bundle);
        });
    }

    //评论点赞
    private void commentNice(String mCommentId, final int position) {
        // The server reply sets the row's like state: "1" sets status 1 and any other value sets
        // 0. The whole list is then redrawn. The position is the one captured when the row was
        // tapped.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.COMMENT_NICE).addParam("id", mCommentId).post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                String result = JSONUtils.getNoteJson(data, "stauts");
                List<AppraiseListBean.ListDTO> data1 = appraiseListAdapter.getData();
                if (result.equals("1")) {
                    data1.get(position).setStatus(1);
                } else {
                    data1.get(position).setStatus(0);
                }
                appraiseListAdapter.notifyDataSetChanged();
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

    //初始化全部评论标签选择
    private void initNumRecyclerView(final List<AppraiseListBean.CommentDTO> list) {
        // Marks every tag of type 0 as selected, matching the starting value of mAppraiseType.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getType() == 0) {
                list.get(i).setCheck(true);//默认first选中
            }
        }
        // Lays the tags out left to right in rows and wraps them onto new lines when a row is
        // full.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mContext);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        rvAppraiseNum.setLayoutManager(flexboxLayoutManager);
        numAdapter = new AppraiseNumAdapter(mContext, list);
        rvAppraiseNum.setAdapter(numAdapter);
        numAdapter.setClickListener(new AppraiseNumAdapter.ItemClickListener() {
            @Override
            public void itemClick(int position) {
                // Switches the filter and restarts paging; setNoMoreData(false) turns load-more
                // back on after an earlier empty page closed it.
                mAppraiseType = list.get(position).getType();
                mCurrentPage = 1;
                srlAppraise.setNoMoreData(false);//重置没有更多数据状态
                getAllAppraise();

                // The selection highlight changes at once, before the request returns.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setCheck(false);
                }
                list.get(position).setCheck(true);
                numAdapter.notifyDataSetChanged();
            }
        });
    }

}

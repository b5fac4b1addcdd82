/*
 * Shows the user's own posts in a paged list, with pull-to-refresh, load-more, long-press
 * deletion, image preview and video playback in a dialog. initView builds the adapter over mData,
 * starts the first request through remoteDynamic, and wires the refresh, load-more and adapter
 * callbacks. remoteDynamic hands each parsed page to the adapter with a flag: 1 for a first page,
 * 2 for an appended one. Deletion runs from long-press to the confirm dialog to removeDynamic, and
 * the row goes only after the server call succeeds. The video dialog stores its player in
 * detailPlayer, so the lifecycle methods pause, resume or release whichever player was opened
 * last.
 */
package com.ixvera.lepin.view.activity.mine;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.lepin.App;
import com.ixvera.lepin.R;
import com.ixvera.lepin.api.BaseCallBack;
import com.ixvera.lepin.api.BaseOkHttpClient;
import com.ixvera.lepin.api.NetUrlUtils;
import com.ixvera.lepin.base.view.BaseActivity;
import com.ixvera.lepin.view.activity.find.FindDetailActivity;
import com.ixvera.lepin.view.adapter.mine.MineDynamicRecyAdapter;
import com.ixvera.lepin.view.bean.find.FindkFragmentBean;
import com.ixvera.lepin.view.bean.find.UserViewInfo;
import com.ixvera.lepin.view.bean.mine.MineDynamicBean;
import com.ixvera.lepin.widget.ImageLoader;
import com.ixvera.lepin.widget.IosLoadDialog;
import com.hyphenate.easeui.config.HandlerCode;
import com.hyphenate.easeui.config.MessageEvent;
import com.hyphenate.easeui.utils.EventBusUtils;
import com.previewlibrary.GPreviewBuilder;
import com.previewlibrary.ZoomMediaLoader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 我的动态
 */

public class MineDynamicActivity extends BaseActivity {
    @BindView(R.id.rlyt_mine_dynamic)
    RecyclerView rlytMineDynamic;
    @BindView(R.id.refreash)
    SmartRefreshLayout refreash;
    @BindView(R.id.llyt_no_data)
    LinearLayout llytNoData;
    private MineDynamicRecyAdapter mineDynamicRecyAdapter;
    private IosLoadDialog iosLoadDialog;
    private OrientationUtils orientationUtils;
    private StandardGSYVideoPlayer detailPlayer;
    /**
     * Page requested next. A refresh resets it to 1 and a load-more raises it by one before
     * requesting, and lowers it again if that request fails.
     */
    private int mPage = 1;
    /**
     * Handed to the adapter's constructor; the activity never writes to it, and page data reaches
     * the adapter only through setData.
     */
    private List<MineDynamicBean.DataBean> mData = new ArrayList<>();
    /**
     * Holds the last parsed response and is overwritten by each successful request; it is null
     * when parsing yields null.
     */
    private MineDynamicBean mineDynamicBean;


    @Override
    protected void initView() {
        super.initView();
        // Registers the image loader for the preview screen that photoOnClicke opens, before any
        // thumbnail can be tapped.
        ZoomMediaLoader.getInstance().init(new ImageLoader());
        mineDynamicRecyAdapter = new MineDynamicRecyAdapter(mData);
        rlytMineDynamic.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration decoration = new DividerItemDecoration(this, OrientationHelper.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.recy_item_deco));
        rlytMineDynamic.addItemDecoration(decoration);
        rlytMineDynamic.setAdapter(mineDynamicRecyAdapter);
        // The first load asks for page 1 with flag 1; the request is asynchronous, so results
        // arrive after initView has returned and the listeners below are set.
        remoteDynamic(mPage, 1);
        refreash.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPage = 1;
                remoteDynamic(mPage, 1);
                // finishRefresh runs as soon as the request is queued, not when it completes, so
                // the header closes while the loading dialog may still be showing.
                refreash.finishRefresh();
            }
        });
        refreash.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with pages 1 and 2 loaded, mPage becomes 3 and page 3 is requested with
                // flag 2; if that request errors or fails, the callback sets mPage back to 2.
                ++mPage;
                remoteDynamic(mPage, 2);
                refreash.finishLoadMore();
            }
        });
        adaperOnClicke();
    }

    /**
     * Connects the three adapter callbacks to this activity; it relies on mineDynamicRecyAdapter
     * already existing, so it must run after the adapter is created in initView.
     */
    public void adaperOnClicke() {
        //长按删除
        mineDynamicRecyAdapter.setItemOnLongClicke(new MineDynamicRecyAdapter.ItemOnLongClicke() {
            @Override
            public void onLongClikce(MineDynamicBean.DataBean dataBean, int position) {
                creatDialog(dataBean, position);
            }
        });
        // 点击每个item进入详情
        mineDynamicRecyAdapter.setRecyOnclick(new MineDynamicRecyAdapter.MineDynamicRecyOnclick() {
            @Override
            public void itemOnClike(int dynamicId) {
                // The detail screen gets only a bean carrying the dynamic id, posted as a sticky
                // event so a subscriber registered later still receives it; it is posted before
                // the activity is opened.
                FindkFragmentBean.DataBean dataBean = new FindkFragmentBean.DataBean();
                dataBean.setDynamic_id(dynamicId);
                EventBusUtils.postSticky(new MessageEvent<FindkFragmentBean.DataBean>(HandlerCode.DYNAMIC_COMMENTS_ID, dataBean));
                App.openActivity(mContext, FindDetailActivity.class);
            }
        });
        mineDynamicRecyAdapter.setPhotoAndVideoOnClicke(new MineDynamicRecyAdapter.PhotoAndVideoOnClicke() {
            @Override
            public void photoOnClicke(int itemPosition, List<String> dataUrl, List<View> imgView) {
                // Builds one preview entry per image URL and pairs it with the on-screen bounds of
                // the image view at the same index; imgView must hold at least as many views as
                // dataUrl has URLs, or get(i) throws.
                ArrayList<UserViewInfo> urlList = new ArrayList<>();
                for (int i = 0; i < dataUrl.size(); i++) {
                    Rect rect = new Rect();
                    UserViewInfo userViewInfo = new UserViewInfo(dataUrl.get(i));
                    imgView.get(i).getGlobalVisibleRect(rect);
                    userViewInfo.setBounds(rect);
                    urlList.add(userViewInfo);
                }
                // The preview opens at itemPosition, the index of the tapped image within urlList.
                GPreviewBuilder.from(mContext)
                        .setData(urlList)
                        .setCurrentIndex(itemPosition)
                        .setSingleFling(true)
                        .setDrag(true)
                        .setType(GPreviewBuilder.IndicatorType.Number)
                        .start();
            }

            @Override
            public void videoOnClicke(MineDynamicBean.DataBean dataBean) {
                // Uses the String overload of creatDialog, which plays the video; the long-press
                // handler uses the other overload to confirm deletion.
                creatDialog(dataBean.getVideo_url());
            }
        });
    }

    /**
     * 删除动态
     *
     * @param dynamicId 动态id
     * @param position  列表位置
     */
    public void removeDynamic(int dynamicId, int position) {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.DELETE_DYNAMIC)
                .addParam("dynamic_id", dynamicId)
                .post()
                .build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                Log.e("测试数据", data);
                ToastUtils.showToast(mContext, msg);
                // Removes the row at the position captured when the confirm dialog opened; the
                // response body is only logged.
                mineDynamicRecyAdapter.removeItem(position);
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
     * 获取我的动态
     *
     * @param page 页码
     * @param flag 刷新判断
     */
    public void remoteDynamic(int page, int flag) {
        // The loading dialog is created once and reused by every later request.
        if (iosLoadDialog == null) {
            iosLoadDialog = new IosLoadDialog(this);
        }
        iosLoadDialog.show();
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.MINE_DYNAMIC)
                .addParam("page", page)
                .post()
                .build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                Log.e("测试数据", data);
                mineDynamicBean = JSONUtils.jsonString2Bean(data, MineDynamicBean.class);
                // A response that parses to null only closes the loading dialog; the list, the
                // empty view and mPage stay as they were.
                if (mineDynamicBean == null) {
                    iosLoadDialog.dismiss();
                    return;
                }
                // The empty view shows only for an empty first page; an empty later page hides it
                // and still passes its empty list to the adapter, with mPage left raised.
                if (page == 1 && mineDynamicBean.getData().size() == 0) {
                    llytNoData.setVisibility(View.VISIBLE);
                } else {
                    llytNoData.setVisibility(View.GONE);
                }
                mineDynamicRecyAdapter.setData(mineDynamicBean.getData(), flag);
                iosLoadDialog.dismiss();
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showToast(mContext, msg);
                // Only a load-more request (flag 2) rolls mPage back; a failed first load or
                // refresh leaves it at 1.
                if (flag == 2) mPage--;
                iosLoadDialog.dismiss();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                iosLoadDialog.dismiss();
                if (flag == 2) mPage--;
                ToastUtils.showToast(mContext, "~连接服务器失败~");
            }
        });
    }

    @OnClick(R.id.img_dynamic_breack)
    public void onViewClicked() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_dynamic;
    }

    /**
     * 删除动态确认弹框
     */
    public void creatDialog(MineDynamicBean.DataBean dataBean, int position) {
        // Uses a two-button layout in which tv_docus_cancl closes the dialog and tv_docus_ok
        // confirms the deletion.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.exit_dialog_layout, null);
        builder.setView(inflate);
        TextView tvMessage = inflate.findViewById(R.id.tv_docus_cancl);
        TextView tvSub = inflate.findViewById(R.id.tv_docus_ok);
        TextView tvTitle = inflate.findViewById(R.id.tv_title);
        tvTitle.setText("确定要删除这条动态吗？");
        // The dialog is shown before the button listeners are attached; the listeners capture this
        // dialog instance in order to dismiss it.
        AlertDialog dialog = builder.show();
        tvSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion is requested first and the dialog closes at once; the row is removed
                // later, and only if the server call succeeds.
                removeDynamic(dataBean.getDynamic_id(), position);
                dialog.dismiss();
            }
        });
        tvMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 视频播放弹框 /视频播放
     */
    public void creatDialog(String vedioUrl) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.vedio_layout, null);
        builder.setView(inflate);
        // Each video tap replaces detailPlayer and, below, orientationUtils, so onPause, onResume
        // and onDestroy act only on the most recent player.
        detailPlayer = (StandardGSYVideoPlayer) inflate.findViewById(R.id.detail_player);
        // 在dialog执行show()之后才能改变宽高
        AlertDialog dialog = builder.show();
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Any key event, not only Back, closes the dialog, pauses the player and releases
                // all players; returning false lets the key go on to default handling.
                dialog.dismiss();
                detailPlayer.onVideoPause();
                GSYVideoManager.releaseAllVideos();
                if (orientationUtils != null) {
                    orientationUtils.releaseListener();
                }
                return false;
            }
        });
        // A transparent background and a full-screen layout let the player fill the window instead
        // of a framed dialog box.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The player gets the URL and an empty title; playback begins only at startPlayLogic,
        // after the back button and the orientation helper are set up.
        detailPlayer.setUp(vedioUrl, true, "");
        detailPlayer.getBackButton().setVisibility(View.VISIBLE);
        orientationUtils = new OrientationUtils(mContext, detailPlayer);
        detailPlayer.setIsTouchWiget(true);
        // The back button runs the same teardown as the key listener: dismiss, pause, release all
        // players, and release the orientation listener.
        detailPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                detailPlayer.onVideoPause();
                GSYVideoManager.releaseAllVideos();
                if (orientationUtils != null) {
                    orientationUtils.releaseListener();
                }
            }
        });
        detailPlayer.setVisibility(View.VISIBLE);
        detailPlayer.startPlayLogic();
    }

    @Override
    public void onPause() {
        super.onPause();
        // detailPlayer stays null until a video has been opened, so this hook and onResume do
        // nothing before then.
        if (detailPlayer == null) {
            return;
        }
        detailPlayer.onVideoPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (detailPlayer == null) {
            return;
        }
        detailPlayer.onVideoResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // All players are released only if a video dialog was ever opened.
        if (detailPlayer == null) {
            return;
        }
        GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }
}

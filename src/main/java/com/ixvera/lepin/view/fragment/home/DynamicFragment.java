/*
 * Shows one user's posts as a paged list fetched from the server, with pull-to-refresh, load-more,
 * a detail screen, an image preview, a full-screen video dialog and a like toggle. initView reads
 * the "user_id" argument, wires the adapter and its click callbacks, and starts the first load.
 * remoteDynamic fills both the adapter and the findkFragmentBeans list, and every click handler
 * looks items up in that list by position. The loading dialog is shared by all requests. The video
 * player and orientation helper are created per video and are paused, resumed or released by the
 * fragment lifecycle methods.
 */
package com.ixvera.lepin.view.fragment.home;

import android.content.DialogInterface;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.lepin.App;
import com.ixvera.lepin.R;
import com.ixvera.lepin.api.BaseCallBack;
import com.ixvera.lepin.api.BaseOkHttpClient;
import com.ixvera.lepin.api.NetUrlUtils;
import com.ixvera.lepin.base.view.BaseFragment;
import com.ixvera.lepin.view.activity.find.FindDetailActivity;
import com.ixvera.lepin.view.adapter.find.FindkFragmentAdapter;
import com.ixvera.lepin.view.adapter.home.DynamicAdapter;
import com.ixvera.lepin.view.bean.find.FindkFragmentBean;
import com.ixvera.lepin.view.bean.find.IsLikeBean;
import com.ixvera.lepin.view.bean.find.UserViewInfo;
import com.ixvera.lepin.view.bean.home.DynamicBean;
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

public class DynamicFragment extends BaseFragment {

    @BindView(R.id.rlv_dongtay)
    RecyclerView rlvDongtay;
    @BindView(R.id.refrash)
    SmartRefreshLayout refrash;
    private FindkFragmentAdapter findkFragmentAdapter;
    private DynamicAdapter dynamicAdapter;
    /**
     * Kept in step with the adapter's data (cleared and refilled, or appended to, together),
     * because click and like handlers index it by adapter position.
     */
    List<FindkFragmentBean.DataBean> findkFragmentBeans;
    List<DynamicBean> dynamicBeans;
    /**
     * Created lazily by whichever request runs first, then reused by the list and like requests.
     */
    private IosLoadDialog iosLoadDialog;
    /**
     * Stays null until the first video dialog is opened; onPause, onResume and onDestroyView use
     * that null to skip player work.
     */
    private StandardGSYVideoPlayer detailPlayer;
    private OrientationUtils orientationUtils;
    /**
     * Number of the last requested page, starting at 1; load-more raises it before requesting, and
     * a failed load-more lowers it back.
     */
    private int mPage = 1;
    /**
     * Sent with every list request; Bundle.getInt gives 0 when the "user_id" key is absent.
     */
    private int user_id;

    @Override
    protected void initView() {
        // Registers the image loader the preview library needs before photoOnClicke launches any
        // preview.
        ZoomMediaLoader.getInstance().init(new ImageLoader());
        // Requires the fragment to have been created with an arguments Bundle.
        user_id = getArguments().getInt("user_id");
        findkFragmentBeans = new ArrayList<>();
        findkFragmentAdapter = new FindkFragmentAdapter();
        // One header view sits above the posts in the list.
        rlvDongtay.setLayoutManager(new LinearLayoutManager(mContext));
        findkFragmentAdapter.setVisitionFocus(true);
        View headView = LayoutInflater.from(mContext).inflate(R.layout.llayout_wait_lin, null);
        findkFragmentAdapter.addHeaderView(headView);
        rlvDongtay.setAdapter(findkFragmentAdapter);
        adapterOnclicke();
        refrash.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts at page 1 with type 1, so the list is replaced rather
                // than appended.
                mPage = 1;
                remoteDynamic(mPage, 1);
                refrash.finishRefresh();
            }
        });
        refrash.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: after pages 1 and 2 have loaded, mPage becomes 3 and page 3 is
                // requested; if that request fails, mPage returns to 2, so the next pull asks for
                // page 3 again.
                mPage++;
                remoteDynamic(mPage, 2);
                refrash.finishLoadMore();
            }
        });
        // The initial load is page 1 with type 1, so it replaces whatever the adapter held.
        remoteDynamic(mPage, 1);
    }

    public void adapterOnclicke() {
        // Whatever child is tapped, the matching post is posted as a sticky event before the
        // detail screen opens. Being sticky, the event can still be received after
        // FindDetailActivity starts and registers.
        findkFragmentAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            adapter.getData();
            switch (view.getId()) {
                case R.id.tv_look_detail_commmet:
                    EventBusUtils.postSticky(new MessageEvent<>(HandlerCode.DYNAMIC_COMMENTS_ID,  findkFragmentBeans.get(position)));
                    App.openActivity(mContext, FindDetailActivity.class);
                    break;
                default:
                    EventBusUtils.postSticky(new MessageEvent<>(HandlerCode.DYNAMIC_COMMENTS_ID,  findkFragmentBeans.get(position)));
                    App.openActivity(mContext, FindDetailActivity.class);
            }
        });
        findkFragmentAdapter.setPhotoAndVideoOnClicke(new FindkFragmentAdapter.PhotoAndVideoOnClicke() {
            @Override
            public void photoOnClicke(FindkFragmentBean.DataBean item, int position, List<View> imageViews) {
                // Builds one preview entry per image, recording the on-screen bounds of the
                // matching thumbnail view so the preview can start from that spot. This relies on
                // imageViews holding at least as many views as the post has images.
                List<UserViewInfo> users = new ArrayList<>();
                for (int index = 0; index < item.getImages().size(); index++) {
                    Rect bounds = new Rect();
                    UserViewInfo info = new UserViewInfo(item.getImages().get(index));
                    View childAt = imageViews.get(index);
                    childAt.getGlobalVisibleRect(bounds);
                    info.setBounds(bounds);
                    users.add(info);
                }
                // position is the index of the tapped image within the post, so the preview opens
                // on that image.
                GPreviewBuilder.from(getActivity())
                        .setData(users)
                        .setCurrentIndex(position)
                        .setSingleFling(true) //是否在黑屏区域点击返回
                        .setDrag(true) //是否允许图片拖拽返回
                        .setType(GPreviewBuilder.IndicatorType.Number)//指示器类型
                        .start();//启动
            }

            @Override
            public void videoOnClicke(FindkFragmentBean.DataBean item) {
                creatDialog(item.getVideo_url());
            }
        });
        findkFragmentAdapter.setMDianzanOnClicke(new FindkFragmentAdapter.DianZanOnClicke() {
            @Override
            public void dianZan(int postion, CheckBox dianzan) {
                mDianZan(postion, dianzan);

            }
        });
    }

    /**
     * Each call builds a new transparent full-screen dialog holding a player and replaces the
     * detailPlayer and orientationUtils fields. The back button and the key listener both pause
     * the player, release all GSY videos and drop the orientation listener.
     */
    public void creatDialog(String videoUrl) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View view2 = LayoutInflater.from(mContext).inflate(R.layout.vedio_layout, null);
        builder.setView(view2);
        final AlertDialog dialog = builder.create();
        //设置背景，这里设置透明可以透出原数据
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        //获取窗口，设置铺满全屏
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        detailPlayer = (StandardGSYVideoPlayer) view2.findViewById(R.id.detail_player);
        dialog.show();
        //监听到返回按钮点击事件
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                dialog.dismiss();
                detailPlayer.onVideoPause();
                GSYVideoManager.releaseAllVideos();
                if (orientationUtils != null)
                    orientationUtils.releaseListener();
                // Returning false lets the key event continue on to the dialog's normal handling
                // after the cleanup above.
                return false;
            }
        });
        //然后设置dialog的样式，弹出的时候填充满屏幕
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        //外部链接播放 设置播放URL
        detailPlayer.setUp(videoUrl, true, "");

        detailPlayer.getBackButton().setVisibility(View.VISIBLE);
        //旋转
        orientationUtils = new OrientationUtils(mContext, detailPlayer);
        //开启触摸手势控制
        detailPlayer.setIsTouchWiget(true);
        //设置返回按键功能
        detailPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                detailPlayer.onVideoPause();
                GSYVideoManager.releaseAllVideos();
                if (orientationUtils != null)
                    orientationUtils.releaseListener();
            }
        });
        detailPlayer.setVisibility(View.VISIBLE);
        // Playback starts as soon as the player is set up, without waiting for a tap.
        detailPlayer.startPlayLogic();

    }

    /***
     * desc   获取动态数据
     */
    public void remoteDynamic(int page, int type) {
        if (iosLoadDialog == null)
            iosLoadDialog = new IosLoadDialog(getActivity());
        iosLoadDialog.show();
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.USER_HOEM_DYNAMIC)
                .addParam("page", page)
                .addParam("user_id", user_id)
                .post()
                .build().enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String message) {
                        iosLoadDialog.dismiss();
                        Log.e("测试数据", result);
                        // The response is parsed into FindkFragmentBean, whose data list holds the
                        // posts for this page.
                        FindkFragmentBean findkFragmentBean = JSONUtils.jsonString2Bean(result, FindkFragmentBean.class);
                        if (type == 1) {
                            findkFragmentBeans.clear();
                            findkFragmentBeans.addAll(findkFragmentBean.getData());
                            // The adapter receives the parsed list itself, while
                            // findkFragmentBeans holds its own copy of the same items.
                            findkFragmentAdapter.setNewInstance(findkFragmentBean.getData());
                        }
                        if (type == 2) {
                            findkFragmentBeans.addAll(findkFragmentBean.getData());
                            findkFragmentAdapter.addData(findkFragmentBean.getData());
                        }
                        findkFragmentAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Only a failed load-more rolls the page back; a failed refresh keeps
                        // mPage at 1.
                        if (type == 2)
                            mPage--;
                        ToastUtils.showToast(mContext, msg);
                        iosLoadDialog.dismiss();
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        if (type == 2)
                            mPage--;
                        iosLoadDialog.dismiss();
                        ToastUtils.showToast(mContext, "~连接服务器失败~");
                    }
                });
    }


    /**
     * desc  点赞
     */
    public void mDianZan(int position, CheckBox dianzan) {
        if (iosLoadDialog == null)
            iosLoadDialog = new IosLoadDialog(getActivity());
        iosLoadDialog.show();
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.DYNAMIC_DIANZAN)
                .addParam("dynamic_id", findkFragmentBeans.get(position).getDynamic_id())
                .post()
                .build().enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String message) {
                        iosLoadDialog.dismiss();
                        IsLikeBean isLikeBean = JSONUtils.jsonString2Bean(result, IsLikeBean.class);
                        Log.e("测试数据", result);
                        // Shows the server's own message for the like action.
                        ToastUtils.showToast(mContext, message);
                        if (String.valueOf(1).equals(isLikeBean.getIs_like()))
                            dianzan.setChecked(true);
                        if (String.valueOf(0).equals(isLikeBean.getIs_like()))
                            dianzan.setChecked(false);
                        findkFragmentAdapter.setPositionLicke(Integer.valueOf(isLikeBean.getIs_like()), position, isLikeBean);

                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.showToast(mContext, msg);
                        iosLoadDialog.dismiss();
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        iosLoadDialog.dismiss();
                        ToastUtils.showToast(mContext, "~连接服务器失败~");
                    }
                });
    }

    @Override
    public int getLayoutId() {
        // Layout that holds the rlv_dongtay list and the refrash layout bound through
        // DynamicFragment_ViewBinding.
        return R.layout.fragment_dynamic;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the last opened video when the fragment pauses; there is nothing to do if no
        // video was ever opened.
        if (null == detailPlayer) {
            return;
        }
        detailPlayer.onVideoPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null == detailPlayer) {
            return;
        }
        // Resumes the last opened video when the fragment returns to the foreground.
        detailPlayer.onVideoResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null == detailPlayer) {
            return;
        }
        // Releases every GSY video and the orientation listener when the view is torn down, but
        // only once a video dialog has existed.
        GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }


}

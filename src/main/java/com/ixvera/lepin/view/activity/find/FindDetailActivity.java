/*
 * Shows one feed post (a "dynamic") passed in through a sticky event, then loads its details and a
 * paged comment list from the server and lets the user like it, follow its author, comment, reply
 * and delete their own comments. onReceiveStickyEvent must store mData before initView runs,
 * because every request reads mData.getDynamic_id(). Adapter clicks fill shared fields (type,
 * dynamicId, commentId, replayId for replies; deleteId, deleteType, position for deletes), which
 * the send and delete requests later read. The comment list is kept in commentListBeans alongside
 * the adapter's data, and the page counter is shared by refresh, load-more and every comment-list
 * callback.
 */
package com.ixvera.lepin.view.activity.find;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.lepin.App;
import com.ixvera.lepin.R;
import com.ixvera.lepin.api.BaseCallBack;
import com.ixvera.lepin.api.BaseOkHttpClient;
import com.ixvera.lepin.api.NetUrlUtils;
import com.ixvera.lepin.base.view.BaseActivity;
import com.ixvera.lepin.utils.StringUtils;
import com.ixvera.lepin.view.activity.mine.PersonalDataActivity;
import com.ixvera.lepin.view.adapter.find.FindCommentAdapter;
import com.ixvera.lepin.view.adapter.find.FindkFragmentAdapter;
import com.ixvera.lepin.view.bean.find.CommentsBean;
import com.ixvera.lepin.view.bean.find.FindDetailBean;
import com.ixvera.lepin.view.bean.find.FindkFragmentBean;
import com.ixvera.lepin.view.bean.find.FoucusBean;
import com.ixvera.lepin.view.bean.find.IsLikeBean;
import com.ixvera.lepin.view.bean.find.UserViewInfo;
import com.ixvera.lepin.view.fragment.home.SecondLevelActivity;
import com.ixvera.lepin.wedget.NineGridTestLayout;
import com.ixvera.lepin.widget.ExpandTextView;
import com.ixvera.lepin.widget.ImageLoader;
import com.ixvera.lepin.widget.IosLoadDialog;
import com.ixvera.lepin.widget.TitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.hyphenate.easeui.config.HandlerCode;
import com.hyphenate.easeui.config.MessageEvent;
import com.makeramen.roundedimageview.RoundedImageView;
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
 * Views are bound by ButterKnife. Click positions reported by the comment adapter are mapped to
 * comment ids through commentListBeans, so that list must stay index-aligned with the adapter's
 * rows.
 */
public class FindDetailActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.riv_lick_header)
    RoundedImageView rivLickHeader;
    @BindView(R.id.rl_pic_and_video)
    RelativeLayout rlPicAndVideo;
    @BindView(R.id.iv_single_pic)
    ImageView ivSinglePic;
    @BindView(R.id.iv_player)
    ImageView ivPlayer;
    @BindView(R.id.tv_count)
    ExpandTextView tvCount;
    @BindView(R.id.tv_adress)
    TextView tvAdress;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.riv_header)
    RoundedImageView rivHeader;
    @BindView(R.id.tv_foucus)
    TextView tvFoucus;
    @BindView(R.id.rv_find_pic)
    NineGridTestLayout rvFindPic;
    @BindView(R.id.rlv_touxiang)
    RecyclerView rlvTouxiang;
    @BindView(R.id.iv_dianzan)
    CheckBox ivDianzan;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.rlv_commnet)
    RecyclerView rlvCommnet;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.edt_dynamic_comments)
    EditText edtDynamicComments;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    /**
     * Created only when the video dialog opens; the lifecycle callbacks below check it for null,
     * so they do nothing for image posts or before any video is played.
     */
    private StandardGSYVideoPlayer detailPlayer;
    /**
     * Created together with the player in creatDialog(String), and released when the video dialog
     * closes or the activity is destroyed.
     */
    private OrientationUtils orientationUtils;
    /**
     * The post delivered by the sticky event; its dynamic id keys the detail, like, comment-list,
     * comment and delete requests.
     */
    private FindkFragmentBean.DataBean mData;
    /**
     * Reply target: dynamicId and commentId are set from a tapped comment or reply and sent by
     * CommentDynamics as dynamic_id and parent_id; tapping the overlay view resets both to 0.
     */
    private int dynamicId;
    private int commentId;
    /**
     * Text taken from the input box on the last keyboard send.
     */
    private String commnet;
    /**
     * Comment mode: 0 posts a top-level comment, 1 posts a reply, and -1 means a keyboard send is
     * in flight. A success callback sets it back to 0, and a failure restores the sent mode.
     */
    private int type = 0;
    /**
     * Stays 0 when replying to a top-level comment; holds the tapped reply's id when replying to a
     * reply, and is sent as reply_to_id.
     */
    private int replayId = 0;  //回复id
    private FindkFragmentAdapter.FindkDetailsHeaderAdapter findkHeaderAdapter;
    private final int itemType = 0;
    private final int itemTypes = 1;
    private FindCommentAdapter commnetAdapter;
    /**
     * One-based page number of the comment list last requested.
     */
    private int page = 1;
    /**
     * Mirror of the rows in commnetAdapter; the click and long-click handlers index into it by
     * adapter position.
     */
    private List<CommentsBean.DataBean> commentListBeans = new ArrayList<>();
    private CommentsBean.DataBean mDataBean;
    /**
     * Set on long press: deleteType 1 means deleteId is a top-level comment id, 2 means it is a
     * reply id; both are sent to the delete endpoint.
     */
    private int deleteId;
    private int deleteType;
    /**
     * The list index saved on long press. For a top-level comment, deletePingLun removes this entry
     * from commentListBeans and the shown list after the server confirms the delete.
     */
    private int position;
    /**
     * Parsed detail response; it stays null until the detail request succeeds, so the header,
     * follow and "more replies" handlers return early until then.
     */
    private FindDetailBean findDetailBean;
    private int user_id;
    /**
     * Users who liked the post, shown as a horizontal avatar strip; setData removes the current
     * user's entry from it.
     */
    private List<FindDetailBean.LikeListBean> like_list;


    /**
     * Sets up the title bar and comment list, then starts the detail request and the first comment
     * page independently; each callback fills only its own views when it returns.
     */
    @Override
    protected void initView() {
        // The preview library needs its image loader before GPreviewBuilder is started from the
        // image grid.
        ZoomMediaLoader.getInstance().init(new ImageLoader());
        titleBar.setTitle("动态详情");
        titleBar.setLeftIcon(R.mipmap.icon_back);
        titleBar.ivHeaderLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        commentListBeans = new ArrayList<>();
        rlvCommnet.setLayoutManager(new LinearLayoutManager(mContext));
        commnetAdapter = new FindCommentAdapter();
        rlvCommnet.setAdapter(commnetAdapter);
        // Both requests read mData, so the sticky event must already have arrived.
        remoteDynamicDetails();
        remoteDyNamicComments();
        pinlun();
        srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at page 1, which the comment callback treats as
                // replacing the whole list.
                page = 1;
                remoteDyNamicComments();
            }
        });

        srlRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more moves to the next page. The comment callback steps back one page if
                // that page comes back empty or the request fails.
                page += 1;
                remoteDyNamicComments();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_find_detail;
    }

    /**
     * Wires the comment adapter's handlers, which set the reply and delete target fields, and the
     * keyboard send action on the input box.
     */
    public void pinlun() {
        //一级评论点击事件
        commnetAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // A tapped top-level comment is itself the reply target, so no reply_to_id is
                // sent.
                replayId = 0;
                if (commentListBeans.size() <= 0) return;
                dynamicId = commentListBeans.get(position).getDynamic_id();
                commentId = commentListBeans.get(position).getComment_id();
                if (commentListBeans == null) return;
                edtDynamicComments.setHint("回复：" + commentListBeans.get(position).getUser_nickname());
                // Reply mode makes the next send go through CommentDynamics; the hint shows whose
                // comment is being answered.
                FindDetailActivity.this.type = 1;
                // Asks the window to keep the soft keyboard shown so the user can type the reply.
                mContext.getWindow().
                        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            }
        });
        commnetAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            private CommentsBean.DataBean dataBean;

            @Override
            public boolean onItemLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Type 1 marks a top-level comment; the saved position lets deletePingLun remove
                // the row locally after the server confirms.
                deleteType = 1;
                FindDetailActivity.this.position = position;
                deleteId = commentListBeans.get(position).getComment_id();
                // The delete dialog opens only for the user's own comments; the stored uid is a
                // String, so the numeric user id is turned into text before comparing.
                if (App.mPreferenceProvider.getUId().equals("" + commentListBeans.get(position).getUser_id())) {
                    creatDialog();
                }
                return false;
            }
        });
        commnetAdapter.setMOnLongClickListener(new FindCommentAdapter.OnLongClickListener() {
            @Override
            public void onIteLongClick(CommentsBean.DataBean.ReplyBean replyBean, int position) {
                // Type 2 marks a reply; deletePingLun then reloads page 1 instead of removing a
                // row by position.
                deleteType = 2;
                FindDetailActivity.this.position = position;
                deleteId = replyBean.getReply_id();
                if (App.mPreferenceProvider.getUId().equals("" + replyBean.getUser_id())) {
                    creatDialog();
                }
            }
        });
        commnetAdapter.setOnClickListener(new FindCommentAdapter.OnClickListener() {
            @Override
            public void onIteLongClick(CommentsBean.DataBean.ReplyBean replyBean, int commentId, int dynamicId) {
                // Tapping a reply answers inside the same parent comment, with reply_to_id
                // pointing at the tapped reply.
                FindDetailActivity.this.dynamicId = dynamicId;
                FindDetailActivity.this.commentId = commentId;
                replayId = replyBean.getReply_id();
                edtDynamicComments.setHint("回复：" + replyBean.getFrom_name());
                FindDetailActivity.this.type = 1;
                mContext.getWindow().
                        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            }
        });

        // Opens SecondLevelActivity for the full reply list of comment id; it passes the post
        // owner's id from findDetailBean, so it does nothing until the details have loaded.
        commnetAdapter.setCildeItemsFoolterItemOnclike(new FindCommentAdapter.CildeItemsFoolterItemOnclike() {
            @Override
            public void onItemClike(int id, List<CommentsBean.DataBean.ReplyBean> replyBean) {
                if (findDetailBean == null) return;
                Bundle bundle = new Bundle();
                bundle.putInt("id", id);
                bundle.putInt("user_id",  findDetailBean.getUser_id());
                bundle.putInt("daynamic_id", mData.getDynamic_id());
                bundle.putInt("type", 1);
                App.openActivity(FindDetailActivity.this, SecondLevelActivity.class, bundle);
            }
        });
        //发布动态评论
        edtDynamicComments.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts the IME send or done action, or a hardware Enter key on key down.
                if (actionId == EditorInfo.IME_ACTION_SEND ||
                        actionId == EditorInfo.IME_ACTION_DONE ||
                        (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() &&
                                event.getAction() == KeyEvent.ACTION_DOWN)) {
                    commnet = edtDynamicComments.getText().toString();
                    if (StringUtils.isNullOrEmpty(commnet)) return false;
                    // Type 0 posts a top-level comment and type 1 a reply; with type -1 no request
                    // is made and returning true consumes the action.
                    if (type == 0) {
                        commentDynamic(commnet);
                        // Setting -1 makes further keyboard sends fall through to return true
                        // until the request finishes and resets type.
                        type = -1;
                        return false;
                    } else if (type == 1) {
                        CommentDynamics(commnet, null);
                        type = -1;
                        return false;
                    }
                    return true;
                }
                return false;
            }
        });


    }

    /**
     * Asks the user to confirm deleting a comment; confirming runs deletePingLun with the target
     * fields set by the long press just before.
     */
    public void creatDialog() {//显示删除
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.exit_dialog_layout, null);
        builder.setView(inflate);

        TextView tvCancl = inflate.findViewById(R.id.tv_docus_cancl);
        TextView tvOk = inflate.findViewById(R.id.tv_docus_ok);
        TextView tvTitle = inflate.findViewById(R.id.tv_title);
        tvTitle.setText("确定删除评论？");

        // show() returns the dialog so both buttons can dismiss it.
        final AlertDialog show = builder.show();
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deletePingLun();
                show.dismiss();
            }
        });
        tvCancl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                show.dismiss();
            }
        });
    }

    /**
     * 获取动态详情
     */
    private void remoteDynamicDetails() {

        // Posts the dynamic id and stores the parsed bean in findDetailBean before calling
        // setData, so later click handlers can read the owner and follow state.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.DYNAMIC_COMMENTS)
                .addParam("dynamic_id", mData.getDynamic_id())
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String message) {
                        Log.e("测试数据", result);
                        findDetailBean = JSONUtils.jsonString2Bean(result, FindDetailBean.class);
                        // If parsing fails, the header is left empty and findDetailBean stays
                        // null.
                        if (findDetailBean == null) return;
                        setData(findDetailBean);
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
     * Fills the header from the detail bean: media, liker strip, author, text, address, time,
     * comment count, follow label and like state.
     */
    public void setData(FindDetailBean findkFragmentBean) {
        if (App.mPreferenceProvider.getUId().equals(String.valueOf(findkFragmentBean.getUser_id()))) {
            // The follow button is hidden on the user's own post.
            tvFoucus.setVisibility(View.GONE);
        }
        //评论适配器
        commnetAdapter.setRealeasId(findkFragmentBean.getUser_id());
        // Type 0 is an image post shown in the nine-grid; type 1 is a video post shown as a cover
        // image.
        if (findkFragmentBean.getType() == 0) {

            if (findkFragmentBean.getImages().size() == 0) {
                rvFindPic.setVisibility(View.GONE);
            } else {
                rvFindPic.setVisibility(View.VISIBLE);
            }

            rlPicAndVideo.setVisibility(View.GONE);

            FindkFragmentAdapter.FindkPicAdapter findkPicAdapter = new FindkFragmentAdapter.FindkPicAdapter();
            GridLayoutManager gridLayoutManager;
            // Column count follows the image count: 4 images give 2 columns, 1 gives 1, and any
            // other count gives 3 (for example 5 images use 3 columns).
            if (findkFragmentBean.getImages().size() == 4) {
                gridLayoutManager = new GridLayoutManager(mContext, 2);
                findkPicAdapter.settype(2);
            } else if (findkFragmentBean.getImages().size() == 1) {
                gridLayoutManager = new GridLayoutManager(mContext, 1);
                findkPicAdapter.settype(1);
            } else {
                gridLayoutManager = new GridLayoutManager(mContext, 3);
                findkPicAdapter.settype(3);
            }

            // The nine-grid view gets the image URL list directly.
            rvFindPic.setUrlList(findkFragmentBean.getImages());
            final Rect rect = new Rect(0, 0, 0, 0);
            rvFindPic.setOnImageLoaderListener(new NineGridTestLayout.ImageLoaderListener() {
                @Override
                public void onLoadImgList(int index, List<String> list, List<View> bounds) {
                    // 1.使用rect记录img的位置信息
                    // 2.把所有的图片的url记录起来，保存为集合
                    final ArrayList<UserViewInfo> infos = new ArrayList<>();
                    // Builds one preview item per image with that thumbnail's on-screen rectangle,
                    // so bounds must hold at least as many views as there are images; the viewer
                    // then opens at the tapped index.
                    for (int i = 0; i < findkFragmentBean.getImages().size(); i++) {
                        Rect bound = new Rect();
                        UserViewInfo info = new UserViewInfo(findkFragmentBean.getImages().get(i));
                        bounds.get(i).getGlobalVisibleRect(bound);
                        info.setBounds(bound);
                        infos.add(info);
                    }
                    GPreviewBuilder.from(mContext)
                            .setData(infos)
                            .setCurrentIndex(index)
                            .setSingleFling(true)
                            .setDrag(true)
                            .setType(GPreviewBuilder.IndicatorType.Number)
                            .start();
                }
            });
        }
        if (findkFragmentBean.getType() == 1) {
            // INVISIBLE keeps the grid's layout space, unlike the GONE used for an image post with
            // no images.
            rvFindPic.setVisibility(View.INVISIBLE);
            rlPicAndVideo.setVisibility(View.VISIBLE);
            ImageUtils.getCircularPic(findkFragmentBean.getVideo_cover(), ivSinglePic, App.mContext, 0, 0);
            // Tapping the cover opens the full-screen video dialog for this post's video URL.
            ivSinglePic.setOnClickListener(view -> creatDialog(findkFragmentBean.getVideo_url()));
        }
        //设置水平列表
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlvTouxiang.setLayoutManager(manager);
        findkHeaderAdapter = new FindkFragmentAdapter.FindkDetailsHeaderAdapter();
        like_list = findkFragmentBean.getLike_list();

        // The current user's own like is shown by rivLickHeader and the checked like box rather
        // than as an entry in the strip, so that entry is taken out of like_list.
        for (int i = 0; i < like_list.size(); i++) {
            if (App.mPreferenceProvider.getUId().equals(String.valueOf(like_list.get(i).getUser_id()))) {
                rivLickHeader.setVisibility(View.VISIBLE);
                ivDianzan.setChecked(true);
                like_list.remove(i);
            }
        }

        // dianZan later removes entries from like_list and calls notifyItemRemoved, which relies
        // on the adapter holding this same list.
        findkHeaderAdapter.setNewInstance(like_list);
        rlvTouxiang.setAdapter(findkHeaderAdapter);

        if (!StringUtils.isNullOrEmpty(findkFragmentBean.getHead_img()))
            ImageUtils.getCircularPic(findkFragmentBean.getHead_img(), rivHeader, mContext, 0, 0);
        tvName.setText(findkFragmentBean.getUser_nickname());
        tvCount.setCloseText(findkFragmentBean.getContent());
        // The distance is appended in kilometres, giving for example "address 2.5km".
        if (!StringUtils.isNullOrEmpty(findkFragmentBean.getAddress()))
            tvAdress.setText(findkFragmentBean.getAddress() + " " + findkFragmentBean.getDistance() + "km");

        if (!StringUtils.isNullOrEmpty(findkFragmentBean.getCreate_time()))
            tvCreateTime.setText(findkFragmentBean.getCreate_time());
        // Shows the total as "共N条评论", for example 12 comments gives "共12条评论".
        tvCommentNum.setText("共" + findkFragmentBean.getComment_num() + "条评论");
        setFollow(findkFragmentBean.getIs_follow());

        // is_like 1 or 0 overrides what the liker loop set; any other value leaves that state
        // unchanged.
        if (findkFragmentBean.getIs_like() == 1) {
            rivLickHeader.setVisibility(View.VISIBLE);
            ivDianzan.setChecked(true);
        }
        if (findkFragmentBean.getIs_like() == 0) {
            rivLickHeader.setVisibility(View.GONE);
            ivDianzan.setChecked(false);
        }

        // The server decides the new like state; the check box and avatar are updated from its
        // response in dianZan.
        ivDianzan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dianZan(findkFragmentBean);
            }
        });


    }

    /**
     * Opens a transparent, full-screen dialog hosting the video player and starts playback at
     * once.
     */
    public void creatDialog(String vedioUrl) {//显示视频
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.vedio_layout, null);
        builder.setView(view);

        detailPlayer = view.findViewById(R.id.detail_player);

        final AlertDialog dialog = builder.show();

        // The URL must be set before startPlayLogic at the end of this method.
        detailPlayer.setUp(vedioUrl, true, "");
        detailPlayer.getBackButton().setVisibility(View.VISIBLE);
        // Any key event on the dialog closes it, then pauses the player and releases all videos
        // and the orientation listener.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                dialog.dismiss();
                detailPlayer.onVideoPause();
                GSYVideoManager.releaseAllVideos();
                if (orientationUtils != null) orientationUtils.releaseListener();
                return false;
            }
        });
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Created after the player it follows; released on both close paths and in onDestroy.
        orientationUtils = new OrientationUtils(mContext, detailPlayer);
        //设置是否可以滑动调整
        detailPlayer.setIsTouchWiget(true);
        //设置返回按键功能
        detailPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                detailPlayer.onVideoPause();
                GSYVideoManager.releaseAllVideos();
                if (orientationUtils != null) orientationUtils.releaseListener();
            }
        });
        detailPlayer.setVisibility(View.VISIBLE);
        detailPlayer.startPlayLogic();
    }

    /**
     * Toggles the like on the server; the response's is_like string, "1" or "0", gives the new
     * state.
     */
    public void dianZan(FindDetailBean findkFragmentBean) {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.DYNAMIC_DIANZAN)
                .addParam("dynamic_id", mData.getDynamic_id())
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String message) {

                        IsLikeBean isLikeBean = JSONUtils.jsonString2Bean(result, IsLikeBean.class);
                        Log.e("测试数据", result);
                        // Liked: shows the user's own avatar from the response next to the strip
                        // and checks the box.
                        if ("1".equals(isLikeBean.getIs_like())) {
                            rivLickHeader.setVisibility(View.VISIBLE);
                            ImageUtils.getCircularPic(isLikeBean.getHead_img(),rivLickHeader,mContext,0,0);
                            ivDianzan.setChecked(true);

                        }
                        // Unliked: hides the own avatar and removes the first strip entry matching
                        // the current user, if any; the box is set here only when such an entry is
                        // found, otherwise it keeps the state the tap gave it.
                        if (String.valueOf(0).equals(isLikeBean.getIs_like())) {
                            rivLickHeader.setVisibility(View.GONE);
                            for (int i = 0; i < like_list.size(); i++) {
                                if (String.valueOf(like_list.get(i).getUser_id()).equals(App.mPreferenceProvider.getUId())) {
                                    like_list.remove(i);
                                    findkHeaderAdapter.notifyItemRemoved(i);
                                    ivDianzan.setChecked(false);
                                    return;
                                }
                            }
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
     * 获取动态评论列表
     */
    public void remoteDyNamicComments() {

        // Requests one page of comments; page 1 replaces the list, and later pages append to it.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.REMOTE_DYNAMIC_COMMENT)
                .addParam("dynamic_id", mData.getDynamic_id())
                .addParam("page", page)
                .addParam("type", 1)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String message) {
                        Log.e("测试数据评论", result);
                        CommentsBean commentsBean = JSONUtils.jsonString2Bean(result, CommentsBean.class);
                        // A response that cannot be parsed ends load-more with no more data.
                        if (commentsBean == null) {
                            srlRefresh.finishLoadMoreWithNoMoreData();
                            return;
                        }
                        // An empty first page clears the list. An empty later page means there is
                        // no more data, and the page is stepped back so a later load-more asks for
                        // the same page again.
                        if (commentsBean.getData().size() == 0) {
                            if (page == 1) {
                                commentListBeans.clear();
                                commnetAdapter.setNewInstance(commentsBean.getData());
                                srlRefresh.finishRefresh();
                                return;
                            }
                            srlRefresh.finishLoadMoreWithNoMoreData();
                            page -= 1;
                            return;
                        }

                        // Page 1 replaces the adapter data; a later page is appended, and
                        // load-more ends once current_page equals total compared as strings, for
                        // example current_page "3" with total 3.
                        if (page == 1) {
                            commentListBeans.clear();
                            commnetAdapter.setNewInstance(commentsBean.getData());
                            srlRefresh.finishRefresh();
                            commnetAdapter.notifyDataSetChanged();
                        } else {
                            commnetAdapter.addData(commentsBean.getData());
                            if (commentsBean.getCurrent_page().equals(String.valueOf(commentsBean.getTotal()))) {
                                srlRefresh.finishLoadMoreWithNoMoreData();
                            } else {
                                srlRefresh.finishLoadMore();
                            }
                            commnetAdapter.notifyDataSetChanged();
                        }
                        // The mirror gets the same items after the adapter so indexes stay aligned
                        // for the click handlers.
                        commentListBeans.addAll(commentsBean.getData());

                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.showToast(mContext, msg);
                        // Both spinners are stopped because the failed request may have come from
                        // either refresh or load-more.
                        srlRefresh.finishRefresh();
                        srlRefresh.finishLoadMore();
                        // Steps back a later page so the next load-more asks for the same page
                        // again; page 1 stays at 1.
                        if (page > 1) page--;
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtils.showToast(mContext, "~连接服务器失败~");
                        srlRefresh.finishRefresh();
                        srlRefresh.finishLoadMore();
                        if (page > 1) page--;
                    }
                });
    }

    /**
     * 动态评论
     */
    public void commentDynamic(String content) {
        // Posts a top-level comment while a loading dialog is shown; the dialog is dismissed in
        // every callback.
        IosLoadDialog iosLoadDialog = new IosLoadDialog(mContext);
        iosLoadDialog.show();
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.COMMENRS_DYNAMIC)
                .addParam("dynamic_id", mData.getDynamic_id())
                .addParam("content", content)
                .addParam("type", 1)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String message) {
                        iosLoadDialog.dismiss();
                        Log.e("测试数据", result);
                        edtDynamicComments.setText("");
                        // Resetting to 0 ends the in-flight state and re-enables sends from the
                        // keyboard.
                        type = 0;
                        // Refetches the comments from page 1 so the new one appears.
                        page = 1;
                        // Reloading page 1 replaces the list so the new comment appears.
                        remoteDyNamicComments();
                        softKayBoard();
                        ToastUtils.showToast(mContext, message);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        iosLoadDialog.dismiss();
                        // A failed top-level post returns to top-level mode so the same text can
                        // be sent again.
                        type = 0;
                        ToastUtils.showToast(mContext, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        iosLoadDialog.dismiss();
                        type = 0;
                        ToastUtils.showToast(mContext, "~连接服务器失败~");

                    }
                });
    }

    /**
     * 二级评论
     */
    public void CommentDynamics(String content, CommentsBean.DataBean dataBean) {
        // Posts a reply to the target stored by the last comment or reply tap: dynamicId,
        // commentId as parent_id and replayId as reply_to_id.
        IosLoadDialog iosLoadDialog = new IosLoadDialog(mContext);
        iosLoadDialog.show();
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.SECONDARY_COMMENTS)
                .addParam("dynamic_id", dynamicId)
                .addParam("content", content)
                .addParam("type", 1)
                .addParam("parent_id", commentId)
                .addParam("reply_to_id", replayId)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String message) {
                        iosLoadDialog.dismiss();
                        Log.e("测试数据", result);
                        edtDynamicComments.setText("");
                        // After a successful reply the mode returns to top-level and replayId is
                        // cleared; the list is reloaded from page 1.
                        type = 0;
                        page = 1;
                        remoteDyNamicComments();
                        softKayBoard();
                        ToastUtils.showToast(mContext, message);
                        replayId = 0;
                    }

                    @Override
                    public void onError(int code, String msg) {
                        iosLoadDialog.dismiss();
                        // On failure reply mode is restored, so the same target is kept for a
                        // resend.
                        type = 1;
                        ToastUtils.showToast(mContext, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        iosLoadDialog.dismiss();
                        type = 1;
                        ToastUtils.showToast(mContext, "~连接服务器失败~");

                    }
                });
    }

    /**
     * Deletes the comment or reply chosen by the last long press, sending the post id and the
     * fixed model value 1.
     */
    public void deletePingLun() {
        IosLoadDialog iosLoadDialog = new IosLoadDialog(mContext);
        iosLoadDialog.show();
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.DELETE_PINGLUN)
                .addParam("comment_id", deleteId)
                .addParam("type", deleteType)
                .addParam("id", mData.getDynamic_id())
                .addParam("model", 1)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String message) {
                        iosLoadDialog.dismiss();
                        Log.e("测试数据", result);
                        // A deleted reply triggers a reload from page 1; a deleted top-level
                        // comment is removed at the same index from the mirror and the adapter,
                        // which keeps them aligned.
                        if (deleteType == 2) {
                            page = 1;
                            remoteDyNamicComments();
                        } else {
                            commentListBeans.remove(position);
                            commnetAdapter.removeAt(position);
                        }
                        ToastUtils.showToast(mContext, message);
                    }

                    @Override
                    public void onError(int code, String msg) {

                        iosLoadDialog.dismiss();
                        ToastUtils.showToast(mContext, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        iosLoadDialog.dismiss();
                        ToastUtils.showToast(mContext, "~连接服务器失败~");

                    }
                });
    }

    /**
     * Registration is needed so the sticky event carrying the post reaches onReceiveStickyEvent.
     */
    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handlers of this activity.
        ButterKnife.bind(this);
    }

    @Override
    public void onReceiveStickyEvent(MessageEvent event) {
        super.onReceiveStickyEvent(event);
        // Only the DYNAMIC_COMMENTS_ID event is handled; its data is the post this screen shows.
        if (event.getType() == HandlerCode.DYNAMIC_COMMENTS_ID) {
            if (event == null) return;
            mData = (FindkFragmentBean.DataBean) event.getData();
        }
    }

    /**
     * Header tap opens the author's profile (needs a logged-in uid and loaded details), commit
     * sends by the current mode, and follow toggles following.
     */
    @OnClick({R.id.riv_header, R.id.tv_commit, R.id.tv_foucus})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.riv_header:
                if (StringUtils.isNullOrEmpty(App.mPreferenceProvider.getUId())) {
                    ToastUtils.showToast(mContext, "请先登录");
                    return;
                }
                if (findDetailBean == null) return;
                Bundle bundle = new Bundle();
                bundle.putInt("user_id", findDetailBean.getUser_id());
                App.openActivity(mContext, PersonalDataActivity.class, bundle);
                break;
            case R.id.tv_commit:
                String content = edtDynamicComments.getText().toString();
                if (StringUtils.isNullOrEmpty(content)) return;
                // With type -1 (a keyboard send still in flight) the commit button sends nothing.
                if (type == 0) {
                    commentDynamic(content);
                } else if (type == 1) {
                    CommentDynamics(content, mDataBean);
                }
                break;
            case R.id.tv_foucus:
                if (findDetailBean == null) return;
                focus(findDetailBean.getUser_id());
                break;
        }
    }

    /**
     * Posts the author's id to toggle following; the response's follow value is copied into
     * findDetailBean and shown by setFollow.
     */
    public void focus(int id) {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.FOCUS_FOR)
                .addParam("user_id", id)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(String result, String message) {
                        Log.e("测试数据", result);
                        FoucusBean foucusBean = JSONUtils.jsonString2Bean(result, FoucusBean.class);
                        if (findDetailBean == null) return;
                        findDetailBean.setIs_follow(foucusBean.getFollow());
                        setFollow(findDetailBean.getIs_follow());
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

    public void softKayBoard() {
        //隐藏软键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(mContext.INPUT_METHOD_SERVICE);
        // Hides the keyboard through the commit button's window token, only when the input method
        // manager reports being active.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(tvCommit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @SuppressLint("SetTextI18n")
    public void setFollow(int isFollow) {
        if (isFollow == 1) {
            tvFoucus.setText("已关注");
        } else {
            tvFoucus.setText("+关注");
        }
    }

    /**
     * Tapping the overlay view leaves reply mode: all reply target ids are reset and the hint
     * returns to the default prompt.
     */
    @OnClick(R.id.view)
    public void onViewClicked() {
        type = 0;
        dynamicId = 0;
        replayId = 0;
        commentId = 0;
        edtDynamicComments.setHint("请输入您的评论");
    }

    /**
     * The player exists only after a video dialog was opened, so image posts skip this.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (detailPlayer == null) return;
        detailPlayer.onVideoPause();
    }

    /**
     * Resumes the paused video only if a player was created.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (detailPlayer == null) return;
        detailPlayer.onVideoResume();
    }

    /**
     * Releases all videos and the orientation listener only if a video dialog was ever opened.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (detailPlayer == null) return;
        GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null) orientationUtils.releaseListener();
    }
}

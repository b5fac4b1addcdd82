/*
 * Shows one news article and its comments. An event delivered to the screen supplies the article,
 * and the details request then fills the web view and the like and collect boxes. A paged comment
 * list is fetched with pull-to-refresh and load-more, and the shared page counter moves forward
 * and back as responses arrive. The input box posts either a top-level comment or a reply,
 * depending on the type field, which item taps set and request callbacks reset. Long-pressing a
 * comment or reply stores its id, kind and position, and the confirm dialog's OK button deletes it
 * with those values.
 */
package com.ixvera.lepin.view.activity.home;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.lepin.App;
import com.ixvera.lepin.R;
import com.ixvera.lepin.api.BaseCallBack;
import com.ixvera.lepin.api.BaseOkHttpClient;
import com.ixvera.lepin.api.NetUrlUtils;
import com.ixvera.lepin.base.view.BaseActivity;
import com.ixvera.lepin.utils.JSONUtils;
import com.ixvera.lepin.utils.StringUtils;
import com.ixvera.lepin.view.adapter.find.FindCommentAdapter;
import com.ixvera.lepin.view.bean.find.CommentsBean;
import com.ixvera.lepin.view.bean.find.IsLikeBean;
import com.ixvera.lepin.view.bean.home.InformationDetailsBean;
import com.ixvera.lepin.view.bean.home.InformationListBean;
import com.ixvera.lepin.view.bean.mine.MyCollectBean;
import com.ixvera.lepin.view.fragment.home.SecondLevelActivity;
import com.ixvera.lepin.widget.NoScrollWebView;
import com.ixvera.lepin.widget.TitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.hyphenate.easeui.config.HandlerCode;
import com.hyphenate.easeui.config.MessageEvent;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * The listeners share their state through fields. type, commentId, dynamicId and replayId describe
 * where the next post goes. deleteId, deleteType and position describe the next delete. page is
 * the comment page being requested.
 */
public class InformationDetailsActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.rlv_commnet)
    RecyclerView rlvCommnet;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.ll_commnet)
    LinearLayout llCommnet;
    @BindView(R.id.iv_cansel)
    CheckBox ivCansel;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.iv_collect)
    CheckBox ivCollect;
    @BindView(R.id.edt_dynamic_comments)
    EditText edtDynamicComments;
    @BindView(R.id.tv_message_num)
    TextView tvMessageNum;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.webView)
    NoScrollWebView webView;
    /**
     * Stays null until the details request parses, and mDianZan does nothing while it is null.
     */
    private InformationDetailsBean informationDetailsBean;
    /**
     * The article whose id the comment, collect and delete requests send; it is set only in
     * onReceiveStickyEvent.
     */
    private InformationListBean.DataBean mData;
    private FindCommentAdapter commnetAdapter;
    private CommentsBean.DataBean mDataBean;
    private String commnet;
    private int type = 0;//评论的类型（0：动态、1：动态回复）
    private int replayId = 0;//被回复人id
    private int commentId;//评论主id
    private int dynamicId;//说说id
    private int deleteId;//删除选中的id
    /**
     * For a top-level delete this is the row index in commentListBeans; for a reply it is the
     * index the adapter reports for that reply.
     */
    private int position;
    private int deleteType;//删除的类型 1.动态 2.动态回复
    private final int itemType = 0;
    private final int itemTypes = 1;
    /**
     * Starts at 1. Load-more raises it before the request, and an empty page or a failed request
     * lowers it again.
     */
    private int page = 1;
    private int secondaryPage = 1;
    /**
     * Handed to the adapter at first. After a page-1 response the adapter holds the response list
     * instead, and this list is filled with the same items separately, so both must be kept in
     * step for the position lookups in the listeners.
     */
    private List<CommentsBean.DataBean> commentListBeans = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_information_details;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }
    TextView tvInfimaitionIntroduce;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick method of this activity; the views are
        // unusable before this call.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        titleBar.setTitle("资讯详情");
        titleBar.setLeftIcon(R.mipmap.icon_back);
        titleBar.ivHeaderLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The adapter must exist before the first comment request, because its callback writes to
        // commnetAdapter.
        initAdapter();
        // Returns at once while mData is null, so here the list loads only if the article was set
        // before initView ran; otherwise it loads on a later refresh or after a post.
        remoteDyNamicComments();
        webView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // commentId and the hint are cleared here, and type goes back to commenting on
                // the article.
                commentId = 0;
                type = 0;
                edtDynamicComments.setHint("");
            }
        });
        //下拉刷新
        srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to page 1 makes the success callback replace the list rather than
                // append to it.
                page = 1;
                remoteDyNamicComments();
            }
        });
        //上拉加载
        srlRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With page 2 requested, an empty or failed response sets page back to 1, so the
                // next pull asks for page 2 again.
                page++;
                remoteDyNamicComments();
            }
        });
        // 点击空白处恢复为评论资讯
        nestedScrollView.setOnClickListener(view -> {
            // Only the type and hint are reset. commentId and replayId keep their old values, but
            // they are sent only with type 1.
            edtDynamicComments.setHint("我说几句...");
            type = 0;
        });
    }

    private void initAdapter() {
        rlvCommnet.setLayoutManager(new LinearLayoutManager(mContext));
        commnetAdapter = new FindCommentAdapter();
        commnetAdapter.setNewInstance(this.commentListBeans);
        rlvCommnet.setAdapter(commnetAdapter);
        //回复评论
        commnetAdapter.setOnItemClickListener(new OnItemClickListener() {
            //一级留言
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // A zero replayId sends the reply to the tapped top-level comment itself rather
                // than to a person in its thread.
                replayId = 0;
                dynamicId = commentListBeans.get(position).getDynamic_id();
                commentId = commentListBeans.get(position).getComment_id();
                edtDynamicComments.setHint("回复：" + commentListBeans.get(position).getUser_nickname());
                type = 1;
            }
        });
        //删除评论
        commnetAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            //一级留言删除
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Kind 1 marks a top-level comment. Its id goes out as comment_id, and its
                // position is used to drop the row after a successful delete.
                deleteType = 1;
                InformationDetailsActivity.this.position = position;
                deleteId = commentListBeans.get(position).getComment_id();
                creatDialog();
                return false;
            }
        });
        //删除二级评论
        commnetAdapter.setMOnLongClickListener(new FindCommentAdapter.OnLongClickListener() {
            @Override
            public void onIteLongClick(CommentsBean.DataBean.ReplyBean replayDateBean, int datePostion) {
                // Kind 2 marks a reply. Its reply id goes out as comment_id, and datePostion is
                // stored but the success handler reloads the list instead of using it.
                deleteType = 2;
                position = datePostion;
                deleteId = replayDateBean.getReply_id();
                creatDialog();
            }
        });
        //回复二级评论
        commnetAdapter.setOnClickListener(new FindCommentAdapter.OnClickListener() {
            @Override
            public void onIteLongClick(CommentsBean.DataBean.ReplyBean replayDateBean, int commentId, int dynamicId) {
                // All three targets come from the tapped reply's callback. replayId takes that
                // reply's replied_id and is sent as reply_to_id.
                InformationDetailsActivity.this.dynamicId = dynamicId;
                InformationDetailsActivity.this.commentId = commentId;
                InformationDetailsActivity.this.replayId = replayDateBean.getReplied_id();
                edtDynamicComments.setHint("回复：" + replayDateBean.getFrom_name());
                type = 1;
            }
        });
        //查看更多
        commnetAdapter.setCildeItemsFoolterItemOnclike(new FindCommentAdapter.CildeItemsFoolterItemOnclike() {
            @Override
            public void onItemClike(int commentId, List<CommentsBean.DataBean.ReplyBean> reply) {
                Bundle bundle = new Bundle();
                // The parent comment's id and the article id are passed on, with type 2 as
                // in every comment request from this screen.
                bundle.putInt("id", commentId);
                bundle.putInt("daynamic_id", mData.getId());
                bundle.putInt("type", 2);
                App.openActivity(InformationDetailsActivity.this, SecondLevelActivity.class, bundle);

            }
        });
        /**
         *  处理软键盘回车事件
         * */
        edtDynamicComments.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts the keyboard's send or done action, or a hardware Enter on key down
                // only, so the key-up of the same press does not trigger a second post.
                if (actionId == EditorInfo.IME_ACTION_SEND ||
                        actionId == EditorInfo.IME_ACTION_DONE ||
                        (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && KeyEvent.ACTION_DOWN == event.getAction())) {
                    commnet = edtDynamicComments.getText().toString();
                    // Empty input leaves the event unconsumed and sends nothing.
                    if (StringUtils.isNullOrEmpty(commnet)) {
                        return false;
                    }
                    //评论动态
                    if (type == 0) {
                        commentDynamic(commnet);
                        // -1 matches neither branch, so further send or Enter actions are consumed
                        // and send nothing. The request callbacks put type back to 0 or 1.
                        type = -1;
                        return false;
                    } else if (type == 1) {//评论的动态的回复
                        CommentDynamics(commnet);
                        type = -1;
                        return false;
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onReceiveStickyEvent(MessageEvent messageEvent) {
        if (messageEvent == null) {
            return;
        }
        switch (messageEvent.getType()) {
            // Type 18 (a banner) carries only the news id; its details are loaded as for type 9.
            case HandlerCode.ACTIVITY_DETAILS_ID:
                // mData is replaced only when the payload is a list bean; any other payload keeps
                // the earlier article, if there is one.
                if (messageEvent.getData() instanceof InformationListBean.DataBean) {
                    mData = (InformationListBean.DataBean) messageEvent.getData();
                }
                remoteInformarionDatailss();
                break;
            case HandlerCode.INFORMATON:
                // A collection entry carries only an id, so a new list bean holding just that id
                // is built; the details and comment requests read nothing else from it.
                if (messageEvent.getData() instanceof MyCollectBean.DataBean) {
                    mData = new InformationListBean.DataBean();
                    MyCollectBean.DataBean dateBean = (MyCollectBean.DataBean) messageEvent.getData();
                    mData.setId(dateBean.getId());
                }
                if (messageEvent.getData() instanceof InformationListBean.DataBean) {
                    mData = (InformationListBean.DataBean) messageEvent.getData();
                }
                remoteInformarionDatailss();
                break;
            default:
        }
    }

    /**
     * Each flag maps 0 to unchecked and any other value to checked. The click listeners are
     * attached only here, after the details arrive, so before that a tap toggles the boxes without
     * sending a request.
     */
    public void initData(InformationDetailsBean detailsBean) {
        initWebviewText(detailsBean.getContent());
        if (detailsBean.getIs_like() == 0) {
            ivCansel.setChecked(false);
        } else {
            ivCansel.setChecked(true);
        }
        if (detailsBean.getIs_collection() == 0) {
            ivCollect.setChecked(false);
        } else {
            ivCollect.setChecked(true);
        }
        ivCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCollect();
            }
        });
        ivCansel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDianZan();
            }
        });

    }

    /**
     * Toggles the like on the server using the details id. The box then follows the returned
     * is_like: "0" unchecks it, any other non-empty value checks it, and an empty value leaves it
     * as the tap left it.
     */
    public void mDianZan() {
        if (informationDetailsBean == null) {
            return;
        }
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.INFORMATION_DIANZAN)
                .addParam("id", informationDetailsBean.getId())
                .post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                Log.e("测试数据", result);
                ToastUtils.showToast(mContext, msg);
                IsLikeBean likeBean = JSONUtils.jsonString2Bean(result, IsLikeBean.class);
                if (likeBean == null) {
                    return;
                }
                if (!StringUtils.isNullOrEmpty(likeBean.getIs_like())) {
                    if ("0".equals(likeBean.getIs_like())) {
                        ivCansel.setChecked(false);
                    } else {
                        ivCansel.setChecked(true);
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
     * Sends the article id and parses the reply into IsLikeBean. Its is_like drives the collect
     * box: "0" unchecks it, and any other value, null included, checks it.
     */
    public void mCollect() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.INFORMATION_COLLECT)
                .addParam("id", mData.getId())
                .post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                Log.e("测试数据", result);
                ToastUtils.showToast(mContext, msg);
                IsLikeBean likeBean = JSONUtils.jsonString2Bean(result, IsLikeBean.class);
                if (likeBean == null) {
                    return;
                }
                if ("0".equals(likeBean.getIs_like())) {
                    ivCollect.setChecked(false);
                } else {
                    ivCollect.setChecked(true);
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
     * Empty content hides the web view entirely; other content is wrapped by getHtmlData before
     * loading.
     */
    private void initWebviewText(String text) {
        if (com.ixvera.commoncore.utils.StringUtils.isEmpty(text)) {
            webView.setVisibility(View.GONE);
            return;
        } else {
            webView.setVisibility(View.VISIBLE);
        }
        String data = getHtmlData(text + "");
        WebSettings webSettings = webView.getSettings();
        // Wide viewport with overview mode fits the page to the screen width, and the
        // single-column layout rewraps text to that width.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setSupportZoom(true);
        // 缩放操作
        webSettings.setBuiltInZoomControls(true); // 设置显示缩放按钮
        webSettings.setUseWideViewPort(true);
        webSettings.setJavaScriptEnabled(true);
        // Loaded with a null base URL as UTF-8 HTML, so relative links in the content have no page
        // to resolve against.
        webView.loadDataWithBaseURL(null, "" + data, "text/html", "utf-8", null);

    }

    /**
     * 原始评论
     */
    public void remoteDyNamicComments() {
        if (mData == null) return;
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.REMOTE_DYNAMIC_COMMENT)
                .addParam("dynamic_id", mData.getId())
                .addParam("page", page)
                .addParam("type", 2)
                .post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                Log.e("测试数据评论", result);
                CommentsBean commentsBean = com.ixvera.commoncore.utils.JSONUtils.jsonString2Bean(result,
                        CommentsBean.class);
                if (commentsBean == null) {
                    // A response that does not parse marks loading finished with no more data and
                    // leaves page unchanged.
                    srlRefresh.finishLoadMoreWithNoMoreData();
                    return;
                }
                // An empty page undoes the page++ from load-more, so the next pull asks for the
                // same page again. An empty page 1 empties the list.
                if (commentsBean.getData().size() == 0) {
                    if (page == 1) {
                        commentListBeans.clear();
                        commnetAdapter.setNewInstance(commentsBean.getData());
                        srlRefresh.finishRefresh();
                        return;
                    }
                    srlRefresh.finishLoadMoreWithNoMoreData();
                    page--;
                    return;
                }
                if (page == 1) {
                    commentListBeans.clear();
                    // The adapter now holds the response list itself, so it and commentListBeans
                    // become two separate lists from this point.
                    commnetAdapter.setNewInstance(commentsBean.getData());
                    srlRefresh.finishRefresh();
                    commnetAdapter.notifyDataSetChanged();
                } else {
                    // current_page is compared as a string with the decimal form of total, so a
                    // current_page of "3" matches a total of 3. On that page loading is marked
                    // finished.
                    commnetAdapter.addData(commentsBean.getData());
                    if (commentsBean.getCurrent_page().equals(String.valueOf(commentsBean.getTotal()))) {
                        srlRefresh.finishLoadMoreWithNoMoreData();
                    } else {
                        srlRefresh.finishLoadMore();
                    }
                    commnetAdapter.notifyDataSetChanged();
                }
                // Runs after either branch, so commentListBeans gets the same items the adapter
                // shows and position-based lookups match the rows.
                commentListBeans.addAll(commentsBean.getData());
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showToast(mContext, msg);
                srlRefresh.finishRefresh();
                srlRefresh.finishLoadMore();
                // Undoes the load-more increment so a retry asks for the same page; page never
                // drops below 1.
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
     * Shows the comment total on the badge: 150 shows "99+", 42 shows "42", and 0 or less hides
     * the badge.
     */
    private void updateUnreadLabel(CommentsBean dateBeans) {
        int count = dateBeans.getTotal();
        if (count > 0) {
            tvMessageNum.setVisibility(View.VISIBLE);
            if (count > 99) {
                tvMessageNum.setText("99+");
            } else {
                tvMessageNum.setText(String.valueOf(count));
            }
        } else {
            tvMessageNum.setVisibility(View.GONE);
        }
    }

    /**
     * 评论动态
     */
    public void commentDynamic(String comments) {
        // The top-level comment goes out with the article id as dynamic_id and type 2, as the list
        // request uses.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.COMMENRS_DYNAMIC)
                .addParam("dynamic_id", mData.getId())
                .addParam("content", comments)
                .addParam("type", 2)
                .post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                Log.e("测试数据", result);
                edtDynamicComments.setText("");
                page = 1;
                // After a top-level comment the input goes back to commenting on the article. The
                // list is reloaded from page 1 so the new comment appears.
                type = 0;
                remoteDyNamicComments();
                commnetAdapter.notifyDataSetChanged();
                ToastUtils.showToast(mContext, msg);
                // The keyboard is hidden only after a successful post, so on failure the user can
                // edit and resend.
                softKayBoard();
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showToast(mContext, msg);
                // Restoring 0 lifts the send lock while keeping the typed text in the box for
                // another try.
                type = 0;
            }

            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.showToast(mContext, "~连接服务器失败~");
                type = 0;
            }
        });
    }

    /**
     * 评论动态回复
     */
    public void CommentDynamics(String comments) {
        // dynamic_id comes from the tapped comment rather than mData. parent_id is the top-level
        // comment, and reply_to_id is 0 when replying to that comment directly.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.SECONDARY_COMMENTS)
                .addParam("dynamic_id", dynamicId)
                .addParam("content", comments)
                .addParam("type", 2)
                .addParam("parent_id", commentId)
                .addParam("reply_to_id", replayId)
                .post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                Log.e("测试数据", result);
                edtDynamicComments.setText("");
                page = 1;
                // type stays 1 after success and replayId is cleared below, so a further send
                // replies to the same parent comment rather than to the earlier person.
                type = 1;

                remoteDyNamicComments();
                ToastUtils.showToast(mContext, msg);
                replayId = 0;
                softKayBoard();
                commnet = "";
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showToast(mContext, msg);
                type = 1;
            }

            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.showToast(mContext, "~连接服务器失败~");
                type = 1;
            }
        });
    }

    /**
     * Wraps the body in a page with a device-width viewport that blocks user zoom, and limits
     * images to 100% width. A 2000-pixel-wide image is scaled to the screen width with its aspect
     * ratio kept.
     */
    public static String getHtmlData(String bodyHTML) {
        String head = "<html>" +
                "<head>" +
                "<meta name=\"viewport\"" +
                " content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style>" +
                "</head>" +
                "<body>" +
                bodyHTML +
                "</body>" +
                "</html>";
        return head;
    }

    /**
     * 获取资讯详情
     */
    private void remoteInformarionDatailss() {
        if (mData == null) {
            return;
        }
        // Sends the article id together with the user id stored in preferences; the response
        // supplies the content and the like and collect flags.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.INFORMATION_MSG)
                .addParam("id", mData.getId())
                .addParam("user_id", App.mPreferenceProvider.getUId())
                .post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                Log.e("测试数据", result);

                informationDetailsBean = JSONUtils.jsonString2Bean(result, InformationDetailsBean.class);
                if (informationDetailsBean == null) {
                    return;
                }
                // The adapter is given the article id before the content and buttons are set up.
                commnetAdapter.setRealeasId(informationDetailsBean.getId());
                initData(informationDetailsBean);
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

    public void deletePingLun() {
        // comment_id is a comment id or a reply id depending on deleteType, which is sent as type;
        // id is the article.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.DELETE_PINGLUN)
                .addParam("comment_id", deleteId)
                .addParam("type", deleteType)
                .addParam("id", mData.getId())
                .addParam("model", 2)
                .post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                Log.e("测试数据", result);
                // A reply's position is its index within its parent, so the comments are reloaded
                // instead of removing a top-level row.
                if (deleteType == 2) {
                    page = 1;
                    remoteDyNamicComments();
                } else {
                    // Removed from both lists because after a page-1 load they are separate
                    // objects, and position-based lookups need them to stay aligned.
                    commentListBeans.remove(position);
                    commnetAdapter.removeAt(position);
                }
                // Redraws every row after the change, whichever branch ran.
                commnetAdapter.notifyDataSetChanged();
                ToastUtils.showToast(mContext, msg);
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
     * 弹窗
     */
    public void creatDialog() {
        // Builds a confirm dialog from a custom layout. OK runs the delete with the fields the
        // last long-press set, then dismisses; cancel only dismisses.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.exit_dialog_layout,
                null);
        builder.setView(view);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_docus_cancl);
        TextView tvOk = (TextView) view.findViewById(R.id.tv_docus_ok);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvTitle.setText("确定删除评论？");
        // show() creates the dialog, and the button listeners are attached afterwards because they
        // need this reference to dismiss it.
        AlertDialog dialog = builder.show();
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deletePingLun();
                dialog.dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 隐藏软键盘
     */
    public void softKayBoard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The hide request is made only while the input method reports itself active.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(edtDynamicComments.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @OnClick(R.id.iv_message)
    public void onViewClicked() {
        // Uses the web view's full content height as the target y, which scrolls the outer view
        // past the article toward the comments below it.
        nestedScrollView.smoothScrollTo(0, webView.computeVerticalScrollRange());
    }
}

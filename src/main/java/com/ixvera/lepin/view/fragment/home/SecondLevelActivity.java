/*
 * Shows one comment with its paged replies and lets the user post a reply to it or to one of the
 * replies. On start it reads the comment, dynamic and user ids from the intent and loads page 1
 * through secondaryComments. Pull-to-refresh resets page to 1 and load-more advances it; page 1
 * replaces the list and each later page is appended to it. Tapping a reply row makes that row the
 * target and tapping the head clears it. Sending from the keyboard or the send button goes through
 * CommentDynamics, whose success triggers an auto refresh that reloads page 1. The fields page,
 * type and replayId carry this state between handlers and callbacks.
 */
package com.ixvera.lepin.view.fragment.home;

import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.lepin.R;
import com.ixvera.lepin.api.BaseCallBack;
import com.ixvera.lepin.api.BaseOkHttpClient;
import com.ixvera.lepin.api.NetUrlUtils;
import com.ixvera.lepin.base.view.BaseActivity;
import com.ixvera.lepin.utils.StringUtils;
import com.ixvera.lepin.view.adapter.SecondLeveladapter;
import com.ixvera.lepin.view.bean.home.SecondLevelBean;
import com.ixvera.lepin.widget.IosLoadDialog;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

  /*
  * 评论二级页面
  * */
public class SecondLevelActivity extends BaseActivity {
    /**
     * Page number sent with the next request; page 1 replaces the list instead of extending it.
     */
    private int page = 1;
    private SecondLeveladapter secondLeveladapter;
    /**
     * Send state: 0 and 1 (itemType and itemTypes) both allow a send, while -1, set after a
     * keyboard send, makes the editor ignore further sends.
     */
    private int type = 0;
    /**
     * Id sent as reply_to_id; it is 0 when replying to the head comment, otherwise the replied id
     * of the tapped row.
     */
    private int replayId = 0;
    private String commnet;

    private int commentId;
    private int daynamicId = 0;
    private int userId = 0;

    private final int itemType = 0;
    private final int itemTypes = 1;

    /**
     * Intent value forwarded unchanged as the type parameter of each reply post.
     */
    private int pinlunType = 0;


    @BindView(R.id.riv_child_header)
    RoundedImageView rivChildHeader;
    @BindView(R.id.tv_child_name)
    TextView tvChildName;
    @BindView(R.id.tv_child_reply)
    TextView tvChildReply;
    @BindView(R.id.tv_child_time)
    TextView tvChildTime;
    @BindView(R.id.rl_head)
    RelativeLayout relativeLayout2;
    @BindView(R.id.rv_comment_child)
    RecyclerView rvCommentChild;
    @BindView(R.id.view12)
    View view12;
    @BindView(R.id.edt_dynamic_comments)
    EditText edtDynamicComments;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_pingln_user)
    TextView tvPinglnUser;
    @BindView(R.id.refrash)
    SmartRefreshLayout refrash;




    private SecondLevelBean secondaryCommentsBean;
    /**
     * Mirror of the rows shown, in the same order, so that a row position from the click listener
     * can index it; each load refills or extends it alongside the adapter.
     */
    private List<SecondLevelBean.ReplyDataBean> replyBeans = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_second_level;

    }

    @Override
    protected void initView() {
        super.initView();
        rvCommentChild.setLayoutManager(new LinearLayoutManager(mContext));
        secondLeveladapter = new SecondLeveladapter();
        // The adapter starts on the empty replyBeans list, so nothing shows until page 1 arrives.
        secondLeveladapter.setNewInstance(replyBeans);
        rvCommentChild.setAdapter(secondLeveladapter);

        // Every missing extra defaults to 0, so a caller that omits id requests comment 0.
        commentId = getIntent().getIntExtra("id", 0);
        daynamicId = getIntent().getIntExtra("daynamic_id", 0);
        userId = getIntent().getIntExtra("user_id", 0);
        pinlunType = getIntent().getIntExtra("type",0);
        secondLeveladapter.setUserId(userId);



        secondaryComments( commentId);



        secondLeveladapter.setOnItemChildClickListener((adapter, view, position) -> {

            // A click on any child view of a row makes that row the reply target and shows 回复：
            // followed by its author's name as the hint.
            replayId = replyBeans.get(position).getReplied_id();
            edtDynamicComments.setHint("回复：" + replyBeans.get(position).getFrom_name());
            type = 1;

        });

        edtDynamicComments.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean action = false;
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || actionId == EditorInfo.IME_ACTION_DONE
                        || (event != null
                        && KeyEvent.KEYCODE_ENTER == event.getKeyCode()
                        && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    commnet = edtDynamicComments.getText().toString();
                    // Empty text returns false and sends nothing, leaving the action to the
                    // editor's default handling.
                    if (StringUtils.isNullOrEmpty(commnet)) {
                        return false;
                    }


                    if (type == itemType) {
                        CommentDynamics(commnet);
                        // After a keyboard send, type is -1, so further keyboard sends are ignored
                        // until the post completes (type becomes 1) or the head is tapped (type
                        // becomes 0).
                        type = -1;
                        // Returning false lets the editor still apply its default action after the
                        // send.
                        return false;
                    } else if (type == itemTypes) {
                        CommentDynamics(commnet);
                        type = -1;
                        return false;
                    } else {
                        // Returning true consumes the action, so the editor skips its default
                        // behavior as well.
                        return true;
                    }
                }
                return action;
            }
        });
        refrash.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Setting page to 1 makes the reply replace the current rows.
                page = 1;
                secondaryComments( commentId);
            }
        });
        refrash.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page advances before the request is made; onError and onFailure step it back.
                page++;
                secondaryComments(commentId);
            }
        });

    }

    @OnClick({R.id.rl_head, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_head:
                type = 0;
                replayId = 0;
                break;
            case R.id.tv_commit:
                String content = edtDynamicComments.getText().toString();
                // The button sends to whatever target replayId holds and then sets type to 0, so
                // unlike the keyboard path it does not block another send while the first is in
                // flight.
                if (StringUtils.isNullOrEmpty(content)) return;
                if (type == itemType) {
                    CommentDynamics(content);
                    type = 0;

                    return;
                } else if (type == itemTypes) {
                    CommentDynamics(content);
                    type = 0;

                    return;
                } else {

                    return;
                }

        }
    }

    /**
     * Posts comment_id and the current page; the callback reads page to choose between replacing
     * and appending, so page must be set before the call.
     */
    public void secondaryComments(int id) {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GET_COMMENTS_DETAILS)
                .addParam("comment_id", id)
                .addParam("page", page)

                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        Log.e("测试数据", data);
                        secondaryCommentsBean = JSONUtils.jsonString2Bean(data, SecondLevelBean.class);

                        // A reply that does not parse still stops both the refresh and load-more
                        // indicators, so neither keeps spinning.
                        if (secondaryCommentsBean == null) {
                            refrash.finishRefresh();
                            refrash.finishLoadMore();
                            return;
                        }
                        // This is String equality, so the parent comment's user_id must be the
                        // decimal text of userId, for example 42 against "42"; once shown, the
                        // label is not hidden again here.
                        if (String.valueOf(userId).equals(secondaryCommentsBean.getParent_data().getUser_id())) {
                            tvPinglnUser.setVisibility(View.VISIBLE);
                        }

                        // Page 1 empties the mirror list before it is refilled below, so a refresh
                        // does not duplicate rows.
                        if(page==1){
                            replyBeans.clear();
                            secondLeveladapter.setNewInstance(secondaryCommentsBean.getReply_data());
                            refrash.finishRefresh();
                            secondLeveladapter.notifyDataSetChanged();

                        }else {
                            // An empty later page ends loading with no more data, and page keeps
                            // the empty page's number.
                            if(secondaryCommentsBean.getReply_data().size()==0){
                                refrash.finishLoadMoreWithNoMoreData();
                            }else {
                                secondLeveladapter.addData(secondaryCommentsBean.getReply_data());
                                refrash.finishLoadMore();
                            }

                            secondLeveladapter.notifyDataSetChanged();
                        }



                        // Runs for every page and keeps replyBeans in step with the adapter: after
                        // page 1 it holds that page, after later pages all pages loaded so far.
                        replyBeans.addAll(secondaryCommentsBean.getReply_data()) ;

                        secondLeveladapter.notifyDataSetChanged();



                    }

                    @Override
                    public void onError(int code, String msg) {
                        // For example, if page 3 fails, page returns to 2 and the next load-more
                        // asks for 3 again; page 1 is never lowered.
                        if (page > 1) page--;
                        refrash.finishRefresh();
                        refrash.finishLoadMore();
                        ToastUtils.showToast(mContext, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        if (page > 1) page--;
                        refrash.finishRefresh();
                        refrash.finishLoadMore();
                        ToastUtils.showToast(mContext, "~连接服务器失败~");
                    }
                });

    }

    /**
     * Posts the reply with the dynamic id, the forwarded pinlunType, the head comment as parent_id
     * and replayId as reply_to_id; each outcome sets type to 1, which allows the next send.
     */
    public void CommentDynamics(String content) {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.SECONDARY_COMMENTS)
                .addParam("dynamic_id", daynamicId)
                .addParam("content", content)
                .addParam("type", pinlunType)
                .addParam("parent_id", commentId)
                .addParam("reply_to_id", replayId)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        Log.e("测试数据", data);
                        edtDynamicComments.setText("");
                        type = 1;
                        // The list is emptied and the adapter pointed back at replyBeans before
                        // autoRefresh, whose refresh listener sets page to 1 and reloads the
                        // replies.
                        replyBeans.clear();
                        secondLeveladapter.setNewInstance(replyBeans);
                        refrash.autoRefresh();


                        ToastUtils.showToast(mContext, msg);
                        // Later sends target the head comment until another row is tapped.
                        replayId =0;

                        }



                    @Override
                    public void onError(int code, String msg) {
                        type = 1;
                        ToastUtils.showToast(mContext, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        type = 1;
                        ToastUtils.showToast(mContext, "~连接服务器失败~");
                    }
                });

    }

    /**
     * Posts a comment on the dynamic itself with type 1 while a loading dialog is shown; each
     * outcome dismisses the dialog, and success clears the input, resets type to 0, reloads the
     * list and hides the keyboard.
     */
    public void commentDynamic(String comment) {
        IosLoadDialog iosLoadDialog = new IosLoadDialog(mContext);
        iosLoadDialog.show();
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.COMMENRS_DYNAMIC)
                .addParam("dynamic_id", daynamicId)
                .addParam("content", comment)
                .addParam("type", 1)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        iosLoadDialog.dismiss();
                        Log.e("测试数据", data);
                        edtDynamicComments.setText("");
                        type = 0;
                        refrash.autoRefresh();
                        softKayBoard();
                        ToastUtils.showToast(mContext, msg);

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

    public void softKayBoard() {
        // 让输入法关闭
        InputMethodManager inputMethodManager = (InputMethodManager)
                getSystemService(INPUT_METHOD_SERVICE);
        // The keyboard is hidden through tvCommit's window token; HIDE_NOT_ALWAYS leaves it open
        // if the user opened it explicitly.
        if (inputMethodManager.isActive()) {
            inputMethodManager.hideSoftInputFromWindow(
                    tvCommit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


}

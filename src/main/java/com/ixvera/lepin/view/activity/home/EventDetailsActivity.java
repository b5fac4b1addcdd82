/*
 * Shows the details of one event fetched from the server and lets the viewer sign up, enter its
 * group chat, leave or dissolve it, delete or republish it, and share it to WeChat. A page is
 * opened either with the intent extra "actovoty_id" (onInitData) or by a normal or sticky bus
 * event carrying a list item. Each of these paths calls remoteActivityDetails, whose success
 * stores activityDetailsBean, fills the views through setData, then loads the "guess you like"
 * list. Button handlers read the shared fields activityScreeningBean, activityDetailsBean,
 * activityId, type and baomingStatus, and return early while the details are still null.
 */
package com.ixvera.lepin.view.activity.home;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.BitmapUtils;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.lepin.App;
import com.ixvera.lepin.R;
import com.ixvera.lepin.api.BaseCallBack;
import com.ixvera.lepin.api.BaseOkHttpClient;
import com.ixvera.lepin.api.Constant;
import com.ixvera.lepin.api.NetUrlUtils;
import com.ixvera.lepin.base.view.BaseActivity;
import com.ixvera.lepin.utils.GlideUtils;
import com.ixvera.lepin.utils.JSONUtils;
import com.ixvera.lepin.utils.StringUtils;
import com.ixvera.lepin.view.activity.chat.HXChatActivity;
import com.ixvera.lepin.view.activity.mine.PersonalDataActivity;
import com.ixvera.lepin.view.adapter.home.EventDetailsAdapter;
import com.ixvera.lepin.view.adapter.mine.ComplaintAdapter;
import com.ixvera.lepin.view.bean.find.UserViewInfo;
import com.ixvera.lepin.view.bean.home.ActivityDetailsBean;
import com.ixvera.lepin.view.bean.home.ActivityGuessYouLike;
import com.ixvera.lepin.view.bean.home.HomeActivityLisstBean;
import com.ixvera.lepin.view.bean.message.UnreadMessageBean;
import com.ixvera.lepin.view.bean.single.ComplaintBean;
import com.ixvera.lepin.widget.IosLoadDialog;
import com.ixvera.lepin.widget.TitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.donkingliang.labels.LabelsView;
import com.hyphenate.easeui.config.HandlerCode;
import com.hyphenate.easeui.config.MessageEvent;
import com.hyphenate.easeui.utils.EventBusUtils;
import com.previewlibrary.GPreviewBuilder;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

/**
 * 活动详情
 */
public class EventDetailsActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.iv_single_pic)
    ImageView ivSinglePic;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.rl_pic_and_video)
    RelativeLayout rlPicAndVideo;
    @BindView(R.id.iv_header_pic)
    ImageView ivHeaderPic;
    @BindView(R.id.tv_nick_name_details)
    TextView tvNickName;
    @BindView(R.id.tv_time_distance_details)
    TextView tvTimeDistance;
    @BindView(R.id.tv_user_statuse)
    TextView tvUserStatuse;
    @BindView(R.id.tv_sex_num)
    TextView tvSexNum;
    @BindView(R.id.tv_sex_num01)
    TextView tvSexNum01;
    @BindView(R.id.tv_shengyu_num)
    TextView tvShengyuNum;
    @BindView(R.id.tv_title_detail)
    TextView tvTitle;
    @BindView(R.id.tv_adress_details)
    TextView tvAdress;
    @BindView(R.id.tv_introduce_details)
    TextView tvIntroduce;
    @BindView(R.id.tv_presson_nub)
    TextView tvPressonNub;
    @BindView(R.id.tv_feiyong)
    TextView tvFeiyong;
    @BindView(R.id.tv_activity_time)
    TextView tvActivityTime;
    @BindView(R.id.tv_sign_up_now)
    TextView tvSignUpNow;
    @BindView(R.id.tv_delet_activity)
    TextView tvDeletActivity;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_activity_status)
    TextView tvActivityStatus;
    @BindView(R.id.tv_licke_title)
    TextView tvLickeTitle;
    @BindView(R.id.rlv_you_like)
    RecyclerView rlvYouLike;
    @BindView(R.id.tv_to_message)
    TextView tvToMessage;
    @BindView(R.id.ctl_layout)
    LinearLayout ctlLayout;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.ll_you_like)
    LinearLayout llYouLike;
    @BindView(R.id.lls)
    LinearLayout lls;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.iv_player)
    ImageView ivPlayer;
    /**
     * List item delivered by the bus events; sign-up and the owner's chat button read the group
     * id, title and activity id from it, and remoteActivityDetails copies the fetched title and
     * introduce into it.
     */
    private HomeActivityLisstBean.DataBean activityScreeningBean;
    private String msg = "";
    private EditText edtMsg;
    private LabelsView lv_labels;
    private EventDetailsAdapter detailsAdapter;
    private int position = 0;
    private int activityId = 0;
    private int avtivityStatuse = 0;
    private boolean isSecondary = false;
    private boolean isDetails = false;
    /**
     * Screen mode: -1 from the sticky ACTIVITY_DETAILS_ID case, 1 or 5 from
     * MESSAGE_TO_ACTIVITY_STATUSE, or the intent's "type" extra read in setData; 5 turns the
     * delete and message buttons into delete-activity and republish, and the value is also sent as
     * publish_type to the chat.
     */
    private int type;
    /**
     * Set to the reason the user taps in the dissolve or exit dialog built by remoteToReport.
     */
    private String body_title = "";
    /**
     * Share sheet; showShareDialog replaces it with a new Dialog on every call, and the cancel
     * button dismisses whichever one is current.
     */
    private Dialog dialog;

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    /**
     * Binds the title bar and share button, then wires the page's data sources through onInitData
     * before the isSecondary check.
     */
    @Override
    protected void initView() {
        titleBar.setTitle("活动详情");
        titleBar.setLeftIcon(R.mipmap.icon_back);
        titleBar.ivHeaderLeft.setOnClickListener(v -> finish());
        titleBar.ivHeaderRight.setImageResource(R.mipmap.share_icon);
        // setImageDrawable replaces the resource set on the previous line, so the right icon ends
        // up showing iv_share; sharing itself is bound to imgShare, not to this icon.
        titleBar.ivHeaderRight.setImageDrawable(getResources().getDrawable(R.mipmap.iv_share));
        imgShare.setOnClickListener(v -> {
            showShareDialog();
        });
        onInitData();
        if (isSecondary) {
            rlvYouLike.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_event_details;
    }

    /**
     * Builds a bottom sheet from layout_share_buttom_dialog whose two entries call shareWecat with
     * the chat-session scene or the timeline scene; only the cancel icon closes the sheet, so it
     * stays open after a share request is sent.
     */
    public void showShareDialog() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_share_buttom_dialog, null);
        //初始化Dialog
        dialog = new Dialog(mContext, R.style.dialog01);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //设置布局
        dialog.setContentView(view);
        //获取Dialog所在的窗体
        Window dialogWindow = dialog.getWindow();
        //设置Dialog从窗体底部弹出
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Bottom gravity together with MATCH_PARENT width and WRAP_CONTENT height makes the window
        // a full-width strip anchored to the screen's lower edge.
        lp.gravity = Gravity.BOTTOM;
        //设置窗口高度为包裹内容
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        //设置窗口宽度为充满全屏
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        //将属性设置给窗体
        dialogWindow.setAttributes(lp);
        //设置弹出动画(需在dialog.show()之前设置)
        dialogWindow.setWindowAnimations(R.style.mystyle);
        //获取各个控件对象
        ImageView ivCancle = (ImageView) view.findViewById(R.id.img_cancle);
        TextView tvWecatShareFriends = view.findViewById(R.id.tv_wecat_share_finds);
        TextView tvWecatShareCircle = view.findViewById(R.id.tv_wecat_share_circle);
        ivCancle.setOnClickListener(view1 -> {
            dialog.dismiss();
        });
        //分享给微信好友
        tvWecatShareFriends.setOnClickListener(v -> {
             shareWecat(SendMessageToWX.Req.WXSceneSession);
        });
        //分享到朋友圈
        tvWecatShareCircle.setOnClickListener(v -> {

           shareWecat(SendMessageToWX.Req.WXSceneTimeline);

        });

        dialog.show();


    }

    //微信分享
    public void shareWecat(int type) {
        //创建WXWebpageObject对象，用于封装要分享的Web对象
        WXWebpageObject webpage = new WXWebpageObject();
        // Uses activityScreeningBean, set by the sticky events 18 and 20, or else the loaded
        // details for a page opened only with "actovoty_id".
        if (activityScreeningBean == null && activityDetailsBean == null) {
            return;
        }
        // The page link ends with the aid of the list item if one is known, otherwise the aid of
        // the loaded details; title and description are chosen the same way.
        webpage.webpageUrl =  "http://share.example/#/pages/detail/detail?id=" + (activityScreeningBean != null ? activityScreeningBean.getAid() : activityDetailsBean.getAid());
        //使用WXWebpageObject对象创建WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = activityScreeningBean != null ? activityScreeningBean.getTitle() : activityDetailsBean.getTitle();
        msg.description = activityScreeningBean != null ? activityScreeningBean.getIntroduce() : activityDetailsBean.getIntroduce();


        // The launcher icon is scaled to 91 by 91 pixels and encoded as JPEG for the thumbnail;
        // bmpToByteArray is told to recycle the scaled copy once it has been encoded.
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        Bitmap bitmap = BitmapUtils.zoomBitmap(thumb, 91, 91);
        msg.thumbData = bmpToByteArray(bitmap, true);
        //构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds gives each request its own transaction string.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = type;
        req.userOpenId = Constant.SX_APP_ID;
        // The request goes through the IWXAPI instance held on App; the scene chosen by the caller
        // decides between a friend chat and the timeline.
        App.iWXApi.sendReq(req);
    }
    /**
     * Encodes bmp as JPEG at quality 100 into memory and returns the bytes; with needRecycle true
     * the bitmap is recycled after compress, so the caller must not draw it again. The bytes are
     * read before close, and a close failure is only printed.
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Same list instance handed to detailsAdapter through setNewInstance in onInitData, so results
     * are written into it in place and item clicks index into it by position.
     */
    private List<ActivityGuessYouLike> activityGuessYouLikes = new ArrayList<>();

    /**
     * Runs only from the detail request's success, so activityDetailsBean is set; it asks for
     * activities in the first category's aid and does nothing when the category list is null or
     * empty.
     */
    private void remoteGuesseYouLike() {
        if (activityDetailsBean.getCate_id() == null || activityDetailsBean.getCate_id().isEmpty()) {
            return;
        }
        if(iosLoadDialog==null){
            iosLoadDialog = new IosLoadDialog(this);
        }
        iosLoadDialog.show();
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.ACTIVITY_GUESS_YOU_LIKE)
                .addParam("cate_id", activityDetailsBean.getCate_id().get(0).getAid())
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        // The loading dialog is closed before parsing, so it also goes away when
                        // the result cannot be parsed and the method returns early.
                        iosLoadDialog.dismiss();
                        Log.e("测试数据ya", result);
                        List<ActivityGuessYouLike> activityGuessYouLikes2 = JSONUtils.jsonString2Beans(result, ActivityGuessYouLike.class);
                        if (activityGuessYouLikes2 == null) {
                            return;
                        }
                        // Results replace the contents of the list the adapter already holds.
                        activityGuessYouLikes.clear();
                        activityGuessYouLikes.addAll(activityGuessYouLikes2);
                        detailsAdapter.notifyDataSetChanged();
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
     * Server copy of the current event; null until the first successful load, and assigned before
     * the null check, so a result that fails to parse clears an earlier value.
     */
    private ActivityDetailsBean activityDetailsBean;



    /**
     * Created on first use and shared by most requests on this page, so each one shows and
     * dismisses the same dialog.
     */
    private IosLoadDialog iosLoadDialog;
    /**
     * Posts activity_id and, on success, adjusts the sign-up and leave buttons, syncs the list
     * item's text, renders the page through setData and then starts the guess-you-like request.
     * Called from onInitData and from both bus handlers, so a refresh event re-runs all of these
     * steps.
     */
    private void remoteActivityDetails(int id) {
        if(iosLoadDialog==null){
            iosLoadDialog = new IosLoadDialog(this);
        }
        iosLoadDialog.show();
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.HOME_SCTIVITY_DAETAILS)
                .addParam("activity_id", id)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        iosLoadDialog.dismiss();
                        Log.e("测试数据", result);
                        activityDetailsBean = JSONUtils.jsonString2Bean(result, ActivityDetailsBean.class);
                        if (activityDetailsBean == null) {
                            return;
                        }
                        // The owner is recognised by comparing the details' user id, as a string,
                        // with the stored login uid; the owner never gets the sign-up button from
                        // this line, though setData can show it again as the chat entry.
                        if(String.valueOf(activityDetailsBean.getUser_id()).equals(App.mPreferenceProvider.getUId())){
                            tvSignUpNow.setVisibility(View.GONE);
                        }
                        // is_start 1 hides the leave or dissolve button; the click handler also
                        // ignores that case.
                        if( activityDetailsBean.getIs_start()==1){
                            tvDeletActivity.setVisibility(View.GONE);
                        }

                        // Copying the fetched title and introduce into the list item keeps
                        // shareWecat, which prefers the list item, in step with the server text.
                        if (activityScreeningBean != null) {
                            activityScreeningBean.setTitle(activityDetailsBean.getTitle());
                            activityScreeningBean.setIntroduce((activityDetailsBean.getIntroduce()));
                        }
                        setData(activityDetailsBean);
                        // setData runs first so the page is filled even if the guess-you-like
                        // request fails or is skipped.
                        remoteGuesseYouLike();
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
     * Intent "statuse" extra, read on each setData call; -1 when absent.
     */
    private int activitySstatuse;
    /**
     * Registration status from the details: 0 shows the sign-up label, 1 the waiting label with
     * the button disabled, 2 the chat-room label; onViewClicked branches on 0 and 2.
     */
    private int baomingStatus;

    /**
     * 设置数据
     */
    public void setData(ActivityDetailsBean activityDetailsBean1) {
        // Each call re-reads the intent extras, so if the intent carries any extras, type is reset
        // to its "type" extra or -1, replacing a value set earlier by a sticky event.
        if (activityDetailsBean1 == null) {
            return;
        }
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getInt("type", -1);
            activitySstatuse = bundle.getInt("statuse", -1);
        }

        tvUserStatuse.setText(activityDetailsBean1.getActive_status());
        String uIdMe = App.mPreferenceProvider.getUId();
        String uIdYou = String.valueOf(activityDetailsBean1.getUser_id());
        // userSstatuse records the role: 1 when the viewer owns the event and the button reads
        // dissolve, 0 otherwise with the exit label.
        if (uIdMe.equals(uIdYou)) {

            tvDeletActivity.setText("解散活动");
            userSstatuse = 1;
        } else {
            tvDeletActivity.setText("退出活动");
            userSstatuse = 0;
        }
        if (App.mPreferenceProvider.getUId().equals(String.valueOf(activityDetailsBean1.getUser_id()))) {
            tvSignUpNow.setText("进入聊天室");
        }
        baomingStatus = activityDetailsBean1.getStatus();
        if (baomingStatus == 0) {
            tvSignUpNow.setText("立即报名");
        }
        if (activityDetailsBean1.getStatus() == 1) {
            tvSignUpNow.setText("等待对方答复");
            tvSignUpNow.setTextColor(Color.parseColor("#FFFFFF"));
            tvSignUpNow.setBackgroundColor(Color.parseColor("#BFBFBF"));
            tvSignUpNow.setEnabled(false);
        }
        // This check runs last, so it wins over the earlier labels: an owner, or an accepted
        // member with status 2, always ends on the chat-room label with the button visible, even
        // after the success callback hid it; the disabled state set for status 1 is not undone
        // here.
        if (activityDetailsBean1.getStatus() == 2 || (App.mPreferenceProvider.getUId()
                .equals(String.valueOf(activityDetailsBean1.getUser_id())))) {
            tvSignUpNow.setText("进入聊天室");
            tvSignUpNow.setVisibility(View.VISIBLE);
        }

        // Free seats are total minus signed-up women and men, e.g. total 10 with 3 women and 2 men
        // gives 5; the value is shown as is.
        int i = activityDetailsBean1.getTotal_num() - (activityDetailsBean1.getWoman() + activityDetailsBean1.getMan());

        // cover_type 0 shows the single image, 1 the video cover inside rlPicAndVideo, 2 hides
        // both; other values leave the views untouched.
        if (activityDetailsBean1.getCover_type() == 0) {
            ivPic.setVisibility(View.VISIBLE);
            rlPicAndVideo.setVisibility(View.GONE);
            ImageUtils.getCircularPic(activityDetailsBean1.getThumb(), ivPic, mContext, 0, 0);
            // Opens a one-item preview of the thumb; the image's on-screen rectangle is passed as
            // bounds so the preview can open from where the picture sits.
            ivPic.setOnClickListener(v -> {
                //图片预览
                ArrayList<UserViewInfo> pvData = new ArrayList<>();
                UserViewInfo userViewInfo = new UserViewInfo(activityDetailsBean1.getThumb());
                //获取这个图片在屏幕中的位置
                Rect bounds = new Rect();
                ivPic.getGlobalVisibleRect(bounds);
                userViewInfo.setBounds(bounds);
                pvData.add(userViewInfo);
                GPreviewBuilder.from(mContext)
                        .setData(pvData)
                        .setCurrentIndex(0)
                        .setSingleFling(true)//是否在黑屏区域点击返回
                        .setDrag(true)
                        .setType(GPreviewBuilder.IndicatorType.Number)//指示器类型
                        .start();//启动
            });
        }
        if (activityDetailsBean1.getCover_type() == 1) {
            /**
             * 显示视频缩略图
             */

            ivPic.setVisibility(View.GONE);
            rlPicAndVideo.setVisibility(View.VISIBLE);
            ImageUtils.getCircularPic(activityDetailsBean1.getVideo_cover(), ivSinglePic, mContext, 0, 0);
            // Tapping the video cover opens creatDialog(String), which plays the video URL in a
            // full-screen dialog.
            ivSinglePic.setOnClickListener(v -> {
                creatDialog(activityDetailsBean1.getVideo());
            });
        }
        if (activityDetailsBean1.getCover_type() == 2) {
            ivPic.setVisibility(View.GONE);
            rlPicAndVideo.setVisibility(View.GONE);
        }
        tvNickName.setText(activityDetailsBean1.getUser_nickname());
        if (!StringUtils.isNullOrEmpty(activityDetailsBean1.getHead_img())) {
            GlideUtils.loadCircleImage(mContext, activityDetailsBean1.getHead_img(), ivHeaderPic);
            // The click listener is set only when a head image exists; it opens
            // PersonalDataActivity with the owner's user_id.
            ivHeaderPic.setOnClickListener(v -> {
                //查看发起人的信息
                Bundle bundle1 = new Bundle();
                bundle1.putInt("user_id", activityDetailsBean1.getUser_id());
                App.openActivity(mContext, PersonalDataActivity.class, bundle1);
            });
        }
        // One HTML string sets the publish time in grey and the distance in orange, e.g. distance
        // 3.2 gives "3.2km" in the second colour.
        tvTimeDistance.setText(Html.fromHtml("<font color='#666666' >发布时间 " + activityDetailsBean1.getCreate_time() +
                "  |  距离我</font>" + "<font color='#FD6C01' >" + activityDetailsBean1.getDistance() + "km</font>"));
        tvSexNum.setText("女性：" + activityDetailsBean1.getWoman() + "名");
        tvSexNum01.setText("男性：" + activityDetailsBean1.getMan() + "名");
        tvShengyuNum.setText("剩余席位：" + i + "名");
        tvNickName.setText(activityDetailsBean1.getUser_nickname());
        tvTitle.setText(activityDetailsBean1.getTitle());
        tvAdress.setText("活动地点：" + activityDetailsBean1.getAddress());
        tvPressonNub.setText("活动名额：" + activityDetailsBean1.getMin_num() + "-" + activityDetailsBean1.getTotal_num() + "人");
        // Cost codes map to labels: 0 AA, 1 the owner pays, 2 the guest pays, 3 women free, 4 men
        // free, 5 no limit; any other value leaves the previous text.
        if (activityDetailsBean1.getCost() == 1) {
            tvFeiyong.setText("费用说明：我买单");
        }
        if (activityDetailsBean1.getCost() == 2) {
            tvFeiyong.setText("费用说明：你请客");
        }
        if (activityDetailsBean1.getCost() == 3) {
            tvFeiyong.setText("费用说明：女士全免");
        }
        if (activityDetailsBean1.getCost() == 4) {
            tvFeiyong.setText("费用说明：男士免单");
        }
        if (activityDetailsBean1.getCost() == 5) {
            tvFeiyong.setText("费用说明：不限");
        }
        if (activityDetailsBean1.getCost() == 0) {
            tvFeiyong.setText("费用说明：AA制");
        }
        // Start and end times come in seconds and are multiplied by 1000 for Date, e.g.
        // 1,700,000,000 s becomes 1,700,000,000,000 ms before formatting.
        long timer = (long) activityDetailsBean1.getStart_time();
        String time = getDateToString(timer * 1000, "yyyy-MM-dd HH:mm:ss");

        long timer2 = (long) activityDetailsBean1.getEnd_time();
        String time2 = getDateToString(timer2 * 1000, "yyyy-MM-dd HH:mm:ss");

        tvActivityTime.setText("活动时间：" + time + "-" + time2);
        // An empty or null introduce hides the text view; a non-empty one only sets the text.
        if (StringUtils.isNullOrEmpty(activityDetailsBean1.getIntroduce())) {
            tvIntroduce.setVisibility(View.GONE);
        } else {
            tvIntroduce.setText(activityDetailsBean1.getIntroduce());
        }
        // Sex requirement: 0 male, 1 female, any other value no limit.
        if (activityDetailsBean1.getSex() == 0) {
            tvSex.setText("性别要求：男");
        } else if (activityDetailsBean1.getSex() == 1) {
            tvSex.setText("性别要求：女");
        } else {
            tvSex.setText("性别要求：不限");
        }

        tvActivityStatus.setText(activityDetailsBean1.getActive_status());

    }

    /**
     * Created only when a video dialog is opened, so onPause, onResume and onDestroy check it for
     * null first.
     */
    private StandardGSYVideoPlayer detailPlayer;
    private OrientationUtils orientationUtils;
    private UnreadMessageBean.DataBean dataBean;
    /**
     * Shows vedio_layout in a transparent full-screen AlertDialog and starts playback of video;
     * the key listener and the player's back button both dismiss the dialog, pause the player,
     * release all GSY videos and release the orientation listener.
     */
    public void creatDialog(String video) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        final View view = LayoutInflater.from(mContext).inflate(R.layout.vedio_layout, null);
        builder.setView(view);

        detailPlayer = view.findViewById(R.id.detail_player);

        AlertDialog dialog = builder.show();
        // onKey fires for every key event, down or up, not only back; returning false lets the
        // dialog also handle the key after this cleanup.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                dialog.dismiss();
                detailPlayer.onVideoPause();
                GSYVideoManager.releaseAllVideos();
                if (orientationUtils != null) {
                    orientationUtils.releaseListener();
                }
                return false;
            }
        });
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);

        // The second argument asks the player to cache the stream, and the empty string is the
        // title.
        detailPlayer.setUp(video, true, "");
        detailPlayer.getBackButton().setVisibility(View.VISIBLE);
        //设置旋转
        orientationUtils = new OrientationUtils(mContext, detailPlayer);
        detailPlayer.setIsTouchWiget(true);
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


    /**
     * REFRESHE_ACTIVITY reloads the details only when a list item is already known;
     * ACTIVITY_DETAILS_ID replaces the list item and loads the event it names.
     */
    @Override
    public void onReceiveEvent(MessageEvent event) {
        int type = event.getType();
        switch (type) {
            case HandlerCode.REFRESHE_ACTIVITY:
                if (activityScreeningBean != null) {
                    remoteActivityDetails(activityScreeningBean.getActivity_id());
                }
                break;
            case HandlerCode.ACTIVITY_DETAILS_ID:
                activityScreeningBean = (HomeActivityLisstBean.DataBean) event.getData();
                // This case reads the id from the activity carried by the event.
                activityId = activityScreeningBean.getActivity_id();
                remoteActivityDetails(activityId);
                break;

        }
    }

    /**
     * Sticky ACTIVITY_DETAILS_ID opens the page in browse mode: type -1, status text and ctlLayout
     * hidden. MESSAGE_TO_ACTIVITY_STATUSE opens it in manage mode: type 1, guess-you-like hidden,
     * status text and ctlLayout shown and sign-up hidden.
     */
    @Override
    public void onReceiveStickyEvent(MessageEvent event) {
        if(event==null){
            return;
        }
        int type = event.getType();
        switch (type) {
            case HandlerCode.ACTIVITY_DETAILS_ID:
                if (event==null){
                    return;
                }
                this.type = -1;
                tvActivityStatus.setVisibility(View.GONE);
                ctlLayout.setVisibility(View.GONE);
              // When the data is not a list item, the previous activityScreeningBean is kept and
              // its id is read on the next line.
              if(event.getData()instanceof HomeActivityLisstBean.DataBean) {
                  activityScreeningBean = (HomeActivityLisstBean.DataBean) event.getData();
              }
                activityId = activityScreeningBean.getActivity_id();
                remoteActivityDetails(activityScreeningBean.getActivity_id());
                break;
            case HandlerCode.MESSAGE_TO_ACTIVITY_STATUSE:
                this.type = 1;
                llYouLike.setVisibility(View.GONE);

                if(event.getData() instanceof HomeActivityLisstBean.DataBean){
                    activityScreeningBean = (HomeActivityLisstBean.DataBean) event.getData();
                    activityId = activityScreeningBean.getActivity_id();
                    // An item of type 5 puts the page in timeout mode: type becomes 5, so the
                    // delete button calls deleteActivity and the message button republishes.
                    if (activityScreeningBean.getType() == 5) {
                        this.type = activityScreeningBean.getType();
                        tvActivityStatus.setText("活动已超时");
                        tvToMessage.setText("重新发布");
                        tvDeletActivity.setText("删除活动");
                    }
                    // Only an empty, non-null group id counts here; it also sets type 5, hides the
                    // delete button and relabels the message button as republish.
                    if (activityScreeningBean.getGroup_id() != null && activityScreeningBean.getGroup_id().length() == 0) {
                        this.type = 5;
                        tvDeletActivity.setVisibility(View.GONE);
                        tvToMessage.setText("重新发布");
                    }
                    remoteActivityDetails(activityScreeningBean.getActivity_id());
                }
              // These visibility changes run whether or not the data was a list item.
              tvActivityStatus.setVisibility(View.VISIBLE);
                tvSignUpNow.setVisibility(View.GONE);
                ctlLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * A non-zero "actovoty_id" extra means the page was opened by id, as the guess-you-like click
     * does; sign-up and the like list are then hidden and the details loaded. The adapter is set
     * up in every case, and its click opens another instance of this screen on top.
     */
    private void onInitData() {
        int ativatyId = getIntent().getIntExtra("actovoty_id", 0);
        if (ativatyId != 0) {
            activityId = ativatyId;
            tvSignUpNow.setVisibility(View.GONE);
            rlvYouLike.setVisibility(View.GONE);
            tvLickeTitle.setVisibility(View.GONE);
            remoteActivityDetails(ativatyId);
        }
        rlvYouLike.setLayoutManager(new LinearLayoutManager(mContext));
        detailsAdapter = new EventDetailsAdapter();
        // setNewInstance is given the field list itself, which remoteGuesseYouLike later clears
        // and refills in place.
        detailsAdapter.setNewInstance(activityGuessYouLikes);
        rlvYouLike.setAdapter(detailsAdapter);
        detailsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                ActivityGuessYouLike activityGuessYouLike = activityGuessYouLikes.get(position);
                Bundle bundle = new Bundle();
                bundle.putInt("actovoty_id", activityGuessYouLike.getActivity_id());
                App.openActivity(EventDetailsActivity.this, EventDetailsActivity.class, bundle);
            }
        });
    }


    /**
     * Owners get the group chat with publish_type 0 when isToHXChat is true, else a toast; other
     * users with status 0 get the sign-up dialog plus its suggestion labels, and with status 2 the
     * group chat with the current type. Status 1 does nothing here. Chat data comes from the list
     * item, not the details.
     */
    @OnClick(R.id.tv_sign_up_now)
    public void onViewClicked() {
        if (activityDetailsBean == null) {
            return;
        }
        if (App.mPreferenceProvider.getUId().equals(String.valueOf(activityDetailsBean.getUser_id()))) {
            //跳转环信
            if (activityDetailsBean.isToHXChat()) {
                App.mPreferenceProvider.setOthersGroupName(
                        activityScreeningBean.getGroup_id(), activityScreeningBean.getTitle());
                Bundle bundle = new Bundle();
                bundle.putString("userId", activityScreeningBean.getGroup_id());
                bundle.putInt("chatType", 2);
                bundle.putInt("publish_type", 0); // 0: the owner's chat, which offers 解散活动
                bundle.putString("activity_id", "" + activityScreeningBean.getActivity_id());
                App.openActivity(mContext, HXChatActivity.class, bundle);
            } else {
                toast("活动还没有人参与");
            }
            return;
        }
        if (baomingStatus == 0) {
            //弹窗填写报名
            creatDialog();
            baoMing();
        } else if (baomingStatus == 2) {
            //直接跳转聊天室
            App.mPreferenceProvider.setOthersGroupName(
                    activityScreeningBean.getGroup_id(), activityScreeningBean.getTitle());
            Bundle bundle = new Bundle();
            bundle.putString("userId", activityScreeningBean.getGroup_id());
            bundle.putInt("chatType", 2);
            bundle.putInt("publish_type", type);
            bundle.putString("activity_id", "" + activityScreeningBean.getActivity_id());
            App.openActivity(mContext, HXChatActivity.class, bundle);
        }
    }

    /**
     * Builds the sign-up dialog from bao_ming_layout; a label tap copies its text into the field,
     * OK submits the field through toBaoMing, and cancel only closes.
     */
    private void creatDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.bao_ming_layout, null);
        builder.setView(view);

        edtMsg = view.findViewById(R.id.edt_msg);
        // Stored in fields because baoMing's callback fills lv_labels and sets the hint on edtMsg
        // after the request returns.
        lv_labels = view.findViewById(R.id.lv_labels);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvOk = view.findViewById(R.id.tv_ok);
        TextView tvCancle = view.findViewById(R.id.tv_canncle);
        AlertDialog dialog = builder.show();


        lv_labels.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                msg = label.getText().toString();
                edtMsg.setText(msg);
            }
        });

        // msg is taken from the field, which a label tap fills, so an empty field sends nothing.
        // The dialog closes either way.
        tvOk.setOnClickListener(v -> {
            msg = edtMsg.getText().toString();
            if (!StringUtils.isNullOrEmpty(msg)) {
                toBaoMing(msg);
            }
            dialog.dismiss();
        });
        tvCancle.setOnClickListener(v -> {
            dialog.dismiss();
        });
    }


    /**
     * Posts the list item's activity_id and the reason; on success the sign-up button turns grey,
     * shows the waiting label and is disabled, the list item's status is set to 2 and a
     * SIGN_UP_SUCCESSFULLY event without data is posted on the bus.
     */
    public void toBaoMing(String msg) {
        if(iosLoadDialog==null){
            iosLoadDialog = new IosLoadDialog(this);
        }
        iosLoadDialog.show();
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.BAOMING)
                .addParam("activity_id", activityScreeningBean.getActivity_id())
                .addParam("reason", msg)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        iosLoadDialog.dismiss();
                        tvSignUpNow.setText("等待对方答复");
                        tvSignUpNow.setTextColor(Color.parseColor("#FFFFFF"));
                        tvSignUpNow.setBackgroundColor(Color.parseColor("#BFBFBF"));
                        tvSignUpNow.setEnabled(false);
                        ToastUtils.showToast(EventDetailsActivity.this.mContext, msg);
                        activityScreeningBean.setStatus(2);
                        EventBusUtils.post(new MessageEvent<>(HandlerCode.SIGN_UP_SUCCESSFULLY));

                    }

                    @Override
                    public void onError(int code, String msg) {
                        iosLoadDialog.dismiss();
                        ToastUtils.showToast(EventDetailsActivity.this.mContext, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        iosLoadDialog.dismiss();
                        ToastUtils.showToast(EventDetailsActivity.this.mContext, "~连接服务器失败~");
                    }
                });
    }


    /**
     * Fetches the suggested sign-up reasons as a list of strings and shows them as labels;
     * selecting a label also puts its text into the field's hint, while a click sets the field
     * text through creatDialog's listener.
     */
    public void baoMing() {
        if(iosLoadDialog==null){
            iosLoadDialog = new IosLoadDialog(this);
        }
        iosLoadDialog.show();
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.BAOMING_MEG)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        iosLoadDialog.dismiss();
                        Log.e("测试数据", result);
                        List<String> stringList2 = JSONUtils.jsonString2Beans(result, String.class);
                        if (stringList2 == null) {
                            return;
                        }
                        lv_labels.setLabels(stringList2);
                        lv_labels.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
                            @Override
                            public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                                if (edtMsg != null) {
                                    edtMsg.setHint(label.getText().toString());
                                }

                            }
                        });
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
     * Role set in setData: 1 when the viewer owns the event, 0 otherwise.
     */
    private int userSstatuse;

    /**
     * The delete button deletes in timeout mode, otherwise opens the dissolve dialog (type 1) for
     * the owner or the exit dialog (type 0) for others, but only while is_start is not 1. The
     * message button republishes in timeout mode, otherwise opens the group chat from the loaded
     * details.
     */
    @OnClick({R.id.tv_delet_activity, R.id.tv_to_message})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_delet_activity:
                if (type == 5) {
                    deleteActivity();
                } else {
                    if (activityDetailsBean == null) {
                        return;
                    }
                    if(activityDetailsBean.getIs_start()!=1) {
                        if (String.valueOf(activityDetailsBean.getUser_id())
                                .equals(App.mPreferenceProvider.getUId())) {
                            showPopu(1, "解散活动");
                        } else {
                            showPopu(0, "退出活动");
                        }
                    }
                }
                break;
            case R.id.tv_to_message:
                if (type == 5) {
                    //超时活动,重新发起跳转到发起活动页面
                    if (activityDetailsBean == null) {
                        return;
                    }
                    // A sticky post is kept by the bus and handed to subscribers that register
                    // later, so the details are posted before LaunchCampaignActivity is opened.
                    EventBusUtils.postSticky(new MessageEvent(HandlerCode.RERELEASE_ACTIVITY, activityDetailsBean));
                    App.openActivity(mContext, LaunchCampaignActivity.class);
                } else {
                    //非超时活动状态
                    if (activityDetailsBean == null) {
                        return;
                    }

                    if (activityDetailsBean.isToHXChat()) {

                        App.mPreferenceProvider.setOthersGroupName(
                                String.valueOf(activityDetailsBean.getGroup_id()), activityDetailsBean.getTitle());
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("userId", String.valueOf(activityDetailsBean.getGroup_id()));
                        bundle1.putInt("chatType", 2);
                        // This path always sends publish_type 0, as the sign-up button does for the owner.
                        bundle1.putInt("publish_type", 0);
                        // The chat gets activityId, the id this page loaded, rather than an id
                        // from the list item.
                        bundle1.putString("activity_id", "" + activityId);
                        App.openActivity(mContext, HXChatActivity.class, bundle1);
                    } else {
                        toast("活动还没有人参与");
                    }
                }
                break;
        }
    }


    /**
     * Shows a dialog titled tv_title that loads the reasons for type into rvComplaint and counts
     * typed characters; OK needs non-empty text and then calls doActive with type and the typed
     * text. A tapped reason only sets body_title; doActive receives the typed text alone.
     */
    private void showPopu(final int type, String tv_title) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.layout_dialog_hx_chat_delete_activity, null);
        builder.setView(view);
        AlertDialog dialog = builder.show();
        RecyclerView rvComplaint = view.findViewById(R.id.rv_complaint);
        TextView tvEdtNum = view.findViewById(R.id.tv_edt_num);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        View vDocusCanl = view.findViewById(R.id.v_docus_cancl);
        View vDocusOk = view.findViewById(R.id.v_docus_ok);
        EditText edtComplaint = view.findViewById(R.id.et_message);
        TextView tvLines = view.findViewById(R.id.mine_release_dynamic);
        tvTitle.setText(tv_title);


        remoteToReport(type, rvComplaint);
        edtComplaint.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The counter shows the current length over 100, e.g. 12 characters give "12/100";
                // the length is not limited here.
                tvEdtNum.setText(edtComplaint.getText().toString().length() + "/100");
            }
        });
        vDocusCanl.setOnClickListener(v -> {
            dialog.dismiss();
        });
        vDocusOk.setOnClickListener(v -> {
            if (StringUtils.isNullOrEmpty(edtComplaint.getText().toString())) {
                ToastUtils.showToast(mContext, "请输入详细信息");
                return;
            }
            doActive(type, edtComplaint.getText().toString());
            dialog.dismiss();


        });


    }

    /**
     * Loads the dissolve or exit reasons for type and shows them as a single-choice list in
     * rvComplaint. A tap clears every item, then checks the tapped one; since it was just cleared,
     * the tap always selects it and stores its value in body_title.
     */
    private void remoteToReport(int type, RecyclerView rvComplaint) {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.REMOTE_DISSPULTION_OR_EXIT_ACTIVITY)
                .addParam("type", type)
                .post()
                .build()
                .enqueue(this, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        Log.e("测试数据", result);
                        ComplaintBean complaintBeans = JSONUtils.jsonString2Bean(result, ComplaintBean.class);
                        // The same result is parsed as a list of plain strings, and each string is
                        // wrapped in a ComplaintBean for the adapter.
                        List<String> complaintBeans01 = com.ixvera.commoncore.utils.JSONUtils.jsonString2Beans(result, String.class);
                        List<ComplaintBean> complaintBeanList = new ArrayList<>();
                        rvComplaint.setLayoutManager(new LinearLayoutManager(mContext));
                        for (String model : complaintBeans01) {
                            complaintBeanList.add(new ComplaintBean(model));
                        }
                        ComplaintAdapter complaintAdapter = new ComplaintAdapter();
                        complaintAdapter.setNewInstance(complaintBeanList);
                        rvComplaint.setAdapter(complaintAdapter);
                        complaintAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                List<ComplaintBean> data = adapter.getData();
                                switch (view.getId()) {
                                    case R.id.ll_rootview:
                                        for (int i = 0; i < complaintBeans01.size(); i++) {
                                            data.get(i).setChecked(false);
                                        }
                                        if (data.get(position).isChecked()) {
                                            data.get(position).setChecked(false);
                                        } else {
                                            data.get(position).setChecked(true);
                                            body_title = data.get(position).getValue();
                                        }
                                        complaintAdapter.notifyDataSetChanged();
                                        break;
                                }
                            }
                        });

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
     * Posts activity_id, the typed reason and type, where 1 dissolves the event and 0 leaves it;
     * success closes the screen, and failures show a toast while the page stays open.
     */
    private void doActive(int type, String contont) {
        if(iosLoadDialog==null){
            iosLoadDialog = new IosLoadDialog(this);
        }
        iosLoadDialog.show();
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.EXIST_ACTIVE)
                .addParam("activity_id", activityId)
                .addParam("reason", contont)
                .addParam("type", type)
                .post()
                .build()
                .enqueue(this, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        iosLoadDialog.dismiss();
                        finish();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        iosLoadDialog.dismiss();
                        ToastUtils.showToast(EventDetailsActivity.this, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        iosLoadDialog.dismiss();
                        ToastUtils.showToast(EventDetailsActivity.this, "~连接服务器失败~");
                    }
                });
    }


    /**
     * 删除活动
     */
    private void deleteActivity() {
        // Deletes the event by activityId, the call made in timeout mode; success closes the
        // screen and toasts the server message.
        if(iosLoadDialog==null){
            iosLoadDialog = new IosLoadDialog(this);
        }
        iosLoadDialog.show();
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.DELETE_ACTIVITY)
                .addParam("activity_id", activityId)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        iosLoadDialog.dismiss();
                        Log.e("测试数据", result);
                        finish();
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

    /**
     * 时间戳转时间
     *
     * @return 时间字符串
     */
    public static String getDateToString(long milSecond, String pattern) {
        // Formats a millisecond timestamp with pattern in the device's default time zone and
        // locale, e.g. 1000 with "HH:mm:ss" gives "00:00:01" when the zone is UTC.
        Date date = new Date(milSecond);
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(date);
    }


    @Override
    public void onPause() {
        super.onPause();
        // With no video dialog opened yet there is no player to pause; onResume skips the same
        // case.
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
        // Player cleanup runs only if a video dialog was opened; super.onDestroy has already run
        // by then.
        if (detailPlayer == null) {
            return;
        }
        GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }
}

/*
 * Drives the personal "mine" page: it shows the user's profile, order counts and shortcuts to
 * other screens. On view setup it first shows the cached name and photo from
 * App.mPreferenceProvider, then requests the profile from NetUrlUtils.MINE_HOEM; the reply fills
 * the views and writes the head image and nickname back to preferences. Each onResume refetches
 * order counts for the badge views, and an UPLOAD_MINE sticky event refetches the profile. The
 * declaration is edited in a dialog and posted to NetUrlUtils.SETDECLARATION. mineBean holds the
 * last parsed profile and is read later when the promotion screen is opened.
 */
package com.ixvera.lepin.view.fragment.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.lepin.App;
import com.ixvera.lepin.R;
import com.ixvera.lepin.api.BaseCallBack;
import com.ixvera.lepin.api.BaseOkHttpClient;
import com.ixvera.lepin.api.NetUrlUtils;
import com.ixvera.lepin.base.view.BaseFragment;
import com.ixvera.lepin.utils.JSONUtils;
import com.ixvera.lepin.utils.StringUtils;
import com.ixvera.lepin.view.activity.mall.AllAfterSalesActivity;
import com.ixvera.lepin.view.activity.mall.MallOrderActivity;
import com.ixvera.lepin.view.activity.mall.MyCollectActivity;
import com.ixvera.lepin.view.activity.mall.MyHistoryActivity;
import com.ixvera.lepin.view.activity.mall.MyLocationActivity;
import com.ixvera.lepin.view.activity.mall.MyTeamActivity;
import com.ixvera.lepin.view.activity.mine.ChatAboutPackageActivity;
import com.ixvera.lepin.view.activity.mine.FuWenBenWebViewActivity;
import com.ixvera.lepin.view.activity.mine.IdentificationActivity;
import com.ixvera.lepin.view.activity.mine.MineAcActivity;
import com.ixvera.lepin.view.activity.mine.MineChooseMateActivity;
import com.ixvera.lepin.view.activity.mine.MineDocusActivity;
import com.ixvera.lepin.view.activity.mine.MineDynamicActivity;
import com.ixvera.lepin.view.activity.mine.MineFansActivity;
import com.ixvera.lepin.view.activity.mine.MineMessagefeNotificationActivity;
import com.ixvera.lepin.view.activity.mine.PersonalInformactionActivity;
import com.ixvera.lepin.view.activity.mine.PhotoActivity;
import com.ixvera.lepin.view.activity.mine.PromotionActivity;
import com.ixvera.lepin.view.activity.mine.ReleaseDynamicActivity;
import com.ixvera.lepin.view.activity.mine.VIPActivity;
import com.ixvera.lepin.view.activity.mine.setting.MineSettingActivity;
import com.ixvera.lepin.view.activity.mine.wallet.MineWalletActivity;
import com.ixvera.lepin.view.bean.login.UserBean;
import com.ixvera.lepin.view.bean.mall.OrderNumBean;
import com.ixvera.lepin.view.bean.mine.MineHomeBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.hyphenate.easeui.config.HandlerCode;
import com.hyphenate.easeui.config.MessageEvent;
import com.hyphenate.easeui.utils.EventBusUtils;

import java.io.IOException;

import okhttp3.Call;

public class MineFragment extends BaseFragment {

    @BindView(R.id.img_mine_icon)
    ImageView imgMineIcon;
    @BindView(R.id.view_unread_message)
    View viewUnreadMessage;
    @BindView(R.id.mine_balance_text)
    TextView mineBalanceText;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_fas_nub)
    TextView tvFasNub;
    @BindView(R.id.tv_vip_tim)
    TextView tvVipTim;
    @BindView(R.id.tv_identification_statuse)
    TextView tvIdentificationStatuse;
    @BindView(R.id.tv_choose_statuse)
    TextView tvChooseStatuse;
    @BindView(R.id.tv_declaration)
    TextView tvDeclaration;
    @BindView(R.id.tv_mine_docus_nub)
    TextView tvDocusNub;
    @BindView(R.id.tv_photos_nub)
    TextView tvPhotosNub;
    @BindView(R.id.tv_paint)
    TextView tvPaint;
    @BindView(R.id.tv_wait_pay)
    TextView tvWaitPay;
    @BindView(R.id.tv_wait_send)
    TextView tvWaitSend;
    @BindView(R.id.tv_wait_receive)
    TextView tvWaitReceive;
    @BindView(R.id.tv_after_sales)
    TextView tvAfterSales;
    @BindView(R.id.tv_wait_appraise)
    TextView tvWaitAppraise;

    /**
     * Last profile parsed in getUserInfo. It stays null until a reply parses successfully, so
     * readers such as the promotion click must check for null.
     */
    private MineHomeBean mineBean;
    /**
     * Optional callback that receives the dialog's EditText so the host can hide the soft
     * keyboard. It may stay null, and every call site checks for that.
     */
    private OnClickeHideKeyboard onClickeHideKeyboard;


    /**
     * Takes no arguments and puts nothing into a Bundle, so all state comes from preferences and
     * network calls made later.
     */
    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    public int getLayoutId() {
        // Enables the options menu for this fragment. Without it onCreateOptionsMenu below is not
        // called and mine_toolbar_menu never appears.
        setHasOptionsMenu(true);
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView() {
        // The base setup runs first, so the bound views exist before initInitialize writes to
        // them.
        super.initView();
        initInitialize();
    }

    /**
     * 初始化数据
     */
    private void initInitialize() {
        // The cached values are shown at once so the header is not blank while the network request
        // runs. getUserInfo replaces them when the server answers.
        String statuse = String.valueOf(App.mPreferenceProvider.getUserName());
        String statusePic = String.valueOf(App.mPreferenceProvider.getPhoto());
        // The header is filled when either cached value is present, so a stored name with no photo
        // still updates both views.
        if (!StringUtils.isNullOrEmpty(statuse) || !StringUtils.isNullOrEmpty(statusePic)) {
            ImageUtils.getCircularPic(App.mPreferenceProvider.getPhoto(), imgMineIcon, mContext, 45, 0);
            tvName.setText(App.mPreferenceProvider.getUserName());
        }
        // The profile request always runs, even when the cache was used, so the server copy has
        // the final say.
        getUserInfo();

    }

    /**
     * 获取个人信息
     */
    private void getUserInfo() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.MINE_HOEM)
                .post().build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        LogUtils.e("测试数据", data);
                        // A reply that cannot be parsed returns early and leaves every view and
                        // the cache unchanged. mineBean is still overwritten with null in that
                        // case.
                        mineBean = JSONUtils.jsonString2Bean(data, MineHomeBean.class);
                        if (mineBean == null) return;
                        // The UserBean is built only to carry the head image and nickname into
                        // preferences. It is not stored anywhere else.
                        UserBean userBean = new UserBean();
                        UserBean.UserinfoBean userInfoBean = new UserBean.UserinfoBean();
                        userInfoBean.setHead_img(mineBean.getHead_img());
                        userInfoBean.setUser_name(mineBean.getUser_nickname());
                        userBean.setUserinfo(userInfoBean);
                        // The balance is shown between a fixed prefix and a currency suffix, e.g.
                        // a user_money of 12.5 gives "余额：12.5椒币".
                        mineBalanceText.setText("余额：" + mineBean.getUser_money() + "椒币");
                        App.mPreferenceProvider.setPhoto(userBean.getUserinfo().getHead_img());
                        String userName = userBean.getUserinfo().getUser_name();
                        // A null nickname is saved as an empty string, so the next initInitialize
                        // reads "" and not null.
                        App.mPreferenceProvider.setUserName(userName == null ? "" : userName);
                        // The balance text and preferences above are written before this check. A
                        // reply that arrives after the fragment is detached still updates them,
                        // but it stops here before Glide is given a null context.
                        if (getContext() == null) return;
                        //头像
                        Glide.with(getContext()).load(mineBean.getHead_img())
                                .centerCrop()
                                .placeholder(R.mipmap.icon_placeholder)
                                .error(R.mipmap.icon_placeholder)
                                .into(imgMineIcon);
                        //名称
                        tvName.setText(mineBean.getUser_nickname());
                        tvFasNub.setText(String.valueOf(mineBean.getFans()));
                        // With is_vip 0 the date text comes before the "VIP会员" label. Any other
                        // value puts the label first, followed by a colon and the date.
                        if (mineBean.getIs_vip() == 0) {
                            tvVipTim.setText(mineBean.getVip_timeOut_date() + "VIP会员");
                        } else {
                            tvVipTim.setText("VIP会员：" + mineBean.getVip_timeOut_date());
                        }
                        //View消息
                        if (mineBean.getIs_message() == 1) {
                            viewUnreadMessage.setVisibility(View.VISIBLE);
                        } else if (mineBean.getIs_message() == 0) {
                            viewUnreadMessage.setVisibility(View.GONE);
                        }

                        //认证
                        if (mineBean.getCertified_state() == 0) {
                            tvIdentificationStatuse.setText("审核中");
                        }
                        if (mineBean.getCertified_state() == 1) {
                            tvIdentificationStatuse.setText("已认证");
                        }
                        if (mineBean.getCertified_state() == 2) {
                            tvIdentificationStatuse.setText("已拒绝");
                        }
                        if (mineBean.getCertified_state() == 3) {
                            tvIdentificationStatuse.setText("待完善");
                        }
                        //择偶标准
                        if (mineBean.getIs_standard() == 0) {
                            tvChooseStatuse.setText("待完善");
                        } else {
                            tvChooseStatuse.setText("已完善");
                        }
                        //宣言
                        if (StringUtils.isNullOrEmpty(mineBean.getIntroduce())) {
                            tvDeclaration.setText("用走心的爱情宣言，打动对的人！");
                        } else {
                            tvDeclaration.setText(mineBean.getIntroduce());
                        }
                        // Follow, fan and photo counts are shown as plain numbers converted with
                        // String.valueOf.
                        tvDocusNub.setText(String.valueOf(mineBean.getFollow()));
                        tvFasNub.setText(String.valueOf(mineBean.getFans()));
                        tvPhotosNub.setText(String.valueOf(mineBean.getPhotos()));
                    }

                    // A server error changes nothing, so the views keep the cached or previously
                    // loaded values.
                    @Override
                    public void onError(int code, String msg) {
                    }

                    // A network failure is handled the same way: no message is shown and the views
                    // keep their last values.
                    @Override
                    public void onFailure(Call call, IOException e) {

                    }
                });

    }

    /**
     * 加载toolbar
     *
     * @param toolbar
     * @param title             toolbar的标题
     * @param displayHomeAsUp   是否加载返回按钮
     */
    public void initToolbar(Toolbar toolbar, String title, boolean displayHomeAsUp) {
        // The host activity must be an AppCompatActivity, or this cast throws ClassCastException.
        // A null activity after detach fails on the next line.
        AppCompatActivity aty = (AppCompatActivity) this.getActivity();
        aty.setSupportActionBar(toolbar);
        ActionBar supportActionBar = aty.getSupportActionBar();
        // setSupportActionBar can leave no action bar, so the title and up-button settings are
        // applied only when one exists.
        if (supportActionBar != null) {
            supportActionBar.setTitle(title);
            supportActionBar.setDisplayHomeAsUpEnabled(displayHomeAsUp);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Inflates into the menu passed in, so mine_toolbar_menu's items are added after anything
        // the superclass put there.
        mContext.getMenuInflater().inflate(R.menu.mine_toolbar_menu, menu);
    }

    @OnClick({R.id.img_mine_notification, R.id.tv_vip_tim, R.id.img_mine_setting, R.id.img_mine_icon, R.id.tv_paint, R.id.mine_id_item,
            R.id.tv_watch_all, R.id.mine_chat_item, R.id.rl_wait_pay, R.id.rl_wait_send, R.id.rl_wait_receive, R.id.rl_wait_appraise, R.id.mine_promotion_item,
            R.id.rl_after_sale, R.id.tv_mine_fans, R.id.mine_activity_item, R.id.tv_mine_photo, R.id.mine_aboult_item, R.id.mine_release_dynamic,
            R.id.tv_mine_docus, R.id.mine_dynamic_item,R.id.mine_wallet_item, R.id.mine_history_item, R.id.mine_collect_item, R.id.img_settingback_item,
            R.id.mine_team_item, R.id.mine_location_item, 2131298230})
    public void onViewClicked(View view) {
        // A fresh Bundle is made for every click. Only the order and promotion cases put extras in
        // it; the other cases open activities without it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.img_mine_icon://头像
                App.openActivity(mContext, PersonalInformactionActivity.class);
                break;
            case R.id.img_mine_notification://消息通知
                // The unread dot is hidden locally before the notification screen opens. It stays
                // hidden until a later profile reply with is_message 1.
                viewUnreadMessage.setVisibility(View.GONE);
                App.openActivity(mContext, MineMessagefeNotificationActivity.class);
                break;
            case R.id.img_mine_setting://设置
                App.openActivity(mContext, MineSettingActivity.class);
                break;
            case R.id.img_settingback_item://择偶标准
                App.openActivity(mContext, MineChooseMateActivity.class);
                break;
            case R.id.tv_mine_docus://关注
                App.openActivity(mContext, MineDocusActivity.class);
                break;
            case R.id.tv_mine_fans://粉丝
                App.openActivity(mContext, MineFansActivity.class);
                break;
            case R.id.mine_release_dynamic://发布动态
                // The event is posted before the activity starts, so current subscribers get it
                // ahead of the new screen.
                EventBusUtils.post(new MessageEvent<Boolean>(HandlerCode.RELEASE_DYNAMIC_FINISHE, true));
                App.openActivity(mContext, ReleaseDynamicActivity.class);
                break;
            case R.id.mine_dynamic_item://动态
                App.openActivity(mContext, MineDynamicActivity.class);
                break;
            case R.id.tv_vip_tim://会员时间
                App.openActivity(mContext, VIPActivity.class);
                break;
            case R.id.tv_paint://个人简介
                creatDialog();
                break;
            case R.id.mine_id_item://身份认证
                App.openActivity(mContext, IdentificationActivity.class);
                break;
            case R.id.mine_wallet_item://钱包
                App.openActivity(mContext, MineWalletActivity.class);
                break;
            case R.id.tv_watch_all://查看所有订单
                // MallOrderActivity receives a "type" filter. The five order entries send "all",
                // "unpay", "unship", "unreceive" and "finish" for watch-all, pay, send, receive
                // and appraise.
                bundle.putString("type", "all");
                App.openActivity(mContext, MallOrderActivity.class, bundle);
                break;
            case R.id.rl_wait_pay://待付款
                bundle.putString("type", "unpay");
                App.openActivity(mContext, MallOrderActivity.class, bundle);
                break;
            case R.id.rl_wait_send://待发货
                bundle.putString("type", "unship");
                App.openActivity(mContext, MallOrderActivity.class, bundle);
                break;
            case R.id.rl_wait_receive://待收货
                bundle.putString("type", "unreceive");
                App.openActivity(mContext, MallOrderActivity.class, bundle);
                break;
            case R.id.rl_wait_appraise://待评价
                bundle.putString("type", "finish");
                App.openActivity(mContext, MallOrderActivity.class, bundle);
                break;
            case R.id.rl_after_sale://售后
                App.openActivity(mContext, AllAfterSalesActivity.class);
                break;
            case R.id.mine_chat_item://恋聊包
                App.openActivity(mContext, ChatAboutPackageActivity.class);
                break;
            case R.id.mine_promotion_item://推广
                // Before the first profile reply the bundle has no "invit_code" key, and
                // PromotionActivity is still opened.
                if (mineBean != null) {
                    bundle.putString("invit_code", mineBean.getInvite_code());
                }
                App.openActivity(mContext, PromotionActivity.class, bundle);
                break;
            case R.id.tv_mine_photo://照片
                App.openActivity(mContext, PhotoActivity.class);
                break;
            case R.id.mine_activity_item://活动
                App.openActivity(mContext, MineAcActivity.class);
                break;
            case R.id.mine_aboult_item://关于乐聘
                // The event is posted as sticky before the web view activity starts, so it stays
                // available to subscribers that register after this call.
                EventBusUtils.postSticky(new MessageEvent<String>(HandlerCode.ABOULT_US));
                App.openActivity(mContext, FuWenBenWebViewActivity.class);
                break;
            case R.id.mine_history_item://浏览足迹
                App.openActivity(mContext, MyHistoryActivity.class);
                break;
            case R.id.mine_team_item://我的团队
                App.openActivity(mContext, MyTeamActivity.class);
                break;
            case R.id.mine_collect_item://我的收藏
                App.openActivity(mContext, MyCollectActivity.class);
                break;
            case R.id.mine_location_item://我的地址
                App.openActivity(mContext, MyLocationActivity.class);
                break;

        }
    }

    /**
     * 自定义对话框
     */
    public void creatDialog() {
        // The current declaration becomes the hint and the text is cleared. If the dialog is
        // cancelled, the view keeps an empty text with the old words shown only as a hint.
        tvDeclaration.setHint(tvDeclaration.getText().toString());
        tvDeclaration.setText("");
        tvDeclaration.setFocusable(true);
        tvDeclaration.setFocusableInTouchMode(true);
        tvDeclaration.requestFocus();
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(mContext);
        View dialog = LayoutInflater.from(mContext).inflate(R.layout.layout_dialog_edt, null);
        builder.setView(dialog);
        TextView cancelView = dialog.findViewById(R.id.tv_docus_cancl);
        TextView okView = dialog.findViewById(R.id.tv_docus_ok);
        EditText edtTitle = dialog.findViewById(R.id.edt_title);
        TextView title = dialog.findViewById(R.id.tv_title);


        // show() returns the created dialog, which both button listeners use to dismiss it. The
        // listeners are attached after it is already on screen.
        final AlertDialog alertDialog = builder.show();
        //确定
        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The keyboard callback runs before the request and the dismiss, while the
                // EditText is still attached.
                if (onClickeHideKeyboard != null) onClickeHideKeyboard.OnClicke(edtTitle);
                // The typed text is sent exactly as entered, including an empty string. The
                // TextView is updated only after the server accepts it.
                declaration(edtTitle.getText().toString());
                alertDialog.dismiss();
            }
        });

        //取消
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickeHideKeyboard != null) onClickeHideKeyboard.OnClicke(edtTitle);
                alertDialog.dismiss();
            }
        });
    }

    /**
     * 宣言修改
     */
    private void declaration(String introduce) {
        // introduce is captured by the callback and shown only on success. On error or failure the
        // TextView keeps whatever creatDialog left in it.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.SETDECLARATION)
                .addParam("introduce", introduce)
                .post().build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        tvDeclaration.setText(introduce);
                        // Both the success and error paths show the server's msg, and the failure
                        // path shows the IOException message.
                        ToastUtils.showToast(mContext, msg);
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

    @Override
    public void onReceiveStickyEvent(MessageEvent event) {
        // Null events are ignored, and only UPLOAD_MINE triggers a profile refetch; other sticky
        // event types are dropped here.
        if (event == null) return;
        if (event.getType() == HandlerCode.UPLOAD_MINE) {
            getUserInfo();
        }
    }

    @Override
    public void onResume() {
        // Order counts are refetched on every resume, so badges reflect changes made in the order
        // screens. The profile is only reloaded in initView or on UPLOAD_MINE.
        super.onResume();
        getOrderNum();
    }

    /**
     * 初始化订单数量
     */
    private void getOrderNum() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.ORDER_NUM)
                .post().build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        // The parsed bean may be null; initOrderNumView handles that by changing
                        // nothing.
                        OrderNumBean bean = JSONUtils.jsonString2Bean(data, OrderNumBean.class);
                        initOrderNumView(bean);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Errors only toast, and the badges keep the counts from the previous
                        // successful reply.
                        ToastUtils.showToast(mContext, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtils.showToast(mContext, e.getMessage());
                    }
                });
    }

    /**
     * 初始化订单数量
     */
    private void initOrderNumView(OrderNumBean bean) {
        // A null bean leaves all five badges in their previous visibility and text.
        if (bean == null) return;
        //待支付
        if (bean.getNo_pay() > 0) {
            tvWaitPay.setVisibility(View.VISIBLE);
            tvWaitPay.setText(bean.getNo_pay() + "");
        } else {
            tvWaitPay.setVisibility(View.GONE);
        }

        //待发货
        if (bean.getDeliver() > 0) {
            tvWaitSend.setVisibility(View.VISIBLE);
            tvWaitSend.setText(bean.getDeliver() + "");
        } else {
            tvWaitSend.setVisibility(View.GONE);
        }

        //待收货
        if (bean.getReceiv() > 0) {
            tvWaitReceive.setVisibility(View.VISIBLE);
            tvWaitReceive.setText(bean.getReceiv() + "");
        } else {
            tvWaitReceive.setVisibility(View.GONE);
        }

        //售后
        if (bean.getRefund() > 0) {
            tvAfterSales.setVisibility(View.VISIBLE);
            tvAfterSales.setText(bean.getRefund() + "");
        } else {
            tvAfterSales.setVisibility(View.GONE);
        }

        //待评价
        if (bean.getEvaluate() > 0) {
            tvWaitAppraise.setVisibility(View.VISIBLE);
            tvWaitAppraise.setText(bean.getEvaluate() + "");
        } else {
            tvWaitAppraise.setVisibility(View.GONE);
        }
    }


    //隐藏键盘
    public interface OnClickeHideKeyboard {
        /**
         * Called with the dialog's EditText from both the confirm and cancel buttons, before the
         * dialog is dismissed.
         */
        void OnClicke(EditText edtTitle);
    }

    /**
     * Replaces any earlier callback. Passing null turns off the keyboard hiding in creatDialog.
     */
    public void setOnClickeHideKeyboard(OnClickeHideKeyboard onClickeHideKeyboard) {
        this.onClickeHideKeyboard = onClickeHideKeyboard;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        // Returns true to mark this fragment for event bus registration, which the sticky handler
        // above relies on to receive UPLOAD_MINE.
        return true;
    }

}

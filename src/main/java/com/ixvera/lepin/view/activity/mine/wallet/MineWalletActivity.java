/*
 * Shows the user's wallet balance and sends taps on to the top-up, withdrawal, record and income
 * screens. remoteMony posts to the money endpoint when the view is set up, and again whenever a
 * SEND_ROLES_SUNCESS event arrives. It stores the parsed MineMonyBean in a field that the
 * withdrawal tap reads later. Leaving through either the back image or the system back key first
 * posts a sticky UPLOAD_MINE event. When all three bind flags are 0, a confirm dialog sends the
 * user to pick a withdrawal method instead of opening the withdrawal screen.
 */
package com.ixvera.lepin.view.activity.mine.wallet;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.lepin.App;
import com.ixvera.lepin.R;
import com.ixvera.lepin.api.BaseCallBack;
import com.ixvera.lepin.api.BaseOkHttpClient;
import com.ixvera.lepin.api.NetUrlUtils;
import com.ixvera.lepin.base.view.BaseActivity;
import com.ixvera.lepin.utils.ActivityManager;
import com.ixvera.lepin.utils.JSONUtils;
import com.ixvera.lepin.view.bean.mine.MineMonyBean;
import com.hyphenate.easeui.config.HandlerCode;
import com.hyphenate.easeui.config.MessageEvent;
import com.hyphenate.easeui.utils.EventBusUtils;

import java.io.IOException;

import okhttp3.Call;

public class MineWalletActivity extends BaseActivity {

    @BindView(R.id.tv_withdrawal)
    TextView tvWithdrawal;
    @BindView(R.id.tv_wallet_balance_of)
    TextView tvWalletBalanceOf;

    /**
     * Null until the first balance reply parses; it holds the bind flags that are checked before
     * the withdrawal screen opens.
     */
    private MineMonyBean mineMonyBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_wallet;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    protected boolean isStatusBarStatus() {
        return true;
    }

    @Override
    protected void initView() {
        super.initView();
        // Loads the balance once the bound views exist, because onSuccess writes into
        // tvWalletBalanceOf.
        remoteMony();
    }

    /**
     * One handler serves all eight views, and each case is chosen by the clicked view's id. The
     * balance label is listed here but has no case, so tapping it falls through the switch with no
     * effect.
     */
    @OnClick({R.id.tv_withdrawal, R.id.img_wallet_breack, R.id.tv_wallet_balance_of, R.id.tv_wallet_top_up_item, R.id.tv_wallet_withdrawal_item, R
            .id.wallet_withdrawal_record_itme, R.id.wallet_diary_itme, R.id.wallet_pepper_coin_income_itme})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_withdrawal:
                App.openActivity(mContext, WithdrawalWayActivity.class);
                break;
            case R.id.img_wallet_breack:
                // The sticky UPLOAD_MINE event is posted before finish(); onBackPressed posts the
                // same event, so both ways out behave alike.
                EventBusUtils.postSticky(new MessageEvent<String>(HandlerCode.UPLOAD_MINE));
                finish();
                break;
            case R.id.tv_wallet_top_up_item:
                App.openActivity(mContext, TopUpActivity.class);
                break;
            case R.id.tv_wallet_withdrawal_item:
                // Taps are ignored until a balance reply has parsed, which includes the time while
                // the request is still in flight or after it failed.
                if (mineMonyBean == null) {
                    return;
                }
                // The bind prompt appears only when all three flags are 0. Any nonzero flag goes
                // straight to WithdrawalActivity; for example alipay 0, bank 1, wechat 0 opens it
                // directly.
                if (mineMonyBean.getIs_bind_alipay() == 0 && mineMonyBean.getIs_bind_bank() == 0 && mineMonyBean.getIs_bind_wechat() == 0) {
                    creatDialog();
                } else {
                    App.openActivity(mContext, WithdrawalActivity.class);
                }
                break;
            case R.id.wallet_withdrawal_record_itme:
                App.openActivity(mContext, WithdrawalDiaryActivity.class);
                break;
            case R.id.wallet_diary_itme:
                App.openActivity(mContext, PricklyDiaryActivity.class);
                break;
            case R.id.wallet_pepper_coin_income_itme:
                App.openActivity(mContext, WalletPepperCoinIncomeItmeActivity.class);
                break;
        }
    }

    /**
     * Posts to REMOTER_MONEY with no parameters. On success the parsed bean replaces mineMonyBean
     * and its user_money is shown through String.valueOf. The error and failure paths only toast,
     * leaving the previous bean and label as they were.
     */
    public void remoteMony() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.REMOTER_MONEY)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        Log.e("测试数据", result);
                        // The field is assigned before the null check, so a reply that fails to
                        // parse clears the earlier bean and disables the withdrawal tap until a
                        // later success.
                        mineMonyBean = JSONUtils.jsonString2Bean(result, MineMonyBean.class);
                        if (mineMonyBean == null) {
                            return;
                        }
                        tvWalletBalanceOf.setText(String.valueOf(mineMonyBean.getUser_money()));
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
     * Builds the bind prompt from exit_dialog_layout and overrides its title text. builder.show()
     * creates and shows the dialog in one step. The button listeners are attached afterwards and
     * use that returned dialog, so each button can dismiss it.
     */
    public void creatDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.exit_dialog_layout, null);
        builder.setView(view);
        TextView cancel = view.findViewById(R.id.tv_docus_cancl);
        TextView ok = view.findViewById(R.id.tv_docus_ok);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText("你还没有绑定卡，是否要绑卡！");
        AlertDialog dialog = builder.show();
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The withdrawal-method screen is started before the dialog is dismissed and
                // killAllActivity runs.
                App.openActivity(mContext, WithdrawalWayActivity.class);
                dialog.dismiss();
                ActivityManager.getInstance().killAllActivity();

            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Sticky and regular deliveries are handled the same way, so SEND_ROLES_SUNCESS reloads the
     * balance however it arrives; null events are skipped.
     */
    @Override
    public void onReceiveStickyEvent(MessageEvent event) {
        if (event == null) {
            return;
        }
        if (event.getType() == HandlerCode.SEND_ROLES_SUNCESS) {
            remoteMony();
        }
    }

    @Override
    public void onReceiveEvent(MessageEvent event) {
        if (event == null) {
            return;
        }
        if (event.getType() == HandlerCode.SEND_ROLES_SUNCESS) {
            remoteMony();
        }
    }

    @Override
    public void onBackPressed() {
        // Posts the same sticky UPLOAD_MINE event as the back image, so the system back key and
        // the on-screen back button notify alike.
        EventBusUtils.postSticky(new MessageEvent<String>(HandlerCode.UPLOAD_MINE));
        super.onBackPressed();
    }

}

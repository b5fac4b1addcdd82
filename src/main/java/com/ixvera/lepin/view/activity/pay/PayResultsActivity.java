/*
 * Shows the outcome of a payment from a sticky event and, when the user leaves, tells other
 * screens to refresh. onReceiveStickyEvent reads the bean that CheckstanPaydActivity posted again
 * after a successful payment, whose payWay holds the channel label, and fills the channel and
 * amount lines. Leaving through tv_cancle or the back button posts the same two events before the
 * screen closes.
 */
package com.ixvera.lepin.view.activity.pay;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.lepin.R;
import com.ixvera.lepin.base.view.BaseActivity;
import com.ixvera.lepin.utils.ActivityManager;
import com.ixvera.lepin.view.bean.home.ZidingBean;
import com.ixvera.lepin.view.bean.mine.ChatAboutTheConfigurationBean;
import com.ixvera.lepin.view.bean.mine.TopUpRulesBean;
import com.ixvera.lepin.view.bean.mine.VIPTopUpBean;
import com.hyphenate.easeui.config.HandlerCode;
import com.hyphenate.easeui.config.MessageEvent;
import com.hyphenate.easeui.utils.EventBusUtils;

public class PayResultsActivity extends BaseActivity {
    @BindView(R.id.imf_ok)
    ImageView imfOk;
    @BindView(R.id.tv_ok_failure)
    TextView tvOkFailure;
    @BindView(R.id.tv_pay_dangsi)
    TextView tvPayDangsi;
    @BindView(R.id.tv_pay_mony)
    TextView tvPayMony;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_results;
    }

    /**
     * Each of the four types has its own bean class, but all are shown the same way: the stored
     * label, then the amount after a fixed prefix. For example, money 30 shows "支付金额：¥30". Any
     * other type leaves the views as laid out.
     */
    @Override
    public void onReceiveStickyEvent(MessageEvent messageEvent) {
        if (messageEvent == null) return;
        switch (messageEvent.getType()) {
            case HandlerCode.ZIDING:
                //自定义充值
                ZidingBean.DataBean zidingBean = (ZidingBean.DataBean) messageEvent.getData();
                tvPayDangsi.setText(zidingBean.getPayWay());
                tvPayMony.setText("支付金额：¥" + zidingBean.getMoney());
                break;
            case HandlerCode.VIP_PAY:
                //vip充值
                VIPTopUpBean vipTopUpBean = (VIPTopUpBean) messageEvent.getData();
                tvPayDangsi.setText(vipTopUpBean.getPayWay());
                tvPayMony.setText("支付金额：¥" + vipTopUpBean.getMoney());
                break;
            case HandlerCode.JIAOBI_PAY:
                //充值规则
                TopUpRulesBean topUpRulesBean = (TopUpRulesBean) messageEvent.getData();
                tvPayDangsi.setText(topUpRulesBean.getPayWay());
                tvPayMony.setText("支付金额：¥" + topUpRulesBean.getMoney());
                break;
            case HandlerCode.CHAT_ABOUT_THE_CONFIGURATION_PAY:
                //聊天配置
                ChatAboutTheConfigurationBean chatAboutTheConfigurationBean = (ChatAboutTheConfigurationBean) messageEvent.getData();
                tvPayDangsi.setText(chatAboutTheConfigurationBean.getPayWay());
                tvPayMony.setText("支付金额：¥" + chatAboutTheConfigurationBean.getMoney());
                break;
        }
    }

    @Override
    public boolean isRestricted() {
        return true;
    }

    /**
     * Posts REFRASH_FOR_THE_REST_OF as a plain event, carrying the intent's chat_type or 2 when
     * that extra is absent. SEND_ROLES_SUNCESS is posted as sticky. The activity then finishes and
     * is also closed through ActivityManager.
     */
    @OnClick(R.id.tv_cancle)
    public void onViewClicked() {
        EventBusUtils.post(new MessageEvent<>(HandlerCode.REFRASH_FOR_THE_REST_OF, Integer.valueOf(getIntent().getIntExtra("chat_type", 2))));
        EventBusUtils.postSticky(new MessageEvent<>(HandlerCode.SEND_ROLES_SUNCESS));
        finish();
        ActivityManager.getInstance().killActivity(PayResultsActivity.class);

    }

    /**
     * Posts the same two events as tv_cancle before the default back handling closes the screen;
     * both exits must keep these posts in step.
     */
    @Override
    public void onBackPressed() {
        EventBusUtils.post(new MessageEvent<>(HandlerCode.REFRASH_FOR_THE_REST_OF, Integer.valueOf(getIntent().getIntExtra("chat_type", 2))));
        EventBusUtils.postSticky(new MessageEvent<>(HandlerCode.SEND_ROLES_SUNCESS));
        super.onBackPressed();
    }
}

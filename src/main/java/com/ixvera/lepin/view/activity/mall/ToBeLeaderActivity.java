/*
 * Lets the user pay a deposit to become a group leader (level 1) or a dealer (any other nonzero
 * level), after choosing one product and one of two payment methods. initView reads the level,
 * starts loading the offer and registers the activity as a payment result listener, which
 * onDestroy removes again. The loaded ToBeLeaderBean supplies the price, the product card and the
 * order number. Product choice goes through SelectCommodityActivity and comes back via
 * onActivityResult. The pay button requests payment data for the order and hands it to PayUtils,
 * whose outcome arrives in onPaySuccess, onPayError or onPayCancel.
 */
package com.ixvera.lepin.view.activity.mall;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.lepin.App;
import com.ixvera.lepin.R;
import com.ixvera.lepin.api.BaseCallBack;
import com.ixvera.lepin.api.BaseOkHttpClient;
import com.ixvera.lepin.api.NetUrlUtils;
import com.ixvera.lepin.base.view.BaseActivity;
import com.ixvera.lepin.pay.PayListenerUtils;
import com.ixvera.lepin.pay.PayResultListener;
import com.ixvera.lepin.pay.PayUtils;
import com.ixvera.lepin.utils.GlideUtils;
import com.ixvera.lepin.utils.JSONUtils;
import com.ixvera.lepin.utils.SpannableStringUtils;
import com.ixvera.lepin.utils.StringUtils;
import com.ixvera.lepin.view.bean.mall.ToBeLeaderBean;
import com.ixvera.lepin.widget.TitleBar;

import java.io.IOException;

import okhttp3.Call;

public class ToBeLeaderActivity extends BaseActivity implements PayResultListener {

    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_leader_price)
    TextView tvLeaderPrice;
    @BindView(R.id.iv_commodity)
    ImageView ivCommodity;
    @BindView(R.id.tv_commodity_name)
    TextView tvCommodityName;
    @BindView(R.id.tv_commodity_spec)
    TextView tvCommoditySpec;
    @BindView(R.id.tv_commodity_price)
    TextView tvCommodityPrice;
    @BindView(R.id.tv_commodity_num)
    TextView tvCommodityNum;
    @BindView(R.id.tv_get)
    TextView tvGet;
    @BindView(R.id.cl_commdoity)
    ConstraintLayout clCommdoity;
    @BindView(R.id.iv_select_alipay)
    ImageView ivSelectAlipay;
    @BindView(R.id.cl_pay_mode_alipay)
    ConstraintLayout clPayModeAlipay;
    @BindView(R.id.iv_select_wechat)
    ImageView ivSelectWechat;
    @BindView(R.id.cl_pay_mode_wechat)
    ConstraintLayout clPayModeWechat;
    @BindView(R.id.tv_pay)
    TextView tvPay;

    /**
     * Offer returned by the server; null until the request succeeds, and the click and payment
     * paths check it before use.
     */
    private ToBeLeaderBean leaderBean;
    /**
     * Level from the launching intent: 0 means missing and closes the screen, 1 selects the leader
     * wording, and any other value selects the dealer wording.
     */
    private int level;
    /**
     * Selected payment method: 1 uses WX_PAY and the ivSelectWechat mark, 2 uses ALI_PAY and the
     * ivSelectAlipay mark. initView starts it at 2.
     */
    private int payType;
    /**
     * Index into the goods list of the product shown and sent on success; 0 until a selection
     * comes back.
     */
    private int commodityPosition;

    @Override
    public int getLayoutId() {
        return R.layout.activity_to_be_leader;
    }

    @Override
    protected void initView() {
        super.initView();
        // An intent without "level" yields 0, which is treated as bad data.
        level = getIntent().getIntExtra("level", 0);
        if (level == 0) {
            ToastUtils.showToast(mContext, "数据错误");
            finish();
            // Returning here skips the request and the listener registration for a screen that is
            // already closing.
            return;
        }
        if (level == 1) {
            mTitleBar.setTitle("成为团长");
        }else{
            mTitleBar.setTitle("成为经销商");
        }
        //返回
        mTitleBar.ivHeaderLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Default payment method; only the two toggles in onClick change it afterwards.
        payType = 2;
        //请求数据
        getToBeLeaderData();
        //支付监听
        PayListenerUtils.getInstance(mContext).addListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PayListenerUtils.getInstance(mContext).removeListener(this);
    }

    /**
     * 成为团长数据请求
     */
    private void getToBeLeaderData() {
        // Posts the level and a fixed type of 1; the response body is parsed into ToBeLeaderBean.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.TO_BO_LEADER)
                .addParam("level", level)
                .addParam("type", 1)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String  result, String msg) {
                        LogUtils.e("TAG", "result" + result);
                        leaderBean = JSONUtils.jsonString2Bean(result, ToBeLeaderBean.class);
                        // A body that cannot be parsed is treated like missing data: show a toast
                        // and close the screen.
                        if (leaderBean == null) {
                            ToastUtils.showToast(mContext, "数据错误");
                            finish();
                            return;
                        }
                        // The headline price is the order's payable amount, not the product's
                        // price.
                        tvLeaderPrice.setText(SpannableStringUtils.getInstance().getSizeChangePrice(leaderBean.getOrder().getPayable_money()));
                        if (level == 1) {
                            tvGet.setText("缴纳保障金后获得一组产品");
                        }else {
                            tvGet.setText("缴纳保障金成为门店经销商");
                        }
                        // The product card is filled only after leaderBean is set, because
                        // initCommodityView reads it without a null check.
                        initCommodityView();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Server errors show the server's message, and network failures below show
                        // the exception message. The screen stays open in both cases.
                        ToastUtils.showToast(mContext, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtils.showToast(mContext, e.getMessage());
                    }
                });
    }

    /**
     * 产品信息展示
     */
    private void initCommodityView() {
        // A null or empty goods list leaves the card unchanged. Otherwise the item at
        // commodityPosition is shown; for example, after choosing position 2 the third item's
        // image, name, price and count appear.
        if (leaderBean.getGoods_list()!=null&&leaderBean.getGoods_list().size() > 0) {
            GlideUtils.loadRoundImage(mContext, ivCommodity, leaderBean.getGoods_list().get(commodityPosition).getThumb(), 8, R.color.color_ddd);
            tvCommodityName.setText(leaderBean.getGoods_list().get(commodityPosition).getName());
            tvCommodityName.setText(leaderBean.getGoods_list().get(commodityPosition).getName());
            // Items without a sku name hide the spec line instead of showing an empty one.
            if (StringUtils.isEmpty(leaderBean.getGoods_list().get(commodityPosition).getSku_name())) {
                tvCommoditySpec.setVisibility(View.GONE);
            } else {
                tvCommoditySpec.setVisibility(View.VISIBLE);
                tvCommoditySpec.setText(leaderBean.getGoods_list().get(commodityPosition).getSku_name());
            }
            tvCommodityPrice.setText(SpannableStringUtils.getInstance().getSizeChangePrice(leaderBean.getGoods_list().get(commodityPosition).getShop_price()));
            // The quantity is prefixed with a multiplication sign, e.g. num 3 shows "×3".
            tvCommodityNum.setText("×" + leaderBean.getGoods_list().get(commodityPosition).getNum());
        }

    }

    @OnClick({R.id.cl_commdoity, R.id.cl_pay_mode_alipay, R.id.cl_pay_mode_wechat, R.id.tv_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            //选择产品
            case R.id.cl_commdoity:
                // Ignored until the offer has loaded, since there is no list to choose from yet.
                if (leaderBean == null) {
                    break;
                }
                Intent intent = new Intent(mContext, SelectCommodityActivity.class);
                intent.putParcelableArrayListExtra("data", leaderBean.getGoods_list());
                // Request code 502 is matched in onActivityResult to pick up the chosen position.
                startActivityForResult(intent, 502);
                break;
            //支付宝支付
            case R.id.cl_pay_mode_alipay:
                // Tapping the method already selected does nothing. Tapping the other one flips
                // payType and swaps which check mark is visible.
                if (payType == 1) {
                    payType = 2;
                    ivSelectAlipay.setVisibility(View.VISIBLE);
                    ivSelectWechat.setVisibility(View.GONE);
                }
                break;
            //微信支付
            case R.id.cl_pay_mode_wechat:
                if (payType == 2) {
                    payType = 1;
                    ivSelectAlipay.setVisibility(View.GONE);
                    ivSelectWechat.setVisibility(View.VISIBLE);
                }
                break;
            //立即支付
            case R.id.tv_pay:
                mWxPay();
                break;
        }
    }

    /**
     * 微信支付宝支付
     */
    private void mWxPay() {
        // Does nothing before the offer loads, since the order number comes from leaderBean.
        if (leaderBean == null) {
            return;
        }
        // Copied so the callback uses the method chosen when the request was sent, even if the
        // user toggles before the response arrives.
        final int type = payType;
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        // Only values 1 and 2 set a URL, and payType is only ever assigned 1 or 2 in this class.
        if (payType == 1) {
            builder.url(NetUrlUtils.WX_PAY);
        }
        if (payType == 2) {
            builder.url(NetUrlUtils.ALI_PAY);
        }
        // Asks the server for payment data for the order number in the loaded offer.
        builder.addParam("order_sn", leaderBean.getOrder().getOrder_sn())
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String  result, String msg) {
                        Log.e("测试数据", result);
                        // The server result is handed on unchanged. The number passed to
                        // PayUtils.pay is the payType in effect when the request was sent.
                        if (type == 1) {
                            PayUtils.getInstance(mContext);
                            PayUtils.pay(1, result);
                        }
                        if (type == 2) {
                            PayUtils.getInstance(mContext);
                            PayUtils.pay(2, result);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.showToast(mContext, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Network failures show a fixed message rather than the exception text.
                        ToastUtils.showToast(mContext, "~连接服务器失败~");
                    }
                });
    }

    /**
     * 支付成功
     */
    @Override
    public void onPaySuccess() {
        // The success page receives the level, the order number and, when the goods list is not
        // empty, the id of the commodity currently selected.
        Bundle bundle = new Bundle();
        // Reads leaderBean without a null check; mWxPay only starts a payment once leaderBean is
        // set.
        bundle.putInt("level", level);
        bundle.putString("orderSn", leaderBean.getOrder().getOrder_sn());
        if (leaderBean.getGoods_list() != null && leaderBean.getGoods_list().size() > 0) {
            bundle.putInt("goodId", leaderBean.getGoods_list().get(commodityPosition).getId());
        }
        App.openActivity(mContext, ToBeLeaderSuccessActivity.class, bundle);
        // Finishes so this payment form does not remain open after a completed payment.
        finish();
    }

    /**
     * 支付失败
     */
    @Override
    public void onPayError() {
        toast("支付失败");
    }

    /**
     * 支付取消
     */
    @Override
    public void onPayCancel() {
        toast("支付取消");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled selections keep the current product.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 502:
                    // A result without "position" falls back to the first product; the card is
                    // then redrawn for the new index.
                    commodityPosition = data.getIntExtra("position", 0);
                    initCommodityView();
                    break;
            }
        }
    }
}

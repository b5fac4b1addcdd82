/*
 * Shows one after-sales request for a single order item and lets the user act on it. initView
 * reads the order number and goods id from the intent. Every onResume posts both ids to the
 * after-sales details endpoint and stores the parsed list in afterDetailsBeans. It then renders
 * element 0 through initPageView (step row, status texts, panels, button labels) and
 * initRefundCommodityView (item, reason, request time, proof pictures). onClick dispatches the two
 * bottom buttons by the same refund_type and status pair that chose their labels. Each button
 * edits, cancels, ships back, tracks or deletes, either by opening another activity or by posting
 * a request and finishing the screen on success.
 */
package com.ixvera.lepin.view.activity.mall;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.DateUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.lepin.App;
import com.ixvera.lepin.R;
import com.ixvera.lepin.api.BaseCallBack;
import com.ixvera.lepin.api.BaseOkHttpClient;
import com.ixvera.lepin.api.NetUrlUtils;
import com.ixvera.lepin.base.view.BaseActivity;
import com.ixvera.lepin.utils.BaseGoto;
import com.ixvera.lepin.utils.GlideUtils;
import com.ixvera.lepin.utils.JSONUtils;
import com.ixvera.lepin.utils.SpannableStringUtils;
import com.ixvera.lepin.utils.StringUtils;
import com.ixvera.lepin.view.adapter.mall.RefundDetailsPicAdapter;
import com.ixvera.lepin.view.bean.mall.AfterDetailsBean;
import com.ixvera.lepin.wedget.FullyGridLayoutManager;
import com.ixvera.lepin.widget.TitleBar;

import java.io.IOException;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

public class AfterSalesDetailsActivity extends BaseActivity {

    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    /**
     * Order number taken from the "orderSn" extra and sent as order_sn in the details request;
     * deleting and tracking use the order_sn of the fetched record instead.
     */
    private String orderSn;
    /**
     * Goods id taken from the "goodId" extra and sent as goods_id; together with orderSn it
     * selects which after-sales record the endpoint returns.
     */
    private String goodId;
    @BindView(R.id.text_request)
    TextView textRequest;
    @BindView(R.id.text_review)
    TextView textReview;
    @BindView(R.id.text_back)
    TextView textBack;
    @BindView(R.id.text_done)
    TextView textDone;
    @BindView(R.id.iv_step_one)
    ImageView ivStepOne;
    @BindView(R.id.iv_step_two)
    ImageView ivStepTwo;
    @BindView(R.id.iv_step_three)
    ImageView ivStepThree;
    @BindView(R.id.iv_step_four)
    ImageView ivStepFour;
    @BindView(R.id.iv_commodity)
    ImageView ivCommodity;
    @BindView(R.id.tv_commodity_name)
    TextView tvCommodityName;
    @BindView(R.id.tv_commodity_spec)
    TextView tvCommoditySpec;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_service_type_text)
    TextView tvServiceTypeText;
    @BindView(R.id.tv_refund_reason_text)
    TextView tvRefundReasonText;
    @BindView(R.id.tv_request_time_text)
    TextView tvRequestTimeText;
    @BindView(R.id.tv_refund_number_text)
    TextView tvRefundNumberText;
    @BindView(R.id.tv_refund_proof_text)
    TextView tvRefundProofText;
    @BindView(R.id.tv_service_type)
    TextView tvServiceType;
    @BindView(R.id.tv_refund_reason)
    TextView tvRefundReason;
    @BindView(R.id.tv_request_time)
    TextView tvRequestTime;
    @BindView(R.id.tv_refund_number)
    TextView tvRefundNumber;
    @BindView(R.id.rv_refund_pic)
    RecyclerView rvRefundPic;
    @BindView(R.id.text_other_type)
    TextView textOtherType;
    @BindView(R.id.iv_other_type)
    ImageView ivOtherType;
    @BindView(R.id.text5)
    TextView text5;
    @BindView(R.id.tv_call_app)
    TextView tvCallApp;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.tv_cl_tile)
    TextView tvClTile;
    /**
     * Waiting panel; initPageView hides it only for status 3, where the completion panel takes its
     * place.
     */
    @BindView(R.id.cl_wait)
    ConstraintLayout clWait;
    /**
     * Return address panel; hidden for statuses 0, -1 and 3 and filled with receiver name, phone
     * and address for statuses 1 and 2 of a return-and-refund.
     */
    @BindView(R.id.cl_refund_location)
    ConstraintLayout clRefundLocation;
    @BindView(R.id.tv_refund_user_text)
    TextView tvRefundUserText;
    @BindView(R.id.tv_phone_text)
    TextView tvPhoneText;
    @BindView(R.id.tv_refund_location_text)
    TextView tvRefundLocationText;
    @BindView(R.id.tv_refund_user)
    TextView tvRefundUser;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_refund_location)
    TextView tvRefundLocation;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.tv_after_sales_complete)
    TextView tvAfterSalesComplete;
    @BindView(R.id.tv_refund_money_text)
    TextView tvRefundMoneyText;
    @BindView(R.id.tv_refund_account_text)
    TextView tvRefundAccountText;
    @BindView(R.id.tv_refund_time_text)
    TextView tvRefundTimeText;
    @BindView(R.id.tv_refund_money)
    TextView tvRefundMoney;
    @BindView(R.id.tv_refund_account)
    TextView tvRefundAccount;
    @BindView(R.id.tv_refund_time)
    TextView tvRefundTime;
    /**
     * Completion panel with refund amount, account and time; made visible only for status 3.
     */
    @BindView(R.id.cl_refund_complete)
    ConstraintLayout clRefundComplete;
    @BindView(R.id.tv_step_one)
    TextView tvStepOne;
    @BindView(R.id.tv_step_two)
    TextView tvStepTwo;
    @BindView(R.id.tv_step_three)
    TextView tvStepThree;
    @BindView(R.id.tv_step_four)
    TextView tvStepFour;
    /**
     * Left button; its "cancel request" label is set only for status 0, and most other states hide
     * it.
     */
    @BindView(R.id.tv_leftBtn)
    TextView tvLeftBtn;
    /**
     * Right button; the label each state gives it matches the action onClick picks for that same
     * refund_type and status.
     */
    @BindView(R.id.tv_rightBtn)
    TextView tvRightBtn;
    /**
     * Replaced on every successful fetch. Only element 0 is ever read, and the click handlers that
     * read it do nothing until a fetch has filled the list.
     */
    private List<AfterDetailsBean> afterDetailsBeans;

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setTitle("订单详情");
        // The header back arrow only closes the screen; no result is passed back.
        mTitleBar.ivHeaderLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        orderSn = getIntent().getStringExtra("orderSn");
        goodId = getIntent().getStringExtra("goodId");

        // Both extras are needed by the details request, so an absent or empty one shows a
        // data-error toast and closes the screen.
        if(StringUtils.isEmpty(orderSn) || StringUtils.isEmpty(goodId)){
            ToastUtils.showToast(mContext, "数据错误");
            finish();
        }
    }

    /**
     * Runs on every resume, not only the first. Coming back from the edit, ship-back or logistics
     * screens opened here therefore fetches the record again and re-renders it with its new
     * status.
     */
    @Override
    protected void onResume() {
        super.onResume();

        getOrderDetails();
    }

    /**
     * Posts goods_id and order_sn. On success the parsed list replaces afterDetailsBeans, and both
     * render methods run against it.
     */
    private void getOrderDetails(){
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.AFTER_SALES_DETAILS)
                .addParam("goods_id", goodId)
                .addParam("order_sn", orderSn)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        // The response data is parsed as a list of beans; assigning the field here
                        // means later clicks always act on the latest fetched record.
                        afterDetailsBeans = JSONUtils.jsonString2Beans(data, AfterDetailsBean.class);

                        // A null or empty list cannot be rendered because every render and click
                        // path reads element 0. The screen shows a toast and closes, and the
                        // return keeps the render calls from indexing an empty list.
                        if(null == afterDetailsBeans || afterDetailsBeans.size() == 0){
                            ToastUtils.showToast(mContext, "数据错误");
                            finish();
                            return;
                        }

                        // Both render methods read only element 0, so any further records in the
                        // response are ignored.
                        initPageView();
                        initRefundCommodityView();
                    }

                    // A server-reported error only shows its message; afterDetailsBeans and the
                    // views keep whatever the previous fetch put there.
                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.showToast(mContext, msg);
                    }

                    // A transport failure such as no network shows the exception message and
                    // likewise leaves earlier data in place.
                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtils.showToast(mContext, e.getMessage());
                    }
                });
    }

    /**
     * 退款商品商品信息
     */
    private void initRefundCommodityView(){
        //商品图片加载
        GlideUtils.loadRoundImage(mContext, ivCommodity, afterDetailsBeans.get(0).getGoods_info().getThumb(), 8, R.color.color_ddd);
        tvCommodityName.setText(afterDetailsBeans.get(0).getGoods_info().getName());
        // An empty or missing sku hides the spec row entirely instead of leaving an empty line.
        if(!StringUtils.isEmpty(afterDetailsBeans.get(0).getGoods_info().getSku())){
            tvCommoditySpec.setText(afterDetailsBeans.get(0).getGoods_info().getSku());
        }else{
            tvCommoditySpec.setVisibility(View.GONE);
        }
        tvPrice.setText(SpannableStringUtils.getInstance().getSizeChangePrice(afterDetailsBeans.get(0).getGoods_info().getGoods_money()));
        // Quantity is shown with a multiplication sign in front, so num 2 is displayed as "×2".
        tvNum.setText("×" + afterDetailsBeans.get(0).getGoods_info().getNum());
        // refund_type 1 is labelled as refund only and every other value as return and refund; the
        // same test picks the branch in initPageView and in both button handlers.
        tvServiceType.setText(afterDetailsBeans.get(0).getRefund_type() == 1 ? "退款" : "退货退款");
        tvRefundReason.setText(afterDetailsBeans.get(0).getRefund_reason());
        // create_time is a count of seconds held as a string, and Date needs milliseconds, hence
        // the factor 1000: "1500" becomes 1500000 ms. Long.parseLong throws NumberFormatException
        // for null or non-digit text, and nothing here catches it.
        String time = DateUtils.parseYmdHms(new Date( Long.parseLong(afterDetailsBeans.get(0).getCreate_time()) * 1000 ));
        LogUtils.e("TAG", "time" + time);
        tvRequestTime.setText(time);
        tvRefundNumber.setText(afterDetailsBeans.get(0).getServer_no());

        // With no proof pictures both the label and the grid are hidden; otherwise the grid is
        // built from the record's picture list.
        if(afterDetailsBeans.get(0).getRefund_picture() == null || afterDetailsBeans.get(0).getRefund_picture().size() == 0){
            tvRefundProofText.setVisibility(View.GONE);
            rvRefundPic.setVisibility(View.GONE);
        }else {
            initRefundPic();
        }
    }

    /**
     * Creates a fresh adapter and a three-column grid on each call, so a repeated fetch shows only
     * the latest picture list rather than adding to the old one.
     */
    private void initRefundPic(){
        RefundDetailsPicAdapter adapter = new RefundDetailsPicAdapter();
        rvRefundPic.setLayoutManager(new FullyGridLayoutManager(mContext, 3));
        rvRefundPic.setAdapter(adapter);
        adapter.setNewInstance(afterDetailsBeans.get(0).getRefund_picture());
    }

    /**
     * Sets up the step row, status texts, panels and button labels, first by refund_type and then
     * by status. Refund only handles statuses -2, 0, -1, 3 and 4; return and refund handles those
     * plus 1 and 2. Any other status leaves the layout as it was apart from the column
     * visibilities set before the switch.
     */
    private void initPageView(){
        // Refund only has no review or ship-back stage. The two middle columns become INVISIBLE,
        // so they keep their space, and the separate other-type column is shown in their place.
        if(afterDetailsBeans.get(0).getRefund_type() == 1){
            //退款
            textReview.setVisibility(View.INVISIBLE);
            textBack.setVisibility(View.INVISIBLE);
            ivStepTwo.setVisibility(View.INVISIBLE);
            ivStepThree.setVisibility(View.INVISIBLE);
            textOtherType.setVisibility(View.VISIBLE);
            ivOtherType.setVisibility(View.VISIBLE);

            switch (afterDetailsBeans.get(0).getStatus()){
                // Status -2 is a closed request: the whole step row is hidden and the three step
                // texts are reused for the closing title, time and message, with the fourth
                // hidden.
                case -2:
                    textRequest.setVisibility(View.GONE);
                    textReview.setVisibility(View.GONE);
                    textBack.setVisibility(View.GONE);
                    textDone.setVisibility(View.GONE);
                    ivStepOne.setVisibility(View.GONE);
                    ivStepTwo.setVisibility(View.GONE);
                    ivStepThree.setVisibility(View.GONE);
                    ivStepFour.setVisibility(View.GONE);
                    textOtherType.setVisibility(View.GONE);
                    ivOtherType.setVisibility(View.GONE);
                    tvStepOne.setText("售后关闭");

                    // The order's update_time is read in seconds and multiplied by 1000 for Date,
                    // then shown as the cancellation time; it goes through the same parseLong
                    // conversion as the request time.
                    long createTimeOne = (Long.parseLong(afterDetailsBeans.get(0).getOrder().getUpdate_time()) * 1000);

                    tvStepTwo.setText("撤销时间 " + DateUtils.parseYmdHms(new Date( createTimeOne )));

                    tvStepThree.setText("您已撤销本次退款申请，如有问题未解决，您可重新发起申请");
                    tvStepFour.setVisibility(View.GONE);

                    tvLeftBtn.setVisibility(View.GONE);
                    tvRightBtn.setText("删除订单");
                    break;
                // Status 0 is a submitted request awaiting review: only the first step is
                // highlighted, both panels are hidden, and both buttons are shown to edit or
                // cancel.
                case 0:
                    ivStepOne.setImageResource(R.mipmap.icon_step_press);
                    ivOtherType.setImageResource(R.mipmap.icon_step_normal);
                    ivStepFour.setImageResource(R.mipmap.icon_step_normal);


                    clRefundLocation.setVisibility(View.GONE);
                    clRefundComplete.setVisibility(View.GONE);
                    tvLeftBtn.setVisibility(View.VISIBLE);
                    tvRightBtn.setVisibility(View.VISIBLE);
                    tvRightBtn.setText("修改申请");
                    tvLeftBtn.setText("撤销申请");
                    break;
                // Status -1 is a rejected request. The other-type column shows the refuse icon,
                // and the merchant phone from express_mobile is appended to the message. The right
                // button becomes "apply again", which onClick routes to changeRequest.
                case -1:
                    ivStepOne.setImageResource(R.mipmap.icon_step_press);

                    ivOtherType.setImageResource(R.mipmap.icon_refund_refuse);
                    ivStepFour.setImageResource(R.mipmap.icon_step_normal);

                    tvStepOne.setText("请寄回商品");
                    tvStepTwo.setText("商家已拒绝退款申请");
                    tvStepThree.setText("未与商家协商一致，请联系商家或拨打商家电话沟通具体原因，您也可以重新发起退款退货，商家可以重新处理 商家电话：" + afterDetailsBeans.get(0).getExpress_mobile());
                    tvStepFour.setVisibility(View.GONE);
                    clRefundLocation.setVisibility(View.GONE);
                    clRefundComplete.setVisibility(View.GONE);

                    tvLeftBtn.setVisibility(View.GONE);
                    tvRightBtn.setText("重新申请");
                    break;
                // Status 3 is completed: every visible step is highlighted, and the waiting panel
                // is swapped for the completion panel with amount, account and refund time.
                case 3:
                    ivStepOne.setImageResource(R.mipmap.icon_step_press);
                    ivOtherType.setImageResource(R.mipmap.icon_step_press);
                    ivStepFour.setImageResource(R.mipmap.icon_step_press);

                    clWait.setVisibility(View.GONE);
                    clRefundLocation.setVisibility(View.GONE);
                    tvAfterSalesComplete.setVisibility(View.VISIBLE);
                    clRefundComplete.setVisibility(View.VISIBLE);
                    tvRefundMoney.setText(afterDetailsBeans.get(0).getRefund_money());
                    // A pay_type equal to "wxpay" shows the WeChat account label; any other value
                    // shows the Alipay label.
                    tvRefundAccount.setText(afterDetailsBeans.get(0).getOrder().getPay_type().equals("wxpay") ? "微信支付账户" : "支付宝支付账户");
                    tvRefundTime.setText(afterDetailsBeans.get(0).getRefund_time());

                    tvRightBtn.setText("删除订单");
                    tvLeftBtn.setVisibility(View.GONE);
                    break;
                // Status 4 renders exactly like -2: closed, with the order's update_time as the
                // cancellation time.
                case 4:
                    textRequest.setVisibility(View.GONE);
                    textReview.setVisibility(View.GONE);
                    textBack.setVisibility(View.GONE);
                    textDone.setVisibility(View.GONE);
                    ivStepOne.setVisibility(View.GONE);
                    ivStepTwo.setVisibility(View.GONE);
                    ivStepThree.setVisibility(View.GONE);
                    ivStepFour.setVisibility(View.GONE);
                    textOtherType.setVisibility(View.GONE);
                    ivOtherType.setVisibility(View.GONE);
                    tvStepOne.setText("售后关闭");

                    long createTime = (Long.parseLong(afterDetailsBeans.get(0).getOrder().getUpdate_time()) * 1000);

                    tvStepTwo.setText("撤销时间 " + DateUtils.parseYmdHms(new Date( createTime )));

                    tvStepThree.setText("您已撤销本次退款申请，如有问题未解决，您可重新发起申请");
                    tvStepFour.setVisibility(View.GONE);

                    tvLeftBtn.setVisibility(View.GONE);
                    tvRightBtn.setText("删除订单");
                    break;
            }
        }else{
            //退货退款
            textReview.setVisibility(View.VISIBLE);
            // Return and refund uses all four step columns; the other-type column is hidden
            // because the review and ship-back steps take its role.
            textBack.setVisibility(View.VISIBLE);
            ivStepTwo.setVisibility(View.VISIBLE);
            ivStepThree.setVisibility(View.VISIBLE);
            textOtherType.setVisibility(View.GONE);
            ivOtherType.setVisibility(View.GONE);
            // Besides the statuses shared with refund only, this switch handles 1 (merchant
            // agreed, goods to be sent back) and 2 (goods sent back).
            switch (afterDetailsBeans.get(0).getStatus()){
                case -2:
                    textRequest.setVisibility(View.GONE);
                    textReview.setVisibility(View.GONE);
                    textBack.setVisibility(View.GONE);
                    textDone.setVisibility(View.GONE);
                    ivStepOne.setVisibility(View.GONE);
                    ivStepTwo.setVisibility(View.GONE);
                    ivStepThree.setVisibility(View.GONE);
                    ivStepFour.setVisibility(View.GONE);
                    textOtherType.setVisibility(View.GONE);
                    ivOtherType.setVisibility(View.GONE);
                    tvStepOne.setText("售后关闭");

                    long createTimeOne = (Long.parseLong(afterDetailsBeans.get(0).getOrder().getUpdate_time()) * 1000);

                    tvStepTwo.setText("撤销时间 " + DateUtils.parseYmdHms(new Date( createTimeOne )));

                    tvStepThree.setText("您已撤销本次退款申请，如有问题未解决，您可重新发起申请");
                    tvStepFour.setVisibility(View.GONE);

                    tvLeftBtn.setVisibility(View.GONE);
                    tvRightBtn.setText("删除订单");
                    break;
                case 0:
                    ivStepOne.setImageResource(R.mipmap.icon_step_press);
                    ivStepTwo.setImageResource(R.mipmap.icon_step_normal);
                    ivStepThree.setImageResource(R.mipmap.icon_step_normal);
                    ivStepFour.setImageResource(R.mipmap.icon_step_normal);

                    clRefundLocation.setVisibility(View.GONE);
                    clRefundComplete.setVisibility(View.GONE);
                    tvRightBtn.setVisibility(View.VISIBLE);
                    tvLeftBtn.setVisibility(View.VISIBLE);
                    tvRightBtn.setText("修改申请");
                    tvLeftBtn.setText("撤销申请");
                    break;
                // For a rejection the second step shows the refuse icon, and the two later steps
                // stay normal.
                case -1:
                    ivStepOne.setImageResource(R.mipmap.icon_step_press);
                    ivStepTwo.setImageResource(R.mipmap.icon_refund_refuse);
                    ivStepThree.setImageResource(R.mipmap.icon_step_normal);
                    ivStepFour.setImageResource(R.mipmap.icon_step_normal);

                    tvStepOne.setText("请寄回商品");
                    tvStepTwo.setText("商家已拒绝退款申请");
                    tvStepThree.setText("未与商家协商一致，请联系商家或拨打商家电话沟通具体原因，您也可以重新发起退款退货，商家可以重新处理 商家电话：" + afterDetailsBeans.get(0).getExpress_mobile());
                    tvStepFour.setVisibility(View.GONE);
                    clRefundLocation.setVisibility(View.GONE);
                    clRefundComplete.setVisibility(View.GONE);

                    tvLeftBtn.setVisibility(View.GONE);
                    tvRightBtn.setText("重新申请");
                    break;
                case 3:
                    ivStepOne.setImageResource(R.mipmap.icon_step_press);
                    ivStepTwo.setImageResource(R.mipmap.icon_step_press);
                    ivStepThree.setImageResource(R.mipmap.icon_step_press);
                    ivStepFour.setImageResource(R.mipmap.icon_step_press);

                    clWait.setVisibility(View.GONE);
                    clRefundLocation.setVisibility(View.GONE);
                    tvAfterSalesComplete.setVisibility(View.VISIBLE);
                    clRefundComplete.setVisibility(View.VISIBLE);
                    tvRefundMoney.setText(afterDetailsBeans.get(0).getRefund_money());
                    tvRefundAccount.setText(afterDetailsBeans.get(0).getOrder().getPay_type().equals("wxpay") ? "微信支付账户" : "支付宝支付账户");
                    tvRefundTime.setText(afterDetailsBeans.get(0).getRefund_time());

                    tvRightBtn.setText("删除订单");
                    tvLeftBtn.setVisibility(View.GONE);
                    break;
                case 4:
                    textRequest.setVisibility(View.GONE);
                    textReview.setVisibility(View.GONE);
                    textBack.setVisibility(View.GONE);
                    textDone.setVisibility(View.GONE);
                    ivStepOne.setVisibility(View.GONE);
                    ivStepTwo.setVisibility(View.GONE);
                    ivStepThree.setVisibility(View.GONE);
                    ivStepFour.setVisibility(View.GONE);
                    textOtherType.setVisibility(View.GONE);
                    ivOtherType.setVisibility(View.GONE);
                    tvStepOne.setText("售后关闭");

                    long createTime = (Long.parseLong(afterDetailsBeans.get(0).getOrder().getUpdate_time()) * 1000);

                    tvStepTwo.setText("撤销时间 " + DateUtils.parseYmdHms(new Date( createTime )));

                    tvStepThree.setText("您已撤销本次退款申请，如有问题未解决，您可重新发起申请");
                    tvStepFour.setVisibility(View.GONE);

                    tvLeftBtn.setVisibility(View.GONE);
                    tvRightBtn.setText("删除订单");
                    break;
                // Status 1 means the merchant agreed: the first two steps are highlighted and the
                // return address panel is filled. The right button leads to returnCommodityMsg,
                // and the left button's visibility is not changed here.
                case 1:
                    ivStepOne.setImageResource(R.mipmap.icon_step_press);
                    ivStepTwo.setImageResource(R.mipmap.icon_step_press);
                    ivStepThree.setImageResource(R.mipmap.icon_step_normal);
                    ivStepFour.setImageResource(R.mipmap.icon_step_normal);

                    clRefundComplete.setVisibility(View.GONE);

                    tvStepOne.setText("请寄回商品");
                    tvStepTwo.setText("商家已同意退货申请，请寄回商品并提交物流信息。");
                    tvStepThree.setText("未于商家协商一致，请勿使用到到付或平邮，以免商家拒收。");
                    tvStepFour.setText("请填写真实的退货物流信息，逾期未填写，退货申请将自动关闭。");
                    tvRightBtn.setText("寄回信息");

                    tvRefundUser.setText(afterDetailsBeans.get(0).getOrder_goods_info().getReceiver_name());
                    tvPhone.setText(afterDetailsBeans.get(0).getOrder_goods_info().getReceiver_mobile());
                    String province = afterDetailsBeans.get(0).getOrder_goods_info().getProvince();
                    String city = afterDetailsBeans.get(0).getOrder_goods_info().getCity();
                    String district = afterDetailsBeans.get(0).getOrder_goods_info().getDistrict();
                    String receiver_address = afterDetailsBeans.get(0).getOrder_goods_info().getReceiver_address();
                    // The four address parts are joined with no separator, so "A", "B", "C" and
                    // "D" display as "ABCD"; a null part is concatenated as the text null.
                    tvRefundLocation.setText(province + city + district +receiver_address);
                    break;
                // Status 2 means the goods were sent back: three steps are highlighted, the
                // address stays visible, and the right button opens logistics tracking.
                case 2:
                    ivStepOne.setImageResource(R.mipmap.icon_step_press);
                    ivStepTwo.setImageResource(R.mipmap.icon_step_press);
                    ivStepThree.setImageResource(R.mipmap.icon_step_press);
                    ivStepFour.setImageResource(R.mipmap.icon_step_normal);

                    clRefundComplete.setVisibility(View.GONE);

                    tvStepOne.setText("请等待商家退款");
                    tvStepTwo.setText("商品已寄回，请等待商家收货并退款");
                    tvStepThree.setText("如果商家收到货并验货无误，将操作退款给您。钱款原路返回至您支付时选择的账户。");
                    tvStepFour.setVisibility(View.GONE);

                    tvRefundUser.setText(afterDetailsBeans.get(0).getOrder_goods_info().getReceiver_name());
                    tvPhone.setText(afterDetailsBeans.get(0).getOrder_goods_info().getReceiver_mobile());
                    String province2 = afterDetailsBeans.get(0).getOrder_goods_info().getProvince();
                    String city2 = afterDetailsBeans.get(0).getOrder_goods_info().getCity();
                    String district2 = afterDetailsBeans.get(0).getOrder_goods_info().getDistrict();
                    String receiver_address2 = afterDetailsBeans.get(0).getOrder_goods_info().getReceiver_address();
                    tvRefundLocation.setText(province2 + city2 + district2 +receiver_address2);
                    tvRightBtn.setText("查看物流");
                    tvLeftBtn.setVisibility(View.GONE);
                    break;
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_after_sales_details;
    }

    /**
     * ButterKnife routes these five ids here. tv_copy_refund_number has no bound field and is
     * wired only through this annotation.
     */
    @OnClick({R.id.tv_rightBtn, R.id.tv_leftBtn, R.id.tv_call_app, R.id.tv_copy, R.id.tv_copy_refund_number})
    public void onClick(View view) {
        // The two copy buttons read only TextViews, so they work before any record has loaded.
        // Every other button indexes element 0 and returns until a fetch has filled the list.
        if(view.getId() != R.id.tv_copy && view.getId() != R.id.tv_copy_refund_number
                && (null == afterDetailsBeans || afterDetailsBeans.size() == 0)){
            return;
        }
        switch (view.getId()) {
            // The contact button dials config_mobile taken from the loaded record.
            case R.id.tv_call_app:
                //联系客服
                BaseGoto.toDialMobile(mContext, afterDetailsBeans.get(0).getConfig_mobile());
                break;
            case R.id.tv_copy:
                // Copies whatever the address view currently shows, which is only filled for
                // statuses 1 and 2 of a return and refund; otherwise the layout's text is copied.
                ClipboardManager clipboard = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText("Label", tvRefundLocation.getText().toString()));
                ToastUtils.showToast(mContext, "内容已复制到剪切板");
                break;
            case R.id.tv_copy_refund_number:
                ClipboardManager clipboardManager = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
                clipboardManager.setPrimaryClip(ClipData.newPlainText("Label", tvRefundNumber.getText().toString()));
                ToastUtils.showToast(mContext, "内容已复制到剪切板");
                break;
            // Refund only cancels for status 0 or 3, and 4 deliberately does nothing. Return and
            // refund cancels for 0 or 1. Any other status makes the tap a no-op.
            case R.id.tv_leftBtn:
                //退款
                if(afterDetailsBeans.get(0).getRefund_type() == 1){
                    switch (afterDetailsBeans.get(0).getStatus()){
                        case 0:
                        case 3:
                            //撤销申请
                            cancelRequest();
                            break;
                        case 4:
                            break;
                    }
                }else{
                    switch (afterDetailsBeans.get(0).getStatus()){
                        case 0:
                        case 1:
                            //撤销申请
                            cancelRequest();
                            break;
                    }
                }
                break;
            // For both types, -1 and 0 open the edit form, while -2, 3 and 4 delete the order. A
            // return and refund adds 1 for entering ship-back details and 2 for viewing logistics.
            // These match the labels initPageView gave the button.
            case R.id.tv_rightBtn:
                if(afterDetailsBeans.get(0).getRefund_type() == 1){
                    switch (afterDetailsBeans.get(0).getStatus()){
                        case -1:
                        case 0:
                            //修改申请
                            changeRequest();
                            break;
                        case -2:
                        case 3:
                        case 4:
                            //删除订单
                            deleteOrder();
                            break;
                    }
                }else{
                    switch (afterDetailsBeans.get(0).getStatus()){
                        case -1:
                        case 0:
                            //修改申请
                            changeRequest();
                            break;
                        case 1:
                            //寄回信息
                            returnCommodityMsg();
                            break;
                        case 2:
                            //查看物流
                            viewLogistics();
                            break;
                        case -2:
                        case 3:
                        case 4:
                            //删除订单
                            deleteOrder();
                            break;
                    }
                }
                break;
        }
    }

    /**
     * Passes the record's own order_sn, not the intent extra, to the logistics screen under the
     * key "orderSn".
     */
    private void viewLogistics(){
        Bundle bundle = new Bundle();
        bundle.putString("orderSn", afterDetailsBeans.get(0).getOrder_sn());
        App.openActivity(mContext, WatchCommodityLocationActivity.class, bundle);
    }

    /**
     * Posts the record's order_sn. On success the server message is shown and the screen closes;
     * on error or failure only a toast appears and the screen stays open.
     */
    private void deleteOrder(){
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.DELETE_ORDER)
                .addParam("order_sn", afterDetailsBeans.get(0).getOrder_sn())
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        toast(msg);
                        finish();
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

    /**
     * Opens the ship-back form with the record id and the item's display data. The quantity here
     * comes from the record itself, while changeRequest reads it from goods_info.
     */
    private void returnCommodityMsg(){
        Bundle bundle = new Bundle();
        bundle.putInt("id", afterDetailsBeans.get(0).getId());
        bundle.putInt("num", afterDetailsBeans.get(0).getNum());
        bundle.putString("name", afterDetailsBeans.get(0).getGoods_info().getName());
        bundle.putString("spec", afterDetailsBeans.get(0).getGoods_info().getSku());
        bundle.putString("price", afterDetailsBeans.get(0).getGoods_info().getGoods_money());
        bundle.putString("thumb", afterDetailsBeans.get(0).getGoods_info().getThumb());
        App.openActivity(mContext, WriteReturnInformationActivity.class, bundle);
    }

    /**
     * Opens the after-sales form with change set to true, the record id and the item prefilled.
     * The thumbnail goes under the key "url" here but under "thumb" in returnCommodityMsg.
     */
    private void changeRequest(){
        Bundle bundle = new Bundle();
        bundle.putBoolean("change", true);
        bundle.putInt("id", afterDetailsBeans.get(0).getId());
        bundle.putString("name", afterDetailsBeans.get(0).getGoods_info().getName());
        bundle.putString("spec", afterDetailsBeans.get(0).getGoods_info().getSku());
        bundle.putString("price", afterDetailsBeans.get(0).getGoods_info().getGoods_money());
        bundle.putString("url", afterDetailsBeans.get(0).getGoods_info().getThumb());
        bundle.putInt("num", afterDetailsBeans.get(0).getGoods_info().getNum());
        App.openActivity(mContext, AfterSalesActivity.class, bundle);
    }

    /**
     * Posts the record id to cancel the request. On success the server message is shown and the
     * screen closes, so the cancelled record is never re-rendered here; errors only show a toast.
     */
    private void cancelRequest(){
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.CANCEL_REFUND_REQUEST)
                .addParam("id", afterDetailsBeans.get(0).getId())
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        toast(msg);
                        finish();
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
}

/*
 * Shows an order confirmation screen built from the OrderInfoBean passed in the launching Intent.
 * It lists the goods, totals their quantities, and shows the fare and the payable amount. The user
 * can pick a delivery address from MyLocationActivity under request code 501. Buying posts the
 * order to PAY_PLACE_ORDER, then opens SelectPayModeActivity with the returned order number and
 * closes this screen. orderInfoBean is the shared state: a picked address is written into it, so
 * that address travels inside the order_info JSON that getOrder sends.
 */
package com.ixvera.lepin.view.activity.mall;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.ixvera.lepin.bean.OrderResult;
import com.ixvera.lepin.utils.JSONUtils;
import com.ixvera.lepin.utils.SpannableStringUtils;
import com.ixvera.lepin.view.adapter.mall.ConfirmOrderAdapter;
import com.ixvera.lepin.view.bean.mall.MyReceiveCommodityLocation;
import com.ixvera.lepin.view.bean.mall.OrderInfoBean;
import com.ixvera.lepin.widget.TitleBar;

import java.io.IOException;

import okhttp3.Call;

public class ConfirmOrderActivity extends BaseActivity {
    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_location_home)
    TextView tvLocationHome;
    @BindView(R.id.tv_receiver_name)
    TextView tvReceiverName;
    @BindView(R.id.tv_receiver_phone)
    TextView tvReceiverPhone;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.cl_recicer_location)
    ConstraintLayout clRecicerLocation;
    @BindView(R.id.tv_price_sum)
    TextView tvPriceSum;
    @BindView(R.id.tv_commodity_num)
    TextView tvCommodityNum;
    @BindView(R.id.ed_speak)
    EditText edSpeak;
    @BindView(R.id.tv_fare)
    TextView tvFare;
    @BindView(R.id.tv_commodity_bottom)
    TextView tvCommodityBottom;
    @BindView(R.id.tv_price_sum_bottom)
    TextView tvPriceSumBottom;
    @BindView(R.id.rv_commodity)
    RecyclerView rvCommodity;
    /**
     * Stays null until an address comes back from the 501 request; together with orderInfoBean's
     * own address it decides whether buying is allowed.
     */
    private MyReceiveCommodityLocation selectedReceiveCommodityLocation;
    private ConfirmOrderAdapter confirmOrderAdapter;
    /**
     * Read once from the "orderInfoBean" extra; onActivityResult overwrites its address and
     * getOrder serialises the whole object, so later edits reach the server.
     */
    private OrderInfoBean orderInfoBean;
    /**
     * Taken from the "from" extra (0 when absent) and handed unchanged to the pay-mode screen.
     */
    private int from;

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setTitle("确认订单");
        mTitleBar.ivHeaderLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Without the bean nothing below can run, so the screen reports a data error and finishes;
        // the return keeps the later steps from reading a null bean.
        orderInfoBean = getIntent().getParcelableExtra("orderInfoBean");
        if (orderInfoBean == null) {
            ToastUtils.showToast(mContext, "数据错误");
            finish();
            return;
        }
        from = getIntent().getIntExtra("from", 0);
        if (null != orderInfoBean.getAddress()) {
            OrderInfoBean.AddressDTO address = orderInfoBean.getAddress();
            tvLocationHome.setText(address.getLebal());
            // Name and mobile share one view, separated by two tab characters.
            tvReceiverName.setText(address.getName() + "\t\t" + address.getMobile());
            String province = address.getProvince();
            String city = address.getCity();
            String district = address.getDistrict();
            String address1 = address.getAddress();
            // Province, city, district and street are joined with no separator, e.g.
            // "A"+"B"+"C"+"D" gives "ABCD".
            tvLocation.setText(province + city + district + address1);
        }
        initCommodityRecyclerView();

    }

    /**
     * Fills the address views from the picked location, the same way initView fills them from the
     * order's own address.
     */
    private void initLocationView() {
        tvLocationHome.setText(selectedReceiveCommodityLocation.getLebal());
        tvReceiverName.setText(selectedReceiveCommodityLocation.getName() + "\t\t" + selectedReceiveCommodityLocation.getMobile());
        String province = selectedReceiveCommodityLocation.getProvince();
        String city = selectedReceiveCommodityLocation.getCity();
        String district = selectedReceiveCommodityLocation.getDistrict();
        String address = selectedReceiveCommodityLocation.getAddress();
        tvLocation.setText(province + city + district + address);
    }


    /**
     * Binds the goods list to the adapter and fills the fare, quantity and price views from
     * orderInfoBean.
     */
    private void initCommodityRecyclerView() {
        confirmOrderAdapter = new ConfirmOrderAdapter(mContext);
        rvCommodity.setLayoutManager(new LinearLayoutManager(mContext));
        rvCommodity.setAdapter(confirmOrderAdapter);
        LogUtils.e("TAG","size"+confirmOrderAdapter.getData().size());
        confirmOrderAdapter.setNewInstance(orderInfoBean.getGoods());
        // Only the first item's is_shipping is checked: 1 shows the free-shipping text, and any
        // other value shows the express price string.
        tvFare.setText(orderInfoBean.getGoods().get(0).getIs_shipping() == 1 ? "包邮" : orderInfoBean.getExpress_price());
        int sumCount = 0;
        // Each item's number is a string parsed to int and summed; items with "2" and "3" give 5,
        // shown in both quantity views.
        for (int i = 0; i < orderInfoBean.getGoods().size(); i++) {
            sumCount += Integer.parseInt(orderInfoBean.getGoods().get(i).getNumber());
        }
        tvCommodityNum.setText(getString(R.string.commodity_num, sumCount));
        tvCommodityBottom.setText(getString(R.string.commodity_num, sumCount));
        // The same payable amount is styled by SpannableStringUtils for both the upper and the
        // bottom price view.
        tvPriceSum.setText(SpannableStringUtils.getInstance().getSizeChangePrice(String.valueOf(orderInfoBean.getPayable_money())));
        tvPriceSumBottom.setText(SpannableStringUtils.getInstance().getSizeChangePrice(String.valueOf(orderInfoBean.getPayable_money())));
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_confirm_order;
    }


    @OnClick({R.id.cl_recicer_location, R.id.tv_buy})
    public void onClick(View view) {
        switch (view.getId()) {
            // Opens the address picker; its answer arrives in onActivityResult under the same 501
            // code.
            case R.id.cl_recicer_location:
                Intent intent = new Intent(mContext, MyLocationActivity.class);
                startActivityForResult(intent, 501);
                break;
            case R.id.tv_buy:
//                用户有收货地址 或者在选择了地址的情况下 才可以下单
                if (null != selectedReceiveCommodityLocation || null != orderInfoBean.getAddress()) {
                    getOrder();
                } else {
                    ToastUtils.showToast(mContext, "请选择收货地址");
                }
                break;
        }
    }

    /**
     * Posts the order with type 3, the payable money, last id and the remark typed in edSpeak. On
     * success the reply is parsed as OrderResult and its order_sn opens the pay screen; a server
     * error shows the server's message, and a network failure shows a connection toast.
     */
    private void getOrder() {
        String remark = edSpeak.getText().toString();
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.PAY_PLACE_ORDER)
                .addParam("order_info", JSONUtils.toJsonString(orderInfoBean))
                .addParam("order_type", 3)
                .addParam("order_money", orderInfoBean.getPayable_money())
                .addParam("lastid", orderInfoBean.getLast_id())
                .addParam("remark", remark)
                .post()
                .build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                Log.e("测试数据", data);
                OrderResult result = JSONUtils.jsonString2Bean(data, OrderResult.class);
                goPayModePage(result.getOrder_sn());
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
     * Hands the pay screen the origin flag, the price, the order number and the order time. The
     * price string is parsed to float, e.g. "12.50" becomes 12.5f. finish() removes this screen so
     * Back does not return to an order already placed.
     */
    private void goPayModePage(String orderNo) {
        Bundle bundle = new Bundle();
        bundle.putInt("from", from);
        bundle.putFloat("sumPrice", Float.parseFloat(orderInfoBean.getPayable_money()));
        bundle.putString("orderSn", orderNo);
        bundle.putString("time", orderInfoBean.getTime());
        App.openActivity(mContext, SelectPayModeActivity.class, bundle);
        finish();
    }


    /**
     * Expects the picker's Intent to carry a Bundle under "bundle" holding a Parcelable
     * "location". A missing Intent or Bundle returns silently; only a missing location shows a
     * toast.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 501) {
            if (null == data) {
                return;
            }
            Bundle bundle = data.getBundleExtra("bundle");
            if (bundle == null) {
                return;
            }
            selectedReceiveCommodityLocation = bundle.getParcelable("location");
            if (selectedReceiveCommodityLocation == null) {
                ToastUtils.showToast(mContext, "地址获取失败，请重新选择");
                return;
            }
            // Reuses the order's existing AddressDTO or creates one, then copies every field of
            // the picked location into it so the serialised order carries the new address.
            OrderInfoBean.AddressDTO address = orderInfoBean.getAddress();
            if (null == address) {
                address = new OrderInfoBean.AddressDTO();
            }
            address.setAddress(selectedReceiveCommodityLocation.getAddress());
            address.setAddress_id(selectedReceiveCommodityLocation.getAddress_id());
            address.setCity(selectedReceiveCommodityLocation.getCity());
            address.setProvince(selectedReceiveCommodityLocation.getProvince());
            address.setDistrict(selectedReceiveCommodityLocation.getDistrict());
            address.setLebal(selectedReceiveCommodityLocation.getLebal());
            address.setMobile(selectedReceiveCommodityLocation.getMobile());
            address.setName(selectedReceiveCommodityLocation.getName());
            address.setSex(selectedReceiveCommodityLocation.getSex());
            address.setIs_default(selectedReceiveCommodityLocation.getIs_default());
            orderInfoBean.setAddress(address);
            initLocationView();
        }
    }
}

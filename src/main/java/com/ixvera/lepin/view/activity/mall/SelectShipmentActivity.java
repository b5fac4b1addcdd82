/*
 * Lets the user pick one shipping company from a list fetched by a POST request, then returns the
 * choice to the calling screen. initView sets up the title bar, builds the list and its adapter,
 * and starts the request, whose success callback fills the adapter. Tapping a row leaves only that
 * bean checked. The right title-bar action reads the checked bean's id and name, puts them in the
 * extras "id" and "name", and finishes with RESULT_OK.
 */
package com.ixvera.lepin.view.activity.mall;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.lepin.R;
import com.ixvera.lepin.api.BaseCallBack;
import com.ixvera.lepin.api.BaseOkHttpClient;
import com.ixvera.lepin.api.NetUrlUtils;
import com.ixvera.lepin.base.view.BaseActivity;
import com.ixvera.lepin.utils.JSONUtils;
import com.ixvera.lepin.view.adapter.mall.ShipmentAdapter;
import com.ixvera.lepin.view.bean.mall.ShipmentBean;
import com.ixvera.lepin.widget.TitleBar;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

public class SelectShipmentActivity extends BaseActivity {

    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.rv_shipment)
    RecyclerView rvShipment;

    /**
     * Holds the fetched ShipmentBean list; each bean's checked flag is the selection that confirm
     * reads.
     */
    private ShipmentAdapter adapter;
    private String shipmentId;
    private String shipmentName;

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setTitle("选择物流公司");
        mTitleBar.ivHeaderLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The adapter must exist before the request starts, because the success callback writes
        // into it.
        initRecyclerView();
        getShipmentList();
        mTitleBar.setRightTitle("确定");
        mTitleBar.setRightTextColor(R.color.color_004FCC);
        mTitleBar.tvHeaderRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Takes the first checked bean; the row click handler keeps at most one checked.
                // If none is checked, the extras carry the fields' earlier values, which are null
                // on the first press.
                List<ShipmentBean> data = adapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).isChecked()) {
                        shipmentId = data.get(i).getAid();
                        shipmentName = data.get(i).getName();
                        break;
                    }
                }
                Intent intent = new Intent();
                intent.putExtra("id", shipmentId);
                intent.putExtra("name", shipmentName);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * 物流公司
     */
    private void getShipmentList() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.SHIPMENT_LIST)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String response, String msg) {
                        List<ShipmentBean> shipmentBeans = JSONUtils.jsonString2Beans(response, ShipmentBean.class);
                        // A null or empty parse result leaves the adapter's current rows in place.
                        if (shipmentBeans != null && shipmentBeans.size() > 0) {
                            adapter.setNewInstance(shipmentBeans);
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        // Server-reported errors and transport failures are both only shown as a
                        // toast, and the list stays as it was.
                        ToastUtils.showToast(mContext, message);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtils.showToast(mContext, e.getMessage());
                    }
                });
    }

    /**
     * 物流公司
     */
    private void initRecyclerView() {
        adapter = new ShipmentAdapter();
        rvShipment.setLayoutManager(new LinearLayoutManager(mContext));
        rvShipment.setAdapter(adapter);
        adapter.setClickListener(new ShipmentAdapter.ClickListener() {
            @Override
            public void click(ShipmentBean shipmentBean) {
                // Clears every flag before setting the tapped bean, so only one bean is checked;
                // the full refresh redraws every row.
                for (ShipmentBean bean : adapter.getData()) {
                    bean.setChecked(false);
                }
                shipmentBean.setChecked(true);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_shipment;
    }
}

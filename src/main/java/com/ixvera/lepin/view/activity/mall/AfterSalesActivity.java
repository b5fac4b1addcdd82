/*
 * Lets a user file a new after-sales refund request for one purchased item, or edit an existing
 * one. initView reads the intent: with the "change" extra false it fills the screen and the refund
 * amount from an order-item parcel, and otherwise it shows the name, spec, price and picture
 * passed for an existing request identified by "id". Chosen photos live in mSelectList, whose last
 * entry is an empty LocalMedia used as the add tile while fewer than nine are chosen. Confirm
 * checks that a mode and a reason were picked, uploads any photos first, and sends either the new
 * request or the change only after that upload succeeds, passing the returned picture ids as one
 * comma-joined string.
 */
package com.ixvera.lepin.view.activity.mall;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.lepin.App;
import com.ixvera.lepin.R;
import com.ixvera.lepin.api.BaseCallBack;
import com.ixvera.lepin.api.BaseOkHttpClient;
import com.ixvera.lepin.api.NetUrlUtils;
import com.ixvera.lepin.base.view.BaseActivity;
import com.ixvera.lepin.utils.GlideUtils;
import com.ixvera.lepin.utils.PhotoSelectSingleUtile;
import com.ixvera.lepin.utils.SpannableStringUtils;
import com.ixvera.lepin.utils.StringUtils;
import com.ixvera.lepin.view.adapter.mall.SelectPictureAdapter;
import com.ixvera.lepin.view.bean.mall.OrderDetailsBean;
import com.ixvera.lepin.view.bean.mine.MineBasiBean;
import com.ixvera.lepin.view.popu.AfterSalesModePopwindow;
import com.ixvera.lepin.view.popu.RefundReasonPopwindow;
import com.ixvera.lepin.wedget.FullyGridLayoutManager;
import com.ixvera.lepin.widget.TitleBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class AfterSalesActivity extends BaseActivity {
    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_commodity_name)
    TextView tvCommodityName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_spec)
    TextView tvSpec;
    @BindView(R.id.tv_after_sale_service_mode)

    TextView tvAfterSaleServiceMode;

    @BindView(R.id.tv_select_reason)
    TextView tvSelectReason;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_fare)
    TextView tvFare;
    @BindView(R.id.ed_after_sale)
    EditText edAfterSale;
    @BindView(R.id.tv_text_num)
    TextView tvTextNum;
    @BindView(R.id.iv_add_pic)
    ImageView ivAddPic;
    @BindView(R.id.rv_pic)
    RecyclerView rvPic;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    @BindView(R.id.iv_commodity)
    ImageView ivCommodity;
    private SelectPictureAdapter adapter;
    /**
     * Picture records returned by the upload, whose ids are joined into refund_picture; it stays
     * null until an upload succeeds, so a submit without photos sends an empty string.
     */
    private List<MineBasiBean> basiBeans;
    private String refundReason;
    /**
     * Chosen photos shown in rvPic; while it holds fewer than nine, its last entry is an empty
     * LocalMedia with no path that stands for the add tile, and uploadPic strips it before
     * sending.
     */
    private List<LocalMedia> mSelectList;
    /**
     * Mode code handed back by AfterSalesModePopwindow; 0 means none has been picked yet and
     * blocks submitting.
     */
    private int refundType;
    private OrderDetailsBean.OrderGoodsListDTO bean;
    private int commodityNum;
    private String commodityName, commoditySpec, commodityPrice, thumb;
    /**
     * Amount sent as goods_money for a new request: the item's shop price, plus the shipping fee
     * when type is 1.
     */
    private float refundMoney;
    /**
     * Intent extra that defaults to 1; only the value 1 adds expressPrice to the refund and shows
     * the fee note.
     */
    private int type;
    private float expressPrice;
    /**
     * Id of the existing request being changed; a value of -1, the default when the extra is
     * missing, closes the screen.
     */
    int afterDetailsId;
    /**
     * Chooses between editing an existing request (true) and creating one from an order item
     * (false); it is set once in initView and read again at submit time.
     */
    private boolean isChange;

    @Override
    public int getLayoutId() {
        return R.layout.activity_after;
    }

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setTitle("申请售后");
        mTitleBar.ivHeaderLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AfterSalesActivity.this.finish();
            }
        });
        // Read first because it decides which set of intent extras the rest of initView uses.
        isChange = getIntent().getBooleanExtra("change", false);
        // Created before initRecyclerView so the adapter's click handlers always find a list to
        // edit.
        mSelectList = new ArrayList<>();
        initRecyclerView();
        if (!isChange) {
            //订单
            bean = getIntent().getParcelableExtra("data");
            type = getIntent().getIntExtra("type", 1);
            // The shipping fee arrives as a string extra and is parsed to a float here.
            expressPrice = Float.valueOf(getIntent().getStringExtra("expressPrice"));
            // Without the order item there is nothing to show or submit, so the screen closes at
            // once.
            if (bean == null) {
                ToastUtils.showToast(mContext, "数据错误");
                finish();
                return;
            }
            GlideUtils.loadRoundImage(mContext, ivCommodity, bean.getGoods_thumb(), 8, R.color.color_ddd);
            tvCommodityName.setText(bean.getGoods_name());
            if (!StringUtils.isEmpty(bean.getSku_name())) {
                tvSpec.setVisibility(View.VISIBLE);
                tvSpec.setText(bean.getSku_name());
            }

            tvPrice.setText(SpannableStringUtils.getInstance().getSizeChangePrice(bean.getShop_price() + ""));
            tvNum.setText("×" + bean.getNum());
            // Example: with type 1, a shop price of 50 and a fee of 8, refundMoney is 58 and the
            // fee note is shown; with any other type the refund is just the shop price, 50.
            if (type == 1) {
                //全部退款
                refundMoney = bean.getShop_price() + expressPrice;
                tvFare.setText("含发货费" + expressPrice + "元，不可修改");
            } else {
                refundMoney = bean.getShop_price();
            }
            tvMoney.setText(SpannableStringUtils.getInstance().getSizeChangePrice(refundMoney + ""));
        } else {
            // For a change, only the request id is required; the price string passed in is shown
            // both as the item price and as the refund, and no amount is computed.
            afterDetailsId = getIntent().getIntExtra("id", -1);
            if (afterDetailsId == -1) {
                ToastUtils.showToast(mContext, "数据错误");
                finish();
                return;
            }
            commodityNum = getIntent().getIntExtra("num", 1);
            commodityName = getIntent().getStringExtra("name");
            commoditySpec = getIntent().getStringExtra("spec");
            commodityPrice = getIntent().getStringExtra("price");
            thumb = getIntent().getStringExtra("url");

            GlideUtils.loadRoundImage(mContext, ivCommodity, thumb, 8, R.color.color_ddd);
            tvCommodityName.setText(commodityName);
            if (!StringUtils.isEmpty(commoditySpec)) {
                tvSpec.setVisibility(View.VISIBLE);
                tvSpec.setText(commoditySpec);
            }
            tvPrice.setText(SpannableStringUtils.getInstance().getSizeChangePrice(commodityPrice));
            tvMoney.setText(SpannableStringUtils.getInstance().getSizeChangePrice(commodityPrice));
            tvNum.setText("×" + commodityNum);
        }
        edAfterSale.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length over 800; for example, 25 characters display as 25/800.
                tvTextNum.setText(edAfterSale.getText().toString().length() + "/800");
            }
        });
    }

    /**
     * Sets up a three-column grid of chosen photos. The adapter reports taps on the add tile and
     * on a photo's delete control, and both handlers edit mSelectList directly.
     */
    private void initRecyclerView() {
        rvPic.setLayoutManager(new FullyGridLayoutManager(mContext, 3));
        adapter = new SelectPictureAdapter();
        rvPic.setAdapter(adapter);
        adapter.setOnClickListener(new SelectPictureAdapter.OnClickListener() {
            @Override
            public void clickAdd(int position, LocalMedia localMedia) {
                // When the tapped add tile is the last entry, the empty placeholder is removed so
                // that only real photos go to the picker; onActivityResult puts it back if the
                // picker returns no result.
                if (position == mSelectList.size() - 1) {
                    mSelectList.remove(position);
                }//去添加图片
                // Passes the current list and the cap of nine to the picker helper.
                PhotoSelectSingleUtile.selectPhoto(mContext, mSelectList, 9);
            }

            @Override
            public void clickDelete(int position, LocalMedia localMedia) {
                mSelectList.remove(position);
                // A new add tile is appended only when the new last entry has a path, so a list
                // that already ends in the placeholder does not get a second one; for example,
                // deleting one of nine photos leaves eight and adds the tile as the ninth entry.
                if (mSelectList.size() < 9) {
                    if (!StringUtils.isEmpty(mSelectList.get(mSelectList.size() - 1).getPath())) {
                        mSelectList.add(new LocalMedia());
                    }
                }
                adapter.setNewInstance(mSelectList);
                adapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * One handler serves the four bound clickable views and dispatches on the view id.
     */
    @OnClick({R.id.iv_add_pic, R.id.tv_confirm, R.id.tv_select_reason, R.id.tv_after_sale_service_mode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_add_pic:
                PhotoSelectSingleUtile.selectPhoto(mContext, mSelectList, 9);
                break;
            case R.id.tv_after_sale_service_mode:
                // The popup returns the label to display and the numeric mode, which is kept in
                // refundType.
                AfterSalesModePopwindow popwindow = new AfterSalesModePopwindow(this, new AfterSalesModePopwindow.AfterSalesPopListener() {
                    @Override
                    public void clickComplete(String model, int type) {
                        tvAfterSaleServiceMode.setText(model);
                        refundType = type;
                    }
                });
                popwindow.showAtLocation(llParent, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tv_select_reason:
                RefundReasonPopwindow popwindow1 = new RefundReasonPopwindow(this, new RefundReasonPopwindow.RefundReasonPopListener() {
                    @Override
                    public void clickComplete(String reason) {
                        tvSelectReason.setText(reason);
                        refundReason = reason;
                    }
                });
                popwindow1.showAtLocation(llParent, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tv_confirm:
                // Both a mode and a reason must be chosen before anything is sent.
                if (refundType == 0) {
                    ToastUtils.showToast(mContext, "请选择退款方式");
                    return;
                }
                if (StringUtils.isEmpty(refundReason)) {
                    ToastUtils.showToast(mContext, "请选择退款原因");
                    return;
                }
                // A non-empty list goes through uploadPic, which submits from its success callback
                // so that the picture ids are known by then; an empty list submits at once.
                if (mSelectList.size() > 0) {
                    uploadPic();
                } else {
                    if (isChange) {
                        changeRefund();
                    } else {
                        commitRefund();
                    }
                }
                break;
        }

    }

    /**
     * Sends the edited request for afterDetailsId with the current mode, reason, picture ids and
     * trimmed description. On success it shows the server message and closes; on an error or a
     * network failure it only shows a message, so the user can retry.
     */
    private void changeRefund() {
        String pics = "";
        if (basiBeans != null && basiBeans.size() > 0) {
            StringBuilder ids = new StringBuilder();
            for (int i = 0; i < basiBeans.size(); i++) {
                ids.append(basiBeans.get(i).getId()).append(",");
            }
            // Removes the trailing comma, so ids 12 and 15 build "12,15," and become "12,15"; the
            // size check above ensures the builder is not empty here.
            ids.deleteCharAt(ids.length() - 1);
            pics = ids.toString();
        }
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.CHANGE_AFTER_SALES)
                .addParam("id", afterDetailsId)
                .addParam("refund_type", refundType)
                .addParam("refund_reason", refundReason)
                .addParam("refund_picture", pics)
                .addParam("refund_content", edAfterSale.getText().toString().trim())
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        LogUtils.e("TAG", "result" + result);
                        ToastUtils.showToast(mContext, msg);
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
     * Creates a new request from the order item in the intent: order number, goods and sku ids,
     * quantity and refundMoney, plus the same mode, reason, picture and text fields as
     * changeRefund.
     */
    private void commitRefund() {
        String pics = "";//图片逗号拼接
        // Uses the same comma join as changeRefund.
        if (basiBeans != null && basiBeans.size() > 0) {
            StringBuilder ids = new StringBuilder();
            for (int i = 0; i < basiBeans.size(); i++) {
                ids.append(basiBeans.get(i).getId()).append(",");
            }
            ids.deleteCharAt(ids.length() - 1);
            pics = ids.toString();
        }
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.REQUEST_AFTER_SALES)
                .addParam("order_sn", bean.getOrder_sn())
                .addParam("refund_type", refundType)
                .addParam("refund_reason", refundReason)
                .addParam("refund_picture", pics)
                .addParam("refund_content", edAfterSale.getText().toString().trim())
                .addParam("goods_id", bean.getGoods_id())
                .addParam("sku_id", bean.getSku_id())
                .addParam("goods_money", refundMoney)
                .addParam("num", bean.getNum())
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        LogUtils.e("TAG", "result" + result);
                        ToastUtils.showToast(mContext, msg);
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

    private void uploadPic() {//上传图片，成功后返回id，再提交售后申请
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder().url(NetUrlUtils.UPLOUDIMAGE);
        //去掉末尾的添加占位项
        if (StringUtils.isEmpty(mSelectList.get(mSelectList.size() - 1).getPath())) {
            // The placeholder is removed from mSelectList itself and is not re-added after the
            // upload.
            mSelectList.remove(mSelectList.size() - 1);
        }
        // Each chosen photo becomes one "file[]" part, named by the file name of the path that
        // App.selectPhotoShow returns for it.
        for (int i = 0; i < mSelectList.size(); i++) {
            String picUrl = "" + new File(App.selectPhotoShow(mContext, mSelectList.get(i))).getName();
            builder.addFile("file[]", picUrl, new File(App.selectPhotoShow(mContext, mSelectList.get(i))));
        }

        builder.post()
                .build()
                .enqueue(AfterSalesActivity.this, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        // The upload result is parsed into picture records whose ids the submit
                        // step joins; the submit runs only from here, so a failed upload never
                        // sends the request.
                        basiBeans = JSONUtils.jsonString2Beans(result, MineBasiBean.class);
                        Log.e("测试数据", result);
                        if (isChange) {
                            changeRefund();
                        } else {
                            commitRefund();
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // On an upload error or failure, nothing is submitted and basiBeans keeps
                        // its previous value.
                        ToastUtils.showToast(mContext, "图片上传失败，请重试");
                        LogUtils.e("TAG", msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtils.showToast(mContext, "图片上传失败,检查网络连接后重试");
                    }
                });
    }

    /**
     * Replaces the selection with the picker's result, appends the add tile when fewer than nine
     * photos were chosen, and switches from the single add button to the grid.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            mSelectList.clear();
            mSelectList = PictureSelector.obtainMultipleResult(data);
            // An empty result returns before the grid is shown.
            if (mSelectList.size() == 0) {
                return;
            }
            // Example: picking four photos gives five entries, the fifth being the add tile;
            // picking nine gives nine entries and no tile.
            if (mSelectList.size() < 9) {
                mSelectList.add(new LocalMedia());
            }
            ivAddPic.setVisibility(View.GONE);
            rvPic.setVisibility(View.VISIBLE);
            adapter.setNewInstance(mSelectList);
        } else if (requestCode == PictureConfig.CHOOSE_REQUEST && !mSelectList.isEmpty() && mSelectList.size() < 9
                && !StringUtils.isEmpty(mSelectList.get(mSelectList.size() - 1).getPath())) {
            // The picker was closed without a result, so the placeholder removed in clickAdd is
            // restored.
            mSelectList.add(new LocalMedia());
            adapter.notifyDataSetChanged();
        }
    }
}

/*
 * Screen where the user enters the return details for a refunded item: the shipping company, the
 * tracking number, a contact phone, an optional note and up to nine photos. initView reads the
 * item from the Intent and sets up the photo grid. The commit click checks the inputs, then either
 * posts the return form at once or first uploads the photos and posts their comma-joined ids.
 * Results from the shipping company picker (request 101) and from the picture picker (request 188)
 * come back through onActivityResult. mSelectList is the shared photo state: selected media, plus
 * an empty LocalMedia "add" slot at the end whenever fewer than nine are picked.
 */
package com.ixvera.lepin.view.activity.mall;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.InputCheckUtil;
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
import com.ixvera.lepin.view.bean.mine.MineBasiBean;
import com.ixvera.lepin.wedget.FullyGridLayoutManager;
import com.ixvera.lepin.widget.IosLoadDialog;
import com.ixvera.lepin.widget.TitleBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class WriteReturnInformationActivity extends BaseActivity {

    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.iv_commodity)
    ImageView ivCommodity;
    @BindView(R.id.tv_commodity_name)
    TextView tvCommodityName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_spec)
    TextView tvSpec;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.tv_select_shipment)
    TextView tvSelectShipment;
    @BindView(R.id.ed_shipment_number)
    EditText edShipmentNumber;
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.ed_refund)
    EditText edRefund;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.rv_pic)
    RecyclerView rvPic;
    @BindView(R.id.tv_commit)
    TextView tvCommit;


    /**
     * mSelectList holds picked media and, while fewer than nine are picked, an empty trailing
     * entry that stands for the add button. pic is set only by a successful upload, and shipmentId
     * is set only by the shipping company picker result.
     */
    private SelectPictureAdapter selectPictureAdapter;
    private List<LocalMedia> mSelectList;
    private int id;
    private int num;
    private String name;
    private String spec;
    private String price;
    private String pic;
    private String shipmentId;
    private String url;

    @Override
    protected void initView() {
        super.initView();

        mTitleBar.setTitle("填写寄回信息");
        mTitleBar.ivHeaderLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // "id" is the refund id sent as refund_id. A missing id (default -1) ends the screen
        // before any view is filled. num has the same default, so a missing count would show as
        // "×-1".
        id = getIntent().getIntExtra("id", -1);
        num = getIntent().getIntExtra("num", -1);
        name = getIntent().getStringExtra("name");
        spec = getIntent().getStringExtra("spec");
        price = getIntent().getStringExtra("price");
        url = getIntent().getStringExtra("thumb");


        if (id == -1) {
            ToastUtils.showToast(mContext, "数据错误");
            finish();
            return;
        }
        // The list must exist before initRecyclerView, because the adapter callbacks and the click
        // handler read this field.
        mSelectList = new ArrayList<>();
        initCommodityView();
        initRecyclerView();

    }

    /**
     * Photos are shown in a three-column grid. The adapter callbacks change mSelectList and keep
     * the add-slot rule in step with onActivityResult.
     */
    private void initRecyclerView() {
        selectPictureAdapter = new SelectPictureAdapter();
        rvPic.setLayoutManager(new FullyGridLayoutManager(mContext, 3));
        rvPic.setAdapter(selectPictureAdapter);
        selectPictureAdapter.setOnClickListener(new SelectPictureAdapter.OnClickListener() {
            @Override
            public void clickAdd(int position, LocalMedia localMedia) {
                // Tapping the trailing add slot removes it before the picker opens, so the picker
                // gets only real photos. If the picker is cancelled, the else branch of
                // onActivityResult puts the slot back.
                if (position == mSelectList.size() - 1) {
                    mSelectList.remove(position);
                }
                PhotoSelectSingleUtile.selectPhoto(mContext, mSelectList, 9);

            }

            @Override
            public void clickDelete(int position, LocalMedia localMedia) {
                // After a delete, an add slot is appended when the last entry is a real photo,
                // which is taken as one whose bucket id is above 0. For example, deleting one of
                // nine photos leaves eight real ones, so a slot is added and there are nine
                // entries. When only the slot remains (size 1), the list is emptied and the single
                // placeholder image replaces the grid.
                mSelectList.remove(position);
                if (mSelectList.get(mSelectList.size() - 1).getBucketId() > 0) {
                    mSelectList.add(new LocalMedia());
                }
                if (mSelectList.size() == 1) {
                    mSelectList.remove(0);
                    ivPic.setVisibility(View.VISIBLE);
                    rvPic.setVisibility(View.GONE);
                } else {
                    selectPictureAdapter.setNewInstance(mSelectList);
                    selectPictureAdapter.notifyDataSetChanged();
                }
            }
        });

    }

    private void initCommodityView() {
        GlideUtils.loadRoundImage(mContext, ivCommodity, url, 8, R.color.color_ddd);

        tvCommodityName.setText(name);
        if (!StringUtils.isEmpty(spec)) {
            tvSpec.setText(spec);
        } else {
            tvSpec.setVisibility(View.GONE);
        }
        tvPrice.setText(SpannableStringUtils.getInstance().getSizeChangePrice(price));
        tvNum.setText("×" + num);
    }


    @OnClick({R.id.tv_select_shipment, R.id.iv_pic, R.id.tv_commit})
    public void onClick(View view) {
        // Commit checks, in order, the tracking number, that a phone is present, the phone format
        // and the chosen shipping company, and stops at the first failure with a toast. Photos are
        // uploaded only when the list is not empty.
        switch (view.getId()) {
            case R.id.tv_select_shipment:
                startActivityForResult(new Intent(mContext, SelectShipmentActivity.class), 101);
                break;
            case R.id.iv_pic:
                PhotoSelectSingleUtile.selectPhoto(mContext, mSelectList, 9);

                break;
            case R.id.tv_commit:
                String shipmentNumber = edShipmentNumber.getText().toString().trim();
                if (StringUtils.isEmpty(shipmentNumber)) {
                    ToastUtils.showToast(mContext, "物流单号未填写");
                    return;
                }
                String phone = edPhone.getText().toString().trim();
                if (StringUtils.isEmpty(phone)) {
                    ToastUtils.showToast(mContext, "手机号未填写");
                    return;
                }
                if (!InputCheckUtil.checkPhoneNum(phone)) {
                    toast("请输入正确的手机号!");
                    return;
                }
                if (StringUtils.isEmpty(shipmentId)) {
                    ToastUtils.showToast(mContext, "物流公司未选择");
                    return;
                }
                if (mSelectList.size() == 0) {
                    commitReturnMsg(shipmentNumber, phone);
                } else {
                    uploadPic(shipmentNumber, phone);
                }

                break;
        }
    }

    private List<MineBasiBean> basiBeans;

    /**
     * Uploads the photos as a multipart "file[]" form while a loading dialog shows. On success,
     * the returned records' ids become pic, and only then is the return form posted.
     */
    private void uploadPic(String shipmentNumber, String phone) {
        final IosLoadDialog iosLoadDialog = new IosLoadDialog(this);
        iosLoadDialog.show();
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder().url(NetUrlUtils.UPLOUDIMAGE);

        // The last entry, when it is the add slot, is left out of the multipart form; the list
        // itself is kept as is.
        int count = !StringUtils.isEmpty(mSelectList.get(mSelectList.size() - 1).getPath()) ? mSelectList.size() : mSelectList.size() - 1;
        // Each part is named after the file behind App.selectPhotoShow, and the same path gives
        // the file content. For example, three photos plus the add slot is size 4 with an empty
        // last path, so count is 3. Nine photos and no slot gives a count of 9.
        for (int i = 0; i < count; i++) {
            builder.addFile("file[]", "" + new File(App.selectPhotoShow(mContext, mSelectList.get(i))).getName(), new File(App.selectPhotoShow(mContext, mSelectList.get(i))));
        }
        builder.post().build().enqueue(this, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                basiBeans = JSONUtils.jsonString2Beans(result, MineBasiBean.class);
                Log.e("测试数据", result);
                // Ids are joined with a comma after each one, and the last comma is then deleted.
                // For example, ids 5 and 7 give "5,7," and then "5,7".
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < basiBeans.size(); i++) {
                    stringBuilder.append(basiBeans.get(i).getId());
                    stringBuilder.append(",");
                }
                stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                pic = stringBuilder.toString();
                // The dialog is dismissed after the form post is enqueued. On either failure path
                // it is dismissed without posting, and the user can tap commit again.
                commitReturnMsg(shipmentNumber, phone);
                iosLoadDialog.dismiss();
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showToast(mContext, "图片上传失败，请重试");
                LogUtils.e("TAG", msg);
                iosLoadDialog.dismiss();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.showToast(mContext, "图片上传失败,检查网络连接后重试");
                iosLoadDialog.dismiss();
            }
        });

    }

    /**
     * Posts the return form. refund_picter carries the ids from uploadPic, or pic as it stands
     * when no photos were picked. On success the screen closes. On a server error or a network
     * failure, the message is only shown as a toast.
     */
    private void commitReturnMsg(String shipmentNumber, String phone) {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.RETURN_COMMODITY_MSG)
                .addParam("refund_id", id)
                .addParam("express_company_id", shipmentId)
                .addParam("express_no", shipmentNumber)
                .addParam("express_mobile", phone)
                .addParam("refund_text", edRefund.getText().toString().trim())
                .addParam("refund_picter", pic)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        ToastUtils.showToast(mContext, "信息填写成功");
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled by request code. 101 carries the chosen company's
        // "id" and "name". 188 carries the picked media list.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 101:
                    shipmentId = data.getStringExtra("id");
                    tvSelectShipment.setText(data.getStringExtra("name"));
                    LogUtils.e("TAG", "shipmentId" + shipmentId);
                    break;
                case 188:
                    // The old list is emptied and then the field is replaced by the picker's
                    // result. An empty result returns early, leaving the grid and the placeholder
                    // as they were.
                    mSelectList.clear();
                    // 图片选择结果回调
                    mSelectList = PictureSelector.obtainMultipleResult(data);
                    if (mSelectList.size() == 0) return;

                    // Fewer than nine picks get the trailing add slot. Exactly nine get none, so
                    // the grid offers no way to add more.
                    if (mSelectList.size() < 9) {
                        mSelectList.add(new LocalMedia());
                    }
                    ivPic.setVisibility(View.GONE);
                    rvPic.setVisibility(View.VISIBLE);
                    selectPictureAdapter.setNewInstance(mSelectList);
                    selectPictureAdapter.notifyDataSetChanged();
                    break;
            }
        } else if (requestCode == 188 && !mSelectList.isEmpty() && mSelectList.size() < 9
                && !StringUtils.isEmpty(mSelectList.get(mSelectList.size() - 1).getPath())) {
            mSelectList.add(new LocalMedia());
            selectPictureAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_write_return_information;
    }

}

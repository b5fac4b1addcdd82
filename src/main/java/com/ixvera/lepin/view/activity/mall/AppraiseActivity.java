/*
 * Lets the user write a review for each goods line of an order and submits all of them together.
 * initView reads the order number and goods list from the intent and fills the list. Tapping a
 * row's add-photo slot records that row and opens the photo picker, and onActivityResult puts the
 * chosen photos on that row. On confirm, rows with photos upload them first and rows without go
 * straight into appraiseList. uploadImgNum counts finished rows, and commitAppraise posts the
 * whole list only once that count reaches the number of rows.
 */
package com.ixvera.lepin.view.activity.mall;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.ixvera.lepin.utils.PhotoSelectSingleUtile;
import com.ixvera.lepin.utils.StringUtils;
import com.ixvera.lepin.view.adapter.mall.AppraiseAdapter;
import com.ixvera.lepin.view.bean.mall.AppraiseBean;
import com.ixvera.lepin.view.bean.mall.OrderDetailsBean;
import com.ixvera.lepin.view.bean.mine.MineBasiBean;
import com.ixvera.lepin.widget.IosLoadDialog;
import com.ixvera.lepin.widget.TitleBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

@SuppressWarnings("ALL")
public class AppraiseActivity extends BaseActivity {

    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.rv_appraise)
    RecyclerView rvAppraise;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    /**
     * Only checked for presence in initView; the submitted order number comes from each goods item
     * instead.
     */
    private String orderSn;
    /**
     * The same list is handed to the adapter, so photo lists set on these items show in the rows
     * after a refresh.
     */
    private ArrayList<OrderDetailsBean.OrderGoodsListDTO> goods;
    /**
     * Passed to the picker as the current selection; it is cleared after each result, so each pick
     * starts empty.
     */
    private List<LocalMedia> mSelectList;
    /**
     * Row index of the last add-photo tap; onActivityResult writes the picked photos to this row.
     */
    private int mClickAddPicPosition;
    private AppraiseAdapter appraiseAdapter;
    /**
     * Holds the parsed reply of the most recent photo upload; one entry per uploaded image, each
     * giving an id.
     */
    List<MineBasiBean> basiBeans;
    /**
     * Counts rows whose review bean is in appraiseList, whether the upload succeeded or failed;
     * commitAppraise waits until it equals the row count.
     */
    private int uploadImgNum;
    /**
     * One bean per row, added in order of completion: rows without photos during the confirm loop,
     * rows with photos when their upload answers.
     */
    private List<AppraiseBean> appraiseList;
    /**
     * Shown on confirm; dismissed when the last upload answers or when the final submit fails.
     */
    private IosLoadDialog iosLoadDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_appraise;
    }

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.setTitle("评价");
        mTitleBar.ivHeaderLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // A missing order number, a missing list or an empty list ends the screen before the
        // adapter is built; the return skips initRecyclerView.
        orderSn = getIntent().getStringExtra("orderSn");
        goods = getIntent().getParcelableArrayListExtra("data");
        if (orderSn == null || goods == null || goods.size() == 0) {
            ToastUtils.showToast(mContext, "数据错误");
            finish();
            return;
        }
        // Must exist before the first picker call, which receives it as the current selection.
        mSelectList = new ArrayList<>();
        initRecyclerView();
    }

    private void initRecyclerView() {
        appraiseAdapter = new AppraiseAdapter();
        rvAppraise.setLayoutManager(new LinearLayoutManager(mContext));
        rvAppraise.setAdapter(appraiseAdapter);
        appraiseAdapter.setNewInstance(goods);
        appraiseAdapter.setOnClickListener(new AppraiseAdapter.OnClickListener() {
            @Override
            public void clickAddPic(int position) {
                mClickAddPicPosition = position;
                // The picker allows at most 9 images, matching the 9-slot limit checked in
                // onActivityResult.
                PhotoSelectSingleUtile.selectPhoto(mContext, mSelectList, 9);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // The picker's result replaces the selection, and an empty result leaves the row
                // unchanged. With fewer than 9 photos an empty LocalMedia is appended as the
                // add-photo slot. For example, 4 picked gives a row list of 5 whose last entry has
                // no path; 9 picked gives 9 and no slot.
                case PictureConfig.CHOOSE_REQUEST:
                    mSelectList.clear();
                    mSelectList = PictureSelector.obtainMultipleResult(data);
                    if (mSelectList.size() == 0) {
                        return;
                    }
                    if (mSelectList.size() < 9) {
                        mSelectList.add(new LocalMedia());
                    }
                    // A copy goes to the row because mSelectList is cleared two lines later;
                    // giving the row mSelectList itself would empty the row's photos.
                    List<LocalMedia> mSelectList1 = new ArrayList<>();
                    mSelectList1.addAll(mSelectList);
                    goods.get(mClickAddPicPosition).setUrls(mSelectList1);
                    mSelectList.clear();
                    appraiseAdapter.setNewInstance(goods);
                    appraiseAdapter.notifyDataSetChanged();
                    break;
            }
        } else if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> urls = goods.get(mClickAddPicPosition).getUrls();
            if (urls != null && !urls.isEmpty() && urls.size() < 9 && !StringUtils.isEmpty(urls.get(urls.size() - 1).getPath())) {
                urls.add(new LocalMedia());
                appraiseAdapter.notifyDataSetChanged();
            }
        }
    }

    @OnClick({R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                //先判断商品评价有没有问题
                List<OrderDetailsBean.OrderGoodsListDTO> data = appraiseAdapter.getData();
                // Any row with empty review text stops the submit before the dialog opens or any
                // request is sent.
                boolean isThree = true;
                for (int i = 0; i < data.size(); i++) {
                    if (StringUtils.isEmpty(data.get(i).getAppraiseContent())) {
                        isThree = false;
                        break;
                    }
                }
                if (!isThree) {
                    ToastUtils.showToast(mContext, "商品评价未填写");
                    return;
                }
                iosLoadDialog = new IosLoadDialog(this);
                iosLoadDialog.show();
                appraiseList = new ArrayList<>();
                // Reset on every confirm so a retry after a failed submit counts from zero with a
                // fresh appraiseList.
                uploadImgNum = 0;
                for (OrderDetailsBean.OrderGoodsListDTO good : data) {
                    List<LocalMedia> urls = good.getUrls();
                    if (urls != null && urls.size() != 0) {
                        urls = new ArrayList<>(urls);
                        // Rows with fewer than 9 photos end in the empty add-photo slot, which is
                        // removed from a copy of the row's list before upload. A row of 9 photos
                        // has no slot.
                        if (StringUtils.isEmpty(urls.get(urls.size() - 1).getPath())) {
                            urls.remove(urls.size() - 1);
                        }
                        // One multipart request per row, each photo added under the field "file[]"
                        // with the file's own name as its upload name.
                        BaseOkHttpClient.Builder addParams = BaseOkHttpClient.newBuilder()
                                .url(NetUrlUtils.UPLOUDIMAGE);
                        for (LocalMedia url : urls) {
                            addParams.addFile("file[]", "" + new File(App.selectPhotoShow(mContext,url)).getName(),
                                    new File(App.selectPhotoShow(mContext,url)));
                        }
                        uploadPic(addParams, good);
                    } else {
                        // A row without photos counts as done at once. If no row has photos, the
                        // pass over the last row reaches data.size() and submits; for example 3
                        // such rows give counts 1, 2, 3 and commit on the third.
                        uploadImgNum++;
                        AppraiseBean appraiseBean = new AppraiseBean();
                        appraiseBean.setGoods_id(good.getGoods_id());
                        appraiseBean.setContent(good.getAppraiseContent());
                        appraiseBean.setOrder_sn(good.getOrder_sn());
                        appraiseBean.setSku_id(good.getSku_id());
                        appraiseBean.setStar(good.getStarNum());
                        appraiseBean.setType(good.isNoName() ? 1 : 0);
                        appraiseBean.setUser_id(App.mPreferenceProvider.getUId());
                        appraiseList.add(appraiseBean);
                        if (uploadImgNum == data.size()) {
                            commitAppraise();
                        }
                    }
                }
                break;
        }
    }

    /**
     * Each reply for one row's upload turns into that row's review bean. On success the bean gets
     * the uploaded image ids. On error or connection failure it is still added without images, and
     * the counter still rises, so one failed upload never blocks the final submit.
     */
    private void uploadPic(BaseOkHttpClient.Builder builder, OrderDetailsBean.OrderGoodsListDTO good) {
        builder.post().build().enqueue(this, new BaseCallBack<String>() {

            @Override
            public void onSuccess(String result, String msg) {
                Log.e("测试数据", result);
                basiBeans = JSONUtils.jsonString2Beans(result,
                        MineBasiBean.class);
                AppraiseBean appraiseBean = new AppraiseBean();
                appraiseBean.setGoods_id(good.getGoods_id());
                appraiseBean.setContent(good.getAppraiseContent());
                appraiseBean.setOrder_sn(good.getOrder_sn());
                appraiseBean.setSku_id(good.getSku_id());
                appraiseBean.setStar(good.getStarNum());
                appraiseBean.setType(good.isNoName() ? 1 : 0);
                appraiseBean.setUser_id(App.mPreferenceProvider.getUId());
                // 图片id用,拼接
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < basiBeans.size(); i++) {
                    sb.append(basiBeans.get(i).getId());
                    sb.append(",");
                }
                sb.deleteCharAt(sb.length() - 1);
                appraiseBean.setThumb(sb.toString());
                appraiseList.add(appraiseBean);
                uploadImgNum++;
                // commitAppraise returns at once unless this was the last outstanding row.
                commitAppraise();
                if (uploadImgNum == appraiseAdapter.getData().size()) {
                    iosLoadDialog.dismiss();
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showToast(mContext, msg);
                AppraiseBean appraiseBean = new AppraiseBean();
                appraiseBean.setGoods_id(good.getGoods_id());
                appraiseBean.setContent(good.getAppraiseContent());
                appraiseBean.setOrder_sn(good.getOrder_sn());
                appraiseBean.setSku_id(good.getSku_id());
                appraiseBean.setStar(good.getStarNum());
                appraiseBean.setType(good.isNoName() ? 1 : 0);
                appraiseBean.setUser_id(App.mPreferenceProvider.getUId());
                appraiseList.add(appraiseBean);
                uploadImgNum++;
                if (uploadImgNum == appraiseAdapter.getData().size()) {
                    iosLoadDialog.dismiss();
                }
                commitAppraise();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.showToast(mContext, "~连接服务器失败~");
                AppraiseBean appraiseBean = new AppraiseBean();
                appraiseBean.setGoods_id(good.getGoods_id());
                appraiseBean.setContent(good.getAppraiseContent());
                appraiseBean.setOrder_sn(good.getOrder_sn());
                appraiseBean.setSku_id(good.getSku_id());
                appraiseBean.setStar(good.getStarNum());
                appraiseBean.setType(good.isNoName() ? 1 : 0);
                appraiseBean.setUser_id(App.mPreferenceProvider.getUId());
                appraiseList.add(appraiseBean);
                uploadImgNum++;
                if (uploadImgNum == appraiseAdapter.getData().size()) {
                    iosLoadDialog.dismiss();
                }
                commitAppraise();
            }
        });
    }

    /**
     * Returns early until every row has reported. It then sends all beans as one JSON string in
     * the "info" parameter. Success closes the screen. Failure dismisses the dialog and keeps the
     * screen open, so confirm can be tapped again; that rebuilds the list and uploads the photos
     * again.
     */
    private void commitAppraise() {
        if (uploadImgNum < appraiseAdapter.getData().size()) {
            return;
        }
        LogUtils.e("TAG","appraiseList.size()"+appraiseList.size());
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.ORDER_APPRAISE)
                .addParam("info", JSONUtils.toJsonString(appraiseList))
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        LogUtils.e("TAG", "result" + result);
                        ToastUtils.showToast(AppraiseActivity.this.mContext, "评价成功");
                        finish();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        iosLoadDialog.dismiss();
                        ToastUtils.showToast(mContext, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        iosLoadDialog.dismiss();
                        ToastUtils.showToast(mContext, e.getMessage());
                    }
                });
    }
}

/*
 * Shows one review passed in the intent under "data": the reviewer's avatar, name and time, the
 * text, the sku, the like icon, the star rating and a vertical list of review images. Tapping the
 * like label posts the review id. The icon is then set red or gray from the server's reply rather
 * than toggled locally.
 */
package com.ixvera.lepin.view.activity.mall;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.lepin.R;
import com.ixvera.lepin.api.BaseCallBack;
import com.ixvera.lepin.api.BaseOkHttpClient;
import com.ixvera.lepin.api.NetUrlUtils;
import com.ixvera.lepin.base.view.BaseActivity;
import com.ixvera.lepin.utils.GlideUtils;
import com.ixvera.lepin.utils.JSONUtils;
import com.ixvera.lepin.utils.StringUtils;
import com.ixvera.lepin.view.adapter.mall.AppraiseDetailsAdapter;
import com.ixvera.lepin.view.bean.mall.AppraiseListBean;
import com.ixvera.lepin.widget.TitleBar;

import java.io.IOException;

import okhttp3.Call;

import per.wsj.library.AndRatingBar;

@SuppressWarnings("ALL")
public class AppraiseDetailsActivity extends BaseActivity {


    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.iv_buyer_head)
    ImageView ivBuyerHead;
    @BindView(R.id.tv_buyer_name)
    TextView tvBuyerName;
    @BindView(R.id.tv_buy_time)
    TextView tvBuyTime;
    @BindView(R.id.tv_appraise_details)
    TextView tvAppraiseDetails;
    @BindView(R.id.tv_buyer_style)
    TextView tvBuyerStyle;
    @BindView(R.id.tv_buyer_appraise_nice)
    TextView tvBuyerAppraiseNice;
    @BindView(R.id.arb_nice)
    AndRatingBar arbNice;
    @BindView(R.id.rv_image)
    RecyclerView rvImage;

    /**
     * Set once in initView and non-null afterwards, since a null value ends the screen;
     * commentNice reads its id.
     */
    private AppraiseListBean.ListDTO data;

    @Override
    public int getLayoutId() {
        return R.layout.activity_appraise_details;
    }

    @Override
    protected void initView() {
        super.initView();
        data = getIntent().getParcelableExtra("data");
        // The return keeps the view setup below from reading a null review.
        if (data == null) {
            ToastUtils.showToast(mContext, "数据错误");
            finish();
            return;
        }
        GlideUtils.loadCircleImage(mContext, data.getHead_img(), ivBuyerHead);
        tvBuyerName.setText(data.getUser_nickname());
        tvBuyTime.setText(data.getCreate_time());
        tvAppraiseDetails.setText(data.getContent());
        // An empty sku shows as blank text rather than whatever the empty value holds.
        tvBuyerStyle.setText(StringUtils.isEmpty(data.getSku_id()) ? "" : data.getSku_id());
        Drawable nice;
        // Status 1 draws the red like icon and any other value the gray one.
        if (data.getStatus() == 1) {
            nice = getResources().getDrawable(R.mipmap.icon_nice_red);
        } else {
            nice = getResources().getDrawable(R.mipmap.icon_nice_gray);
        }
        // setCompoundDrawables draws with the drawable's own bounds, so without setBounds the icon
        // would not appear at its natural size.
        nice.setBounds(0, 0, nice.getMinimumWidth(), nice.getMinimumHeight());
        tvBuyerAppraiseNice.setCompoundDrawables(null, null, nice, null);
        // An empty star value gives 0, and "4" gives 4. A non-numeric string makes Integer.valueOf
        // throw NumberFormatException.
        arbNice.setRating(StringUtils.isEmpty(data.getStar()) ? 0 : Integer.valueOf(data.getStar()));
        initRecyclerView();
    }

    private void initRecyclerView() {
        rvImage.setLayoutManager(new LinearLayoutManager(mContext));
        AppraiseDetailsAdapter appraiseDetailsAdapter = new AppraiseDetailsAdapter();
        rvImage.setAdapter(appraiseDetailsAdapter);
        // The review's thumb list becomes the adapter's data, one row per entry.
        appraiseDetailsAdapter.setNewInstance(data.getThumb());
    }

    @OnClick({R.id.tv_buyer_appraise_nice})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_buyer_appraise_nice:
                commentNice();
                break;
        }
    }

    /**
     * Posts the review id. The reply's "stauts" field equal to "1" draws the red icon; any other
     * value draws the gray one. Errors and failures only show a toast and leave the icon as it
     * was.
     */
    private void commentNice() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.COMMENT_NICE)
                .addParam("id", data.getId())
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        if (JSONUtils.getNoteJson(result, "stauts").equals("1")) {
                            Drawable icon_nice_red = getResources().getDrawable(R.mipmap.icon_nice_red);
                            icon_nice_red.setBounds(0, 0, icon_nice_red.getMinimumWidth(), icon_nice_red.getMinimumHeight());
                            tvBuyerAppraiseNice.setCompoundDrawables(null, null, icon_nice_red, null);
                        } else {
                            Drawable icon_nice_gray = getResources().getDrawable(R.mipmap.icon_nice_gray);
                            icon_nice_gray.setBounds(0, 0, icon_nice_gray.getMinimumWidth(), icon_nice_gray.getMinimumHeight());
                            tvBuyerAppraiseNice.setCompoundDrawables(null, null, icon_nice_gray, null);
                        }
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

    private void getAppraiseDetails() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GET_COMMENTS_DETAILS)
                .addParam("comment_id", data.getId())
                .addParam("page", 1)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        Log.e("测试数据", result);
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

}

/*
 * Shows the user's identity-verification form, loads any earlier submission from the server on
 * start, and sends a new one after input checks and a confirmation dialog. initView fills the
 * phone field from stored preferences and calls getCertifitionStatuse, whose reply either locks
 * the form (status 0 or 1) or refills it for editing (status 2). Photo picks are started with
 * request code 188 and come back through onActivityResult, where the type field decides whether
 * the chosen image goes to idCardPath or iconPath. creatDialog reads those two paths, so both
 * pictures must be picked during this visit before commit can be reached. Leaving by the back icon
 * or the system back key posts a sticky UPLOAD_MINE event first.
 */
package com.ixvera.lepin.view.activity.mine;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.InputCheckUtil;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.lepin.App;
import com.ixvera.lepin.R;
import com.ixvera.lepin.api.BaseCallBack;
import com.ixvera.lepin.api.BaseOkHttpClient;
import com.ixvera.lepin.api.NetUrlUtils;
import com.ixvera.lepin.base.view.BaseActivity;
import com.ixvera.lepin.utils.PhotoSelectSingleUtile;
import com.ixvera.lepin.utils.StringUtils;
import com.ixvera.lepin.view.bean.mine.CertifitionStatuseBean;
import com.hyphenate.easeui.config.HandlerCode;
import com.hyphenate.easeui.config.MessageEvent;
import com.hyphenate.easeui.utils.EventBusUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 实名认证
 */
public class IdentificationActivity extends BaseActivity {
    @BindView(R.id.edt_new_pas)
    EditText edtName;
    @BindView(R.id.edt_id_nub)
    EditText edtIdNub;
    @BindView(R.id.img_id)
    ImageView imgId;
    @BindView(R.id.img_icon)
    ImageView imgIcon;
    @BindView(R.id.edt_mobiles)
    EditText tvMobile;
    @BindView(R.id.img_id_sellect)
    ImageView imgIdSellect;
    @BindView(R.id.img_icon_sellect)
    ImageView imgIconSellect;
    @BindView(R.id.bt_hundreds_commit)
    Button btHundredsCommit;
    @BindView(R.id.tv_ninety_two)
    TextView tvNinetyTwo;
    @BindView(R.id.img_id_breack)
    ImageView imgIdBreack;
    /**
     * Tells onActivityResult which slot the pending photo belongs to: SELECTICON routes it to the
     * ID-card image, SELECTID to the face image, and 0 means no slot; it is reset to 0 after a
     * non-empty result is used.
     */
    private int type = 0;
    private static final int SELECTICON = 0x01;
    private static final int SELECTID = 0x02;
    private int certiditionStatuse = 0;
    /**
     * String returned by App.selectPhotoShow for the chosen ID-card photo; it stays empty until a
     * pick succeeds, and creatDialog refuses to go on while it is empty.
     */
    private String idCardPath = "";
    /**
     * Same as idCardPath but for the face photo, filled only through the SELECTID route.
     */
    private String iconPath = "";

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_identification;
    }

    @Override
    protected void initView() {
        // The saved phone is only a first value; a later status reply overwrites it with the
        // server's mobile.
        tvMobile.setText(App.mPreferenceProvider.getPhone());
        getCertifitionStatuse();
    }

    private void getCertifitionStatuse() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GET_CERTIFITATIION)
                .post()
                .build()
                .enqueue(mContext,new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        Log.e("测试数据",data);
                        CertifitionStatuseBean bean = JSONUtils.jsonString2Bean(data,CertifitionStatuseBean.class);
                        // A reply that can't be parsed ends handling silently and leaves the form
                        // as it was.
                        if (bean==null){
                            return;
                        }
                        // This branch only runs for 0 or 1. 1 is shown as "已认证", 0 as "正在审核".
                        if (bean.getStatus() == 0 || bean.getStatus() == 1) {//不可编辑
                            certiditionStatuse = 0;
                            // The text fields have both enabled and clickable cleared; the two
                            // picker images are only disabled, which is enough to stop taps from
                            // reaching onViewClicked and opening the picker.
                            edtName.setEnabled(false);
                            edtName.setClickable(false);
                            edtIdNub.setEnabled(false);
                            edtIdNub.setClickable(false);
                            tvMobile.setEnabled(false);
                            tvMobile.setClickable(false);
                            imgIdSellect.setEnabled(false);
                            imgIconSellect.setEnabled(false);
                            // Hiding the submit button removes the only path to creatDialog while
                            // a submission is pending or approved.
                            btHundredsCommit.setVisibility(View.GONE);
                            edtName.setText(bean.getName());
                            edtIdNub.setText(bean.getIdcard_no());
                            tvMobile.setText(String.valueOf(bean.getMobile()));
                            if (bean.getStatus() == 1) {
                                tvNinetyTwo.setText("已认证");
                            } else {
                                tvNinetyTwo.setText("正在审核");
                            }
                            // In the locked state the stored pictures are drawn into the picker
                            // images themselves, while status 2 below loads them into imgId and
                            // imgIcon instead.
                            ImageUtils.getPic(bean.getIdcard_front(),imgIdSellect,mContext);
                            ImageUtils.getPic(bean.getReality_front(),imgIconSellect,mContext,R.mipmap.ic_add_photo);
                        } else if (bean.getStatus() == 2) {//可编辑
                            edtName.setText(bean.getName());
                            edtIdNub.setText(bean.getIdcard_no());
                            tvMobile.setText(String.valueOf(bean.getMobile()));
                            ImageUtils.getPic(bean.getIdcard_front(),imgId,mContext);
                            ImageUtils.getPic(bean.getReality_front(),imgIcon,mContext);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Server-reported errors show the returned message; network failures below
                        // show a fixed connection-failed toast.
                        ToastUtils.showToast(mContext,msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtils.showToast(mContext,"~连接服务器失败~");
                    }
                });
    }

    /**
     * Latest picker result; it is passed into each new picker call and replaced by whatever
     * onActivityResult receives.
     */
    private List<LocalMedia> mSelectList = new ArrayList<>();

    @OnClick({R.id.img_id_sellect, R.id.bt_hundreds_commit,R.id.img_id_breack,R.id.img_icon_sellect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_id_sellect:
                // The ID-card picker sets SELECTICON, so its result lands in idCardPath and imgId;
                // 188 must match the request code checked in onActivityResult.
                type = SELECTICON;
                PhotoSelectSingleUtile.selectSinglePhoto(mContext, mSelectList, 188);
                break;
            case R.id.img_icon_sellect:
                // The face picker sets SELECTID, routing its result to iconPath and imgIcon.
                type = SELECTID;
                PhotoSelectSingleUtile.selectSinglePhoto(mContext, mSelectList, 188);
                break;
            case R.id.img_id_breack:
                // Posted as sticky so a subscriber that registers after this screen closes still
                // receives it; onBackPressed does the same.
                EventBusUtils.postSticky(new MessageEvent(HandlerCode.UPLOAD_MINE));
                finish();
                break;
            case R.id.bt_hundreds_commit:
                creatDialog();
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled picks are ignored, which leaves type as set until the
        // next pick overwrites it.
        if (resultCode == RESULT_OK && requestCode == 188) {
            // 图片、视频、音频选择结果回调
            mSelectList = PictureSelector.obtainMultipleResult(data);
            // Logs the whole list once per entry, so a single-image pick logs it once.
            for (LocalMedia media : mSelectList) {
                Log.e("TAG", "图片集合---->" + JSONUtils.toJsonString(mSelectList));
            }
            // Only the first item is used; for example a result with one image while type is
            // SELECTICON sets idCardPath and shows that image in imgId.
            if (mSelectList.size() > 0) {
                switch (type) {
                    case SELECTICON://身份证
                        idCardPath = App.selectPhotoShow(mContext, mSelectList.get(0));
                        ImageUtils.getPic(App.selectPhotoShow(mContext, mSelectList.get(0)), imgId, mContext, R.mipmap.ic_add_photo);
                        break;
                    case SELECTID://人脸图像
                        iconPath = App.selectPhotoShow(mContext, mSelectList.get(0));
                        ImageUtils.getPic(App.selectPhotoShow(mContext, mSelectList.get(0)), imgIcon, mContext, R.mipmap.ic_add_photo);
                        break;
                }
                // After the reset, a later result with no new tap matches neither case and is
                // dropped.
                type = 0;
            }
        }
    }

    /**
     * Checks run in a fixed order: ID number (non-empty and passing InputCheckUtil), name, ID-card
     * photo, face photo, then mobile. The first failure shows a toast and returns, and the
     * confirmation dialog appears only when all pass.
     */
    public void creatDialog() {
        String idCard = edtIdNub.getText().toString();
        String name = edtName.getText().toString();
        final String mobile = tvMobile.getText().toString();
        if (StringUtils.isNullOrEmpty(idCard) || !InputCheckUtil.checkIdCard(idCard)) {
            ToastUtils.showToast(mContext, "请输入正确的身份证号");
            return;
        }
        if (StringUtils.isNullOrEmpty(name)) {
            ToastUtils.showToast(mContext, "请输入正确的名字");
            return;
        }
        if (StringUtils.isNullOrEmpty(idCardPath)) {
            ToastUtils.showToast(mContext, "请上传身份证正面照");
            return;
        }
        if (StringUtils.isNullOrEmpty(iconPath)) {
            ToastUtils.showToast(mContext, "请上传人脸正面照");
            return;
        }

        if (StringUtils.isNullOrEmpty(mobile) || !InputCheckUtil.checkPhoneNum(mobile)) {
            ToastUtils.showToast(mContext, "请输入正确的手机号");
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View layout = LayoutInflater.from(mContext).inflate(R.layout.cancl_docucs_diaog_layout, null);
        builder.setView(layout);
        TextView cancle = layout.findViewById(R.id.tv_docus_cancl);
        TextView ok = layout.findViewById(R.id.tv_docus_ok);
        TextView tv_title = layout.findViewById(R.id.tv_title);
        TextView tv_msg = layout.findViewById(R.id.tv_msg);
        tv_title.setText("确定提交审核？");
        tv_msg.setText("提交后，请耐心等待审核");
        // show() both creates and displays the dialog; the handle is kept so either button can
        // dismiss it.
        final AlertDialog dialog = builder.show();
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // commit only enqueues the request, so the dialog closes at once rather than
                // waiting for the reply; idCard and name are captured as effectively final locals
                // from the checks above.
                commit(idCard, name, mobile);
                dialog.dismiss();
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Posts the five form values, sending the two stored photo strings as idcard_front and
     * reality_front. On success it shows the server message and closes the screen; on an error or
     * failure it stays open, so the user can try again.
     */
    public void commit(String idCard, String name, String mobile) {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.ID_CARD)
                .addParam("idcard_no", idCard)
                .addParam("name", name)
                .addParam("idcard_front", idCardPath)
                .addParam("reality_front", iconPath)
                .addParam("mobile", mobile)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack() {
                    @Override
                    public void onSuccess(Object data, String msg) {
                        ToastUtils.showToast(mContext,msg);
                        finish();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.showToast(mContext,msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtils.showToast(mContext,"~连接服务器失败~");
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // Same sticky event as the back icon, posted before super closes the activity.
        EventBusUtils.postSticky(new MessageEvent(HandlerCode.UPLOAD_MINE));
        super.onBackPressed();
    }
}

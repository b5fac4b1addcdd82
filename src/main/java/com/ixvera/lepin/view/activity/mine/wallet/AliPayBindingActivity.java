/*
 * Lets the user bind an account of type 2 by entering a name and choosing an image. On start,
 * getWecatBinding fetches the saved binding for type 2. It shows that binding's image and name and
 * locks the inputs when its status is 1. Tapping the image passes mSelectList and request code 188
 * to PhotoSelectSingleUtile.selectSinglePhoto, and onActivityResult stores the returned media and
 * previews the first item. Submitting first uploads that image, and only a successful upload leads
 * to bindWecate posting the returned id with the typed name, after which the screen closes.
 */
package com.ixvera.lepin.view.activity.mine.wallet;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.lepin.App;
import com.ixvera.lepin.R;
import com.ixvera.lepin.api.BaseCallBack;
import com.ixvera.lepin.api.BaseOkHttpClient;
import com.ixvera.lepin.api.NetUrlUtils;
import com.ixvera.lepin.base.view.BaseActivity;
import com.ixvera.lepin.utils.PhotoSelectSingleUtile;
import com.ixvera.lepin.view.bean.home.WecatBindingBean;
import com.ixvera.lepin.view.bean.mine.MineBasiBean;
import com.ixvera.lepin.widget.IosLoadDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * @Description 支付宝帐号绑定
 */
public class AliPayBindingActivity extends BaseActivity {

    @BindView(R.id.img_ali_pay_breack)
    ImageView imgAliPayBreack;
    @BindView(R.id.edt_new_pas)
    EditText edtName;
    @BindView(R.id.img_iv)
    ImageView imgIv;
    @BindView(R.id.bt_hundreds_commit)
    Button btHundredsCommit;
    /**
     * Holds the media chosen most recently. It starts empty, is replaced on each OK result for
     * request 188, and is handed to the picker on each image tap. Its first item is the one
     * uploaded.
     */
    private List<LocalMedia> mSelectList = new ArrayList<>();

    @Override
    protected void initView() {
        // Loads the saved binding as soon as the view is set up, so the hint and image show what
        // the server holds.
        getWecatBinding();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ali_pay_binding;
    }


    /**
     * @Description 获取绑定信息
     */
    private void getWecatBinding() {
        // Asks for the saved binding of account_type 2 with a GET. BankCardBindingActivity uses
        // the same endpoint with type 3.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GET_BINDING_ACCOUNT)
                .addParam("account_type", 2)
                .get()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        Log.e("测试数据", result);
                        WecatBindingBean wecatBindingBean = JSONUtils.jsonString2Bean(result, WecatBindingBean.class);
                        // If parsing yields null, the callback returns and the inputs keep their
                        // empty layout state.
                        if (wecatBindingBean == null) {
                            return;
                        }
                        // The saved name is set as a hint, not as text, so edtName.getText() stays
                        // empty until the user types.
                        ImageUtils.getPic(wecatBindingBean.getQrcode(), imgIv, mContext, R.mipmap.ic_add_photo);
                        edtName.setHint(wecatBindingBean.getTrue_name());
                        // Only status 1 disables the name field and the image. Any other value, 0
                        // included, leaves them editable, and the submit button stays enabled in
                        // every case.
                        if (wecatBindingBean.getStatus() != 0) {
                            if (wecatBindingBean.getStatus() == 1) {
                                edtName.setEnabled(false);
                                edtName.setClickable(false);
                                imgIv.setEnabled(false);
                            }
                        }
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


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, such as a cancelled picker, leaves mSelectList and the preview
        // unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 188 matches the request code passed to the picker in onViewClicked.
                case 188:
                    // 图片选择结果回调
                    mSelectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : mSelectList) {
                        Log.e("TAG", "图片集合---->" + JSONUtils.toJsonString(mSelectList));
                    }
                    // Only the first item is previewed, using the value App.selectPhotoShow
                    // returns for it. An empty result keeps the old preview.
                    if (mSelectList.size() > 0) {
                        ImageUtils.getPic(App.selectPhotoShow(mContext, mSelectList.get(0)), imgIv, mContext, R.mipmap.ic_add_photo);
                    }

                    break;
            }
        }
    }

    /**
     * Back closes the screen, the image opens the picker with request code 188, and submit starts
     * the upload-then-bind chain with the current selection.
     */
    @OnClick({R.id.img_ali_pay_breack, R.id.img_iv, R.id.bt_hundreds_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_ali_pay_breack:
                finish();
                break;
            case R.id.img_iv:
                PhotoSelectSingleUtile.selectSinglePhoto(mContext, mSelectList, 188);
                break;
            case R.id.bt_hundreds_commit:
                uploadPhoto(mSelectList);
                break;
        }
    }


    /**
     * @param qrcode 收款码图片的ID
     */
    public void bindWecate(String qrcode) {

        // uploadPhoto's success callback calls this with the uploaded image's id. It posts the
        // typed name, that id, account_type 2 and is_default 1. Only onSuccess closes the screen,
        // so after an error or connection failure the user can submit again.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.BIND_WWECATE)
                .addParam("true_name", edtName.getText().toString())
                .addParam("qrcode", qrcode)
                .addParam("account_type", "2")
                .addParam("is_default", "1")
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        Log.e("测试数据", result);
                        ToastUtils.showToast(mContext, msg);
                        finish();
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
     * @param mSelectList 获取图片
     */
    public void uploadPhoto(List<LocalMedia> mSelectList) {
        // A null or empty selection stops here with a prompt, so nothing is uploaded and
        // bindWecate is not reached.
        if (mSelectList == null || mSelectList.isEmpty()) {
            ToastUtils.showToast(mContext, "请选择收款码图片");
            return;
        }
        // The dialog is shown before the request and dismissed in each of the three callbacks, so
        // any outcome removes it.
        IosLoadDialog iosLoadDialog = new IosLoadDialog(this);
        iosLoadDialog.show();
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.UPLOUDIMAGE);
        // Only the first selected item is sent, under the form field file[]. Its file name is
        // taken from the same value App.selectPhotoShow returns.
        builder.addFile("file[]", "" + new File(App.selectPhotoShow(mContext, mSelectList.get(0))).getName(), new File(App.selectPhotoShow(mContext, mSelectList.get(0))));
        builder.post()
                .build()
                .enqueue(this, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        Log.e("测试数据", result);
                        iosLoadDialog.dismiss();
                        // The upload reply is parsed as a list, and the id of its first entry
                        // becomes the qrcode parameter. The bind request starts after the dialog
                        // has been dismissed.
                        List<MineBasiBean> mineBasiBean = JSONUtils.jsonString2Beans(result, MineBasiBean.class);
                        bindWecate(mineBasiBean.get(0).getId());
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.showToast(mContext, msg);
                        iosLoadDialog.dismiss();
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtils.showToast(mContext, "~连接服务器失败~");
                        iosLoadDialog.dismiss();
                    }
                });
    }
}

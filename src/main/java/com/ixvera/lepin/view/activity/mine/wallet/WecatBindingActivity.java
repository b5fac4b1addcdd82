/*
 * Shows and replaces the user's payment account of type 1, made of a name and a QR-code image. On
 * start it fetches the current binding, shows its image and name, and locks the form when the
 * status is 0 or 1. Tapping the image opens a single-photo picker with request code 188, and the
 * result is kept in mSelectList and previewed. Submitting uploads the first selected image first.
 * On success it binds the account using the returned id, then closes the screen.
 */
package com.ixvera.lepin.view.activity.mine.wallet;

import android.content.Intent;
import android.util.Log;
import android.view.View;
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

public class WecatBindingActivity extends BaseActivity {


    /**
     * Its typed text is sent as true_name when binding.
     */
    @BindView(R.id.edt_new_pas)
    EditText edtName;
    @BindView(R.id.img_iv)
    ImageView imgIv;
    /**
     * Replaced whole by each picker result. Submitting requires it to hold at least one item.
     */
    private List<LocalMedia> mSelectList = new ArrayList<>();

    @Override
    protected void initView() {
        super.initView();
        getWecatBinding();
    }


    /**
     * Fetches the stored binding by GET with account_type 1.
     */
    private void getWecatBinding() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GET_BINDING_ACCOUNT)
                .addParam("account_type", 1)
                .get()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        Log.e("测试数据", data);
                        WecatBindingBean mWecatBindingBean = JSONUtils.jsonString2Bean(data, WecatBindingBean.class);
                        if (mWecatBindingBean == null) {
                            return;
                        }
                        ImageUtils.getPic(mWecatBindingBean.getQrcode(), imgIv, mContext, R.mipmap.ic_add_photo);
                        // The stored name goes in as a hint, not as text, so getText in bindWecate
                        // returns only what the user typed.
                        edtName.setHint(mWecatBindingBean.getTrue_name());
                        // With status 0 or 1 the image view is disabled and receives no clicks.
                        // The picker then cannot open, mSelectList stays empty, and submit stops
                        // at the "choose an image" toast. Other statuses leave the form editable.
                        if (mWecatBindingBean.getStatus() == 0 || mWecatBindingBean.getStatus() == 1) {
                            edtName.setEnabled(false);
                            edtName.setClickable(false);
                            imgIv.setEnabled(false);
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
        // 188 matches the request code passed to the picker in onViewClicked. RESULT_OK excludes a
        // cancelled pick.
        if (requestCode == 188 && resultCode == RESULT_OK) {
            mSelectList = PictureSelector.obtainMultipleResult(data);
            for (LocalMedia localMedia : mSelectList) {
                Log.e("TAG", "图片集合---->" + JSONUtils.toJsonString(mSelectList));
            }
            // Only the first picked item is previewed, and the upload uses that same item.
            if (mSelectList.size() > 0) {
                ImageUtils.getPic(App.selectPhotoShow(mContext, mSelectList.get(0)), imgIv, mContext, R.mipmap.ic_add_photo);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wecat_binding;
    }

    @OnClick({R.id.img_iv, R.id.bt_hundreds_commit, R.id.img_wecat_bingding_breack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_wecat_bingding_breack:
                finish();
                break;
            case R.id.img_iv:
                PhotoSelectSingleUtile.selectSinglePhoto(mContext, mSelectList, 188);
                break;
            case R.id.bt_hundreds_commit:
                // Covers both a null list and an empty one before anything is uploaded.
                if (mSelectList == null || mSelectList.size() == 0) {
                    ToastUtils.showToast(mContext, "请选择需要更换的收款二维码图片");
                    return;
                }
                uploadPhoto(mSelectList);
                break;
        }
    }


    /**
     * Called only after a successful upload, with the uploaded file's id as "qrcode". It sends the
     * typed name, account_type "1" and is_default "1". Success closes the screen and toasts the
     * server message, and errors leave the screen open.
     */
    public void bindWecate(String accountNum) {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.BIND_WWECATE)
                .addParam("true_name", edtName.getText().toString())
                .addParam("qrcode", accountNum)
                .addParam("account_type", "1")
                .addParam("is_default", "1")
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        Log.e("测试数据", data);
                        finish();
                        ToastUtils.showToast(mContext, msg);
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
     * Shows a loading dialog while the first selected image is posted as the multipart field
     * "file[]". The dialog is dismissed on success, error and failure alike. The parameter shadows
     * the field of the same name.
     */
    public void uploadPhoto(List<LocalMedia> mSelectList) {
        IosLoadDialog iosLoadDialog = new IosLoadDialog(this);
        iosLoadDialog.show();
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.UPLOUDIMAGE);
        File file = new File(App.selectPhotoShow(mContext, mSelectList.get(0)));
        builder.addFile("file[]", "" + file.getName(), file);
        builder.post()
                .build()
                .enqueue(this, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        Log.e("测试数据", data);
                        // The dialog is dismissed before the bind request starts, so the second
                        // request runs without it.
                        iosLoadDialog.dismiss();
                        List<MineBasiBean> mineBasiBeans = JSONUtils.jsonString2Beans(data, MineBasiBean.class);
                        // Uses the id of the first returned entry as the QR reference for binding.
                        bindWecate(mineBasiBeans.get(0).getId());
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

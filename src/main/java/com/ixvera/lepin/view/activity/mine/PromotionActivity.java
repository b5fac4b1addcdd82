/*
 * Shows a promotion card with the user's avatar, nickname, invite code and a QR code built from
 * the invite link, all loaded by getUserInfo when the view is set up. The save button draws the
 * card layout into a bitmap, writes it as a JPEG under share_code on external storage, inserts it
 * into the media gallery and sends a media-scan broadcast. A third button opens the invitation
 * list.
 */
package com.ixvera.lepin.view.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.lepin.App;
import com.ixvera.lepin.R;
import com.ixvera.lepin.api.BaseCallBack;
import com.ixvera.lepin.api.BaseOkHttpClient;
import com.ixvera.lepin.api.NetUrlUtils;
import com.ixvera.lepin.base.view.BaseActivity;
import com.ixvera.lepin.common.SystemDir;
import com.ixvera.lepin.utils.JSONUtils;
import com.ixvera.lepin.utils.QRCodeUtil;
import com.ixvera.lepin.view.bean.mine.MineHomeBean;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.Call;

public class PromotionActivity extends BaseActivity {
    @BindView(R.id.img_promotiom_breack)
    ImageView imgPromotiomBreack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.bt_save)
    Button btSave;
    @BindView(R.id.img_icon)
    ImageView imgIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.img_or_code)
    ImageView imgOrCode;
    @BindView(R.id.bt_invitation_list)
    Button btInvitationList;
    @BindView(R.id.tv_jiesao)
    TextView tvJiesao;
    @BindView(R.id.ctl_layout)
    ConstraintLayout ctlLayout;
    @BindView(R.id.tv_code)
    TextView tvCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_promotiom;
    }

    @OnClick({R.id.img_promotiom_breack, R.id.bt_save, R.id.bt_invitation_list})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_promotiom_breack:
                finish();
                break;
            // The back arrow, title, both buttons and the description are hidden before the
            // snapshot so they stay out of the saved image, and they are shown again once saving
            // returns.
            case R.id.bt_save:
                imgPromotiomBreack.setVisibility(View.INVISIBLE);
                tvTitle.setVisibility(View.INVISIBLE);
                btSave.setVisibility(View.INVISIBLE);
                btInvitationList.setVisibility(View.INVISIBLE);
                tvJiesao.setVisibility(View.INVISIBLE);
                tvJiesao.setVisibility(View.INVISIBLE);
                String paht = SystemDir.DIR_IMAGE + "/" + System.currentTimeMillis() + ".png";
                // The bitmap comes from ctlLayout at its current laid-out size, so the card must
                // have been laid out before saving.
                saveImageToGallery(mContext, loadBitmapFromView(ctlLayout));
                mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(paht))));
                imgPromotiomBreack.setVisibility(View.VISIBLE);
                tvTitle.setVisibility(View.VISIBLE);
                btSave.setVisibility(View.VISIBLE);
                btInvitationList.setVisibility(View.VISIBLE);
                tvJiesao.setVisibility(View.VISIBLE);
                tvJiesao.setVisibility(View.VISIBLE);
                break;
            case R.id.bt_invitation_list:
                App.openActivity(mContext, MyInviraitionListActivity.class);
                break;
        }
    }

    /***
     * 保存图片到本地以后刷新相册
     *
     * @因为图片保存具体路径：sdcard/share_code/  所以很容易去查看截屏存放的图片
     */
    public static void saveImageToGallery(Context mContext, Bitmap bmp) {

        //首先保存图下到指定路径
        File appDir = new File(Environment.getExternalStorageDirectory(), "share_code");
        // mkdir creates only the last folder, so it needs the external storage root to exist. Its
        // result is not checked, and a missing folder ends up in the write error below.
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // The current time in milliseconds gives each save its own file name.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try (FileOutputStream fos = new FileOutputStream(file)) {
            // JPEG at quality 100. On a write error a failure toast is shown and the gallery
            // steps below are skipped.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            ToastUtils.showToast(mContext, "保存失败");
            return;
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.showToast(mContext, "保存失败");
            return;
        }

        //其次把文件插入到系统图库
        try {
            // Copies the written file into the media store under the same name. If this throws,
            // the error is only printed and the broadcast and success toast still follow.
            MediaStore.Images.Media.insertImage(mContext.getContentResolver(),
                    file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        //最后通知图库更新
        mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(file.getPath()))));
        ToastUtils.showToast(mContext, "保存成功");
    }

    @Override
    protected boolean isStatusBarStatus() {
        return true;
    }

    @Override
    protected void initView() {
        super.initView();
        getUserInfo();
    }

    /**
     * Uses the app's internal files folder only when storage is not mounted and is removable; in
     * every other case it uses the app's external Pictures folder.
     */
    private static String getSystemFilePath(Context mContext) {
        //判断是否有存储卡
        boolean isSDcardExist = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
        if (!isSDcardExist && Environment.isExternalStorageRemovable()) {
            // 获取内存文件路径
            return mContext.getFilesDir().getAbsolutePath();
        } else {
            // 获得外存系统文件路径
            return mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
        }
    }

    /**
     * Loads the user's home data and fills the card: invite code text, QR code, circular avatar
     * from the stored photo, and nickname. Errors only show a toast.
     */
    private void getUserInfo() {
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.MINE_HOEM).post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                LogUtils.e("测试数据", data);
                // The parsed bean is used without a null check, so the reply must parse into a
                // MineHomeBean.
                MineHomeBean mineHomeBean = JSONUtils.jsonString2Bean(data, MineHomeBean.class);
                tvCode.setText("邀请码：" + mineHomeBean.getInvite_code());
                // The QR bitmap size is the ImageView's laid-out width and height, so it is made
                // once the view is laid out: a reply that comes before the first layout would read
                // 0 x 0 and leave the card without a code.
                String inviteUrl = "http://share.example/?invite_code=" + mineHomeBean.getInvite_code();
                imgOrCode.post(() -> imgOrCode.setImageBitmap(
                        QRCodeUtil.createQRCodeBitmap(inviteUrl, imgOrCode.getWidth(), imgOrCode.getHeight())));
                // The avatar comes from the locally stored photo, not from this reply.
                ImageUtils.getCircularPic(App.mPreferenceProvider.getPhoto(), imgIcon, mContext, 45, 0);
                tvName.setText(mineHomeBean.getUser_nickname());
            }

            @Override
            public void onError(int code, String error) {
                ToastUtils.showToast(mContext, error);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.showToast(mContext, "~连接服务器失败~");
            }
        });
    }

    /**
     * Draws the view into a new ARGB_4444 bitmap of the view's own size, and returns null for a
     * null view. A view not yet laid out has width or height 0, and then Bitmap.createBitmap
     * throws IllegalArgumentException.
     */
    public static Bitmap loadBitmapFromView(View view) {
        if (view == null) {
            return null;
        } else {
            Bitmap screenshot;
            screenshot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_4444);
            Canvas c = new Canvas(screenshot);
            // Shifting by the negative scroll offsets puts the visible part of the view at the
            // bitmap's origin.
            c.translate((float) (-view.getScrollX()), (float) (-view.getScrollY()));
            view.draw(c);
            return screenshot;
        }
    }
}

/*
 * Shows a shareable product card over an Activity and turns that card into a Bitmap for
 * SavePhotoPopListener. setData fills the card with the user's photo and name from
 * App.mPreferenceProvider, and with the product's thumbnail, name, price and QR code from a
 * CommodityDetailsBean. Tapping save renders the clPic layout into a white-backed bitmap, passes
 * it to the listener and closes the popup; the exit icon only closes it. init runs in the
 * constructor, so the host Activity stays dimmed from construction until dismiss.
 */
package com.ixvera.lepin.view.popu;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.lepin.App;
import com.ixvera.lepin.R;
import com.ixvera.lepin.utils.GlideUtils;
import com.ixvera.lepin.utils.SpannableStringUtils;
import com.ixvera.lepin.view.bean.mall.CommodityDetailsBean;

public class SaveToPhotoAlbumPopWindow extends PopupWindow {

    @BindView(R.id.iv_exit)
    ImageView ivExit;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.iv_commodity)
    ImageView ivCommodity;
    @BindView(R.id.tv_commodity_name)
    TextView tvCommodityName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.tv_save_pic)
    TextView tvSavePic;
    @BindView(R.id.cl_pic)
    ConstraintLayout clPic;

    private View view;
    private Activity mContext;
    /**
     * Not null-checked: onClick calls it directly on save.
     */
    SavePhotoPopListener savePhotoPopListener;

    /**
     * Runs init at once, so the bound fields exist right after construction and setData may be
     * called before the popup is shown.
     */
    public SaveToPhotoAlbumPopWindow(Activity mContext, SavePhotoPopListener savePhotoPopListener) {
        super(mContext);
        this.mContext = mContext;
        this.savePhotoPopListener = savePhotoPopListener;
        init();

    }

    private void init() {
        //获取LayoutInflater实例
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.layout_pop_save_to_photo_album, null);
        ButterKnife.bind(this, view);
        //设置PopupWindow的View
        this.setContentView(view);
        //设置PopupWindow弹出窗体动画效果
        this.setAnimationStyle(R.style.AppTheme);
        //设置PopupWindow弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
        //设置PopupWindow弹出窗体可点击
        this.setFocusable(true);
        //设置PopupWindow弹出窗体的背景
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
        //给popupwindow设置背景色
        setBackground(0.4f);
    }

    /**
     * Restores the host window to full opacity after the popup closes; both click paths end here.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        //给popupwindow设置背景色
        setBackground(1f);
    }

    /**
     * 设置背景颜色
     *
     * @param alpha 渐变度
     */
    private void setBackground(float alpha) {
        // Sets the alpha of the entire Activity window, 0.4 from init and 1 on dismiss; the
        // changed attributes must be set back to apply.
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = alpha;
        mContext.getWindow().setAttributes(lp);
    }

    @OnClick({R.id.iv_exit, R.id.tv_save_pic})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_exit:
                dismiss();
                break;
            case R.id.tv_save_pic:
                // Only clPic is captured, and it must already be laid out, because
                // Bitmap.createBitmap throws when the width or height is zero.
                Bitmap bitmap = viewToBitmap(clPic);
                // The listener receives the bitmap before dismiss; what is done with it is left to
                // the listener.
                savePhotoPopListener.clickSave(bitmap);
                dismiss();
                break;
        }
    }

    /**
     * 根据指定的View创建Bitmap
     */
    private Bitmap viewToBitmap(View view) {
        // 创建對應大小的bitmap
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view
                .getHeight(), Bitmap.Config.ARGB_8888);
        // The canvas draws into the new bitmap; at ARGB_8888's four bytes per pixel a 720 by 1280
        // view takes 720 × 1280 × 4 = 3,686,400 bytes. White is drawn first so that transparent
        // parts of the layout come out white in the saved image.
        Canvas canvas = new Canvas(bitmap);
        // 给bitmap画背景颜色
        canvas.drawColor(Color.WHITE);
        // 将该view的显示内容绘制到bitmap对应的Canvas上
        view.draw(canvas);
        return bitmap;
    }


    /**
     * Call after construction and before save so the captured card shows the product; a null bean
     * fails at getThumb, and the price styling is decided by
     * SpannableStringUtils.getSizeChangePrice.
     */
    public void setData(CommodityDetailsBean mCommodityDetailsBean) {
        GlideUtils.loadCircleImage(mContext, App.mPreferenceProvider.getPhoto(), ivHead);
        tvUserName.setText(App.mPreferenceProvider.getUserName());
        GlideUtils.loadImage(mContext, mCommodityDetailsBean.getThumb(), ivCommodity);
        tvCommodityName.setText(mCommodityDetailsBean.getName());
        tvPrice.setText(SpannableStringUtils.getInstance().getSizeChangePrice(mCommodityDetailsBean.getShop_price()));
        GlideUtils.loadImage(mContext, mCommodityDetailsBean.getQrcode(), ivQrCode);
    }


    /**
     * Receives the rendered card once per save tap.
     */
    public interface SavePhotoPopListener {
        void clickSave(Bitmap bitmap);
    }
}

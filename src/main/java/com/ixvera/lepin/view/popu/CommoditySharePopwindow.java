/*
 * Shows a full-width share sheet with four actions and dims the host activity while the sheet
 * exists. The generated binding routes every tap to onClick, which calls the matching listener
 * method and closes the sheet. The dimming is applied in the constructor rather than at show time,
 * so the host is dimmed as soon as the sheet is built. The dismiss override sets it back to fully
 * opaque.
 */
package com.ixvera.lepin.view.popu;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.lepin.R;

/**
 * 分享popwindow
 * CommoditySharePopwindow
 */

public class CommoditySharePopwindow extends PopupWindow {

    private Activity mContext;
    @BindView(R.id.tv_share_wechat)
    TextView tvShareWechat;
    @BindView(R.id.tv_share_qq)
    TextView tvShareQq;
    @BindView(R.id.tv_copy_url)
    TextView tvCopyUrl;
    @BindView(R.id.tv_share_pic)
    TextView tvSharePic;
    private View view;

    /**
     * Never null-checked, so a null listener makes any action tap throw.
     */
    private CommoditySharePopListener sharePopListener;

    public CommoditySharePopwindow(Activity context, CommoditySharePopListener sharePopListener) {
        super(context);
        this.mContext = context;
        this.sharePopListener = sharePopListener;

        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.layout_pop_share, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        //动画效果
        setAnimationStyle(R.style.AppTheme);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体可点击
        setFocusable(true);
        //设置背景
        setBackgroundDrawable(new ColorDrawable(0));
        // Sets the host window alpha to 0.4, which means 40% opaque. Only dismiss undoes it.
        setBackground(0.4f);
    }

    /**
     * Hides the picture action. Because it is GONE rather than INVISIBLE, the other actions close
     * up the space.
     */
    public void gonePic() {
        tvSharePic.setVisibility(View.GONE);
    }

    /**
     * Every path that closes the sheet goes through here, so the host window alpha is always
     * restored after the popup is gone.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        setBackground(1.0f);
    }

    /**
     * @param f "透明度 0.0 - 1.0"
     */
    private void setBackground(float f) {
        // Changes the attributes of the whole activity window, not the popup's own window.
        WindowManager.LayoutParams wl = mContext.getWindow().getAttributes();
        wl.alpha = f;
        mContext.getWindow().setAttributes(wl);
    }
    @OnClick({R.id.tv_share_wechat, R.id.tv_share_qq,R.id.tv_copy_url,R.id.tv_share_pic})
    public void onClick(View view) {
      switch (view.getId()){
          // The picture action dismisses first, so its listener runs with the host already
          // restored to full opacity. The other three actions call their listener while the sheet
          // is still showing.
          case R.id.tv_share_pic:
              dismiss();
              sharePopListener.clickPic();
              break;
          case R.id.tv_copy_url:
              sharePopListener.clickCopyUrl();
              dismiss();
              break;
          case R.id.tv_share_qq:
              sharePopListener.clickQQ();
              dismiss();
              break;

          case R.id.tv_share_wechat:
              sharePopListener.clickWechat();
              dismiss();
              break;

      }
    }

    public interface CommoditySharePopListener {

        void clickWechat();
        void clickQQ();
        void clickCopyUrl();
        void clickPic();
    }


}

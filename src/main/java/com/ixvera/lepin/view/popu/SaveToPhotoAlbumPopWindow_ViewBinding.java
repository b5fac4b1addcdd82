/*
 * Wires SaveToPhotoAlbumPopWindow's ten view fields to the inflated card layout and sends taps on
 * the exit icon and the save text to its onClick. Only those two views get click listeners and
 * separate references. The other views are only looked up and cast with findRequiredViewAsType.
 * unbind nulls every field, removes the two listeners and can run only once.
 */
package com.ixvera.lepin.view.popu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.lepin.R;

public class SaveToPhotoAlbumPopWindow_ViewBinding implements Unbinder {
  private SaveToPhotoAlbumPopWindow target;

  /**
   * Kept only for the two clickable views, so unbind can detach their listeners.
   */
  private View ivExitView;

  private View tvSavePicView;

  public SaveToPhotoAlbumPopWindow_ViewBinding(SaveToPhotoAlbumPopWindow target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_exit, "field 'ivExit' and method 'onClick'");
    target.ivExit = Utils.castView(view, R.id.iv_exit, "field 'ivExit'", ImageView.class);
    ivExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each lookup fails with its quoted description if the id is missing or the view is not of the
    // given class.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    target.ivCommodity = Utils.findRequiredViewAsType(source, R.id.iv_commodity, "field 'ivCommodity'", ImageView.class);
    target.tvCommodityName = Utils.findRequiredViewAsType(source, R.id.tv_commodity_name, "field 'tvCommodityName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_save_pic, "field 'tvSavePic' and method 'onClick'");
    target.tvSavePic = Utils.castView(view, R.id.tv_save_pic, "field 'tvSavePic'", TextView.class);
    tvSavePicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // clPic is the layout that onClick later renders to a bitmap on save.
    target.clPic = Utils.findRequiredViewAsType(source, R.id.cl_pic, "field 'clPic'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    SaveToPhotoAlbumPopWindow target = this.target;
    // target is nulled on the first call, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivExit = null;
    target.ivHead = null;
    target.tvUserName = null;
    target.tvMsg = null;
    target.ivCommodity = null;
    target.tvCommodityName = null;
    target.tvPrice = null;
    target.ivQrCode = null;
    target.tvSavePic = null;
    target.clPic = null;

    ivExitView.setOnClickListener(null);
    ivExitView = null;
    tvSavePicView.setOnClickListener(null);
    tvSavePicView = null;
  }
}

/*
 * Loads one banner slide's picture with Glide, centre-cropped into the slide, with the same wide
 * default image shown while loading and on failure.
 */
package com.ixvera.lepin.widget;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ixvera.lepin.R;
import com.ixvera.lepin.view.bean.home.BannerBean;

/**
 * 轮播图的图片加载：首页传 BannerBean（取其图片地址），商品详情和个人资料传图片地址字符串。
 */
public class GlideImageLoaderHome extends com.youth.banner.loader.ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // A BannerBean contributes its image address; any other object, such as a plain address
        // string, goes to Glide unchanged.
        Object url = path instanceof BannerBean ? ((BannerBean) path).getImage() : path;
        Glide.with(context)
                .load(url)
                .centerCrop()
                .placeholder(R.mipmap.ic_default_wide)
                .error(R.mipmap.ic_default_wide)
                .into(imageView);
    }
}

/*
 * Displays one mall product by id and lets the user share it, collect it, add it to the cart or
 * buy it. initView reads the product id from the launching intent and starts the details request.
 * That request's success callback fills the banner, price, first review and the HTML body, and
 * builds the off-screen share card that getBitmap later draws into a bitmap. Every later action
 * that reads commodityDetailsBean has to wait for that callback, so most click branches return
 * early while the bean is still null. A scroll listener on the NestedScrollView and the three top
 * tabs share mCurrentViewPosition, which keeps the highlighted tab in step with the visible
 * section.
 */
package com.ixvera.lepin.view.activity.mall;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.lepin.App;
import com.ixvera.lepin.R;
import com.ixvera.lepin.api.BaseCallBack;
import com.ixvera.lepin.api.BaseOkHttpClient;
import com.ixvera.lepin.api.NetUrlUtils;
import com.ixvera.lepin.base.view.BaseActivity;
import com.ixvera.lepin.utils.CommodItyUtils;
import com.ixvera.lepin.utils.GlideUtils;
import com.ixvera.lepin.utils.SpannableStringUtils;
import com.ixvera.lepin.utils.StringUtils;
import com.ixvera.lepin.view.activity.chat.HXChatActivity;
import com.ixvera.lepin.view.bean.find.UserViewInfo;
import com.ixvera.lepin.view.bean.mall.CommodityDetailsBean;
import com.ixvera.lepin.view.bean.mall.MyReceiveCommodityLocation;
import com.ixvera.lepin.view.bean.mall.OrderInfoBean;
import com.ixvera.lepin.view.bean.mine.MineBasiBean;
import com.ixvera.lepin.view.popu.BuyerLocationPopWindow;
import com.ixvera.lepin.view.popu.CommoditySharePopwindow;
import com.ixvera.lepin.view.popu.CommodityStylePopWindow;
import com.ixvera.lepin.view.popu.SaveToPhotoAlbumPopWindow;
import com.ixvera.lepin.widget.GlideImageLoaderHome;
import com.ixvera.lepin.widget.ImageLoader;
import com.ixvera.video.utils.DisplayUtils;
import com.previewlibrary.GPreviewBuilder;
import com.previewlibrary.ZoomMediaLoader;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.zzhoujay.richtext.ext.MD5;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import per.wsj.library.AndRatingBar;

/**
 * The screen layout is activity_commodity_details. The views below are bound by ButterKnife and
 * are used only after initView runs.
 */
public class CommodityDetailsActivity extends BaseActivity {


    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.home_banner)
    Banner homeBanner;
    @BindView(R.id.cv_banner)
    CardView cvBanner;
    @BindView(R.id.tv_banner_page)
    TextView tvBannerPage;
    @BindView(R.id.tv_shop_price)
    TextView tvShopPrice;
    @BindView(R.id.tv_old_price)
    TextView tvOldPrice;
    @BindView(R.id.tv_month_sales)
    TextView tvMonthSales;
    @BindView(R.id.commodity_name)
    TextView tvCommodityName;
    @BindView(R.id.tv_collected)
    TextView tvCollected;
    @BindView(R.id.tv_fare)
    TextView tvFare;
    @BindView(R.id.tv_buyer_location)
    TextView tvBuyerLocation;
    @BindView(R.id.tv_commodity_style)
    TextView tvCommodityStyle;
    @BindView(R.id.nsv_scroll)
    NestedScrollView nsvScroll;
    @BindView(R.id.tv_details)
    TextView tvDetails;
    @BindView(R.id.tv_commodity)
    TextView tvCommodity;
    @BindView(R.id.tv_appraise)
    TextView tvAppraise;
    @BindView(R.id.line_commodity)
    View lineCommodity;
    @BindView(R.id.line_appraise)
    View lineAppraise;
    @BindView(R.id.line_details)
    View lineDetails;
    @BindView(R.id.tv_go_appraise_list)
    TextView tvGoAppraiseList;
    @BindView(R.id.iv_buyer_head)
    ImageView ivBuyerHead;
    @BindView(R.id.tv_buyer_name)
    TextView tvBuyerName;
    @BindView(R.id.tv_commodity_appraise)
    TextView tvCommodityAppraise;
    @BindView(R.id.tv_buyer_style)
    TextView tvBuyerStyle;
    @BindView(R.id.tv_buy_time)
    TextView tvBuyTime;
    @BindView(R.id.tv_appraise_details)
    TextView tvAppraiseDetails;
    @BindView(R.id.iv_commodity_one)
    ImageView ivCommodityOne;
    @BindView(R.id.iv_commodity_two)
    ImageView ivCommodityTwo;
    @BindView(R.id.iv_commodity_three)
    ImageView ivCommodityThree;
    @BindView(R.id.tv_bottom_customer_service)
    TextView tvBottomCustomerService;
    @BindView(R.id.tv_bottom_shop_car)
    TextView tvBottomShopCar;
    @BindView(R.id.ll_add_shop_cart)
    LinearLayout llAddShopCart;
    @BindView(R.id.ll_buy_now)
    LinearLayout llBuyNow;
    @BindView(R.id.tv_buyer_appraise_nice)
    TextView tvBuyerAppraiseNice;
    @BindView(R.id.arb_nice)
    AndRatingBar arbNice;
    @BindView(R.id.webView)
    WebView webview;
    @BindView(R.id.ll_commodity)
    LinearLayout llCommodity;
    @BindView(R.id.ll_pic)
    LinearLayout llPic;
    @BindView(R.id.rl_commodity_appraise)
    RelativeLayout rlCommodityAppraise;
    @BindView(R.id.ll_webview)
    LinearLayout llWebView;
    /**
     * Root of the share card. initBitmapView finds the card's child views inside it, and getBitmap
     * lays it out by hand before drawing.
     */
    @BindView(R.id.cl_parent)
    ConstraintLayout view;
    @BindView(R.id.rl_parent)
    RelativeLayout rlParent;
    @BindView(R.id.rl_commodity_appraise_parent)
    RelativeLayout rlCommodityAppraiseParent;

    /**
     * The three section heights are cached by the scroll listener the first time it sees a
     * non-zero value. A 0 here means "not measured yet", so they are read again on each scroll
     * until all three are non-zero.
     */
    private int llCommodityHeight = 0;
    private int rlCommodityAppraiseParentHeight = 0;
    private int llWebViewHeight = 0;
    /**
     * Index of the highlighted top tab: 0 product, 1 reviews, 2 details. setTopTextStyle uses it
     * to skip restyling when the section has not changed.
     */
    private int mCurrentViewPosition = 0;
    /**
     * Taken from the "commodityId" intent extra. It is sent as goods_id by the details, collect
     * and add-to-cart requests.
     */
    private String commodityId;
    /**
     * Null until the details request succeeds. If parsing yields null the activity finishes, so
     * any non-null value is the product currently shown.
     */
    private CommodityDetailsBean commodityDetailsBean;
    /**
     * Filled by getMyReceiceLocation just before the address popup opens. The popup's selection
     * index refers to positions in this list.
     */
    private List<MyReceiveCommodityLocation> receiveCommodityLocationList;
    /**
     * The address picked in the popup, or null if none was picked. commodityGenerate then sends an
     * empty address_id.
     */
    private MyReceiveCommodityLocation selectedReceiveCommodityLocation;
    /**
     * The cl_pic view inside the share card. It is set once by initBitmapView and measured and
     * drawn by getBitmap each time a share image is needed.
     */
    private View bitmapView;
    private String mSkuId;
    private String mBuyNum;

    @Override
    public int getLayoutId() {
        return R.layout.activity_commodity_details;
    }

    /**
     * ZoomMediaLoader is given an image loader here, before any banner click can open the
     * GPreviewBuilder preview. After that the details request starts and the scroll listener is
     * attached. The stored city replaces the location text only when it is non-empty; otherwise
     * the layout's own text stays.
     */
    @Override
    protected void initView() {
        super.initView();
        ZoomMediaLoader.getInstance().init(new ImageLoader());
        commodityId = getIntent().getStringExtra("commodityId");
        getCommidityDerails();
        initNestedScrollViewListener();
        if (!StringUtils.isEmpty(App.mPreferenceProvider.getCity())) {
            tvBuyerLocation.setText(App.mPreferenceProvider.getCity());
        }
    }

    /**
     * 监听nsv滑动切换title
     */
    private void initNestedScrollViewListener() {
        // Picks the section from scrollY against the cached heights. With llCommodity 1200 px and
        // the review block 400 px, scrollY 0–1199 selects tab 0, 1200–1599 selects tab 1, and 1600
        // or more selects tab 2. The web details section is not measured against anything; it
        // covers everything past the first two.
        nsvScroll.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The layout may not be measured when scrolling starts, so all three heights are
                // read again until none of them is 0.
                if (llCommodityHeight == 0 || rlCommodityAppraiseParentHeight == 0 || llWebViewHeight == 0) {
                    llCommodityHeight = llCommodity.getHeight();
                    rlCommodityAppraiseParentHeight = rlCommodityAppraiseParent.getHeight();
                    llWebViewHeight = llWebView.getHeight();
                }

                LogUtils.e("TAG", "scrollY" + scrollY);
                LogUtils.e("TAG", "llCommodityHeight+rlCommodityAppraiseParentHeight" + (llCommodityHeight + rlCommodityAppraiseParentHeight));
               if ((0<=scrollY) && (scrollY < llCommodityHeight)) {
                   setTopTextStyle(0);
               } else if (((llCommodityHeight<=scrollY) && (scrollY  < llCommodityHeight+rlCommodityAppraiseParentHeight ))) {
                   setTopTextStyle(1);
              } else {
                   setTopTextStyle(2);
               }
            }
        });
    }

    /**
     * 获取商品详情数据
     */
    private void getCommidityDerails() {
        // activity_id and is_cache are always sent as 0, and the current user id goes with the
        // goods id. The UI is filled on the success callback, so no view shows product data until
        // this returns.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GET_COMMODITRY_DETAILS)
                .addParam("user_id", App.mPreferenceProvider.getUId())
                .addParam("activity_id", 0)
                .addParam("is_cache", 0)
                .addParam("goods_id", commodityId)
                .post()
                .build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                LogUtils.e("TAG", "result" + result);
                LogUtils.e("TAG", "msg" + msg);
                // The response is parsed straight into CommodityDetailsBean. A null result means
                // the product cannot be shown, so the screen toasts and closes instead of filling
                // views.
                commodityDetailsBean = JSON.parseObject(result, CommodityDetailsBean.class);
                if (commodityDetailsBean == null) {
                    ToastUtils.showToast(mContext, "商品不存在");
                    finish();
                    return;
                }
                // The share card reads the bean's name, price, thumb and qrcode, so it has to be
                // built after parsing. Because bitmapView is set on the first run, a later
                // successful reload skips this step.
                if ((view == null) || (bitmapView == null)) {
                    initBitmapView();
                }
                //布尔型 1.多规格 0.单规格
                if (commodityDetailsBean.getIs_spec() == 0) {
                    // For a single-spec product the style row stops taking clicks. onClick also
                    // returns early for this case, so no spec popup can open.
                    tvCommodityStyle.setClickable(false);
                    tvCommodityStyle.setText("此商品为单规格");
                }
                //banner
                if (commodityDetailsBean.getImages() != null && commodityDetailsBean.getImages().size() > 0) {
                    // The banner starts only when there is at least one image. An empty or missing
                    // list leaves it unstarted and leaves the page counter at its layout text.
                    initBanner(commodityDetailsBean.getImages());
                }
                //价格
                Log.e("TAG", "价格--" + SpannableStringUtils.getInstance().getSizeChangePrice(commodityDetailsBean.getShop_price()));
                // SpannableStringUtils formats shop_price for display. The market price is shown
                // struck through after the "价格￥" prefix.
                tvShopPrice.setText(SpannableStringUtils.getInstance().getSizeChangePrice(commodityDetailsBean.getShop_price()));
                tvOldPrice.setText(SpannableStringUtils.getInstance().addCenterLine("价格￥", commodityDetailsBean.getMarket_price()));
                tvMonthSales.setText(getString(R.string.month_sales, commodityDetailsBean.getSales_sum()));
                tvCommodityName.setText(commodityDetailsBean.getName());
                //是否收藏  1 已收藏 0 未收藏
                if (commodityDetailsBean.getIs_collect() == 0) {
                    // is_collect 0 shows the hollow icon and 收藏; any other value is treated as
                    // collected. collectCommodity uses the same two icon and text pairs when it
                    // toggles.
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_collect);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvCollected.setCompoundDrawablesRelative(null, drawable, null, null);
                    tvCollected.setText("收藏");
                } else {
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_collected);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvCollected.setCompoundDrawablesRelative(null, drawable, null, null);
                    tvCollected.setText("已收藏");
                }
                tvFare.setText(commodityDetailsBean.getIs_shipping() == 1 ? "包邮" : "不包邮");//是否包邮 0 不包邮 1 包邮

                // Only the first review is shown inline. The totals and star figure fill the
                // header, and the full list is opened through tv_go_appraise_list.
                if (commodityDetailsBean.getComment() != null && commodityDetailsBean.getComment().size() > 0) {
                    tvCommodityAppraise.setText(getString(R.string.commodity_appraise, commodityDetailsBean.getComment_total()));
                    tvGoAppraiseList.setText(getString(R.string.commodity_appraise_percent, commodityDetailsBean.getStar()));
                    GlideUtils.loadCircleImage(mContext, commodityDetailsBean.getComment().get(0).getHead_img(), ivBuyerHead);
                    tvBuyerName.setText(commodityDetailsBean.getComment().get(0).getUser_nickname());
                    tvBuyerStyle.setText(commodityDetailsBean.getComment().get(0).getKey_name());
                    tvBuyTime.setText(commodityDetailsBean.getComment().get(0).getCreate_time());
                    tvAppraiseDetails.setText(commodityDetailsBean.getComment().get(0).getContent());
                    setCommodityAppraiseImage(commodityDetailsBean.getComment().get(0).getThumb());
                    //是否为多规格 0单规格 1有规格
                    if (commodityDetailsBean.getIs_spec() == 1) {
                        // In this branch the style text is set again from is_spec, giving the same
                        // result as the single-spec check above for is_spec 0.
                        tvCommodityStyle.setText("请选择规格");
                    } else {
                        tvCommodityStyle.setText("此商品为单规格");
                    }
                    // The like icon reflects the first review's status: 1 shows the red icon,
                    // anything else the gray one. commentNice reuses both drawables after a
                    // toggle.
                    arbNice.setRating(commodityDetailsBean.getComment().get(0).getStar());
                    if (commodityDetailsBean.getComment().get(0).getStatus() == 1) {
                        //已点赞
                        Drawable drawable = getResources().getDrawable(R.mipmap.icon_nice_red);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvBuyerAppraiseNice.setCompoundDrawables(null, null, drawable, null);
                    } else {
                        //点赞
                        Drawable drawable = getResources().getDrawable(R.mipmap.icon_nice_gray);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvBuyerAppraiseNice.setCompoundDrawables(null, null, drawable, null);
                    }
                } else {
                    // With no reviews, the counters show 0 and the inline review block is hidden.
                    // The HTML body still loads after this branch.
                    tvCommodityAppraise.setText(getString(R.string.commodity_appraise, 0));
                    tvGoAppraiseList.setText(getString(R.string.commodity_appraise_percent, "0"));
                    rlCommodityAppraise.setVisibility(View.GONE);
                }
                //详情
                webview.loadDataWithBaseURL(null, getHtmlData(commodityDetailsBean.getBody()), "text/html", "utf-8", null);
            }

            @Override
            public void onError(int code, String message) {
                toast(message);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                toast(e.getMessage());
            }
        });
    }

    /**
     * 包装成html，图片宽度100%自适应
     */
    private String getHtmlData(String bodyHTML) {
        // The body is wrapped in a complete page whose viewport fits the device width and whose
        // CSS stretches every img to full width with auto height. This stops product images from
        // overflowing the WebView. The page is loaded with a null base URL, so relative links in
        // the body have nothing to resolve against.
        String head = "<head>" + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " + "<style type=\"text/css\"> img {width:100%;height:auto;}" + "body {margin-right:1px;margin-left:px;margin-top:px;font-size:16px;word-wrap:break-word;}" + "</style>" + "</head>";
        return "<html>" + head + "<body>" + bodyHTML + "</body></html>";
    }

    /**
     * 设置商品评价的图片
     */
    private void setCommodityAppraiseImage(List<String> thumb) {
        // An empty or missing list hides the whole picture row, so no empty slots are left on
        // screen.
        if (thumb == null || thumb.size() == 0) {
            llPic.setVisibility(View.GONE);
            return;
        }
        int size = thumb.size();
        // At most three thumbnails are shown. With 1 or 2 images the unused slots are set
        // INVISIBLE rather than GONE, so they keep their space and the shown images stay in their
        // slots. With 5 images, only indexes 0–2 are loaded.
        switch (size) {
            case 1:
                GlideUtils.loadImage(mContext, thumb.get(0), ivCommodityOne);
                ivCommodityTwo.setVisibility(View.INVISIBLE);
                ivCommodityThree.setVisibility(View.INVISIBLE);
                break;
            case 2:
                GlideUtils.loadImage(mContext, thumb.get(0), ivCommodityOne);
                GlideUtils.loadImage(mContext, thumb.get(1), ivCommodityTwo);
                ivCommodityThree.setVisibility(View.INVISIBLE);
                break;
            default:
                GlideUtils.loadImage(mContext, thumb.get(0), ivCommodityOne);
                GlideUtils.loadImage(mContext, thumb.get(1), ivCommodityTwo);
                GlideUtils.loadImage(mContext, thumb.get(2), ivCommodityThree);
                break;
        }
    }

    /**
     * 初始化banner
     */
    private void initBanner(List<String> images) {
        // The counter starts at "1/N" and onPageSelected updates it. With 3 images, selecting page
        // index 2 shows "3/3".
        tvBannerPage.setText("1/" + images.size());
        //图片的标题
        List<String> titles = new ArrayList<>();
        //设置图片加载器
        homeBanner.setImageLoader(new GlideImageLoaderHome());
        //设置图片集合
        homeBanner.setImages(images);
        //设置切换动画
        homeBanner.setBannerAnimation(Transformer.Accordion);
        //设置标题集合
        homeBanner.setBannerTitles(titles);
        //自动轮播
        homeBanner.isAutoPlay(true);
        //轮播图片的间隔
        homeBanner.setDelayTime(5000);
        //设置指示器的位置
        homeBanner.setIndicatorGravity(2);
        homeBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Log.e("TAG", "OnBannerClick");
                // Every preview entry gets the banner's own on-screen rect as its bounds, so the
                // zoom animation starts from the banner whatever image index was clicked. The
                // preview opens at the clicked position, with a number indicator.
                ArrayList<UserViewInfo> userViewData = new ArrayList<>();
                for (int i = 0; i < images.size(); i++) {
                    final Rect bounds = new Rect();
                    UserViewInfo info = new UserViewInfo(images.get(i));
                    homeBanner.getGlobalVisibleRect(bounds);
                    info.setBounds(bounds);
                    userViewData.add(info);
                }
                GPreviewBuilder.from(mContext)
                        .setData(userViewData)
                        .setCurrentIndex(position)
                        .setSingleFling(true)
                        .setDrag(true)
                        .setType(GPreviewBuilder.IndicatorType.Number)
                        .start();
            }
        });
        homeBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tvBannerPage.setText((position + 1) + "/" + images.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // start() is called last so the loader, images, animation and listeners are all in place
        // before the first page is shown and autoplay begins.
        homeBanner.start();
    }

    /**
     * 根据view开始滑动切换字体加粗和添加下划线
     */
    protected void setTopTextStyle(int currentViewPosition) {
        // Returning on an unchanged index avoids restyling on every scroll pixel. Because the
        // field starts at 0, a first call with 0 also returns, so tab 0's starting look comes from
        // the views as laid out.
        if (mCurrentViewPosition == currentViewPosition) {
            return;
        }
        // Each case makes exactly one tab bold, colored and underlined, and sets the other two to
        // normal weight, gray and no underline.
        mCurrentViewPosition = currentViewPosition;
        switch (currentViewPosition) {
            case 0:
                tvDetails.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvCommodity.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvAppraise.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvDetails.setTextColor(getResources().getColor(R.color.color_666));
                tvCommodity.setTextColor(getResources().getColor(R.color.color_004FCC));
                tvAppraise.setTextColor(getResources().getColor(R.color.color_666));
                lineCommodity.setVisibility(View.VISIBLE);
                lineAppraise.setVisibility(View.GONE);
                lineDetails.setVisibility(View.GONE);
                break;
            case 1:
                tvDetails.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvCommodity.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvAppraise.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvDetails.setTextColor(getResources().getColor(R.color.color_666));
                tvCommodity.setTextColor(getResources().getColor(R.color.color_666));
                tvAppraise.setTextColor(getResources().getColor(R.color.color_004FCC));
                lineCommodity.setVisibility(View.GONE);
                lineAppraise.setVisibility(View.VISIBLE);
                lineDetails.setVisibility(View.GONE);
                break;
            case 2:
                tvDetails.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvCommodity.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvAppraise.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvDetails.setTextColor(getResources().getColor(R.color.color_004FCC));
                tvCommodity.setTextColor(getResources().getColor(R.color.color_666));
                tvAppraise.setTextColor(getResources().getColor(R.color.color_666));
                lineCommodity.setVisibility(View.GONE);
                lineAppraise.setVisibility(View.GONE);
                lineDetails.setVisibility(View.VISIBLE);
                break;
        }
    }


    @OnClick({R.id.iv_back, R.id.iv_share, R.id.tv_details, R.id.tv_commodity, R.id.tv_appraise, R.id.tv_bottom_customer_service,
            R.id.tv_bottom_shop_car, R.id.ll_add_shop_cart, R.id.ll_buy_now, R.id.tv_buyer_appraise_nice, R.id.tv_go_appraise_list,
            R.id.tv_buyer_location, R.id.tv_collected, R.id.tv_commodity_style})
    public void onClick(View view) {
        // The three tab clicks only scroll the NestedScrollView. The scroll listener then works
        // out the section and restyles the tabs, so highlighting has a single source.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                // The share actions draw the share card, and that card exists only after the
                // details load. Returning while the bean is null keeps the share popup from
                // opening too early.
                if (commodityDetailsBean == null) return;
                //分享
                CommoditySharePopwindow pWindow = new CommoditySharePopwindow(mContext, new CommoditySharePopwindow.CommoditySharePopListener() {
                    @Override
                    public void clickWechat() {
                        // Each share target draws a new bitmap from the card. Copy-link saves that
                        // bitmap to storage and uploads it, while the picture option opens a
                        // separate save popup.
                        shareToWx(getBitmap());
                    }

                    @Override
                    public void clickQQ() {
                        shareToQQ(getBitmap());
                    }

                    @Override
                    public void clickCopyUrl() {
                        uploadPic(saveImg(getBitmap()));
                    }

                    @Override
                    public void clickPic() {
                        popPicPopWindow();
                    }
                });
                pWindow.showAtLocation(llParent, Gravity.BOTTOM, 0, 0);

                break;
            // Details jumps to the top of the WebView block, product to the top of llParent, and
            // reviews to the top of the review block.
            case R.id.tv_details:
                //商品--详情
                nsvScroll.scrollTo(0, llWebView.getTop());
                break;
            case R.id.tv_commodity:
                //详情--商品
                nsvScroll.scrollTo(0, llParent.getTop());
                break;
            case R.id.tv_appraise:
                //评价--商品
                nsvScroll.scrollTo(0, rlCommodityAppraiseParent.getTop());
                break;
            case R.id.ll_add_shop_cart:
                // A single-spec product goes straight to the cart with an empty sku and quantity
                // "1". A multi-spec product opens the spec popup in type 3.
                if (commodityDetailsBean == null) return;
                //是否为多规格 0单规格 1有规格
                if (commodityDetailsBean.getIs_spec() == 0) {
                    //加入购物车
                    addCommodityToShopCar("", "1");
                    return;
                }
                popCommodityStyleWindow(3);
                break;
            case R.id.ll_buy_now:
                // A single-spec product orders one unit at shop_price with no popup. A multi-spec
                // product opens the spec popup in type 1, and the popup's buy callback then calls
                // buy.
                if (commodityDetailsBean == null) return;
                //是否为多规格 0单规格 1有规格
                if (commodityDetailsBean.getIs_spec() == 0) {
                    //立即购买
                    buy("", "1", commodityDetailsBean.getShop_price());
                    return;
                }
                popCommodityStyleWindow(1);
                break;
            case R.id.tv_bottom_customer_service:
                getServiceData();
                break;
            case R.id.tv_bottom_shop_car:
                App.openActivity(mContext, ShopCarActivity.class);
                break;
            case R.id.tv_buyer_appraise_nice:
                commentNice();
                break;
            case R.id.tv_go_appraise_list:
                // The goods id is taken from the loaded bean and passed as a string under "goodId"
                // to the full review list.
                Bundle bundle = new Bundle();
                bundle.putString("goodId", commodityDetailsBean.getId()+"");
                App.openActivity(mContext, AllAppraserActivity.class, bundle);
                break;
            case R.id.tv_buyer_location:
                //切换收货地址
                getMyReceiceLocation();
                break;
            case R.id.tv_collected:
                collectCommodity();
                break;
            case R.id.tv_commodity_style:
                // Only a multi-spec product opens the popup here, in type 2. Callers 1, 2 and 3
                // tell CommodityStylePopWindow which entry point opened it.
                if (commodityDetailsBean == null) return;
                //是否为多规格 0单规格 1有规格
                if (commodityDetailsBean.getIs_spec() == 0) {
                    return;
                }
                popCommodityStyleWindow(2);
                break;
        }
    }

    /**
     * 上传图片
     */
    private void uploadPic(String path) {
        // An empty path means saveImg could not write the file, so the same failure toast is shown
        // as for a failed upload.
        if (StringUtils.isEmpty(path)) {
            ToastUtils.showToast(mContext, "复制失败");
            return;
        }
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.UPLOUDIMAGE);
        // The file name sent in the multipart part is the last path segment, for example "abc.png"
        // from "/storage/x/abc.png".
        String[] split = path.split("\\/");
        LogUtils.e("TAG", "saveImg " + split[split.length - 1]);
        builder.addFile("file[]", split[split.length - 1], new File(path));
        builder.post().build().enqueue(this, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                // The response is read as a list, and only the first element's thumb is used. A
                // missing list, an empty list or a blank thumb all count as failure.
                List<MineBasiBean> mineBasiBeans = JSONUtils.jsonString2Beans(result, MineBasiBean.class);
                if (mineBasiBeans != null && mineBasiBeans.size() > 0 && !StringUtils.isEmpty(mineBasiBeans.get(0).getThumb())) {
                    // The uploaded file's thumb string goes on the system clipboard as plain text.
                    // This is how the copy-link share option produces something the user can
                    // paste.
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // 将文本内容放到系统剪贴板里。
                    cm.setPrimaryClip(ClipData.newPlainText("Label", mineBasiBeans.get(0).getThumb()));
                    ToastUtils.showToast(mContext, "已复制到剪切板");
                } else {
                    ToastUtils.showToast(mContext, "复制失败");
                }
            }

            @Override
            public void onError(int code, String message) {
                ToastUtils.showToast(mContext, "复制失败");
                LogUtils.e("TAG", message);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.showToast(mContext, "复制失败");
            }
        });
    }

    /**
     * 分享到qq
     */
    private void shareToQQ(Bitmap bitmap) {
        Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", mContext);
        // The image is saved to a local file first, and its absolute path is passed as
        // imageLocalUrl. A failed save leaves this entry null.
        Bundle params = new Bundle();
        // 本地图片路径
        params.putString("imageLocalUrl", saveImg(bitmap));
        //手Q客户端顶部，替换“返回”按钮文字，如果为空，用返回代替
        params.putString("appName", getString(R.string.app_name));
        //分享类型：纯图片
        params.putInt("req_type", 5);
        // The listener only reports the outcome with toasts and logs; nothing on this screen
        // changes after sharing.
        params.putInt("cflag", 2);
        mTencent.shareToQQ(mContext, params, new IUiListener() {
            @Override
            public void onComplete(Object response) {
                LogUtils.e("TAG", "分享成功");
                ToastUtils.showToast(mContext, "分享成功");
            }

            @Override
            public void onError(UiError uiError) {
                LogUtils.e("TAG", "分享失败");
                ToastUtils.showToast(mContext, "分享失败" + uiError.errorMessage);
            }

            @Override
            public void onCancel() {
                LogUtils.e("TAG", "分享取消");
                ToastUtils.showToast(mContext, "分享取消");
            }

            @Override
            public void onWarning(int i) {
                LogUtils.e("TAG", "警告" + i);

            }
        });
    }

    /**
     * 获取客服信息并进入聊天
     */
    private void getServiceData() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GET_SERVICE_INFO)
                .post()
                .build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                // The customer service id from the response gets an "lp_" prefix to form the chat
                // user id. The nickname is stored under that same id before the chat opens, so the
                // chat screen can find the name.
                String serviceId = com.ixvera.lepin.utils.JSONUtils.getNoteJson(result, "id");
                String nickname = com.ixvera.lepin.utils.JSONUtils.getNoteJson(result, "nickname");
                App.mPreferenceProvider.setOthersUserName("lp_"+serviceId,nickname);
                Bundle bundle = new Bundle();
                //客服id
                bundle.putString("userId", "lp_"+serviceId);
                bundle.putInt("chatType", 4);
                App.openActivity(mContext, HXChatActivity.class, bundle);
            }

            @Override
            public void onError(int code, String message) {
                ToastUtils.showToast(mContext, message);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.showToast(mContext, e.getMessage());
            }
        });
    }

    /**
     * 分享到微信
     */
    private void shareToWx(Bitmap bitmap) {
        WXImageObject imgObj = new WXImageObject(bitmap);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        // 设置缩略图
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 150, 300, true);
        // The thumbnail is scaled from the full bitmap before that bitmap is recycled, and this
        // order is required: a recycled bitmap can no longer be read. The thumbnail is 150×300
        // whatever the card's aspect ratio.
        bitmap.recycle();
        // The thumbnail goes into the message as PNG bytes, and the request targets a WeChat chat
        // session through the app-wide iWXApi.
        msg.thumbData = bmpToByteArray(thumbBmp);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // transaction字段用于唯一标识一个请求
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        App.iWXApi.sendReq(req);
    }

    /**
     * 生成唯一标识符
     */
    private String buildTransaction(final String type) {
        // Produces the type followed by the current millisecond count, or only the digits when
        // type is null. Two calls in the same millisecond with the same type give the same value.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * PNG is lossless, so the 100 quality value does not change the output. The whole image is
     * held in memory as one byte array.
     */
    public static byte[] bmpToByteArray(Bitmap bitmap) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        byte[] result = output.toByteArray();
        return result;
    }

    /**
     * 初始化转发和保存到相册的界面
     */
    private void initBitmapView() {

        // The card's views are filled once: the user's stored name and photo, plus the product
        // name, price, thumb and QR code image. commodityDetailsBean must already be set when this
        // runs.
        bitmapView = view.findViewById(R.id.cl_pic);
        TextView tvUserName = (TextView) view.findViewById(R.id.tv_user_name);
        ImageView ivHead = (ImageView) view.findViewById(R.id.iv_head);
        ImageView ivCommodity = (ImageView) view.findViewById(R.id.iv_commodity);
        TextView tvCommodityName = (TextView) view.findViewById(R.id.tv_commodity_name);
        TextView tvPrice = (TextView) view.findViewById(R.id.tv_price);
        ImageView ivQrCode = (ImageView) view.findViewById(R.id.iv_qr_code);
        tvUserName.setText(App.mPreferenceProvider.getUserName());
        tvCommodityName.setText(commodityDetailsBean.getName());
        tvPrice.setText(SpannableStringUtils.getInstance().getSizeChangePrice(commodityDetailsBean.getShop_price()));
        GlideUtils.loadCircleImage(mContext, App.mPreferenceProvider.getPhoto(), ivHead);
        GlideUtils.loadImage(mContext, commodityDetailsBean.getThumb(), ivCommodity);
        GlideUtils.loadImage(mContext, commodityDetailsBean.getQrcode(), ivQrCode);
    }

    /**
     * View转换为Bitmap
     */
    private Bitmap getBitmap() {
        // The card is sized from the screen width minus 114 dp by a fixed 379 dp height. On a
        // 1080-px-wide screen where 114 dp is 342 px, it is 738 px wide.
        WindowManager wm = this.getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels - DisplayUtils.INSTANCE.dp2px(mContext, 114);
        int height = DisplayUtils.INSTANCE.dp2px(mContext, 379);


        // The card's parent is laid out to the target size first. bitmapView is then measured with
        // EXACTLY specs so it fills that size without being attached to the visible layout.
        view.layout(0, 0, width, height);

        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);

        bitmapView.measure(widthMeasureSpec, heightMeasureSpec);
        bitmapView.layout(0, 0, bitmapView.getMeasuredWidth(), bitmapView.getMeasuredHeight());
        bitmapView.setDrawingCacheEnabled(true);
        bitmapView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        bitmapView.setDrawingCacheBackgroundColor(Color.WHITE);

        // 把一个View转换成图片
        int width1 = bitmapView.getWidth();
        int height1 = bitmapView.getHeight();
        // The bitmap takes the card's laid-out width and height in ARGB_8888, which uses 4 bytes
        // per pixel. Each call creates a new bitmap, and the caller owns it.
        Bitmap bitmap1 = Bitmap.createBitmap(width1, height1, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap1);
        // The canvas is filled white before drawing, so any transparent area of the card comes out
        // white instead of transparent in the PNG and the shared image.
        canvas.drawColor(Color.WHITE);
        bitmapView.layout(0, 0, width1, height1);
        bitmapView.draw(canvas);
        return bitmap1;
    }

    /**
     * 弹框选择保存到相册还是转发
     */
    private void popPicPopWindow() {
        SaveToPhotoAlbumPopWindow photoAlbumPopWindow = new SaveToPhotoAlbumPopWindow(mContext, new SaveToPhotoAlbumPopWindow.SavePhotoPopListener() {
            @Override
            public void clickSave(Bitmap bitmap) {
                // The popup passes in its own bitmap. A null bitmap only shows a short toast, and
                // nothing is saved.
                if (bitmap == null) {
                    ToastUtils.showToast(mContext, "bitmap");
                    return;
                }
                String imgPath = saveImg(bitmap);
                if (StringUtils.isEmpty(imgPath)) {
                    ToastUtils.showToast(mContext, "图片保存失败");
                } else {
                    ToastUtils.showToast(mContext, "图片已保存到本地");
                    LogUtils.e("TAG", "path" + imgPath);
                }
            }
        });
        // The popup gets the whole loaded bean, so it has to be opened after the details request
        // has succeeded. The share button's null check ensures this.
        photoAlbumPopWindow.setData(commodityDetailsBean);
        photoAlbumPopWindow.showAtLocation(llParent, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 保存图片到手机并返回路径,刷新相册
     */
    public String saveImg(Bitmap bmp) {
        try {
            // The file name is the MD5 of the current millisecond count plus ".png", so saves made
            // in different milliseconds do not overwrite each other.
            String picName = MD5.generate(System.currentTimeMillis() + "") + ".png";
            // The file is written to the root of external storage, and missing parent folders are
            // created first.
            String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + picName;
            File file = new File(filePath);
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                file.createNewFile();
            }
            FileOutputStream fos = new FileOutputStream(file);
            // PNG ignores the quality argument, so 90 still gives a lossless file. The stream is
            // flushed and closed before MediaStore reads the file.
            bmp.compress(Bitmap.CompressFormat.PNG, 90, fos);
            fos.flush();
            fos.close();
            // insertImage adds the written file to the media store so it shows up in the gallery.
            // The returned path is the file's own path, not the media store entry.
            MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), picName, null);
            return file.getAbsolutePath();
        } catch (IOException e) {
            LogUtils.e("TAG", e.getMessage());
            e.printStackTrace();
        }

        // Reached only after an IOException. Callers such as uploadPic and the save popup treat
        // this null as a failed save.
        return null;
    }

    /**
     * 给商品评价点赞
     */
    private void commentNice() {
        // Only the first review's id is sent, matching the single review shown inline. The server
        // reply decides which icon is shown next.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.COMMENT_NICE)
                .addParam("id", commodityDetailsBean.getComment().get(0).getId())
                .post()
                .build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                //点赞 1为点赞，0为取消点赞
                String notejson = com.ixvera.lepin.utils.JSONUtils.getNoteJson(result, "stauts");
                // The response key "stauts" is read as given. "1" means liked and shows the red
                // icon; any other value shows the gray one.
                if (notejson.equals("1")) {
                    //已点赞
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_nice_red);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvBuyerAppraiseNice.setCompoundDrawables(null, null, drawable, null);
                } else {
                    //点赞
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_nice_gray);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvBuyerAppraiseNice.setCompoundDrawables(null, null, drawable, null);
                }
            }

            @Override
            public void onError(int code, String message) {
                ToastUtils.showToast(mContext, message);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.showToast(mContext, e.getMessage());
            }
        });
    }

    /**
     * 获取我的收货地址
     */
    private void getMyReceiceLocation() {
        // Each tap fetches the address list again before showing the popup, so an address added in
        // EditLocationActivity appears the next time the row is tapped.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GET_MY_LOCATION)
                .get()
                .build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                // The list is stored in the field before the popup opens, because the popup's
                // selection callback indexes into this field.
                receiveCommodityLocationList = JSON.parseArray(result, MyReceiveCommodityLocation.class);
                popSelectLocationWindow();
            }

            @Override
            public void onError(int code, String message) {
                ToastUtils.showToast(mContext, message);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.showToast(mContext, e.getMessage());
            }
        });
    }

    /**
     * 收藏或取消收藏
     */
    private void collectCommodity() {
        // The request sends only the goods id, with no wanted state. The success handler flips the
        // local flag from its current value, so the icon and text reflect a toggle.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.COMMODITRY_COLLECT)
                .addParam("goods_id", commodityId)
                .post()
                .build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                ToastUtils.showToast(mContext, msg);
                // The toast shows the server's own message. The flag is then flipped so a later
                // tap reads the new state.
                if (commodityDetailsBean.getIs_collect() == 0) {
                    //收藏
                    commodityDetailsBean.setIs_collect(1);
                    //已收藏
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_collected);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvCollected.setCompoundDrawablesRelative(null, drawable, null, null);
                    tvCollected.setText("已收藏");
                } else {
                    //未收藏
                    commodityDetailsBean.setIs_collect(0);
                    //未收藏
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_collect);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvCollected.setCompoundDrawablesRelative(null, drawable, null, null);
                    tvCollected.setText("收藏");
                }
            }

            @Override
            public void onError(int code, String message) {
                toast(message);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                toast(e.getMessage());
            }
        });
    }

    /**
     * 弹出选择收货地址的选择框
     */
    private void popSelectLocationWindow() {

        BuyerLocationPopWindow popWindow = new BuyerLocationPopWindow(mContext, receiveCommodityLocationList, new BuyerLocationPopWindow.BuyerLocationPopListener() {
            @Override
            public void clickAddLocation() {
                Intent intent = new Intent(mContext, EditLocationActivity.class);
                startActivityForResult(intent, 501);
            }

            @Override
            public void selectedLocation(int position) {
                // The location row shows province, city, district and address joined with no
                // separators. The chosen entry is kept for the address_id of a later order.
                String province = receiveCommodityLocationList.get(position).getProvince();
                String city = receiveCommodityLocationList.get(position).getCity();
                String district = receiveCommodityLocationList.get(position).getDistrict();
                String address = receiveCommodityLocationList.get(position).getAddress();
                tvBuyerLocation.setText(province + city + district + address);
                selectedReceiveCommodityLocation = receiveCommodityLocationList.get(position);
            }
        });
        popWindow.showAtLocation(rlParent, Gravity.BOTTOM, 0, 0);

    }

    /**
     * Request code 501 from the add-address screen arrives here, and this override only passes it
     * to the base class. The address list is refreshed when the location row is tapped again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 弹出商品规格选择窗口
     */
    private void popCommodityStyleWindow(int type) {
        // The popup gets the spec list, the SKU list, the entry type and shop_price. Its
        // add-to-cart and buy callbacks write the chosen spec text into the style row before
        // sending the request.
        CommodityStylePopWindow popWindow = new CommodityStylePopWindow(this, commodityDetailsBean.getSpec_list(), commodityDetailsBean.getSku_list(), type, commodityDetailsBean.getShop_price(), new CommodityStylePopWindow.CommodityStylePopListener() {
            @Override
            public void clickSure(String selectedSkuInfo, String skuId) {
            }

            @Override
            public void clicAaddShopCart(String selectedSkuInfo, String skuId, String buyNum) {
                tvCommodityStyle.setText(selectedSkuInfo);
                addCommodityToShopCar(skuId, buyNum);
            }

            @Override
            public void clicBuyNow(String selectedSkuInfo, String skuId, String buyNum, String per) {
                tvCommodityStyle.setText(selectedSkuInfo);
                buy(skuId, buyNum, per);
            }
        });
        popWindow.showAtLocation(rlParent, Gravity.BOTTOM, 0, 0);

    }

    /**
     * 立即购买
     */
    private void buy(String skuId, String buyNum, String per) {
        // For a multi-spec product, the popup's skuId is resolved against the bean's SKU list with
        // CommodItyUtils. For a single-spec product an empty sku is sent, so the server takes only
        // the goods id.
        String resolvedSkuId;
        if (commodityDetailsBean.getIs_spec() == 1) {
            //多规格
            resolvedSkuId = CommodItyUtils.getInstance().getCommoditySkuId(skuId, commodityDetailsBean.getSku_list());
        } else {
            //单规格
            resolvedSkuId = "";
        }
        //进入结算界面
        commodityGenerate(resolvedSkuId, buyNum);
    }

    /**
     * 商品下单
     */
    private void commodityGenerate(String skuId, String buyNum) {
        // The order preview request sends the bean's id, the resolved sku, the quantity and the
        // picked address id, or an empty string if no address was picked. The server reply is
        // turned into an OrderInfoBean.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.PAY_FROM_DATAILS)
                .addParam("goods_id", commodityDetailsBean.getId())//商品id
                .addParam("sku_id", skuId)//sku_id 多规格必填
                .addParam("number", buyNum)//数量
                .addParam("address_id", selectedReceiveCommodityLocation == null ? "" : selectedReceiveCommodityLocation.getAddress_id())//收货地址id
                .post()
                .build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                Log.e("测试数据", result);
                //生成数据之后调到提交页面
                OrderInfoBean orderInfoBean = com.ixvera.lepin.utils.JSONUtils.jsonString2Bean(result, OrderInfoBean.class);
                // The parsed order goes to ConfirmOrderActivity as a Parcelable together with from
                // = 1. The order is confirmed and submitted on that screen.
                Bundle bundle = new Bundle();
                bundle.putParcelable("orderInfoBean", orderInfoBean);
                bundle.putInt("from", 1);
                App.openActivity(mContext, ConfirmOrderActivity.class, bundle);
            }

            @Override
            public void onError(int code, String message) {
                ToastUtils.showToast(mContext, message);

            }

            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.showToast(mContext, "~连接服务器失败~");
            }
        });
    }

    /**
     * 加入购物车
     */
    private void addCommodityToShopCar(String skuId, String buyNum) {
        // The same sku resolution as in buy. A single-spec product sends an empty sku with the
        // quantity it was given, "1" from the direct cart click.
        String resolvedSkuId;
        if (commodityDetailsBean.getIs_spec() == 1) {
            //多规格
            resolvedSkuId = CommodItyUtils.getInstance().getCommoditySkuId(skuId, commodityDetailsBean.getSku_list());
        } else {
            //单规格
            resolvedSkuId = "";
        }
        // Unlike commodityGenerate, which uses the loaded bean's id, this request sends the
        // commodityId from the intent as goods_id. On success only the server's message is shown
        // as a toast.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.COMMODITRY_ADD_TO_SHOP_CART)
                .addParam("sku_id", resolvedSkuId)
                .addParam("goods_id", commodityId)
                .addParam("num", buyNum)
                .post()
                .build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                ToastUtils.showToast(mContext, msg);
            }

            @Override
            public void onError(int code, String message) {
                toast(message);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                toast(e.getMessage());
            }
        });
    }
}

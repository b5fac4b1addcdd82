/*
 * Shows the commodity from a just-placed order and lets the user share or repurchase it. The goods
 * id, order number and level come from the launching intent, and one POST to the commodity-notes
 * endpoint fills the views. The level sets the title, the right-hand icon and the share and
 * repurchase texts. At level 1 that icon opens a share sheet. The sheet snapshots the cl_bg layout
 * into a bitmap and sends it to WeChat or QQ, or uploads it and copies the returned link. Any
 * other level opens a rules popup. That popup reads the notesBean stored by the network callback,
 * so it shows empty text until the request succeeds.
 */
package com.ixvera.lepin.view.activity.mall;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.lepin.App;
import com.ixvera.lepin.R;
import com.ixvera.lepin.api.BaseCallBack;
import com.ixvera.lepin.api.BaseOkHttpClient;
import com.ixvera.lepin.api.NetUrlUtils;
import com.ixvera.lepin.base.view.BaseActivity;
import com.ixvera.lepin.utils.GlideUtils;
import com.ixvera.lepin.utils.JSONUtils;
import com.ixvera.lepin.utils.SpannableStringUtils;
import com.ixvera.lepin.utils.StringUtils;
import com.ixvera.lepin.view.bean.mall.CommodityNotesBean;
import com.ixvera.lepin.view.bean.mine.MineBasiBean;
import com.ixvera.lepin.view.popu.CommoditySharePopwindow;
import com.ixvera.lepin.view.popu.DealerRulePopWindow;
import com.ixvera.lepin.widget.TitleBar;
import com.ixvera.video.utils.DisplayUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import okhttp3.Call;

public class ToBeLeaderSuccessActivity extends BaseActivity {
    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.iv_commodity)
    ImageView ivCommodity;
    @BindView(R.id.tv_commodity_name)
    TextView tvCommodityName;
    @BindView(R.id.tv_commodity_spec)
    TextView tvCommoditySpec;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.tv_price_pay_again)
    TextView tvPricePayAgain;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tv_back_home)
    TextView tvBackHome;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    @BindView(R.id.cl_bg)
    ConstraintLayout clBg;


    /**
     * Read from the "level" extra. 1 selects leader mode and any other value selects dealer mode;
     * the title, the right icon's action and the texts in initCommodityView all branch on it.
     */
    private int mLevel;
    /**
     * 商品id
     */
    private int mGoodId;
    /**
     * 订单编号
     */
    private String mOrderSn;
    /**
     * Last parsed response. It stays null until getCommodity succeeds with parseable data, and
     * popDealerRulePopWindow checks for that.
     */
    private CommodityNotesBean notesBean;

    @Override
    protected void initView() {
        super.initView();
        mTitleBar.ivHeaderLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A missing "level" extra falls back to leader mode, and a missing "goodId" is sent to the
        // server as 0.
        mLevel = getIntent().getIntExtra("level", 1);
        mGoodId = getIntent().getIntExtra("goodId", 0);
        mOrderSn = getIntent().getStringExtra("orderSn");
        if (mLevel == 1) {
            mTitleBar.setRightImage(R.mipmap.icon_share);
            mTitleBar.setTitle("成为团长");
        } else {
            mTitleBar.setRightImage(R.mipmap.icon_question_mark);
            mTitleBar.setTitle("经销商品");
        }
        // The listener reads mLevel at click time, so it follows whatever value initView stored
        // above.
        mTitleBar.ivHeaderRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLevel == 1) {
                    popShareWindow();
                } else {
                    popDealerRulePopWindow();

                }
            }
        });
        // Started only after the title bar is configured; the callback then writes into the
        // already-bound views.
        getCommodity();


    }

    private void getCommodity() {
        // order_sn is always sent: a null or empty extra becomes the string "0", so the server
        // never gets a missing parameter.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.COMMODITY_NOTES)
                .addParam("goods_id", mGoodId)
                .addParam("order_sn", StringUtils.isEmpty(mOrderSn) ? "0" : mOrderSn)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String result, String msg) {
                        LogUtils.e("TAG", "result" + result);
                        notesBean = JSONUtils.jsonString2Bean(result, CommodityNotesBean.class);
                        // If parsing fails, the views keep their layout defaults and notesBean
                        // stays null.
                        if (notesBean == null) return;
                        initCommodityView(notesBean);

                    }

                    @Override
                    public void onError(int code, String msg) {
                        // The error code is ignored; only the server's message is shown.
                        ToastUtils.showToast(mContext, msg);

                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        ToastUtils.showToast(mContext, e.getMessage());

                    }
                });
    }

    /**
     * Writes the bitmap to a fixed file, share.png, at the external storage root, so each call
     * overwrites the previous snapshot. It returns the absolute path, or null if any IOException
     * occurs. PNG is lossless, so the quality value 90 has no effect on the output.
     */
    public String saveImg(Bitmap bmp) {
        try {
            String saveImagePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + "share.png";
            File file = new File(saveImagePath);

            // Parent directories and the file are created only when it is absent; an existing file
            // is truncated by the FileOutputStream that opens it.
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                file.createNewFile();
            }
            FileOutputStream out = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.flush();
            out.close();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    private void shareToQQ(Bitmap bmp) {
        Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", mContext);
        final Bundle params = new Bundle();
        // The image reaches QQ as a local file path produced by saveImg, not as bitmap data.
        params.putString("imageLocalUrl", saveImg(bmp));
        params.putString("appName", getString(R.string.app_name));
        params.putInt("req_type", 5);
        params.putInt("cflag", 2);
        // Completion, error and cancel each show a toast; warnings are ignored.
        mTencent.shareToQQ(mContext, params, new IUiListener() {
            @Override
            public void onComplete(Object o) {
                ToastUtils.showToast(mContext, "分享成功");
            }

            @Override
            public void onError(UiError uiError) {
                ToastUtils.showToast(mContext, "分享失败" + uiError.errorMessage);

            }

            @Override
            public void onCancel() {
                ToastUtils.showToast(mContext, "分享取消");

            }

            @Override
            public void onWarning(int i) {

            }
        });
    }

    /**
     * Each share action captures a fresh snapshot of clBg at click time. gonePic hides the picture
     * option, whose callback here does nothing.
     */
    private void popShareWindow() {
        CommoditySharePopwindow commoditySharePopwindow = new CommoditySharePopwindow(mContext, new CommoditySharePopwindow.CommoditySharePopListener() {
            @Override
            public void clickWechat() {
                shareToWx(getBitmap());
            }

            @Override
            public void clickQQ() {
                shareToQQ(getBitmap());

            }

            @Override
            public void clickPic() {

            }

            @Override
            public void clickCopyUrl() {
                //上传图片
                uploadPic(saveImg(getBitmap()));
            }
        });
        commoditySharePopwindow.gonePic();
        commoditySharePopwindow.showAtLocation(llParent, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 上传图片
     */
    private void uploadPic(String path) {
        // A null path means saveImg failed, so the failure toast is shown and no upload request is
        // made.
        if (path == null) {
            ToastUtils.showToast(mContext, "复制失败");
            return;
        }
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        builder.url(NetUrlUtils.UPLOUDIMAGE);
        // The upload name is the last segment after a slash; for example ".../0/share.png" becomes
        // "share.png", and it is sent under the multipart field "file[]".
        String[] picName = path.split("\\/");
        LogUtils.e("TAG", "saveImg " + picName[picName.length - 1]);
        builder.addFile("file[]", picName[picName.length - 1], new File(path));

        builder.post().build().enqueue(this, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                // The response is parsed as a list, and only the first entry's thumb is copied. An
                // empty list or an empty thumb shows the same failure toast as a network error.
                List<MineBasiBean> beans = com.ixvera.commoncore.utils.JSONUtils.jsonString2Beans(result, MineBasiBean.class);
                if (beans != null && beans.size() > 0) {
                    if (!StringUtils.isEmpty(beans.get(0).getThumb())) {
                        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        //创建ClipData对象
                        ClipData clipData = ClipData.newPlainText("Label", beans.get(0).getThumb());
                        //添加ClipData对象到剪切板中
                        cmb.setPrimaryClip(clipData);
                        ToastUtils.showToast(mContext, "已复制到剪切板");
                    } else {
                        ToastUtils.showToast(mContext, "复制失败");
                    }
                } else {
                    ToastUtils.showToast(mContext, "复制失败");
                }


            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showToast(mContext, "复制失败");
                LogUtils.e("TAG", msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.showToast(mContext, "复制失败");

            }
        });
    }


    /**
     * Bitmap转换成byte[]并且进行相应的压缩
     */
    public static byte[] bmpToByteArray(Bitmap bitmap) {

        // Encodes the bitmap as PNG entirely in memory and returns the bytes; no size reduction is
        // applied here.
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        //将bitmap压缩成PNG编码，质量为100%存储
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);

        return output.toByteArray();
    }

    /**
     * Sends the full bitmap as an image message to a WeChat chat session through App.iWXApi, with
     * a 150×300 thumbnail. The thumbnail is stretched to that size whatever the source's aspect
     * ratio.
     */
    private void shareToWx(Bitmap bitmap) {
        WXImageObject imageObject = new WXImageObject(bitmap);

            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = imageObject;
            //设置缩略图
            Bitmap thumb = Bitmap.createScaledBitmap(bitmap, 150, 300, true);
            // The recycle must stay after both the image object and the scaled thumbnail are
            // built, because createScaledBitmap cannot read a recycled bitmap.
            bitmap.recycle();
            //转成byte数组
            msg.thumbData = bmpToByteArray(thumb);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            //唯一标识
            req.transaction = buildTransaction("img");
            req.message = msg;
            req.scene = SendMessageToWX.Req.WXSceneSession;
            App.iWXApi.sendReq(req);

    }

    private String buildTransaction(String type) {
        // A null type yields just the millisecond count.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Renders clBg into a new ARGB_8888 bitmap of its current size. The white fill comes first so
     * that transparent areas appear white. clBg must already be laid out, because a zero width or
     * height makes createBitmap throw.
     */
    private Bitmap getBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(clBg.getWidth(), clBg.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas g = new Canvas(bitmap);
        g.drawColor(Color.WHITE);
        clBg.draw(g);
        return bitmap;
    }

    private void popDealerRulePopWindow() {
        DealerRulePopWindow dealerRulePopWindow = new DealerRulePopWindow(mContext);
        // Until the commodity request succeeds, the popup shows empty content.
        dealerRulePopWindow.setContent(notesBean != null ? notesBean.getContent() : "");
        int width = getResources().getDisplayMetrics().widthPixels;
        // The popup spans the screen width minus the pixel value returned for 74dp, and it is
        // centered over llParent.
        dealerRulePopWindow.setWidth(width - DisplayUtils.INSTANCE.dp2px(mContext, 74));
        dealerRulePopWindow.showAtLocation(llParent, Gravity.CENTER, 0, 0);


    }

    /**
     * The spec line is hidden when sku_name is empty. The repurchase text appends the sku name
     * under the same condition, so no text is added when it is empty.
     */
    private void initCommodityView(CommodityNotesBean commodityBean) {
        GlideUtils.loadImage(mContext, commodityBean.getThumb(), ivCommodity);
        tvCommodityName.setText(commodityBean.getName());
        if (StringUtils.isEmpty(commodityBean.getSku_name())) {
            tvCommoditySpec.setVisibility(View.GONE);
        } else {
            tvCommoditySpec.setVisibility(View.VISIBLE);
            tvCommoditySpec.setText(commodityBean.getSku_name());
        }
        tvPrice.setText(SpannableStringUtils.getInstance().getSizeChangePrice(commodityBean.getShop_price()));
        // The quantity is prefixed with a multiplication sign; for example, num 2 shows "×2".
        tvCommentNum.setText("×" + commodityBean.getNum());

        // Leader mode shows the commission reward and the leader repurchase price; dealer mode
        // shows a plain share label and the dealer price. Both use getTream_bug for the price.
        if (mLevel == 1) {
            tvShare.setText("分享成功奖励" + commodityBean.getCommission() + "元");
            tvPricePayAgain.setText("团长复购" + commodityBean.getTream_bug() + "" + "元" + (StringUtils.isEmpty(commodityBean.getSku_name()
            ) ? "" : commodityBean.getSku_name()));
        } else {
            tvShare.setText("分享");
            tvPricePayAgain.setText("经销商" + commodityBean.getTream_bug() + "元" + (StringUtils.isEmpty(commodityBean.getSku_name()
            ) ? "" : commodityBean.getSku_name()));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_to_be_leader_success;
    }


    /**
     * Sends the implicit broadcast action com.team.backHome for any registered receiver to handle,
     * then closes this screen. The click arrives through the generated binding's debounced
     * listener.
     */
    @OnClick({R.id.tv_back_home})
    public void onClick() {
        //返回首页
        Intent intent = new Intent("com.team.backHome");
        sendBroadcast(intent);
        finish();
    }
}

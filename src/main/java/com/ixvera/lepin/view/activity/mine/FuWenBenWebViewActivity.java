/*
 * Shows one rich-text document in a web view, chosen by a sticky event. onReceiveStickyEvent maps
 * the event type to a title and a numeric type code kept in mType. remoteAgreement then posts that
 * code to the agreement endpoint. getHtmlData wraps the reply's content into a full HTML page,
 * which is loaded into the web view, and empty content hides the web view instead. Event types
 * with no case leave the screen unchanged.
 */
package com.ixvera.lepin.view.activity.mine;

import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.lepin.R;
import com.ixvera.lepin.api.BaseCallBack;
import com.ixvera.lepin.api.BaseOkHttpClient;
import com.ixvera.lepin.api.NetUrlUtils;
import com.ixvera.lepin.base.view.BaseActivity;
import com.ixvera.lepin.utils.JSONUtils;
import com.ixvera.lepin.view.bean.mine.FuWenBenBean;
import com.ixvera.lepin.widget.NoScrollWebView;
import com.hyphenate.easeui.config.HandlerCode;
import com.hyphenate.easeui.config.MessageEvent;

import java.io.IOException;

import okhttp3.Call;

/**
 * 富文本加载
 * 用户协议，隐私协议，充值协议，发布活动协议，关于我们，团队规则，畅聊充值说明。
 */
public class FuWenBenWebViewActivity extends BaseActivity {

    @BindView(R.id.webView)
    NoScrollWebView webView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_avoult_breack)
    ImageView img_avoult_breack;

    /**
     * Must be set before remoteAgreement runs, because it is the type parameter of the request;
     * until an event sets it, it stays 0.
     */
    private int mType;

    @Override
    public int getLayoutId() {
        return R.layout.web_view_activity;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        // Opting in is what lets the sticky event posted by the opening screen reach
        // onReceiveStickyEvent.
        return true;
    }

    @Override
    protected void initView() {
        // Nothing is loaded here; the content waits for the sticky event.
        super.initView();

    }

    private void remoteAgreement() {
        // Sends mType as "type"; for example, the chat recharge explanation sends type=6.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.AGREEMENT).addParam("type", mType).post().build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String json, String msg) {
                        Log.e("测试数据", json);
                        FuWenBenBean fuWenBenBean = JSONUtils.jsonString2Bean(json, FuWenBenBean.class);
                        // A reply that parses to null leaves the current page as it is.
                        if (fuWenBenBean == null) {
                            return;
                        }
                        initWebviewText(fuWenBenBean.getContent());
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
     * 用于存储HTML格式文本
     */
    private String htmlSB;

    /**
     * 根据请求得的数据对WEBVIEW进行加载
     */
    private void initWebviewText(String content) {

        // Empty content hides the web view, and any later non-empty content shows it again.
        if (StringUtils.isEmpty(content)) {
            webView.setVisibility(View.GONE);
            return;
        } else {
            webView.setVisibility(View.VISIBLE);
        }
        htmlSB = "" + content;
        // Wraps the body in a full HTML page with the viewport and image rules.
        htmlSB = getHtmlData("" + htmlSB);
        WebSettings webSettings = webView.getSettings();
        // These settings are applied again on every load, before the page is set.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setSupportZoom(true); //支持缩放
        webSettings.setBuiltInZoomControls(true); //启用内置缩放装置
        webSettings.setUseWideViewPort(true);
        webSettings.setJavaScriptEnabled(true); //启用JS脚本

        //以UTF8编码加载内容
        htmlSB = "" + htmlSB;
        // The page is loaded from the string as UTF-8 HTML with no base URL.
        webView.loadDataWithBaseURL(null, htmlSB, "text/html", "utf-8", null);

    }

    /**
     * 将字符串转成一段HTML语言
     */
    public static String getHtmlData(String bodyHTML) {
        // The viewport meta fits the page to the device width, and the img rule shrinks images to
        // at most the screen width. For example, "<p>hi</p>" becomes the head, then "<p>hi</p>",
        // then "</body></html>".
        String head = "<html><head>" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>img{max-width: 100%; width:auto; height:auto;}" +
                "</style>" +
                "</head><body>";

        String end = "</body></html>";

        return head + bodyHTML + end;
    }

    @Override
    public void onReceiveStickyEvent(MessageEvent event) {
       // Each case sets the title before the request, so the title shows while the text is still
       // loading.
       int type = event.getType();
        switch (type) {
            // Codes sent per event: user agreement 1, about us 2, activity 3, privacy 4, top-up 5,
            // chat recharge 6, team rules 21.
            case HandlerCode.USER_AGREEMENT:
                tvTitle.setText("用户协议");
                mType = 1;
                remoteAgreement();
                break;
            case HandlerCode.ABOULT_US:
                tvTitle.setText("关于我们");
                mType = 2;
                remoteAgreement();
                break;
            case HandlerCode.TOP_UP_AGREEMENT:
                tvTitle.setText("充值协议");
                mType = 5;
                remoteAgreement();
                break;
            case HandlerCode.PRIVACY_AGREEMENT:
                tvTitle.setText("隐私协议");
                mType = 4;
                remoteAgreement();
                break;
            case HandlerCode.ACTIVITY_AGREEMENT:
                tvTitle.setText("发布活动协议");
                mType = 3;
                remoteAgreement();
                break;
            case HandlerCode.CHAT_RECHARGE_DESCRIPTION:
                tvTitle.setText("畅聊充值说明");
                mType = 6;
                remoteAgreement();
                break;
            case HandlerCode.TEAM_RULE://团队规则
                mType = 21;
                tvTitle.setText("团队规则");
                remoteAgreement();
                break;
        }
    }


    /**
     * The back image only closes this screen.
     */
    @OnClick(R.id.img_avoult_breack)
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.img_avoult_breack:
                FuWenBenWebViewActivity.this.finish();
                break;
        }
    }
}

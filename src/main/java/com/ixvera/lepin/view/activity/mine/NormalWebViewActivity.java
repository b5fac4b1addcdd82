/*
 * Shows a title bar and a TopProgressWebView, filling both from Intent extras read in initData,
 * which initView calls after the base setup. The "url" extra is opened as a web address by
 * default. When the "isHtmlText" extra is true, the same string is handed to loadTextContent as
 * markup instead. The left header icon closes the screen.
 */
package com.ixvera.lepin.view.activity.mine;

import android.view.View;

import butterknife.BindView;

import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.widget.TopProgressWebView;
import com.ixvera.lepin.R;
import com.ixvera.lepin.base.view.BaseActivity;
import com.ixvera.lepin.widget.TitleBar;

/**
 *     desc   : 通用加载H5的Activity
 */
public class NormalWebViewActivity extends BaseActivity {



    @BindView(R.id.webVi_message_details)
    TopProgressWebView webViMessageDetails;
    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;



    @Override
    public int getLayoutId() {
        // The layout must contain webVi_message_details and mTitleBar, because the binding
        // requires both views and fails without them.
        return R.layout.activity_normal_webview;
    }


    @Override
    protected void initView() {
        super.initView();
        initData();

    }

    private boolean isShowTitle = true;
    private boolean isHtmlText = false;
    private String strTitle, strUrl;
    @Override
    protected void initData() {
        LogUtils.e("TAG", "////////");
        strUrl = getIntent().getStringExtra("url");
        strTitle = getIntent().getStringExtra("title");
        isShowTitle = getIntent().getBooleanExtra("isShowTitle", true);
        isHtmlText = getIntent().getBooleanExtra("isHtmlText", false);//是否是传的文本内容

        // Appending "" turns a missing title extra into the text "null" rather than passing null
        // to setTitle.
        mTitleBar.setTitle(strTitle + "");
        mTitleBar.ivHeaderLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // With no "isHtmlText" extra the flag defaults to false, so the "url" extra is treated as
        // an address; a null url reaches loadUrl unchanged.
        if (!isHtmlText) {//加载链接地址
            webViMessageDetails.loadUrl(strUrl);
        } else {//加载html代码
            webViMessageDetails.loadTextContent(strUrl);
        }
        
        
    }

}

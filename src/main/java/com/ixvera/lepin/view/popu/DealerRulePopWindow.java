/*
 * Shows a full-width popup with a fixed title, a fixed confirm label, and rule text supplied later
 * through `setContent`; tapping confirm dismisses it. Building it already dims the host activity
 * window to 0.4 alpha. The overridden `dismiss` restores full alpha, so dimming lasts from
 * construction until dismissal.
 */
package com.ixvera.lepin.view.popu;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixvera.lepin.R;
import com.ixvera.lepin.utils.StringUtils;

/**
 * 经销商规则弹窗：显示后台给的规则文字，点"我知道了"关闭。
 */
public class DealerRulePopWindow extends PopupWindow {
    private Activity mContext;
    private TextView tvContent;

    public DealerRulePopWindow(Activity context) {
        super(context);
        this.mContext = context;
        init();
    }

    private void init() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_pop_dealer_rule, null);
        tvContent = view.findViewById(R.id.tv_content);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        tvTitle.setText("经销商规则");
        tvConfirm.setText("我知道了");
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        this.setContentView(view);
        this.setAnimationStyle(R.style.AppTheme);
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        // A `ColorDrawable` whose alpha byte is zero is fully transparent. Giving the
        // `PopupWindow` a background is what lets it react to outside touches and the back key.
        this.setBackgroundDrawable(new ColorDrawable(0x000000));
        setBackground(0.4f);
    }

    /**
     * @param content 规则内容（后台富文本）
     */
    public void setContent(String content) {
        // Content that `StringUtils.isEmpty` judges empty shows as blank. Anything else is parsed
        // as HTML markup, so tags from the server are rendered rather than shown as text.
        tvContent.setText(StringUtils.isEmpty(content) ? "" : Html.fromHtml(content));
    }

    @Override
    public void dismiss() {
        // The window is closed first, then the activity is brought back from 0.4 to full alpha.
        super.dismiss();
        setBackground(1);
    }

    private void setBackground(float alpha) {
        // Alpha on the activity window's attributes fades the whole screen behind the popup; 0.4
        // dims it and 1 restores it.
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = alpha;
        mContext.getWindow().setAttributes(lp);
    }
}

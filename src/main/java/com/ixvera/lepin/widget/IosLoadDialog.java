/*
 * Builds a modal loading box entirely in code: a centred vertical column of a spinner and a white
 * caption on a translucent black rounded square, which a tap outside does not dismiss.
 */
package com.ixvera.lepin.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixvera.commoncore.utils.DensityUtil;

/**
 * 加载中对话框：深色圆角方块里一个转圈和"加载中..."，不可点外部取消。
 */
public class IosLoadDialog extends Dialog {

    public IosLoadDialog(Context context) {
        super(context);
        // Window features must be requested before setContentView, so dropping the title has to
        // come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = DensityUtil.dip2px(context, 16);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#CC000000"));
        background.setCornerRadius(DensityUtil.dip2px(context, 8));
        content.setBackground(background);

        ProgressBar progressBar = new ProgressBar(context);
        content.addView(progressBar);
        TextView tvMessage = new TextView(context);
        tvMessage.setText("加载中...");
        tvMessage.setTextColor(Color.WHITE);
        // Half the box padding, used as top padding, spaces the caption from the spinner; with
        // 16dp box padding that gap is 8dp.
        tvMessage.setPadding(0, padding / 2, 0, 0);
        content.addView(tvMessage);

        setContentView(content);
        setCanceledOnTouchOutside(false);
        // The window's own background is made transparent so that only the rounded square shows,
        // without the default dialog frame around it.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
    }
}

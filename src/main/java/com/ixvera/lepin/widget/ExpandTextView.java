/*
 * Vertical LinearLayout holding a content TextView and a toggle label underneath. `setText` and
 * `setCloseText` set the expanded flag and the text, then `update` applies the line limit.
 * `update` also posts a check that runs after layout and decides whether the toggle shows and
 * which label it carries. Tapping the toggle flips the flag and runs the same check.
 */
package com.ixvera.lepin.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 可展开的正文：超过 MAX_LINES 行时先收起，下方"全文"/"收起"切换。
 * setText 显示全文；setCloseText 以收起状态显示。
 */
public class ExpandTextView extends LinearLayout {

    private static final int MAX_LINES = 4;

    private TextView tvContent;
    private TextView tvToggle;
    /**
     * True shows all lines; false caps the text at `MAX_LINES`.
     */
    private boolean expanded;

    public ExpandTextView(Context context) {
        this(context, null);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tvContent = new TextView(context);
        tvContent.setTextColor(Color.parseColor("#333333"));
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvContent.setEllipsize(TextUtils.TruncateAt.END);
        addView(tvContent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        tvToggle = new TextView(context);
        tvToggle.setTextColor(Color.parseColor("#004FCC"));
        tvToggle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvToggle.setVisibility(GONE);
        addView(tvToggle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        tvToggle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                expanded = !expanded;
                update();
            }
        });
    }

    public void setText(CharSequence text) {
        // `setText` starts expanded, so long text shows in full with the collapse label.
        expanded = true;
        tvContent.setText(text);
        update();
    }

    public void setCloseText(CharSequence text) {
        expanded = false;
        tvContent.setText(text);
        update();
    }

    public CharSequence getText() {
        return tvContent.getText();
    }

    private void update() {
        // Collapsed text is capped at four lines and ellipsized at the end by the truncation set
        // in the constructor.
        tvContent.setMaxLines(expanded ? Integer.MAX_VALUE : MAX_LINES);
        // Line count and ellipsis are known only once the text is laid out, so the check is posted
        // instead of run now.
        tvContent.post(new Runnable() {
            @Override
            public void run() {
                // Without a layout, or with empty text, the toggle keeps its previous state.
                if (tvContent.getLayout() == null || tvContent.getLineCount() == 0) {
                    return;
                }
                // An ellipsis on the last shown line means the collapsed text was cut. For
                // example, six lines of text collapsed to four end in an ellipsis, which shows the
                // expand label.
                boolean cut = tvContent.getLayout().getEllipsisCount(tvContent.getLineCount() - 1) > 0;
                // `&&` binds before `||`. Expanded text longer than four lines shows the collapse
                // label, while text of four lines or fewer hides the toggle in both states.
                if (cut || expanded && tvContent.getLineCount() > MAX_LINES) {
                    tvToggle.setVisibility(VISIBLE);
                    tvToggle.setText(expanded ? "收起" : "全文");
                } else {
                    tvToggle.setVisibility(GONE);
                }
            }
        });
    }
}

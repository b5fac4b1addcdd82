// Part of the Android-PickerView stand-in (com.bigkoo.pickerview, not served here): the frame of a
// picker (cancel, title and submit above a row of wheels) and how it is shown: inside the given
// decor view, at the bottom of the activity, or as a dialog.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class BasePickerView {

    protected final PickerConfig config;
    protected final LinearLayout wheelRow;
    protected final TextView submitView;
    private final LinearLayout contentContainer;
    private FrameLayout overlay;
    private Dialog dialog;
    private boolean showing;

    protected BasePickerView(PickerConfig config) {
        this.config = config;
        Context context = config.context;
        contentContainer = new LinearLayout(context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        contentContainer.setBackgroundColor(0xFFFFFFFF);
        contentContainer.setClickable(true);

        LinearLayout topBar = new LinearLayout(context);
        topBar.setOrientation(LinearLayout.HORIZONTAL);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        int pad = dp(12);
        TextView cancel = button(config.cancelText, config.cancelColor);
        cancel.setPadding(pad, pad, pad, pad);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView title = new TextView(context);
        title.setText(config.titleText);
        title.setTextColor(config.titleColor);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.titleSizeSp);
        title.setGravity(Gravity.CENTER);
        submitView = button(config.submitText, config.submitColor);
        submitView.setPadding(pad, pad, pad, pad);
        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmit(v);
                dismiss();
            }
        });
        topBar.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        topBar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        topBar.addView(submitView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        contentContainer.addView(topBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View divider = new View(context);
        divider.setBackgroundColor(config.dividerColor);
        contentContainer.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, dp(1) / 2)));

        wheelRow = new LinearLayout(context);
        wheelRow.setOrientation(LinearLayout.HORIZONTAL);
        contentContainer.addView(wheelRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private TextView button(String text, int color) {
        TextView tv = new TextView(config.context);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.buttonSizeSp);
        return tv;
    }

    protected WheelColumn addWheel(int column) {
        WheelColumn wheel = new WheelColumn(config.context, config.itemVisibleCount);
        wheel.setStyle(config.textColorCenter, config.textColorOut, config.contentSizeSp, config.lineSpacingMultiplier);
        wheel.setCyclic(config.cyclic);
        if (column >= 0 && column < config.xOffsets.length) {
            wheel.setTranslationX(config.xOffsets[column]);
        }
        wheelRow.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    /** Called by the submit button before the picker closes. */
    protected abstract void onSubmit(View submit);

    /** The view that holds the picker's content. */
    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }

    /**
     * The content is attached at once, with no slide-in animation as in the library's picker. In
     * the same way, dismiss removes it at once rather than after an exit animation.
     */
    public void show() {
        if (showing) return;
        showing = true;
        if (config.dialog) {
            dialog = new Dialog(config.context);
            dialog.setContentView(contentContainer);
            dialog.setCanceledOnTouchOutside(config.outSideCancelable);
            dialog.show();
            return;
        }
        if (config.decorView != null) {
            config.decorView.addView(contentContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return;
        }
        Activity activity = findActivity(config.context);
        if (activity == null) {
            throw new IllegalStateException("a picker without a decor view needs an Activity context");
        }
        ViewGroup root = activity.findViewById(android.R.id.content);
        overlay = new FrameLayout(config.context);
        overlay.setBackgroundColor(0x60000000);
        overlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (config.outSideCancelable) dismiss();
            }
        });
        overlay.addView(contentContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        root.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public boolean isShowing() {
        return showing;
    }

    public void dismiss() {
        if (!showing) return;
        showing = false;
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        } else if (overlay != null) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
            overlay.removeView(contentContainer);
            overlay = null;
        } else if (contentContainer.getParent() != null) {
            ((ViewGroup) contentContainer.getParent()).removeView(contentContainer);
        }
    }

    private int dp(int value) {
        return Math.round(value * config.context.getResources().getDisplayMetrics().density);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}

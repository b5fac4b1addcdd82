/*
 * Shows a full-width popup with four reason check boxes and cancel and confirm actions, and on
 * confirm passes the chosen reason text to the listener. The check boxes act as a single choice:
 * each box's click handler unchecks the other three and stores its own label in cancelContent.
 * Confirm is refused with a toast while no box is checked. The host Activity window is dimmed to
 * alpha 0.4 while shown and restored on dismiss.
 */
package com.ixvera.lepin.view.popu;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.lepin.R;

public class CancelOrderPopwindow extends PopupWindow {
    private Activity mContext;
    private View view;
    @BindView(R.id.cb_do_not_like)
    CheckBox cbDoNotLike;
    @BindView(R.id.cb_do_not_buy)
    CheckBox cbDoNotBuy;
    @BindView(R.id.cb_want_change)
    CheckBox cbWantChange;
    @BindView(R.id.cb_other)
    CheckBox cbOther;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    private CancelOrderPopListener cancelOrderPopListener;
    /**
     * Label of the box clicked last. It stays set after that box is unchecked, which is why
     * confirm tests the boxes themselves rather than this field.
     */
    private String cancelContent;


    public CancelOrderPopwindow(Activity context, CancelOrderPopListener cancelOrderPopListener) {
        super(context);
        this.mContext = context;
        this.cancelOrderPopListener = cancelOrderPopListener;
        init();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        setBackground(1);
    }

    private void setBackground(float alpha) {
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = alpha;
        mContext.getWindow().setAttributes(lp);
    }


    private void init() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.view = inflater.inflate(R.layout.layout_pop_cancel_order, null);
        ButterKnife.bind(this, view);
        // 设置pop的view
        this.setContentView(view);
        // 设置窗口弹出
        this.setAnimationStyle(R.style.AppTheme);
        // 设置窗口宽度
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);

        // Zero alpha, so the popup's background drawable is transparent.
        ColorDrawable cd = new ColorDrawable(0x000000);
        this.setBackgroundDrawable(cd);
        this.setBackground(0.4f);

        // These listeners are set by hand after ButterKnife.bind has filled the check box fields.
        // Clicking a box toggles it first, then this handler clears the others. For example, with
        // cbDoNotBuy checked, tapping cbDoNotLike checks it, unchecks cbDoNotBuy and sets
        // cancelContent to its label.
        cbDoNotLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cbDoNotBuy.setChecked(false);
                cbWantChange.setChecked(false);
                cbOther.setChecked(false);
                cancelContent = "不喜欢";
            }
        });
        cbDoNotBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cbDoNotLike.setChecked(false);
                cbWantChange.setChecked(false);
                cbOther.setChecked(false);
                cancelContent = "不想买了";
            }
        });
        cbWantChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cbDoNotBuy.setChecked(false);
                cbDoNotLike.setChecked(false);
                cbOther.setChecked(false);
                cancelContent = "想调换";
            }
        });
        cbOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cbDoNotBuy.setChecked(false);
                cbWantChange.setChecked(false);
                cbDoNotLike.setChecked(false);
                cancelContent = "其他原因";
            }
        });

    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                // If any box is checked, it is the one clicked last, since every click unchecks
                // the rest, so cancelContent matches it.
                if (!cbDoNotLike.isChecked() && !cbDoNotBuy.isChecked() && !cbWantChange.isChecked() && !cbOther.isChecked()){
                    ToastUtils.showToast(mContext, "请选择退款原因");
                    return;
                }
                // The listener runs before dismiss, so the host window is still dimmed while it
                // reacts.
                cancelOrderPopListener.clickCancleOrder(cancelContent);
                dismiss();
                break;
        }
    }


    public interface CancelOrderPopListener {
        void clickCancleOrder(String cancelContent);
    }
}

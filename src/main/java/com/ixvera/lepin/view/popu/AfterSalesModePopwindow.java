/*
 * Shows a full-width popup where the user taps one of two refund options and then confirms. On
 * confirm it passes the chosen option's label and a numeric refund type to the listener given at
 * construction. While the popup is open the host Activity window is dimmed to alpha 0.4, and
 * dismiss restores it to 1. Tapping an option records mode and refundType and recolours both
 * options; confirm is rejected with a toast until an option is chosen.
 */
package com.ixvera.lepin.view.popu;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.lepin.R;
import com.ixvera.lepin.utils.StringUtils;

/**
 * 售后方式选择
 */

public class AfterSalesModePopwindow extends PopupWindow {
    private Activity mContext;
    private View view;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_commodity_and_money)
    TextView tvCommodityAndMoney;
    private AfterSalesPopListener afterSalesPopListener;
    private String mode;
    /**
     * 0 means no option chosen yet; tv_money sets 1 and tv_commodity_and_money sets 2.
     */
    private int refundType;//退款类型


    public AfterSalesModePopwindow(Activity context, AfterSalesPopListener afterSalesPopListener) {
        super(context);
        this.mContext = context;
        this.afterSalesPopListener = afterSalesPopListener;
        init();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Because dismiss is overridden, the confirm and cancel taps both restore the host window
        // to full opacity when the popup closes.
        setBackground(1);
    }

    private void setBackground(float alpha) {
        // Changes the alpha of the whole Activity window, not of the popup, which gives the dimmed
        // look behind it.
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = alpha;
        mContext.getWindow().setAttributes(lp);
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.view = inflater.inflate(R.layout.layout_pop_after_sales_mode, null);
        ButterKnife.bind(this, view);
        // 设置pop的view
        this.setContentView(view);
        // 设置窗口弹出
        this.setAnimationStyle(R.style.AppTheme);
        // 设置窗口宽度
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);

        // 0x000000 has zero alpha, so the background drawable is fully transparent.
        ColorDrawable cd = new ColorDrawable(0x000000);
        this.setBackgroundDrawable(cd);
        this.setBackground(0.4f);


    }

    @OnClick({R.id.tv_cancel, R.id.tv_complete, R.id.tv_money, R.id.tv_commodity_and_money})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                break;
            case R.id.tv_complete:
                // Both checks are needed: mode holds the tapped option's text and refundType its
                // number, and either being unset means no option was picked.
                if (StringUtils.isEmpty(mode) || refundType == 0) {
                    ToastUtils.showToast(mContext, "未选择退款方式");
                    return;
                }
                afterSalesPopListener.clickComplete(mode, refundType);
                dismiss();
                break;
            case R.id.tv_money:
                // Returning instead of breaking keeps the popup open after an option is picked;
                // only cancel and complete go on to the dismiss call after the switch.
                mode = tvMoney.getText().toString();
                refundType = 1;
                tvMoney.setTextColor(mContext.getResources().getColor(R.color.color_333));
                tvCommodityAndMoney.setTextColor(mContext.getResources().getColor(R.color.color_999));
                return;
            case R.id.tv_commodity_and_money:
                refundType = 2;
                tvMoney.setTextColor(mContext.getResources().getColor(R.color.color_999));
                tvCommodityAndMoney.setTextColor(mContext.getResources().getColor(R.color.color_333));
                mode = tvCommodityAndMoney.getText().toString();
                return;
            default:
                return;
        }
        dismiss();

    }

    public interface AfterSalesPopListener {
        void clickComplete(String mode, int refundType);
    }
}

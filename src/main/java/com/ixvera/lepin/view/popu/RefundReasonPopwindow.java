/*
 * Shows a refund reason picker over an Activity, dims that Activity's window while the picker
 * exists, and reports the chosen reason through RefundReasonPopListener. Tapping one of four
 * option TextViews stores that view's text in reason and recolors the options so only the picked
 * one is dark. Tapping complete hands reason to the listener and closes the popup, while cancel
 * only closes it. ButterKnife.bind in init fills the option fields and routes the clicks. The dim
 * applied in init is undone only by dismiss.
 */
package com.ixvera.lepin.view.popu;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.lepin.R;
import com.ixvera.lepin.utils.StringUtils;

public class RefundReasonPopwindow extends PopupWindow {
    private View view;
    private Activity mContext;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_not_buy)
    TextView tvNotBuy;
    @BindView(R.id.tv_error_msg)
    TextView tvErrorMsg;
    @BindView(R.id.tv_no_have_commodity)
    TextView tvNoHaveCommodity;
    @BindView(R.id.tv_other)
    TextView tvOther;
    /**
     * Text of the last tapped option; null until an option is tapped and never cleared, so a popup
     * shown again keeps the earlier choice.
     */
    private String reason;
    private RefundReasonPopListener refundReasonPopListener;


    /**
     * Runs init immediately, so the Activity window is dimmed when the popup is constructed, not
     * when it is shown.
     */
    public RefundReasonPopwindow(Activity mContext, RefundReasonPopListener refundReasonPopListener) {
        super(mContext);
        this.mContext = mContext;
        this.refundReasonPopListener = refundReasonPopListener;
        init();
    }

    private void init() {
        //获取LayoutInflater实例
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.layout_pop_refund_reason, null);
        // Binding must follow inflation and precede any click, because onClick reads the option
        // fields this call fills.
        ButterKnife.bind(this, view);
        //设置PopupWindow的View
        this.setContentView(view);
        //设置PopupWindow弹出窗体动画效果
        this.setAnimationStyle(R.style.AppTheme);
        //设置PopupWindow弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
        //设置PopupWindow弹出窗体可点击
        this.setFocusable(true);
        //设置PopupWindow弹出窗体的背景
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));

        //给popupwindow设置背景色
        setBackground(0.4f);
    }


    /**
     * Closes the popup and then puts the host window back to full opacity, undoing the 0.4 dim set
     * in init; every close path in onClick ends here.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        //给popupwindow设置背景色
        setBackground(1f);

    }

    /**
     * 设置背景颜色
     *
     * @param alpha 渐变度
     */
    private void setBackground(float alpha) {
        // Changes the alpha of the whole Activity window, not the popup: 0.4 leaves the content
        // behind at 40 percent opacity and 1 restores it; the attributes must be written back with
        // setAttributes to take effect.
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = alpha;
        mContext.getWindow().setAttributes(lp);
    }


    /**
     * One handler for all six bound views, chosen by view id; the binding class forwards every
     * click here.
     */
    @OnClick({R.id.tv_complete, R.id.tv_cancel, R.id.tv_not_buy, R.id.tv_error_msg, R.id.tv_no_have_commodity, R.id.tv_other})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_complete:
                // While StringUtils.isEmpty(reason) holds, a toast asks the user to choose a
                // refund reason and the method returns, so neither the listener nor dismiss runs
                // and the popup stays open.
                if (StringUtils.isEmpty(reason)) {
                    ToastUtils.showToast(mContext, "请选择退款原因");
                    return;
                }
                // The listener gets the displayed text of the picked option and runs before
                // dismiss, while the host window is still dimmed.
                refundReasonPopListener.clickComplete(reason);
                dismiss();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_not_buy:
                // Each option case stores its own label as reason, paints itself color_333 and the
                // other three color_999, so exactly one option looks selected; a new option needs
                // a line in every case.
                reason = tvNotBuy.getText().toString();
                tvNotBuy.setTextColor(mContext.getResources().getColor(R.color.color_333));
                tvErrorMsg.setTextColor(mContext.getResources().getColor(R.color.color_999));
                tvNoHaveCommodity.setTextColor(mContext.getResources().getColor(R.color.color_999));
                tvOther.setTextColor(mContext.getResources().getColor(R.color.color_999));
                break;
            case R.id.tv_error_msg:
                reason = tvErrorMsg.getText().toString();
                tvNotBuy.setTextColor(mContext.getResources().getColor(R.color.color_999));
                tvErrorMsg.setTextColor(mContext.getResources().getColor(R.color.color_333));
                tvNoHaveCommodity.setTextColor(mContext.getResources().getColor(R.color.color_999));
                tvOther.setTextColor(mContext.getResources().getColor(R.color.color_999));
                break;
            case R.id.tv_no_have_commodity:
                reason = tvNoHaveCommodity.getText().toString();
                tvNotBuy.setTextColor(mContext.getResources().getColor(R.color.color_999));
                tvErrorMsg.setTextColor(mContext.getResources().getColor(R.color.color_999));
                tvNoHaveCommodity.setTextColor(mContext.getResources().getColor(R.color.color_333));
                tvOther.setTextColor(mContext.getResources().getColor(R.color.color_999));
                break;
            case R.id.tv_other:
                reason = tvOther.getText().toString();
                tvNotBuy.setTextColor(mContext.getResources().getColor(R.color.color_999));
                tvErrorMsg.setTextColor(mContext.getResources().getColor(R.color.color_999));
                tvNoHaveCommodity.setTextColor(mContext.getResources().getColor(R.color.color_999));
                tvOther.setTextColor(mContext.getResources().getColor(R.color.color_333));
                break;
        }
    }


    /**
     * Called at most once per complete tap, and only with a reason that passed the empty check.
     */
    public interface RefundReasonPopListener {
        void clickComplete(String reason);
    }


}

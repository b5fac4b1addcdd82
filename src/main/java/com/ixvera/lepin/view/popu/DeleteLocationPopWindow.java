/*
 * Confirmation popup for deleting a delivery address. Confirm calls the listener's `clickDelete`
 * and then dismisses, while cancel only dismisses. Like the other popups here, construction dims
 * the activity window to 0.4 alpha and `dismiss` restores it to 1.
 */
package com.ixvera.lepin.view.popu;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixvera.lepin.R;

/**
 * 删除收货地址的确认弹窗：确定后回调 clickDelete 并关闭，取消只关闭。
 */
public class DeleteLocationPopWindow extends PopupWindow {
    private Activity mContext;
    /**
     * Called without a null check on confirm, so callers must pass a real listener.
     */
    private DeleteLocationListener deleteLocationListener;

    public DeleteLocationPopWindow(Activity context, DeleteLocationListener deleteLocationListener) {
        super(context);
        this.mContext = context;
        this.deleteLocationListener = deleteLocationListener;
        init();
    }

    private void init() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_pop_delete_location, null);
        TextView tvContent = view.findViewById(R.id.tv_content);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        tvContent.setText("确定删除该收货地址吗？");
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before `dismiss`, so the listener's work starts while the
                // popup is still showing and the screen is still dimmed.
                deleteLocationListener.clickDelete();
                dismiss();
            }
        });
        this.setContentView(view);
        this.setAnimationStyle(R.style.AppTheme);
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        // Transparent background drawable, needed for the popup to handle outside touches.
        this.setBackgroundDrawable(new ColorDrawable(0x000000));
        setBackground(0.4f);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Restores the activity's alpha after the window closes; both buttons end up here.
        setBackground(1);
    }

    private void setBackground(float alpha) {
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = alpha;
        mContext.getWindow().setAttributes(lp);
    }

    /**
     * Implemented by the caller to perform the actual deletion.
     */
    public interface DeleteLocationListener {
        void clickDelete();
    }
}

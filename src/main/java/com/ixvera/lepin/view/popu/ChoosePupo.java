/*
 * Shows a full-screen popup over a translucent black backdrop with three choice labels and one
 * cancel label. Tapping a choice passes that label's TextView to the registered callback and
 * leaves the popup open, so closing it after a choice is up to the caller. Within this class,
 * dismiss is called only from the cancel label. The four label fields are filled by the generated
 * binding during init, before any listener is attached.
 */
package com.ixvera.lepin.view.popu;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.lepin.R;

/**
 * 婚恋状态打开
 * ChoosePupo
 */

public class ChoosePupo extends PopupWindow {

    private View view;

    private Activity mContext;
    /**
     * May be null, in which case choice taps do nothing. It is replaced by
     * setOnImageChooseListener.
     */
    private OnWornCallback mOnWornCallback;
    /**
     * Bound to the tv_cancel id despite its name; its only job is to dismiss the popup.
     */
    @BindView(R.id.tv_cancel)
    TextView tvDocusOk;
    @BindView(R.id.tv_single)
    TextView tvSingle;
    @BindView(R.id.tv_divorced)
    TextView tvDivorced;
    @BindView(R.id.tv_married)
    TextView tvMarried;

    public ChoosePupo(Activity context, OnWornCallback onImageChooseListener) {
        super(context);
        mContext = context;
        mOnWornCallback = onImageChooseListener;
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The view has to be inflated and bound before the listeners below are set, because the
        // label fields stay null until ButterKnife.bind runs.
        view = inflater.inflate(R.layout.layout_choose_pupo, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        // Lets the popup window extend past the screen bounds so the backdrop can cover the whole
        // display.
        setClippingEnabled(false);
        //设置宽度
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置高度
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体可点击
        setFocusable(true);
        //设置背景
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#66000000")));

        // Returning true marks taps on empty parts of the content as handled, so they stop at the
        // root view.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // The TextView itself is handed over rather than its text, so the receiver can read or
        // restyle the tapped label.
        tvDivorced.setOnClickListener(view->{
            if (mOnWornCallback != null) {
                mOnWornCallback.next(tvDivorced);
            }
        });
        tvSingle.setOnClickListener(view->{
            if (mOnWornCallback != null) {
                mOnWornCallback.next(tvSingle);
            }
        });
        tvMarried.setOnClickListener(view->{
            if (mOnWornCallback != null) {
                mOnWornCallback.next(tvMarried);
            }
        });
        tvDocusOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Passing null here turns the three choice taps into no-ops.
     */
    public void setOnImageChooseListener(OnWornCallback onImageChooseListener) {
        this.mOnWornCallback = onImageChooseListener;
    }


    public interface OnWornCallback {
       void next(TextView tv);
    }
}

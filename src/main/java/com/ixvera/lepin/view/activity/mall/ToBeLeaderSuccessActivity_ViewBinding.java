/*
 * Binds ToBeLeaderSuccessActivity's annotated fields to views found in a source view, which
 * defaults to the window's decor view. Each lookup fails if the view is missing or has the wrong
 * type. The back-home view also gets a debounced click listener that forwards to the activity's
 * onClick. unbind reverses this once: it clears every bound field, detaches that listener and
 * drops the target.
 */
package com.ixvera.lepin.view.activity.mall;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.lepin.R;
import com.ixvera.lepin.widget.TitleBar;

public class ToBeLeaderSuccessActivity_ViewBinding implements Unbinder {

    private ToBeLeaderSuccessActivity target;

    /**
     * Held so that unbind can remove the click listener it registered.
     */
    private View view7f09075f;

    public ToBeLeaderSuccessActivity_ViewBinding(ToBeLeaderSuccessActivity target) {
        // Searches the decor view, so it only works after the activity's content view has been
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public ToBeLeaderSuccessActivity_ViewBinding(final ToBeLeaderSuccessActivity target, View source) {
        this.target = target;

        View view;
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
        target.ivCommodity = Utils.findRequiredViewAsType(source, R.id.iv_commodity, "field 'ivCommodity'", ImageView.class);
        target.tvCommodityName = Utils.findRequiredViewAsType(source, R.id.tv_commodity_name, "field 'tvCommodityName'", TextView.class);
        target.tvCommoditySpec = Utils.findRequiredViewAsType(source, R.id.tv_commodity_spec, "field 'tvCommoditySpec'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
        target.tvPricePayAgain = Utils.findRequiredViewAsType(source, R.id.tv_price_pay_again, "field 'tvPricePayAgain'", TextView.class);
        target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_back_home, "field 'tvBackHome' and method 'onClick'");
        target.tvBackHome = Utils.castView(view, R.id.tv_back_home, "field 'tvBackHome'", TextView.class);
        view7f09075f = view;
        // The debouncing listener drops rapid repeat taps, so onClick does not fire twice for a
        // double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
        target.clBg = Utils.findRequiredViewAsType(source, R.id.cl_bg, "field 'clBg'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        ToBeLeaderSuccessActivity target = this.target;
        // The target is cleared on the first call, so a second unbind throws instead of touching
        // stale fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.ivCommodity = null;
        target.tvCommodityName = null;
        target.tvCommoditySpec = null;
        target.tvPrice = null;
        target.tvCommentNum = null;
        target.tvPricePayAgain = null;
        target.tvShare = null;
        target.tvBackHome = null;
        target.llParent = null;
        target.clBg = null;

        // The listener is detached so the view no longer holds a reference back to the activity.
        view7f09075f.setOnClickListener(null);
        view7f09075f = null;
    }
}

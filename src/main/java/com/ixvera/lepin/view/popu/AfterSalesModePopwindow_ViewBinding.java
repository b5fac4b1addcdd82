/*
 * Binds AfterSalesModePopwindow's four text views from its inflated content view and sends each of
 * their clicks to the popup's onClick, which tells them apart by view id. unbind clears those
 * fields and listeners and must be called at most once.
 */
package com.ixvera.lepin.view.popu;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.lepin.R;

public class AfterSalesModePopwindow_ViewBinding implements Unbinder {
    private AfterSalesModePopwindow target;

    /**
     * Clicked views are kept here so unbind can detach their listeners after the popup's fields
     * are nulled.
     */
    private View view2131298213;
    private View view2131298169;
    private View view2131298368;
    private View view2131298202;

    public AfterSalesModePopwindow_ViewBinding(final AfterSalesModePopwindow target, View source) {
        this.target = target;

        View view;
        // Throws if tv_complete is missing from source; castView then throws if the view is not a
        // TextView.
        view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onClick'");
        target.tvComplete = Utils.castView(view, R.id.tv_complete, "field 'tvComplete'", TextView.class);
        view2131298213 = view;
        // Debounced, so a fast double tap on complete does not call onClick twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        view2131298169 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // tv_money and tv_commodity_and_money share onClick with the two buttons; the switch there
        // picks the refund option by id.
        view = Utils.findRequiredView(source, R.id.tv_money, "field 'tvMoney' and method 'onClick'");
        target.tvMoney = Utils.castView(view, R.id.tv_money, "field 'tvMoney'", TextView.class);
        view2131298368 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_commodity_and_money, "field 'tvCommodityAndMoney' and method 'onClick'");
        target.tvCommodityAndMoney = Utils.castView(view, R.id.tv_commodity_and_money, "field 'tvCommodityAndMoney'", TextView.class);
        view2131298202 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        AfterSalesModePopwindow target = this.target;
        // A second call fails here because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvComplete = null;
        target.tvCancel = null;
        target.tvMoney = null;
        target.tvCommodityAndMoney = null;

        // Each listener is removed before its reference is dropped, so the views stop calling back
        // into the popup.
        view2131298213.setOnClickListener(null);
        view2131298213 = null;
        view2131298169.setOnClickListener(null);
        view2131298169 = null;
        view2131298368.setOnClickListener(null);
        view2131298368 = null;
        view2131298202.setOnClickListener(null);
        view2131298202 = null;
    }
}

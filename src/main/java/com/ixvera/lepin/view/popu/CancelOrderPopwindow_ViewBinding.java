/*
 * Binds CancelOrderPopwindow's four check boxes and two action views from its content view. Cancel
 * and confirm clicks go through debounced listeners to the popup's onClick. The check boxes get no
 * listener here, because the popup attaches its own after binding. unbind clears all six fields
 * and both listeners, once only.
 */
package com.ixvera.lepin.view.popu;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.lepin.R;

public class CancelOrderPopwindow_ViewBinding implements Unbinder {
    private CancelOrderPopwindow target;

    private View view2131298169;
    private View view2131298215;

    public CancelOrderPopwindow_ViewBinding(final CancelOrderPopwindow target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent from source or the view is not a CheckBox.
        target.cbDoNotLike = Utils.findRequiredViewAsType(source, R.id.cb_do_not_like, "field 'cbDoNotLike'", CheckBox.class);
        target.cbDoNotBuy = Utils.findRequiredViewAsType(source, R.id.cb_do_not_buy, "field 'cbDoNotBuy'", CheckBox.class);
        target.cbWantChange = Utils.findRequiredViewAsType(source, R.id.cb_want_change, "field 'cbWantChange'", CheckBox.class);
        target.cbOther = Utils.findRequiredViewAsType(source, R.id.cb_other, "field 'cbOther'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        view2131298169 = view;
        // Both action views share onClick, which chooses the action by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        view2131298215 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        CancelOrderPopwindow target = this.target;
        // target is null after the first unbind, so a repeated call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cbDoNotLike = null;
        target.cbDoNotBuy = null;
        target.cbWantChange = null;
        target.cbOther = null;
        target.tvCancel = null;
        target.tvConfirm = null;

        // Only the two views that got listeners here need detaching; the check box listeners
        // belong to the popup.
        view2131298169.setOnClickListener(null);
        view2131298169 = null;
        view2131298215.setOnClickListener(null);
        view2131298215 = null;
    }
}

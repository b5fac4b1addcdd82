/*
 * Binds PayResultsActivity's six views into its fields and makes tv_cancle the only clickable one,
 * forwarding its taps to the activity's no-argument onViewClicked(). unbind clears the fields and
 * the listener, and may run only once.
 */
package com.ixvera.lepin.view.activity.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.lepin.R;

public class PayResultsActivity_ViewBinding implements Unbinder {
    private PayResultsActivity target;

    private View view7f09077a;

    /**
     * Uses the window's decor view as the root, so the layout must already be set.
     */
    public PayResultsActivity_ViewBinding(PayResultsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PayResultsActivity_ViewBinding(final PayResultsActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has another type, so the layout must
        // contain all six views.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.imfOk = Utils.findRequiredViewAsType(source, R.id.imf_ok, "field 'imfOk'", ImageView.class);
        target.tvOkFailure = Utils.findRequiredViewAsType(source, R.id.tv_ok_failure, "field 'tvOkFailure'", TextView.class);
        target.tvPayDangsi = Utils.findRequiredViewAsType(source, R.id.tv_pay_dangsi, "field 'tvPayDangsi'", TextView.class);
        target.tvPayMony = Utils.findRequiredViewAsType(source, R.id.tv_pay_mony, "field 'tvPayMony'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onViewClicked'");
        target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
        view7f09077a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The tapped view is not passed on because this handler takes no argument.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        PayResultsActivity target = this.target;
        // target is cleared on the first call, so a second unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.imfOk = null;
        target.tvOkFailure = null;
        target.tvPayDangsi = null;
        target.tvPayMony = null;
        target.tvCancle = null;

        view7f09077a.setOnClickListener(null);
        view7f09077a = null;
    }
}

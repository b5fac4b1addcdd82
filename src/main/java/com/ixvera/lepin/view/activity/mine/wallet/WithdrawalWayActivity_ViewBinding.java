/*
 * Connects the four tappable views of a WithdrawalWayActivity layout to that activity's
 * onViewClicked(View) handler, and undoes those connections on unbind. The constructor looks up
 * each view by id under the given root, keeps it in a field, and gives it a debouncing click
 * listener that forwards the tapped view. unbind may run only once, after binding, and releases
 * both the listeners and the stored views.
 */
package com.ixvera.lepin.view.activity.mine.wallet;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.lepin.R;

public class WithdrawalWayActivity_ViewBinding implements Unbinder {
    private WithdrawalWayActivity target;

    private View view7f0902bb;
    private View view7f0909ab;
    private View view7f090063;
    private View view7f09007e;

    /**
     * With no root given, the views are searched for in the activity window's decor view, so the
     * activity's content must be set before this runs.
     */
    public WithdrawalWayActivity_ViewBinding(WithdrawalWayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WithdrawalWayActivity_ViewBinding(final WithdrawalWayActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not found under source, and the text names the
        // handler so the error says which binding failed. All four listeners pass the tapped view
        // on, so onViewClicked must tell them apart by its id.
        view = Utils.findRequiredView(source, R.id.img_wall_breack, "method 'onViewClicked'");
        view7f0902bb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.wecat_item, "method 'onViewClicked'");
        view7f0909ab = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ali_pay_itme_item, "method 'onViewClicked'");
        view7f090063 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bank_card_item, "method 'onViewClicked'");
        view7f09007e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // target is cleared on the first call, so a second call to unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Each listener is removed before its field is nulled, so the views stop pointing back to
        // the activity.
        view7f0902bb.setOnClickListener(null);
        view7f0902bb = null;
        view7f0909ab.setOnClickListener(null);
        view7f0909ab = null;
        view7f090063.setOnClickListener(null);
        view7f090063 = null;
        view7f09007e.setOnClickListener(null);
        view7f09007e = null;
    }
}

/*
 * Binds PratyAreementActivity's img_praty_breack view to onViewClicked with a debounced listener
 * and keeps the view in a field so unbind can detach the listener.
 */
package com.ixvera.lepin.view.activity.mine.setting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.lepin.R;

/**
 * 隐私协议页面的视图绑定
 */
public class PratyAreementActivity_ViewBinding implements Unbinder {
    private PratyAreementActivity target;

    private View view2131296935;

    public PratyAreementActivity_ViewBinding(PratyAreementActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PratyAreementActivity_ViewBinding(final PratyAreementActivity target, View source) {
        this.target = target;
        View view;
        // Throws at bind time if img_praty_breack is not under source.
        view = Utils.findRequiredView(source, R.id.img_praty_breack, "method 'onViewClicked'");
        view2131296935 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // onViewClicked takes no arguments, so the clicked view is not passed on.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        PratyAreementActivity target = this.target;
        // Only the first unbind succeeds; after target is cleared, every later call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        view2131296935.setOnClickListener(null);
        view2131296935 = null;
    }
}

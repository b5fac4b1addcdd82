/*
 * Connects MineFansActivity's list and refresh-layout fields, and its back-button click, to views
 * in the layout, and reverses this in unbind. The list field is looked up with the
 * rlyt_mine_dynamic id. A view that is missing or of the wrong type makes the constructor throw.
 * unbind clears both fields and the listener, and a second call throws IllegalStateException.
 */
package com.ixvera.lepin.view.activity.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.lepin.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MineFansActivity_ViewBinding implements Unbinder {
    private MineFansActivity target;

    private View imgFansBreackView;

    @UiThread
    public MineFansActivity_ViewBinding(MineFansActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MineFansActivity_ViewBinding(final MineFansActivity target, View source) {
        this.target = target;

        target.rlytFans = Utils.findRequiredViewAsType(source, R.id.rlyt_mine_dynamic, "field 'rlytFans'", RecyclerView.class);
        target.srlRefreshe = Utils.findRequiredViewAsType(source, R.id.srl_refreshe, "field 'srlRefreshe'", SmartRefreshLayout.class);
        imgFansBreackView = Utils.findRequiredView(source, R.id.img_fans_breack, "method 'onViewClicked'");
        // The debouncing listener drops a second click that comes before the first is handled, so
        // onViewClicked posts its event and finishes only once per quick double tap.
        imgFansBreackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MineFansActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlytFans = null;
        target.srlRefreshe = null;

        imgFansBreackView.setOnClickListener(null);
        imgFansBreackView = null;
    }
}

/*
 * Connects MineDynamicActivity's three view fields and its back-button click to views found in the
 * activity's layout, and reverses this in unbind. The one-argument constructor searches the
 * window's decor view. A view that is missing or of the wrong type makes the constructor throw.
 * unbind clears the fields and the click listener and throws if it is called a second time.
 */
package com.ixvera.lepin.view.activity.mine;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.lepin.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MineDynamicActivity_ViewBinding implements Unbinder {
    private MineDynamicActivity target;

    private View imgDynamicBreackView;

    @UiThread
    public MineDynamicActivity_ViewBinding(MineDynamicActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MineDynamicActivity_ViewBinding(final MineDynamicActivity target, View source) {
        this.target = target;

        target.rlytMineDynamic = Utils.findRequiredViewAsType(source, R.id.rlyt_mine_dynamic, "field 'rlytMineDynamic'", RecyclerView.class);
        target.refreash = Utils.findRequiredViewAsType(source, R.id.refreash, "field 'refreash'", SmartRefreshLayout.class);
        target.llytNoData = Utils.findRequiredViewAsType(source, R.id.llyt_no_data, "field 'llytNoData'", LinearLayout.class);
        imgDynamicBreackView = Utils.findRequiredView(source, R.id.img_dynamic_breack, "method 'onViewClicked'");
        // The debouncing listener ignores a second click that arrives before the first is handled,
        // so a quick double tap calls onViewClicked only once.
        imgDynamicBreackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MineDynamicActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means a second unbind call hits the check above and throws.
        this.target = null;

        target.rlytMineDynamic = null;
        target.refreash = null;
        target.llytNoData = null;

        imgDynamicBreackView.setOnClickListener(null);
        imgDynamicBreackView = null;
    }
}

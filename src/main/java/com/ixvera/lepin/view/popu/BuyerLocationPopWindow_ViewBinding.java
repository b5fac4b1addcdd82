/*
 * Binds BuyerLocationPopWindow's address list and add-address view from its content view. It
 * forwards add-address clicks, debounced, to the popup's no-argument onClick, and unbind undoes
 * this once.
 */
package com.ixvera.lepin.view.popu;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.lepin.R;

public class BuyerLocationPopWindow_ViewBinding implements Unbinder {
    private BuyerLocationPopWindow target;

    private View view2131298120;

    public BuyerLocationPopWindow_ViewBinding(final BuyerLocationPopWindow target, View source) {
        this.target = target;

        View view;
        // rv_location gets no click listener here; item taps are handled by the adapter the popup
        // sets up.
        target.rvLocation = Utils.findRequiredViewAsType(source, R.id.rv_location, "field 'rvLocation'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_add_location, "field 'tvAddLocation' and method 'onClick'");
        target.tvAddLocation = Utils.castView(view, R.id.tv_add_location, "field 'tvAddLocation'", TextView.class);
        view2131298120 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        BuyerLocationPopWindow target = this.target;
        // Calling unbind twice fails here, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvLocation = null;
        target.tvAddLocation = null;

        // Detaching the listener stops the view from calling the popup after unbinding.
        view2131298120.setOnClickListener(null);
        view2131298120 = null;
    }
}

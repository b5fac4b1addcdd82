/*
 * Connects a SingleFragment to its inflated layout. The constructor looks up each required view
 * under source and stores it in the fragment's field. Five of those views get debounced listeners
 * that send their clicks to the fragment's onViewClicked handlers. unbind reverses this by
 * clearing the fragment's fields and detaching each click listener, and it may run only once per
 * binding. The view fields keep the clicked views so unbind can still reach them after the
 * fragment's references are gone.
 */
package com.ixvera.lepin.view.fragment.single;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.lepin.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SingleFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. unbind sets it to null, which is how a second unbind call is
     * detected.
     */
    private SingleFragment target;

    /**
     * Views with click listeners attached. tv_to_chat_with and tv_ziding have no fragment field,
     * so unbind needs these references to detach their listeners.
     */
    private View view2131298297;
    private View view2131298458;
    private View view2131298329;
    private View view2131298579;
    private View view2131298624;

    public SingleFragment_ViewBinding(final SingleFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from source, and its message names the
        // field and method that needed the view, so a layout that drops a view fails at bind time
        // rather than later.
        view = Utils.findRequiredView(source, R.id.tv_header_right, "field 'tvHeaderRight' and method 'onViewClicked'");
        target.tvHeaderRight = Utils.castView(view, R.id.tv_header_right, "field 'tvHeaderRight'", TextView.class);
        view2131298297 = view;
        // DebouncingOnClickListener ignores further clicks until its re-enable step has run on the
        // main thread, so a rapid double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlHeaderBar = Utils.findRequiredViewAsType(source, R.id.rl_header_bar, "field 'rlHeaderBar'", RelativeLayout.class);
        target.rlvHotTuijian = Utils.findRequiredViewAsType(source, R.id.rlv_hot_tuijian, "field 'rlvHotTuijian'", RecyclerView.class);
        target.imgRecommended = Utils.findRequiredViewAsType(source, R.id.img_recommended, "field 'imgRecommended'", ImageView.class);
        target.imgLocal = Utils.findRequiredViewAsType(source, R.id.img_local, "field 'imgLocal'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_recommended, "field 'tvRecommended' and method 'onViewClicked'");
        target.tvRecommended = Utils.castView(view, R.id.tv_recommended, "field 'tvRecommended'", TextView.class);
        view2131298458 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_local, "field 'tvLocal' and method 'onViewClicked'");
        target.tvLocal = Utils.castView(view, R.id.tv_local, "field 'tvLocal'", TextView.class);
        view2131298329 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.srlRefrash = Utils.findRequiredViewAsType(source, R.id.srl_refrash, "field 'srlRefrash'", SmartRefreshLayout.class);
        target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
        // statusBarView is bound as a plain View, so no cast or type check is done.
        target.statusBarView = Utils.findRequiredView(source, R.id.status_bar_view, "field 'statusBarView'");
        view = Utils.findRequiredView(source, R.id.tv_to_chat_with, "method 'onViewClicked'");
        view2131298579 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Unlike the other four, this listener calls the no-argument onViewClicked overload, so
        // the fragment does not learn which view was tapped.
        view = Utils.findRequiredView(source, R.id.tv_ziding, "method 'onViewClicked'");
        view2131298624 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        SingleFragment target = this.target;
        // A second unbind call fails here instead of reaching the listener fields, which the first
        // call already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvHeaderRight = null;
        target.rlHeaderBar = null;
        target.rlvHotTuijian = null;
        target.imgRecommended = null;
        target.imgLocal = null;
        target.tvRecommended = null;
        target.tvLocal = null;
        target.srlRefrash = null;
        target.editSearch = null;
        target.statusBarView = null;

        // Listeners are removed before the references are dropped, so the views no longer hold
        // callbacks that point at the fragment.
        view2131298297.setOnClickListener(null);
        view2131298297 = null;
        view2131298458.setOnClickListener(null);
        view2131298458 = null;
        view2131298329.setOnClickListener(null);
        view2131298329 = null;
        view2131298579.setOnClickListener(null);
        view2131298579 = null;
        view2131298624.setOnClickListener(null);
        view2131298624 = null;
    }
}
